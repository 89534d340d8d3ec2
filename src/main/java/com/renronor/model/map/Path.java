/*
 * Describes one navigation link between two POP points by their ids, with its owning shop, a
 * direction and a weight; only the six indexed fields are serialized.
 */
package com.renronor.model.map;

import java.io.Serializable;

import org.msgpack.annotation.Ignore;
import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**路径, 连接两个导航点(POP)
 *
 */
@MessagePackMessage
public class Path implements Serializable {
	private static final long serialVersionUID = -6934526290183314522L;
	@Index(0) private int id;
	@Index(1) private int p1;	//起点POP id
	@Index(2) private int p2;	//终点POP id
	@Index(3) private int shopId;	//所属商铺, <=0 为公共通道
	@Index(4) private int d;	//方向: 0 双向, >0 p1->p2, <0 p2->p1
	@Index(5) private float v;	//权重, 0 时按距离估算

	// 运行时由POP id解析出的端点, 不序列化
	@Ignore private transient POP point1;
	@Ignore private transient POP point2;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getP1() {
		return p1;
	}
	public void setP1(int p1) {
		this.p1 = p1;
	}
	public int getP2() {
		return p2;
	}
	public void setP2(int p2) {
		this.p2 = p2;
	}
	public int getShopId() {
		return shopId;
	}
	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
	public int getD() {
		return d;
	}
	public void setD(int d) {
		this.d = d;
	}
	public float getV() {
		return v;
	}
	public void setV(float v) {
		this.v = v;
	}
	/**
	 * point1 and point2 are plain holders: setting them does not change p1 or p2, so the caller
	 * has to keep the two in agreement.
	 */
	public POP getPoint1() {
		return point1;
	}
	public void setPoint1(POP point1) {
		this.point1 = point1;
	}
	public POP getPoint2() {
		return point2;
	}
	public void setPoint2(POP point2) {
		this.point2 = point2;
	}
}
