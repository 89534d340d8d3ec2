/*
 * Maps integer codes, mostly single bits, to device or message states, each with a Chinese label.
 * get compares whole values, so it resolves one state code per call.
 */
package com.renronor.model.pgm.sec.type;

public enum MessageStateType{

	WZT(0x00000000, "无状态"),
	ZCYXZT(0x00000001, "正常运行"),
	SDZT(0x00000002, "手动状态"),
	PZGB(0x00000004, "配置改变"),
	FW(0x00000008, "复位"),
	YSZT(0x00000010, "延时状态"),
	FK(0x00000020, "反馈"),
	QD(0x00000040, "启动（开启）"),
	JG(0x00000080, "监管"),
	PB(0x00000001, "屏蔽"),
	BDGZ(0x00000100, "备电故障"),
	ZDGZ(0x00000200, "主电故障"),
	ZXGZ(0x00000400, "总线故障"),
	YJKZXTXXDGZ(0x00000800, "通信故障"),
	JCLJXLGZ(0x00001000, "线路故障"),
	GZ(0x00002000, "故障"),
	/**
	 * HJ uses bit 30 (0x40000000). That is the largest code here and still positive as a signed
	 * int.
	 */
	HJ(0x40000000, "火警");
	
	private final int value;
	private final String name;
	
	@Override
	public final String toString() {
		return this.name;
	}
	
	MessageStateType(int value,String name){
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
	public final static MessageStateType get(int value) {
		for (int i = 0; i < MessageStateType.values().length; i++) {
			// Matches the exact value only, so a combined mask such as 0x00000003 returns null
			// rather than either single-bit state.
			if (MessageStateType.values()[i].value == value)
				return MessageStateType.values()[i];
		}
		return null;
	}
}
