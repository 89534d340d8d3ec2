/*
 * Enumerates the kinds of target an ad placement can attach to, pairing each with a power-of-two
 * int code and a display label.
 */
package com.renronor.model.biz.ad.type;

public enum AdPlaceInfoType {
	MALL(1, "商场"),	
	SHOP(2, "商铺"), 
	EDITPART(1<<2, "全景热点"), 
	POS(1<<3, "信标点"), 
	POSGROUP(1<<4, "信标组");	
	
	private final int value;
	private final String name;
	
	AdPlaceInfoType(int v, String n) {
		this.value = v;
		this.name = n;
	}
	public final int getValue() { return this.value; }               
	public final String getName() { return this.name; }           
	public final String toString() { return this.name; }
	
	/**
	 * Returns the constant with exactly this code, or null. The codes are 1, 2, 4, 8 and 16, so 3
	 * or 0 yields null.
	 */
	public static final AdPlaceInfoType get(int v)
	{
		for(int i=0; i<AdPlaceInfoType.values().length; i++)
		{
			if(AdPlaceInfoType.values()[i].value==v)
			{
				return AdPlaceInfoType.values()[i];
			}
		}
		return null;
	}
	
}
