/*
 * Serializable holder that pairs two shop ids with integer support and confidence values, exposed
 * through plain getters and setters, with no checks.
 */
package com.renronor.model.dat.cloud;

import java.io.Serializable;

/**
 * 関連分スITEM
 * 
 *
 */
public class CoAnalysisTuple implements Serializable{

	private static final long serialVersionUID = -5608459916394309634L;
	
	
	/**
	 * The accessors are spelled getShopid1 and getShopid2, so JavaBeans introspection sees the
	 * properties as shopid1 and shopid2, not as the field names shopId1 and shopId2.
	 */
	private int shopId1;
	private int shopId2;
	private int support;
	private int confidence;

	
	
	public int getShopid1() {
		return shopId1;
	}
	public void setShopid1(int shopid1) {
		this.shopId1 = shopid1;
	}
	public int getShopid2() {
		return shopId2;
	}
	public void setShopid2(int shopid2) {
		this.shopId2 = shopid2;
	}
	public int getSupport() {
		return support;
	}
	public void setSupport(int support) {
		this.support = support;
	}
	public int getConfidence() {
		return confidence;
	}
	public void setConfidence(int confidence) {
		this.confidence = confidence;
	}
	
	
	
}
