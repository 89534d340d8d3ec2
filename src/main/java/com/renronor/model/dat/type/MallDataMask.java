/*
 * Bit-flag enum for the kinds of mall data that can be asked for. Each constant except DEFAULT
 * holds one bit and a display name. Callers OR the values into an int mask, and the static need
 * methods test single bits of that mask. get maps one exact int back to its constant.
 */
package com.renronor.model.dat.type;

/**
 * MallDataMask
 *
 */
public enum MallDataMask {

	BASIC_DATA(0x01,			"BasicData")
	,
	SHOP_SHAPE(0x02,		"ShopShape")
	,
	FULL_SHOT(0x04,			"FullShot")
	,
	POT_DATA(0x08,			"PotData")
	,
	AD_DATA(0x10,				"AdData")
	,
	M3DJ_S_DATA(0x20,		"M3dJsonData-Single")
	,
	M3DJ_M_DATA(0x40,		"M3dJsonData-Multiple")
	,
	SHORTCUT_DATA(0x80,	"MallShortCut")
	,
	PATH_DATA(0x100,		"PathData")
	,
	POS_DATA(0x200,			"PosData")
	,
	POP_DATA(0x400,			"PopData")
	,
	POI_DATA(0x800,			"PoiData")
	,
	SHOP_PARK_DATA(0x1000,		"ShopParkData")
	,
	SHOP_BRAND_DATA(0x2000,	"ShopBrands")
	,
	SHOP_BRAND_EDIT_DATA(0x4000,	"ShopBrandsIncludingInactive")
	,
	POS_VER_DATA(0x10000,	"PosVerData")
	,
	PON_DATA(0x20000,				"PonData")
	,
	POSE_DATA(0x40000,			"PoseData")
	,
	POS_STAR_DATA(0x80000,	"PosStarData")
	,
	OUTLINE_DATA(0x100000,	"OutlineData")
	,
	POSE_EXT_DATA(0x200000,	"PoseExtData")
	,
	/**
	 * DEFAULT is a combination of flags: 0x20F03 = 0x20000 | 0x800 | 0x400 | 0x200 | 0x100 | 0x02
	 * | 0x01, that is PON, POI, POP, POS, PATH, SHOP_SHAPE and BASIC. So
	 * needPath(DEFAULT.getValue()) is true and needFS(DEFAULT.getValue()) is false.
	 */
	DEFAULT(0x20F03,			"Default")
	;
	
	private final int value;
	private final String name;
	
	/**
	 * Returns the display name such as "PotData" instead of the constant name, so
	 * valueOf(toString()) does not round-trip; use name() when the identifier itself is needed.
	 */
	@Override
	public final String toString(){
		return this.name;
	}
	
	MallDataMask(int value, String name){
		this.value = value;
		this.name = name;
	}
	
	public final int getValue() { return this.value; }
	public final String getName() { return this.name; }

	/**
	 * Linear scan that matches the whole value exactly, so it returns null for unknown values and
	 * for combined masks. For example, get(0x03) is null even though it is BASIC_DATA |
	 * SHOP_SHAPE, while get(0x20F03) gives DEFAULT.
	 */
	public static final MallDataMask get(int value ){
		for( int i = 0; i < values().length; i++ ){
			if( values()[i].value == value ) return values()[i];
		}
		return null;
	}
	
	/**
	 * Each need method is true when the named flag's bit is set in mask, whatever the other bits
	 * are. For example, needFS(0x05) is true because 0x05 & 0x04 = 0x04, and needFS(0x03) is
	 * false.
	 */
	public static boolean needFS( int mask ) { if( (mask & FULL_SHOT.getValue()) != 0 )		return true; return false; }
	public static boolean needPath( int mask ) { if( (mask & PATH_DATA.getValue()) != 0 )	return true; return false; }
	public static boolean needShopShape( int mask ) { if( (mask & SHOP_SHAPE.getValue()) != 0 )	return true; return false; }
	public static boolean needPoi( int mask ) { if( (mask & POI_DATA.getValue()) != 0 )				return true; return false; }
	public static boolean needPop( int mask ) { if( (mask & POP_DATA.getValue()) != 0 )				return true; return false; }
	public static boolean needPos( int mask ) { if( (mask & POS_DATA.getValue()) != 0 )				return true; return false; }

	public static boolean needPot( int mask ) { if( (mask & POT_DATA.getValue()) != 0 )				return true; return false; }
	public static boolean needPon( int mask ) { if( (mask & PON_DATA.getValue()) != 0 )				return true; return false; }
	public static boolean needPose( int mask ) { if( (mask & POSE_DATA.getValue()) != 0 )			return true; return false; }
	public static boolean needPosVer( int mask ) { if( (mask & POS_VER_DATA.getValue()) != 0 ) return true; return false; }
	public static boolean needPosStar( int mask ) { if( (mask & POS_STAR_DATA.getValue()) != 0 ) return true; return false; }

	public static boolean needOutline( int mask ) { if( (mask & OUTLINE_DATA.getValue()) != 0 ) return true; return false; }
	public static boolean needBrands( int mask ) { if( (mask & SHOP_BRAND_DATA.getValue()) != 0 ) return true; return false; }
	/**
	 * Edit brands (0x4000) and brands (0x2000) are separate bits, so a mask carrying only one of
	 * them makes only the matching check true.
	 */
	public static boolean needEditBrands( int mask ) { if( (mask & SHOP_BRAND_EDIT_DATA.getValue()) != 0 ) return true; return false; }

	public static boolean needPoseExt( int mask ) { if( (mask & POSE_EXT_DATA.getValue()) != 0 )	return true; return false; }
}
