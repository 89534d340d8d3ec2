/*
 * Enumerates brand logo variants, a major logo and four fixed square sizes, each with a
 * power-of-two code and an English label.
 */
package com.renronor.model.biz.brand;

public enum BrandResType 
{
	LOGO_MAJOR(1, "major logo"),
	LOGO_512(1<<1, "minor logo 512x512"),
	LOGO_256(1<<2, "minor logo 256x256"),
	LOGO_128(1<<3, "minor logo 128x128"),
	LOGO_64(1<<4, "minor logo 64x64");
	
	private final int value;
	private final String name;
	
	BrandResType(int v, String n) {
		this.value = v;
		this.name = n;
	}
	public final int getValue() { return this.value; }               
	public final String getName() { return this.name; }           
	public final String toString() { return this.name; }
	
	/**
	 * Returns the constant matching v exactly, or null: 4 gives LOGO_256, while a combined mask
	 * such as 6 gives null.
	 */
	public static final BrandResType get(int v)
	{
		for(int i=0; i<BrandResType.values().length; i++)
		{
			if(BrandResType.values()[i].value==v)
			{
				return BrandResType.values()[i];
			}
		}
		return null;
	}
}
