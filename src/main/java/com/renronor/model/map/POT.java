package com.renronor.model.map;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**商铺临近点
 *
 */
@MessagePackMessage
public class POT extends Point2D {
	private static final long serialVersionUID = -2016301168363327706L;
	/**
	 * Index numbers here begin at 5. Keep them unchanged so earlier serialized points still read
	 * correctly.
	 */
	@Index(5) private String name;
	@Index(6) private int type;//0:一般临近点;1:隐形入口，POS凭位置移动动画;2:货梯
	@Index(7) private int nearbyShopId;
	/**
	 * testPathId and testPathIndex are plain ints, so 0 is also the value when nothing was set.
	 */
	@Index(8) private int testPathId;  //测试Markerd对应的path
	@Index(9) private int testPathIndex;  //测试Markerd的索引号
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return the nearbyShopId
	 */
	public int getNearbyShopId() {
		return nearbyShopId;
	}
	/**
	 * @param nearbyShopId the nearbyShopId to set
	 */
	public void setNearbyShopId(int nearbyShopId) {
		this.nearbyShopId = nearbyShopId;
	}
	/**
	 * @return the testPathId
	 */
	public int getTestPathId() {
		return testPathId;
	}
	/**
	 * @param testPathId the testPathId to set
	 */
	public void setTestPathId(int testPathId) {
		this.testPathId = testPathId;
	}
	/**
	 * @return the testPathIndex
	 */
	public int getTestPathIndex() {
		return testPathIndex;
	}
	/**
	 * @param testPathIndex the testPathIndex to set
	 */
	public void setTestPathIndex(int testPathIndex) {
		this.testPathIndex = testPathIndex;
	}
}
