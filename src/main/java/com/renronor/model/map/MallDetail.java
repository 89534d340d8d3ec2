/*
 * Carries the descriptive text of one mall, linked to it by mallId, for both MessagePack and Java
 * serialization; mallId is a primitive int, so an unset id reads as 0.
 */
package com.renronor.model.map;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**商场详情
 *
 */
@MessagePackMessage
public class MallDetail implements Serializable {
	private static final long serialVersionUID = 1820734452716063194L;
	@Index(0) private int mallId;
	@Index(1) private String brief;	//简介

	public int getMallId() {
		return mallId;
	}
	public void setMallId(int mallId) {
		this.mallId = mallId;
	}
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
}
