/*
 * Defines a fixed tree of product categories in which each constant carries an integer code, a
 * display name, its parent's code and a boolean flag. Top-level constants use parent code 0. The
 * static helpers move through the tree only by matching codes: get turns a code into its constant,
 * getRoot climbs parent codes through get, and getByParentValue and rootValues list the children
 * of a code in declaration order.
 */
package com.renronor.model.pgm.sec.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 消防设备类型
 */
@Deprecated
public enum XfcpyzbType {
	/**
	 * Child codes add two digits to the parent code, so 1011 sits under 1010, which sits under 10.
	 * The tree is at most three levels deep. The helpers rely only on parentValue, never on this
	 * digit pattern.
	 */
	XFC(10, "消防车", 0, false),
		MHXFC(1010, "灭火消防车",    10, false),
			SGXFC(1011, "水罐消防车",    1010, false),
			BPXFC(1012, "泵浦消防车",    1010, false),
			PMXFC(1013, "泡沫消防车",    1010, false),
			GFXFC(1014, "干粉消防车",    1010, false),
			EYHTXFC(1015, "二氧化碳消防车",    1010, false),
			PMGFLYXFC(1016, "泡沫 一 干粉联用消防车",    1010, false),
			WPXFC(1017, "涡喷消防车",    1010, false),
			QTMHXFC(1019, "其他灭火消防车",    1010, false),
		ZQXFC(1020, "专勤消防车",    10, false),
			ZMXFC(1021, "照明消防车",    1020, false),
			QXJYXFC(1022, " 抢险救援消防车",    1020, false),
			TXZHXFC(1023, "通讯指挥消防车",    1020, false),
			PYXFC(1024, "排烟消防车",    1020, false),
			KCXFC(1025, "勘察消防车",    1020, false),
			QTZQXFC(1029, "其他专勤消防车",    1020, false),
		JGXFC(1030, "举高消防车",    10, false),
			DGPTXFC(1031, "登高平台消防车",    1030, false),
			JGPSXFC(1032, "举高喷射消防车",    1030, false),
			YTXFC(1033, "云梯消防车",    1030, false),
			QTJGXFC(1039, "其他举高消防车",    1030, false),
		HYXFC(1040, "后援消防车",    10, false),
			GSXFC(1041, "供水消防车",    1040, false),
			QTHYXFC(1049, "其他后援消防车",    1040, false),
		QTLXFC(1090, "其他类消防车",    10, false),
	
	XFB(11, "消防泵", 0, false),
		CYXFB(1101, "车用消防泵",    11, false),
		XFBZ(1102, "消防泵组",    11, false),
		PTXFB(1103, "消防泵",    11, false),
		QTXFB(1109, "其他消防泵",    11, false),
	
	MHJ(12, "灭火剂", 0, false),
		PMMHJ(1201, "泡沫灭火剂",    12, false),
		GFMHJ(1202, "干粉灭火剂",    12, false),
		QTMHJ(1203, "气体灭火剂",    12, false),
		SXMHJ(1204, "水系灭火剂",    12, false),
		QTLMHJ(1209, "其他 灭火剂",    12, false),
	
	MHQ(13, "灭火器", 0, false),
		STSMHQ(1301, "手提式灭火器",    13, false),
		TCSMHQ(1302, "推车式灭火器",    13, false),
		QBSMHQ(1303, "轻便式灭火器",    13, false),
		QTMHQ(1309, "其他灭火器",    13, false),
	
	XHS(14, "消火栓", 0, true),
		SWXHS(1401, "室外消火栓",    14, true),
		SNXHS(1402, "室内消火栓",    14, true),
		XHSFPJ(1403, "消火栓附配件",    14, true),
		XFSBJHQ(1404, "消防水泵接合器",    14, true),
		QTXHS(1409, "其他消火栓 ",    14, true),
	
	XFJK(15, "消防接口", 0, false),
		NKSXFJK(1501, "内扣式消防接口",    15, false),
		QTXFJK(1509, "其他消防接口",    15, false),
	
	XFSD(16, "消防水带", 0, false),
		YCLXFSD(1601, "有衬里消防水带",    16, false),
		XFSSD(1602, "消防湿水带",    16, false),
		QTXFSD(1609, "其他消防水带",    16, false),
	
	XFQP(17, "消防枪炮", 0, false),
		XFSQ(1701, "消防水枪",    17, false),
		XFSP(1702, "消防水炮",    17, false),
		XFPMP(1703, "消防泡沫炮",    17, false),
		XFPMSLYP(1704, "消防泡沫一水两用炮",    17, false),
		QTXFQP(1709, "其他消防枪炮",    17, false),
	
	FHM(18, "防火门", 0, true),
		GZFHM(1801, "钢质防火门",    18, true),
		MZFHM(1802, "木质防火门",    18, true),
		FHQL(1803, "防火卷帘",    18, true),
		QTFHM(1809, "其他防火门",    18, true),
	
	HZBJSB(19, "火灾报警设备", 0, true),
		HZBJCFQJ(1901, "火灾报警触发器件",    19, true),
		HZBJZZ(1902, "火灾报譬装置",    19, true),
		XFDQKZSB(1903, "消防电器控制设备",    19, true),
		QTHZBJSB(1909, "其他火灾报警设备",    19, true),
	
	MHSB(20, "灭火设备", 0, true),
		PSMHSB(2010, "喷水灭火设备",    20, true),
			SSPT(2011, "洒水喷头",    2010, true),
			BJQDZZ(2012, "报警驱动装置",    2010, true),
			PJYFJ(2013, "配件与附件",    2010, true),
			BJFYFJ(2014, "报警阀与附件",    2010, true),
			SLZSQ(2015, "水流指示器",    2010, true),
			XFYLKG(2016, "消防压力开关",    2010, true),
			XHF(2017, "信号阀",    2010, true),
			QTZDMHSB(2019, "其他自动灭火设备",    2010, true),
		PMMHSB(2020, "泡沫灭火设备",    20, true),
			PMMHXTYPMBLHHQ(2021, "泡沫灭火系统用泡沫比例混合器",    2020, true),
			PMMHXTYPMCSQ(2022, "泡沫灭火系统用泡沫产生器",    2020, true),
			WGWPMMHZZ(2023, "无管网泡沫灭火装置",    2020, true),
			QTPMMHSB(2029, " 其他泡沫灭火设备",    2020, true),
		QTMHSB(2030, "气体灭火设备",    20, true),
			GYEYHTMHXTJBJ(2031, "高压二氧化碳灭火系统及部件",    2030, true),
			DYEYHTMHXTJBJ(2032, "低压二氧化碳灭火系统及部件",    2030, true),
			RDWMHXTBJ(2033, "卤代烷灭火系统部件",    2030, true),
			WGWQTMHZZ(2034, "无管网气体灭火装置",    2030, true),
			QTGDQTMHZZ(2039, "其他固定气体灭火装置",    2030, true),
		QTLMHSB(2090, "其他灭火设备",    20, true),
	
	JSSBJPJ(21, "给水设备及配件", 0, true),
		JSSB(2101, "给水设备",    21, true),
		JSSBPJ(2102, "给水设备配件",    21, true),
		QTJSSB(2109, "其他给水设备",    21, true),
	
	QXJYQC(22, "抢险救援器材", 0, false),
		QXQC(2201, "抢险器材",    22, false),
		JYQC(2202, " 救援器材",    22, false),
		XFT(2203, "消防梯",    22, false),
		QTQXJYQC(2209, "其他抢险救援器材",    22, false),
	
	XFYZB(23, "消防员装备", 0, false),
		XFYCGZB(2301, "消防员常规装备",    23, false),
		XFYTZZB(2302, "消防员特种装备",    23, false),
	
	FHZRCL(24, "防火阻燃材料", 0, false),
		SMXFHTL(2401, "饰面型防火涂料",    24, false),
		GJGFHTL(2402, "钢结构防火涂料",    24, false),
		QTFHTL(2403, "其他防火涂料",    24, false),
		FHFTCL(2404, "防火封堵材料",    24, false),
		ZRJ(2405, "阻燃剂",    24, false),
		FHBL(2406, "防火玻璃",    24, false),
		NHZMSGB(2407, "耐火纸面石膏板",    24, false),
		QTFHZRCL(2409, "其他防火阻燃材料",    24, false),
	
	JZFHGJ(25, "建筑防火构配件", 0, true),
		F(2501, "阀",    25, true),
		FHC(2502, " 防火窗",    25, true),
		XFAQBZ(2503, "消防安全标志 ",    25, true),
		XFYJZMDJ(2504, "消防应急照明灯具",    25, true),
		QTNHJZGPJ(2509, "其他耐火建筑构配件",    25, true),
	
	QTLXFCP(99, "其他类消防产品", 0, false),
		ZHZZ(9901, "阻火装置",    99, false),
		QTXFCP(9990, "其他类消防产品",    99, false);
	
	/**
	 * The code that get, getRoot and getByParentValue match on. It differs for every constant
	 * declared here, so get finds at most one.
	 */
	private final int value;
	private final String name;
	/**
	 * Holds another constant's value, or 0 for a top-level constant. No constant has value 0,
	 * which is what ends the climb in getRoot.
	 */
	private final int parentValue;
	/**
	 * In the declared data, each child repeats the flag of its top-level ancestor; for example,
	 * every constant under 14 or 20 has true. Nothing in the code enforces this.
	 */
	private final boolean pose;
	
	private XfcpyzbType(int value, String name, int parentValue, boolean pose) {
		this.value = value;
		this.name = name;
		this.parentValue = parentValue;
		this.pose = pose;
	}
	
	public final int getValue() {
		return value;
	}
	
	public final String getName() {
		return name;
	}
	
	/**
	 * Returns the display name instead of the constant identifier, so string concatenation shows
	 * the text while name() still gives the identifier.
	 */
	@Override
	public final String toString() {
		return name;
	}
	
	public final int getParentValue() {
		return parentValue;
	}
	
	public final boolean isPOSE() {
		return pose;
	}
	
	/**
	 * Linear scan in declaration order. It returns null for any code no constant uses, including
	 * 0, so callers must check the result.
	 */
	public final static XfcpyzbType get(int value) {
		for (int i = 0, len = values().length; i < len; i++) {
			if (values()[i].value == value)
				return values()[i];
		}
		return null;
	}
	
	/** Walks up the parent chain until a type without a known parent is reached. */
	public final static XfcpyzbType getRoot(XfcpyzbType type) {
		XfcpyzbType rootType = type;
		// The loop ends because top-level parents are 0 and get(0) is null. For example, SGXFC
		// goes via 1010 to MHXFC, via 10 to XFC, then 0 gives null, so XFC is returned. A
		// top-level argument comes back unchanged, and a null argument throws NullPointerException
		// on the field read.
		XfcpyzbType parentType = XfcpyzbType.get(rootType.parentValue);
		while (parentType != null) {
			rootType = parentType;
			parentType = XfcpyzbType.get(rootType.parentValue);
		}
		return rootType;
	}
	
	/**
	 * Collects direct children only, not grandchildren, in declaration order. For example, 1010
	 * yields SGXFC through QTMHXFC, while 10 yields MHXFC, ZQXFC, JGXFC, HYXFC and QTLXFC. An
	 * unused code gives an empty array, never null.
	 */
	public final static XfcpyzbType[] getByParentValue(int parentValue) {
		List<XfcpyzbType> list = new ArrayList<XfcpyzbType>();
		for (XfcpyzbType _type : XfcpyzbType.values()) {
			if (_type.getParentValue() == parentValue) {
				list.add(_type);
			}
		}
		return list.toArray(new XfcpyzbType[list.size()]);
	}
	
	/**
	 * The top-level constants are exactly those declared with parent code 0.
	 */
	public final static XfcpyzbType[] rootValues() {
		return getByParentValue(0);
	}
}
