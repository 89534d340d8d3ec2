/*
 * Represents one resource attached to a brand, stored as a string and tagged with a type code,
 * serializable by Java and by MessagePack in @Index order 0 to 3.
 */
package com.renronor.model.biz.brand;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class BrandRes implements Serializable {

	private static final long serialVersionUID = 2673595327884934949L;

	@Index(value = 0)
	private int id;
	@Index(value = 1)
	private int brandId;
	/**
	 * type is a bare int and is not validated against any enum here.
	 */
	@Index(value = 2)
	private int type;
	@Index(value = 3)
	private String resource;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}
}
