/*
 * Maps sparse integer codes to kinds of fire-protection equipment, from alarm controllers and
 * detectors through modules, pumps, valves and smoke-control parts, each with a Chinese label. The
 * codes are grouped in ranges, as the section comments mark: 30 to 37 for temperature-sensing
 * detectors, 40 to 44 for smoke, 50 to 53 for composite detectors and 61 to 62 for flame
 * detectors. Codes are read with getValue and resolved with get, and the label is shown by getName
 * or toString.
 */
package com.renronor.model.pgm.sec.type;

public enum JzxfssbjType{
	/**
	 * Code 0 belongs to TY, so a bean int left at its default of 0 resolves to this constant
	 * rather than to null.
	 */
	TY        ( 0  , "通用"),
	HZBJKZQ   ( 1  , "火灾报警控制器"),
	KRQTTZQ   ( 10 , "可燃气体探测器"),
	DXKRQTTZQ ( 11 , "点型可燃气体探测器"),
	DLSKRQTTZQ( 12 , "独立式可燃气体探测器"),
	XXKRQTTZQ ( 13 , "线型可燃气体探测器"),
	DQHZJKBJQ ( 16 , "电气火灾监控报警器"),
	SYDLSDQHZJKTCQ ( 17 , "剩余电流式电气火灾监控探测器"),
	CWSDQHZJKTCQ( 18 , "测温式电气火灾监控探测器"),

	TCHL  ( 21 , "探测回路"),
	HZXSP ( 22 , "火灾显示盘"),
	SDHZBJAN ( 23 , "手动火灾报警按钮"),
	XHSAN ( 24 , "消火栓按钮"),
	HZTCQ ( 25 , "火灾探测器"),
	 
	
	//////////////////////////空气温度///////////////////////////////////////////////////////////////
	GWHZTCQ( 30 , "感温火灾探测器"),
	DXGWHZTCQ( 31 , "点型感温火灾探测器"),
	DXHZTCQ_S( 32 , "点型火灾探测器（S型）"),
	DXHZTCQ_R(33 , "点型火灾探测器（R型）"),
	XXGWHZTCQ( 34 , "线型感温火灾探测器"),
	XXHZTCQ_S( 35 , "线型火灾探测器（S型）"),
	XXHZTCQ_R( 36 , "线型火灾探测器（R型）"),
	GXGWHZTCQ( 37 , "光纤感温火灾探测器"),
	 //////////////////////////空气温度///////////////////////////////////////////////////////////////

	 
	//////////////////////////空气烟雾//////////////////////////////////////////////////////////////
	GYHZTCQ(40 , "感烟火灾探测器"),
	DXLZGYHZTCQ(41 , "点型离子感烟火灾探测器"),
	DXGSGYHZTCQ( 42 , "点型光电感烟火灾探测器"),
	XXGSGYHZTCQ( 43 , "线型光束感烟火灾探测器"),
	XQSGYHZTCQ( 44 , "吸气式感烟火灾探测器"),
	//////////////////////////空气烟雾//////////////////////////////////////////////////////////////
 
	 
	//////////////////////////复合类型//////////////////////////////////////////////////////////////
	FHSHZTCQ( 50 , "复合式火灾探测器"),
	FHSGYGWHZTCQ( 51 , "复合式感烟感温火灾探测器"),
	FHSGGGWHZTCQ( 52 , "复合式感光感温火灾探测器"),
	FHSGGGYHZTCQ( 53 , "复合式感光感烟火灾探测器"),
	//////////////////////////复合类型//////////////////////////////////////////////////////////////
	
	//////////////////////////火焰//////////////////////////////////////////////////////////////

	ZWHYTCQ( 61 , "紫外火焰探测器"),
	HWHYTCQ( 62 , "红外火焰探测器"),
	//////////////////////////火焰//////////////////////////////////////////////////////////////

	GGHZTCQ( 69 , "感光火灾探测器"),

	QTTCQ ( 74 , "气体探测器"),
	
	TXSXFSHZTCQ( 78 , "图像摄像方式火灾探测器"),
	GSHZTCQ( 79 , "感声火灾探测器"),

	QTMHKZQ( 81 , "气体灭火控制器"),
	XFDQKZZZ( 82 , "消防电气控制装置"),
	XFKZSTXXSZZ( 83 , "消防控制室图形显示装置"),
	MK( 84 , "模块"),
	SRMK( 85 , "输入模块"),
	SCMK( 86 , "输出模块"),
	SRCMK( 87 , "输入/输出模块"),
	ZJMK( 88 , "中继模块"),
	XFSB( 91 , "消防水泵"),
	XFSX( 92 , "消防水箱"),
	PLB( 95 , "喷淋泵"),
	SLZSQ( 96 , "水流指示器"),
	XHF( 97 , "信号阀"),
	BJF( 98 , "报警阀"),
	YLKG( 99 , "压力开关"),
	FQDZZ( 101 , "阀驱动装置"),
	FHM( 102 , "防火门"),
	FHF( 103 , "防火阀"),
	TFKT( 104 , "通风空调"),
	PMYB( 105 , "泡沫液泵"),
	GWDCF( 106 , "管网电磁阀"),
	FYPYFJ( 111 , "防烟排烟风机"),
	PYFHF( 113 , "排烟防火阀"),
	CBSFK( 114 , "常闭送风口"),
	PYK( 115 , "排烟口"),
	DKDYCB( 116 , "电控挡烟垂壁"),
	FHJLKZQ( 117 , "防火卷帘控制器"),
	FHMJKQ( 118 , "防火门监控器"),
	BJZZ( 121 , "警报装置");
	
	/**
	 * Numeric code kept in beans; get matches on this value exactly.
	 */
	private final int value;
	/**
	 * Display label returned by both toString and getName. Enum.valueOf still expects the constant
	 * identifier, so passing it a label throws IllegalArgumentException.
	 */
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	JzxfssbjType(int value,String name){
		this.value = value;
		this.name  = name;
	}
	
	/**
	 * 返回：javabean中的类型值
	 * @return
	 */
	public final int getValue() {
		return value;
	}
	
	/**
	 * 返回：javabean中的类型名称
	 * @return
	 */
	public final String getName() {
		return name;
	}

	
	/**
	 * 根据：javabean中的类型值返回枚举，找不到时返回 null
	 * @return
	 */
	public final static JzxfssbjType get(int value) {
		// Linear scan over every constant; a code that falls in a gap between ranges, such as 14
		// or 120, matches nothing and returns null.
		for (int i = 0; i < JzxfssbjType.values().length; i++) {
			if (JzxfssbjType.values()[i].value == value)
				return JzxfssbjType.values()[i];
		}
		return null;
	}
}
