/*
 * Holds one fire-protection facility record as a flat serializable bean. Every field is private
 * and is reached through its own get/set pair, with no validation, derived values or cross-field
 * rules, so any mix of values can be stored. Numeric fields are primitives, so an unset count,
 * size or time reads as 0 and cannot be told apart from a real zero, while unset text fields read
 * as null. Fields carrying UnitField keep the bare number in the named Unit. xfssDwId ties the
 * record to its owning unit by id.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.annotation.TypeMarker;
import com.renronor.model.pgm.sec.annotation.UnitField;
import com.renronor.model.pgm.sec.type.Unit;

import java.io.Serializable;

/**
 * 消防设施
 *
 */
@TypeMarker
public class Xfss implements Serializable {
	/**
	 * Fixed stream version for Java serialization. Changing it makes streams written under the old
	 * value fail to deserialize with InvalidClassException. Adding or removing fields under the
	 * same value is tolerated by default serialization, with missing fields left at their
	 * defaults.
	 */
	private static final long serialVersionUID = -665004646841814482L;

	/** 主键 */
	private int id;

	/** 设施名称 */
	private String ssmc;

	/** 设施部位 */
	private String ssbw;

	/** 设施形体形式 */
	private String ssxtxs;

	/** 投入使用时间 */
	private long trsysj;

	/** 湿式报警阀组数量（套） */
	private int tcqsl;

	/** 快速式报警阀组数量（套） */
	private int kzqsl;

	/** 水流指示器组数量（个） */
	private int sdbjansl;

	/** 消防电气控制柜组数量（组） */
	private int xfdqkzzzsl;

	/** 室内消火栓组（个） */
	private int szjsgwxs;

	/** 室内消火栓数量（条） */
	@UnitField(unit = Unit.TIAO)
	private int szjsgsl;

	/** 室内消火栓管径（mm） */
	@UnitField(unit = Unit.MMETER)
	private int szjsggj;

	/** 消火栓蓄水池容量（m³） */
	@UnitField(unit = Unit.METERCUBIC)
	private double xfscrl;

	/** 消火栓蓄水池位置 */
	private String xfscwz;

	/** 消火栓水箱容量（m³） */
	@UnitField(unit = Unit.METERCUBIC)
	private double xfsxrl;

	/** 消火栓水箱位置 */
	private String xfsxwz;

	/** 其他水源容量（m³） */
	@UnitField(unit = Unit.METERCUBIC)
	private double qtsygsl;

	/** 其他水源情况 */
	private String qtsyqk;

	/** 消防泵房位置 */
	private String xfbfwz;

	/** 消防泵数量（工作/备用） */
	private int xfbsl;

	/** 消防泵流量（L/S） */
	@UnitField(unit = Unit.LITERPS)
	private double xfbll;

	/** 消防泵扬程m */
	@UnitField(unit = Unit.METER)
	private double xfbyc;

	/** 水喷淋喷头数量（个/每层） */
	private int swxhsgwxs;

	/** 水喷淋喷头数量（个） */
	private int swxhssl;

	/** 水喷淋喷头管径（mm） */
	@UnitField(unit = Unit.MMETER)
	private int swxhsgj;

	/** 水喷雾喷头数量（个/每层） */
	private int snxhsgwxs;

	/** 水喷雾喷头数量（个） */
	private int snxhssl;

	/** 水喷雾喷头管径（mm） */
	@UnitField(unit = Unit.MMETER)
	private int snxhsgj;

	/** 水泵结合器数量（个/每层） */
	private int sbjhqsl;

	/** 水泵结合器位置 */
	private String sbjhqwz;

	/** 稳压泵数量（工作/备用） */
	private int wybsl;

	/** 稳压泵流量（L/S） */
	@UnitField(unit = Unit.LITERPS)
	private int wybll;

	/** 稳压泵扬程m */
	@UnitField(unit = Unit.METER)
	private int wybyc;

	/** 气压供水罐容量（m³） */
	@UnitField(unit = Unit.METERCUBIC)
	private double qygrl;

	/** 消防水炮数量（门） */
	private int xfshsl;

	/** 补给罐数量（位置） */
	private int bjfsl;

	/** 补给罐位置 */
	private String bjfwz;

	/** 水力自控器数量（位置） */
	private int slzsqsl;

	/** 水力自控器位置 */
	private String slzsqwz;

	/** 剖塔数量（位置） */
	private int ptsl;

	/** 就地启泵控制柜数量（位置） */
	private int jyfsl;

	/** 就地启泵控制柜位置 */
	private String jyfwz;

	/** 消防水池取水接口数量（位置） */
	private int sxfqsl;

	/** 排水泵数量（位置） */
	private int plbsl;

	/** 排水泵流量（L/S） */
	@UnitField(unit = Unit.LITERPS)
	private int plbll;

	/** 排水泵扬程m */
	@UnitField(unit = Unit.METER)
	private int plbyc;

	/** 排水泵位置 */
	private String plbwz;

	/** 雨淋阀数量（位置） */
	private int ylfsl;

	/** 雨淋阀位置 */
	private String ylfwz;

	/** 室外消火栓数量（位置） */
	private int swptsl;

	/** 室外消火栓位置 */
	private String swptwz;

	/** 防护区数量（位置） */
	private int fhqsl;

	/** 防护区容积（m³） */
	@UnitField(unit = Unit.METERCUBIC)
	private double fhqrj;

	/** 防护区被保卫名称 */
	private String fhqbwmc;

	/** 防护区位置 */
	private String fhqwz;

	/** 灭火剂类型 */
	private String mhjlx;

	/** 水灭控制装置位置 */
	private String sdkzzzwz;

	/** 手动自动方式（多选） */
	private String ssdzfs;

	/** 排烟位置 */
	private String pkwz;

	/** 灌瓶数量（位置） */
	private int gpsl;

	/** 灌瓶的容量（L） */
	@UnitField(unit = Unit.LITER)
	private double dggprl;

	/** 灌瓶的间距m */
	@UnitField(unit = Unit.METER)
	private double gpjj;

	/** 排水泵数量（位置） */
	private int pmbsl;

	/** 排水泵流量（L/S） */
	@UnitField(unit = Unit.LITERPS)
	private int pmbll;

	/** 排水泵扬程（m） */
	@UnitField(unit = Unit.METER)
	private int pmbyc;

	/** 排水泵数量（位置） */
	private int pmsl;

	/** 柜式灌装位置 */
	private String gfcgwz;

	/** 火灾专用排风机数量（位置） */
	private int fyfqsl;

	/** 火灾专用排风机位置 */
	private String fyfqwz;

	/** 风机数量（位置） */
	private int fjsl;

	/** 风机安装位置 */
	private String fjazwz;

	/** 风机风量（m³/s） */
	@UnitField(unit = Unit.METERCUBICPS)
	private int fjfl;

	/** 防爆双重报警阀位置 */
	private String fkszbw;

	/** 排烟防火阀数量（位置） */
	private int pyfhfsl;

	/** 排烟阀数量 */
	private int pyfsl;

	/** 防火阀数量（位置） */
	private int fhfsl;

	/** 正压送风阀数量（位置） */
	private int zysffsl;

	/** 防火门数量（位置） */
	private int fhmsl;

	/** 防火卷帘数量（位置） */
	private int fhjlsl;

	/** 防火门设置部位 */
	private String fhmszbw;

	/** 防火券设置部位 */
	private String fhjlszbw;

	/** 应急广播扬声器容量（W） */
	@UnitField(unit = Unit.WATT)
	private int kyjgl;

	/** 广播容量（W） */
	@UnitField(unit = Unit.WATT)
	private int bykyjgl;

	/** 应急电源 */
	private int ysqsl;

	/** 高位防潮数量（位置） */
	private int gbfqsl;

	/** 高位防潮设置部位 */
	private String gbfqszbw;

	/** 消防主电源切数量（位置） */
	private int xfzydhsl;

	/** 消防主电源切位置 */
	private String xfzydhwz;

	/** 应急照明集中控制器数量（个） */
	private int yjzmjsszszzsl;

	/** 消防柜（室）设置部位 */
	private String xfdhszbw;

	/** 消防高压电是否有独立配电柜（是/否） */
	private int xfzdysfwdlpdg;

	/** 油坑比例数 */
	private String bydyxs;

	/** 防物品间设置部位 */
	private String mhqszbw;

	/** 灭火器配置类型 */
	private String mhqpzlx;

	/** 灭火器生产日期 */
	private long mhqscrq;

	/** 灭火器更换与检查日期 */
	private long mhqghyjrq;

	/** 灭火器数量 */
	private int mhqsl;

	/*--单位概况-----------------------------------------------------------------*/

	/** 消防设施是否为本单位的（1/0） */
	private int ssfwzt;

	/** 生产单位名称 */
	private String scdwmc;

	/** 生产单位电话 */
	private String scdwdh;

	/** 维修保养单位名称 */
	private String wxbydwmc;

	/** 维修保养单位电话 */
	private String wxbydwdh;

	/** 消防设施状态（维修/停用/正常） */
	private int sszt;

	/** 状态描述 */
	private String ztms;

	/** 状态变化 日期 */
	private long ztbhrq;

	/*--其他数据结构-----------------------------------------------------------------*/

	/** 火灾自动报警系统 */
	private String hzzdbjxtt;

	/** 消防给水系统（消防水池/喷淋泵） */
	private String xfjsxtpmbzt;

	/** 室内消火栓系统 */
	private String swxfspmwzt;

	/** 室内消火栓是否（室内外/室外） */
	private String snxhsbzt;

	/** 自动喷水灭火系统 */
	private String zdpsmhxtt;

	/** 水喷雾灭火系统 */
	private String spwmhxtt;

	/** 其他灭火系统 */
	private String qtmhxtt;

	/** 泡沫灭火系统 */
	private String pmmhxtt;

	/** 柜式灌瓶 */
	private String gfmhxtt;

	/** 防烟排烟系统 */
	private String fypyxtt;

	/** 消防应急广播系统 */
	private String xfyjgbxtt;

	/** 应急照明集中控制系统 */
	private String yjzmjsszsxtt;

	/** 所属单位Id */
	private int xfssDwId;

	/**
	 * Primary key; it stays 0 until a caller assigns it, so 0 cannot be read as a stored id.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSsmc() {
		return ssmc;
	}

	public void setSsmc(String ssmc) {
		this.ssmc = ssmc;
	}

	public String getSsbw() {
		return ssbw;
	}

	public void setSsbw(String ssbw) {
		this.ssbw = ssbw;
	}

	public String getSsxtxs() {
		return ssxtxs;
	}

	public void setSsxtxs(String ssxtxs) {
		this.ssxtxs = ssxtxs;
	}

	/**
	 * Start-of-use time is a raw long with no unit given in code, and it is 0 when never set.
	 */
	public long getTrsysj() {
		return trsysj;
	}

	public void setTrsysj(long trsysj) {
		this.trsysj = trsysj;
	}

	public int getTcqsl() {
		return tcqsl;
	}

	/**
	 * No setter here checks range, so negative or zero counts such as -1 are stored exactly as
	 * given.
	 */
	public void setTcqsl(int tcqsl) {
		this.tcqsl = tcqsl;
	}

	public int getKzqsl() {
		return kzqsl;
	}

	public void setKzqsl(int kzqsl) {
		this.kzqsl = kzqsl;
	}

	public int getSdbjansl() {
		return sdbjansl;
	}

	public void setSdbjansl(int sdbjansl) {
		this.sdbjansl = sdbjansl;
	}

	public int getXfdqkzzzsl() {
		return xfdqkzzzsl;
	}

	public void setXfdqkzzzsl(int xfdqkzzzsl) {
		this.xfdqkzzzsl = xfdqkzzzsl;
	}

	public int getSzjsgwxs() {
		return szjsgwxs;
	}

	public void setSzjsgwxs(int szjsgwxs) {
		this.szjsgwxs = szjsgwxs;
	}

	/**
	 * The Unit.TIAO tag sits on the field, not on this accessor, so code that reads units by
	 * reflection must inspect the declared field.
	 */
	public int getSzjsgsl() {
		return szjsgsl;
	}

	public void setSzjsgsl(int szjsgsl) {
		this.szjsgsl = szjsgsl;
	}

	/**
	 * Pipe diameter in millimetres is kept as an int, so a size such as 65.5 cannot be held and
	 * must be rounded before setSzjsggj is called.
	 */
	public int getSzjsggj() {
		return szjsggj;
	}

	public void setSzjsggj(int szjsggj) {
		this.szjsggj = szjsggj;
	}

	/**
	 * Volume is a double, so 12.5 m³ keeps its fraction, unlike several int-typed flow and head
	 * fields further down.
	 */
	public double getXfscrl() {
		return xfscrl;
	}

	public void setXfscrl(double xfscrl) {
		this.xfscrl = xfscrl;
	}

	public String getXfscwz() {
		return xfscwz;
	}

	public void setXfscwz(String xfscwz) {
		this.xfscwz = xfscwz;
	}

	public double getXfsxrl() {
		return xfsxrl;
	}

	public void setXfsxrl(double xfsxrl) {
		this.xfsxrl = xfsxrl;
	}

	public String getXfsxwz() {
		return xfsxwz;
	}

	public void setXfsxwz(String xfsxwz) {
		this.xfsxwz = xfsxwz;
	}

	/**
	 * Double volume tagged Unit.METERCUBIC; qtsyqk holds the matching free-text description of the
	 * same source.
	 */
	public double getQtsygsl() {
		return qtsygsl;
	}

	public void setQtsygsl(double qtsygsl) {
		this.qtsygsl = qtsygsl;
	}

	public String getQtsyqk() {
		return qtsyqk;
	}

	public void setQtsyqk(String qtsyqk) {
		this.qtsyqk = qtsyqk;
	}

	public String getXfbfwz() {
		return xfbfwz;
	}

	public void setXfbfwz(String xfbfwz) {
		this.xfbfwz = xfbfwz;
	}

	/**
	 * The field comment names a working/standby split, but storage is a single int, so only one
	 * number is kept for both.
	 */
	public int getXfbsl() {
		return xfbsl;
	}

	public void setXfbsl(int xfbsl) {
		this.xfbsl = xfbsl;
	}

	/**
	 * Main pump flow is a double in L/S, so 12.5 stays 12.5.
	 */
	public double getXfbll() {
		return xfbll;
	}

	public void setXfbll(double xfbll) {
		this.xfbll = xfbll;
	}

	/**
	 * Head in metres, stored as a double.
	 */
	public double getXfbyc() {
		return xfbyc;
	}

	public void setXfbyc(double xfbyc) {
		this.xfbyc = xfbyc;
	}

	public int getSwxhsgwxs() {
		return swxhsgwxs;
	}

	public void setSwxhsgwxs(int swxhsgwxs) {
		this.swxhsgwxs = swxhsgwxs;
	}

	public int getSwxhssl() {
		return swxhssl;
	}

	public void setSwxhssl(int swxhssl) {
		this.swxhssl = swxhssl;
	}

	public int getSwxhsgj() {
		return swxhsgj;
	}

	public void setSwxhsgj(int swxhsgj) {
		this.swxhsgj = swxhsgj;
	}

	public int getSnxhsgwxs() {
		return snxhsgwxs;
	}

	public void setSnxhsgwxs(int snxhsgwxs) {
		this.snxhsgwxs = snxhsgwxs;
	}

	public int getSnxhssl() {
		return snxhssl;
	}

	public void setSnxhssl(int snxhssl) {
		this.snxhssl = snxhssl;
	}

	public int getSnxhsgj() {
		return snxhsgj;
	}

	public void setSnxhsgj(int snxhsgj) {
		this.snxhsgj = snxhsgj;
	}

	public int getSbjhqsl() {
		return sbjhqsl;
	}

	public void setSbjhqsl(int sbjhqsl) {
		this.sbjhqsl = sbjhqsl;
	}

	public String getSbjhqwz() {
		return sbjhqwz;
	}

	public void setSbjhqwz(String sbjhqwz) {
		this.sbjhqwz = sbjhqwz;
	}

	/**
	 * Like xfbsl, one int stands for a working/standby pair.
	 */
	public int getWybsl() {
		return wybsl;
	}

	public void setWybsl(int wybsl) {
		this.wybsl = wybsl;
	}

	/**
	 * Flow is tagged L/S but held as an int, so a value of 1.5 cast to fit becomes 1. The main
	 * pump flow xfbll keeps fractions because it is a double.
	 */
	public int getWybll() {
		return wybll;
	}

	public void setWybll(int wybll) {
		this.wybll = wybll;
	}

	/**
	 * Head is tagged in metres but held as a whole number.
	 */
	public int getWybyc() {
		return wybyc;
	}

	public void setWybyc(int wybyc) {
		this.wybyc = wybyc;
	}

	public double getQygrl() {
		return qygrl;
	}

	public void setQygrl(double qygrl) {
		this.qygrl = qygrl;
	}

	public int getXfshsl() {
		return xfshsl;
	}

	public void setXfshsl(int xfshsl) {
		this.xfshsl = xfshsl;
	}

	public int getBjfsl() {
		return bjfsl;
	}

	public void setBjfsl(int bjfsl) {
		this.bjfsl = bjfsl;
	}

	public String getBjfwz() {
		return bjfwz;
	}

	public void setBjfwz(String bjfwz) {
		this.bjfwz = bjfwz;
	}

	public int getSlzsqsl() {
		return slzsqsl;
	}

	public void setSlzsqsl(int slzsqsl) {
		this.slzsqsl = slzsqsl;
	}

	public String getSlzsqwz() {
		return slzsqwz;
	}

	public void setSlzsqwz(String slzsqwz) {
		this.slzsqwz = slzsqwz;
	}

	public int getPtsl() {
		return ptsl;
	}

	public void setPtsl(int ptsl) {
		this.ptsl = ptsl;
	}

	public int getJyfsl() {
		return jyfsl;
	}

	public void setJyfsl(int jyfsl) {
		this.jyfsl = jyfsl;
	}

	public String getJyfwz() {
		return jyfwz;
	}

	public void setJyfwz(String jyfwz) {
		this.jyfwz = jyfwz;
	}

	public int getSxfqsl() {
		return sxfqsl;
	}

	public void setSxfqsl(int sxfqsl) {
		this.sxfqsl = sxfqsl;
	}

	public int getPlbsl() {
		return plbsl;
	}

	public void setPlbsl(int plbsl) {
		this.plbsl = plbsl;
	}

	/**
	 * Flow is an int in L/S, so only whole litres per second are kept.
	 */
	public int getPlbll() {
		return plbll;
	}

	public void setPlbll(int plbll) {
		this.plbll = plbll;
	}

	public int getPlbyc() {
		return plbyc;
	}

	public void setPlbyc(int plbyc) {
		this.plbyc = plbyc;
	}

	public String getPlbwz() {
		return plbwz;
	}

	public void setPlbwz(String plbwz) {
		this.plbwz = plbwz;
	}

	public int getYlfsl() {
		return ylfsl;
	}

	public void setYlfsl(int ylfsl) {
		this.ylfsl = ylfsl;
	}

	public String getYlfwz() {
		return ylfwz;
	}

	public void setYlfwz(String ylfwz) {
		this.ylfwz = ylfwz;
	}

	public int getSwptsl() {
		return swptsl;
	}

	public void setSwptsl(int swptsl) {
		this.swptsl = swptsl;
	}

	public String getSwptwz() {
		return swptwz;
	}

	public void setSwptwz(String swptwz) {
		this.swptwz = swptwz;
	}

	public int getFhqsl() {
		return fhqsl;
	}

	public void setFhqsl(int fhqsl) {
		this.fhqsl = fhqsl;
	}

	/**
	 * Protected-zone volume is a double in cubic metres.
	 */
	public double getFhqrj() {
		return fhqrj;
	}

	public void setFhqrj(double fhqrj) {
		this.fhqrj = fhqrj;
	}

	public String getFhqbwmc() {
		return fhqbwmc;
	}

	public void setFhqbwmc(String fhqbwmc) {
		this.fhqbwmc = fhqbwmc;
	}

	public String getFhqwz() {
		return fhqwz;
	}

	public void setFhqwz(String fhqwz) {
		this.fhqwz = fhqwz;
	}

	public String getMhjlx() {
		return mhjlx;
	}

	public void setMhjlx(String mhjlx) {
		this.mhjlx = mhjlx;
	}

	public String getSdkzzzwz() {
		return sdkzzzwz;
	}

	public void setSdkzzzwz(String sdkzzzwz) {
		this.sdkzzzwz = sdkzzzwz;
	}

	/**
	 * Several choices share one String; this class imposes no separator or format on them.
	 */
	public String getSsdzfs() {
		return ssdzfs;
	}

	public void setSsdzfs(String ssdzfs) {
		this.ssdzfs = ssdzfs;
	}

	public String getPkwz() {
		return pkwz;
	}

	public void setPkwz(String pkwz) {
		this.pkwz = pkwz;
	}

	public int getGpsl() {
		return gpsl;
	}

	public void setGpsl(int gpsl) {
		this.gpsl = gpsl;
	}

	/**
	 * Bottle capacity in litres, stored as a double.
	 */
	public double getDggprl() {
		return dggprl;
	}

	public void setDggprl(double dggprl) {
		this.dggprl = dggprl;
	}

	/**
	 * Spacing in metres, stored as a double.
	 */
	public double getGpjj() {
		return gpjj;
	}

	public void setGpjj(double gpjj) {
		this.gpjj = gpjj;
	}

	/**
	 * pmbsl, pmbll, pmbyc and pmsl are separate fields from plbsl, plbll and plbyc even though
	 * their field comments share labels. Setting one group leaves the other at its own value.
	 */
	public int getPmbsl() {
		return pmbsl;
	}

	public void setPmbsl(int pmbsl) {
		this.pmbsl = pmbsl;
	}

	public int getPmbll() {
		return pmbll;
	}

	public void setPmbll(int pmbll) {
		this.pmbll = pmbll;
	}

	public int getPmbyc() {
		return pmbyc;
	}

	public void setPmbyc(int pmbyc) {
		this.pmbyc = pmbyc;
	}

	public int getPmsl() {
		return pmsl;
	}

	public void setPmsl(int pmsl) {
		this.pmsl = pmsl;
	}

	public String getGfcgwz() {
		return gfcgwz;
	}

	public void setGfcgwz(String gfcgwz) {
		this.gfcgwz = gfcgwz;
	}

	public int getFyfqsl() {
		return fyfqsl;
	}

	public void setFyfqsl(int fyfqsl) {
		this.fyfqsl = fyfqsl;
	}

	public String getFyfqwz() {
		return fyfqwz;
	}

	public void setFyfqwz(String fyfqwz) {
		this.fyfqwz = fyfqwz;
	}

	public int getFjsl() {
		return fjsl;
	}

	public void setFjsl(int fjsl) {
		this.fjsl = fjsl;
	}

	public String getFjazwz() {
		return fjazwz;
	}

	public void setFjazwz(String fjazwz) {
		this.fjazwz = fjazwz;
	}

	/**
	 * Air volume is tagged m³/s but held as an int, so only whole cubic metres per second are
	 * kept.
	 */
	public int getFjfl() {
		return fjfl;
	}

	public void setFjfl(int fjfl) {
		this.fjfl = fjfl;
	}

	public String getFkszbw() {
		return fkszbw;
	}

	public void setFkszbw(String fkszbw) {
		this.fkszbw = fkszbw;
	}

	public int getPyfhfsl() {
		return pyfhfsl;
	}

	public void setPyfhfsl(int pyfhfsl) {
		this.pyfhfsl = pyfhfsl;
	}

	public int getPyfsl() {
		return pyfsl;
	}

	public void setPyfsl(int pyfsl) {
		this.pyfsl = pyfsl;
	}

	public int getFhfsl() {
		return fhfsl;
	}

	public void setFhfsl(int fhfsl) {
		this.fhfsl = fhfsl;
	}

	public int getZysffsl() {
		return zysffsl;
	}

	public void setZysffsl(int zysffsl) {
		this.zysffsl = zysffsl;
	}

	public int getFhmsl() {
		return fhmsl;
	}

	public void setFhmsl(int fhmsl) {
		this.fhmsl = fhmsl;
	}

	public int getFhjlsl() {
		return fhjlsl;
	}

	public void setFhjlsl(int fhjlsl) {
		this.fhjlsl = fhjlsl;
	}

	public String getFhmszbw() {
		return fhmszbw;
	}

	public void setFhmszbw(String fhmszbw) {
		this.fhmszbw = fhmszbw;
	}

	public String getFhjlszbw() {
		return fhjlszbw;
	}

	public void setFhjlszbw(String fhjlszbw) {
		this.fhjlszbw = fhjlszbw;
	}

	/**
	 * Power in watts is stored as a whole number.
	 */
	public int getKyjgl() {
		return kyjgl;
	}

	public void setKyjgl(int kyjgl) {
		this.kyjgl = kyjgl;
	}

	public int getBykyjgl() {
		return bykyjgl;
	}

	public void setBykyjgl(int bykyjgl) {
		this.bykyjgl = bykyjgl;
	}

	/**
	 * Int value under the emergency power label, with no unit annotation.
	 */
	public int getYsqsl() {
		return ysqsl;
	}

	public void setYsqsl(int ysqsl) {
		this.ysqsl = ysqsl;
	}

	public int getGbfqsl() {
		return gbfqsl;
	}

	public void setGbfqsl(int gbfqsl) {
		this.gbfqsl = gbfqsl;
	}

	public String getGbfqszbw() {
		return gbfqszbw;
	}

	public void setGbfqszbw(String gbfqszbw) {
		this.gbfqszbw = gbfqszbw;
	}

	public int getXfzydhsl() {
		return xfzydhsl;
	}

	public void setXfzydhsl(int xfzydhsl) {
		this.xfzydhsl = xfzydhsl;
	}

	public String getXfzydhwz() {
		return xfzydhwz;
	}

	public void setXfzydhwz(String xfzydhwz) {
		this.xfzydhwz = xfzydhwz;
	}

	public int getYjzmjsszszzsl() {
		return yjzmjsszszzsl;
	}

	public void setYjzmjsszszzsl(int yjzmjsszszzsl) {
		this.yjzmjsszszzsl = yjzmjsszszzsl;
	}

	public String getXfdhszbw() {
		return xfdhszbw;
	}

	public void setXfdhszbw(String xfdhszbw) {
		this.xfdhszbw = xfdhszbw;
	}

	/**
	 * The yes/no flag is returned as an int rather than a boolean. Which int means yes is not
	 * fixed by this class.
	 */
	public int isXfzdysfwdlpdg() {
		return xfzdysfwdlpdg;
	}

	public void setXfzdysfwdlpdg(int xfzdysfwdlpdg) {
		this.xfzdysfwdlpdg = xfzdysfwdlpdg;
	}

	/**
	 * The ratio is kept as free text, so setting it does no numeric parsing or range check.
	 */
	public String getBydyxs() {
		return bydyxs;
	}

	public void setBydyxs(String bydyxs) {
		this.bydyxs = bydyxs;
	}

	public String getMhqszbw() {
		return mhqszbw;
	}

	public void setMhqszbw(String mhqszbw) {
		this.mhqszbw = mhqszbw;
	}

	public String getMhqpzlx() {
		return mhqpzlx;
	}

	public void setMhqpzlx(String mhqpzlx) {
		this.mhqpzlx = mhqpzlx;
	}

	/**
	 * Production date as a raw long, like the other date fields here; it reads 0 when unset.
	 */
	public long getMhqscrq() {
		return mhqscrq;
	}

	public void setMhqscrq(long mhqscrq) {
		this.mhqscrq = mhqscrq;
	}

	/**
	 * Replacement and check date as a raw long; 0 when unset.
	 */
	public long getMhqghyjrq() {
		return mhqghyjrq;
	}

	public void setMhqghyjrq(long mhqghyjrq) {
		this.mhqghyjrq = mhqghyjrq;
	}

	public int getMhqsl() {
		return mhqsl;
	}

	public void setMhqsl(int mhqsl) {
		this.mhqsl = mhqsl;
	}

	/**
	 * The field comment gives 1 or 0, but any int is accepted and returned unchanged.
	 */
	public int getSsfwzt() {
		return ssfwzt;
	}

	public void setSsfwzt(int ssfwzt) {
		this.ssfwzt = ssfwzt;
	}

	public String getScdwmc() {
		return scdwmc;
	}

	public void setScdwmc(String scdwmc) {
		this.scdwmc = scdwmc;
	}

	public String getScdwdh() {
		return scdwdh;
	}

	public void setScdwdh(String scdwdh) {
		this.scdwdh = scdwdh;
	}

	public String getWxbydwmc() {
		return wxbydwmc;
	}

	public void setWxbydwmc(String wxbydwmc) {
		this.wxbydwmc = wxbydwmc;
	}

	public String getWxbydwdh() {
		return wxbydwdh;
	}

	public void setWxbydwdh(String wxbydwdh) {
		this.wxbydwdh = wxbydwdh;
	}

	/**
	 * Status code as an int. The mapping of repair, disabled and normal to numbers is not defined
	 * in this class.
	 */
	public int getSszt() {
		return sszt;
	}

	public void setSszt(int sszt) {
		this.sszt = sszt;
	}

	public String getZtms() {
		return ztms;
	}

	public void setZtms(String ztms) {
		this.ztms = ztms;
	}

	/**
	 * Status-change date as a raw long; 0 when unset.
	 */
	public long getZtbhrq() {
		return ztbhrq;
	}

	public void setZtbhrq(long ztbhrq) {
		this.ztbhrq = ztbhrq;
	}

	/**
	 * The system fields from here down are opaque strings with no parsing or format enforced.
	 */
	public String getHzzdbjxtt() {
		return hzzdbjxtt;
	}

	public void setHzzdbjxtt(String hzzdbjxtt) {
		this.hzzdbjxtt = hzzdbjxtt;
	}

	public String getXfjsxtpmbzt() {
		return xfjsxtpmbzt;
	}

	public void setXfjsxtpmbzt(String xfjsxtpmbzt) {
		this.xfjsxtpmbzt = xfjsxtpmbzt;
	}

	public String getSwxfspmwzt() {
		return swxfspmwzt;
	}

	public void setSwxfspmwzt(String swxfspmwzt) {
		this.swxfspmwzt = swxfspmwzt;
	}

	public String getSnxhsbzt() {
		return snxhsbzt;
	}

	public void setSnxhsbzt(String snxhsbzt) {
		this.snxhsbzt = snxhsbzt;
	}

	public String getZdpsmhxtt() {
		return zdpsmhxtt;
	}

	public void setZdpsmhxtt(String zdpsmhxtt) {
		this.zdpsmhxtt = zdpsmhxtt;
	}

	public String getSpwmhxtt() {
		return spwmhxtt;
	}

	public void setSpwmhxtt(String spwmhxtt) {
		this.spwmhxtt = spwmhxtt;
	}

	public String getQtmhxtt() {
		return qtmhxtt;
	}

	public void setQtmhxtt(String qtmhxtt) {
		this.qtmhxtt = qtmhxtt;
	}

	public String getPmmhxtt() {
		return pmmhxtt;
	}

	public void setPmmhxtt(String pmmhxtt) {
		this.pmmhxtt = pmmhxtt;
	}

	public String getGfmhxtt() {
		return gfmhxtt;
	}

	public void setGfmhxtt(String gfmhxtt) {
		this.gfmhxtt = gfmhxtt;
	}

	public String getFypyxtt() {
		return fypyxtt;
	}

	public void setFypyxtt(String fypyxtt) {
		this.fypyxtt = fypyxtt;
	}

	public String getXfyjgbxtt() {
		return xfyjgbxtt;
	}

	public void setXfyjgbxtt(String xfyjgbxtt) {
		this.xfyjgbxtt = xfyjgbxtt;
	}

	public String getYjzmjsszsxtt() {
		return yjzmjsszsxtt;
	}

	public void setYjzmjsszsxtt(String yjzmjsszsxtt) {
		this.yjzmjsszsxtt = yjzmjsszsxtt;
	}

	/**
	 * The accessor name differs from the field name xfssDwId. Bean-based mappers derive the
	 * property name xfssssdwId from this getter/setter pair, so mappings must use that name.
	 */
	public int getXfssssdwId() {
		return xfssDwId;
	}

	public void setXfssssdwId(int xfssDwId) {
		this.xfssDwId = xfssDwId;
	}
}
