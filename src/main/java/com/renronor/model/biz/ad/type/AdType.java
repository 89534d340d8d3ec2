/*
 * Enumerates ad media kinds with int codes spaced by ten and display labels; toString yields the
 * label, not the constant name.
 */
package com.renronor.model.biz.ad.type;

public enum AdType 
{
	IMAGE(10, "图片"),
	VIDEO(20, "视频"),
	ANIMATION_3D(30, "3D动画"),
	NOTIFY(40, "通知");
	
	private final int value;
	private final String name;
	
	AdType(int v, String n) {
		this.value = v;
		this.name = n;
	}
	public final int getValue() { return this.value; }               
	public final String getName() { return this.name; }           
	public final String toString() { return this.name; }
	
	/**
	 * Exact match only: 20 gives VIDEO, while 25 or 0 gives null, so callers must handle a null
	 * result.
	 */
	public static final AdType get(int v)
	{
		for(int i=0; i<AdType.values().length; i++)
		{
			if(AdType.values()[i].value==v)
			{
				return AdType.values()[i];
			}
		}
		return null;
	}
}
