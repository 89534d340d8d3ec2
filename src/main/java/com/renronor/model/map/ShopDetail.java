/*
 * Carries the descriptive text of one shop, linked to it by shopId, for both MessagePack and Java
 * serialization; an unset shopId reads as 0.
 */
package com.renronor.model.map;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**商铺详情
 *
 */
@MessagePackMessage
public class ShopDetail implements Serializable {
	private static final long serialVersionUID = -4485094521197136720L;
	@Index(0) private int shopId;
	@Index(1) private String brief;	//简介

	public int getShopId() {
		return shopId;
	}
	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
}
