package com.renronor.model.biz.ad;

import java.io.Serializable;
import java.util.List;

/**
 * Ad plan of a mall: the ads it shows.
 */
public class AdPlan implements Serializable {

	private static final long serialVersionUID = 2690425165314710358L;

	/**
	 * Null until set; getAds returns this same list, so changing it changes the plan.
	 */
	private List<Ad> ads;

	public List<Ad> getAds() {
		return ads;
	}
	public void setAds(List<Ad> ads) {
		this.ads = ads;
	}
}
