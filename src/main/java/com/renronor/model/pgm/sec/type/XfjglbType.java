/*
 * Maps stored integer codes to a flat set of category constants with display names. The codes
 * cluster by tens digit, from 1 up to 99, and get converts a stored code back into its constant.
 */
package com.renronor.model.pgm.sec.type;

/**
 * 消防机构类型
 */
public enum XfjglbType {
	ZYXFJG(1, "中央消防机构"),
	SJXFJG(11, "省消防机构"),
	ZXSXFJG(12, "直辖市消防机构"),
	ZZQXFJG(13, "自治区消防机构"),
	SXFJG(21, "市消防机构"),
	DQXFJG(22, "地区消防机构"),
	ZXFJG(23, "州消防机构"),
	MXFJG(24, "盟消防机构"),
	ZXSSQXFJG(25, "直辖市属区消防机构"),
	XXFJG(31, "县消防机构"),
	XJSXFJG(32, "县级市消防机构"),
	SSQXFJG(33, "市属区消防机构"),
	QXFJG(34, "旗消防机构"),
	KFQXFJG(41, "开发区消防机构"),
	TRXFJG(51, "铁路消防机构"),
	JTXFJG(52, "交通消防机构"),
	MHXFJG(53, "民航消防机构"),
	LYXFJG(54, "林业消防机构"),
	XFKYJG(61, "消防科研机构"),
	GDXFYX(62, "高等消防院校"),
	ZDXFXX(63, "中等消防学校"),
	JDD(64, "教导队"),
	QTXFJG(99, "其他消防机构");
	
	private final int value;
	private final String name;
	
	private XfjglbType(int value, String name) {
		this.value = value;
		this.name = name;
	}
	
	public final int getValue() {
		return value;
	}
	
	public final String getName() {
		return name;
	}
	
	/**
	 * Gives the display name, while name() still returns the identifier.
	 */
	@Override
	public final String toString() {
		return name;
	}
	
	/**
	 * Linear scan in declaration order. Codes with no constant, such as 2 or 0, return null, so
	 * callers must handle that case.
	 */
	public final static XfjglbType get(int value) {
		for (int i = 0, len = values().length; i < len; i++) {
			if (values()[i].value == value)
				return values()[i];
		}
		return null;
	}
}
