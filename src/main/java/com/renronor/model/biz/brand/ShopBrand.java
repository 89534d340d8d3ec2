/*
 * Links one shop id to one brand id as a serializable pair. Fields default to 0 until set, and a
 * shop with several brands needs one instance per brand.
 */
package com.renronor.model.biz.brand;

import java.io.Serializable;

public class ShopBrand implements Serializable {

	private static final long serialVersionUID = 3404524480702230937L;

	private int shopId;
	private int brandId;

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
}
