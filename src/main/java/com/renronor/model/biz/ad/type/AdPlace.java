/*
 * Enumerates ad placement slots, each pairing an int code with a display label; get maps a stored
 * code back to its constant.
 */
package com.renronor.model.biz.ad.type;

public enum AdPlace {
	COVER(1, "封面"),	
	OUTDOOR_MAP(2, "室外地图"),
	INDOOR_MAP_3D(1<<2, "室内3D地图"),
	INDOOR_MAP_2D(1<<3, "室内2D地图"),
	FULLSHOT_EDITPART(1<<4, "全景图热点"),
	BEACON_TRIGGER(1<<5, "信标靠近触发");	
	
	private final int value;
	private final String name;
	
	AdPlace(int v, String n) {
		this.value = v;
		this.name = n;
	}
	public final int getValue() { return this.value; }               
	public final String getName() { return this.name; }           
	public final String toString() { return this.name; }
	
	/**
	 * Linear scan in declaration order. The codes are single bits from 1 to 32, so a combined mask
	 * such as 6 (OUTDOOR_MAP plus INDOOR_MAP_3D) matches nothing and returns null.
	 */
	public static final AdPlace get(int v)
	{
		for(int i=0; i<AdPlace.values().length; i++)
		{
			if(AdPlace.values()[i].value==v)
			{
				return AdPlace.values()[i];
			}
		}
		return null;
	}
}
