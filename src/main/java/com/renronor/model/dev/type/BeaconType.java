/*
 * Enum of beacon hardware kinds. Each kind has an int code, a short signature and a display label.
 * fromSignature maps a received signature to the first constant that declares it, using an array
 * of constants cached once at class load. toString gives the label.
 */
package com.renronor.model.dev.type;

/**
 * Beacon
 * 
 *
 */
public enum BeaconType {

	/**
	 * IDS_POWER_DC shares signature 0xABCD with this constant, so fromSignature((short)0xABCD)
	 * always returns IDS_BATTERY because it is declared first.
	 */
	IDS_BATTERY(0x0001, (short)0xABCD, "无源IDS(长形，5号电)ABCD")
	,
	IDS_POWER(0x0002, (short)0xFF00, "有源IDS(灯泡，交流电)FF00")
	,
	IDS_PARKING(0x0004, (short)0xFE00, "停车IDS(强电、弱电、电池)FE00")
	,
	IDS_TINY(0x0008, (short)0xFD00, "手环IDS(电池)FD00")
	,
	IDS_WIFI(0x0010, (short)0xFC00, "智能IDS FC00")
	,
	IDS_GATEWAY(0x0020, (short)0xFB00, "BLE Gateway FB00")
	,
	IDS_APP(0x0040, (short)0xFA00, "BLE APP FA00")
	,
	IDS_POWER_DC(0x0080, (short)0xABCD, "直流IDS(长形，电线)ABCD")
	,
	IDS_STAR_BEACON(0x0100, (short)0xF900, "IDS StarBeacon(长形，5号电)F900")
	,
	IDS_EXT_BEACON(0x0200, (short)0xBEAF, "IDS ExtBeacon(外部信标)BEAF")
	,
	IDS_BEACON(0x0400, (short)0xF800, "IDS Beacon F800")
	,
	/**
	 * Codes 0x0440 and 0x0480 are not single bits: they are 0x0400 | 0x40 and 0x0400 | 0x80. A
	 * bitwise test against IDS_BEACON's 0x0400 is therefore also non-zero for both.
	 */
	IDS_BEACON_40(0x0440, (short)0xF600, "IDS Beacon_40 F600")
	,
	IDS_BEACON_41(0x0480, (short)0xF500, "IDS Beacon_41 F500")
	,
	IDS_BLE_TRACKER(0x0800, (short)0xF700, "IDS BLE Tracker F700")
	,
	IDS_PARKING_ASSIST(0x1000, (short)0xDCBA, "IDS Parking Assist DCBA") 
	,
	IDS_SEC_RADIO(0x2000, (short)0xFAEB, "IDS Secure Radio FAEB")
	;
	
	private final int code;
	private final String label;
	private final short signature;
	
	BeaconType(int c, short signature, String s){
		this.code = c;
		this.label = s;
		this.signature = signature;
	}
	private static BeaconType[] constants;
	static{
		constants = values();
	}
	
	/**
	 * Compares short values, so signatures above 0x7FFF such as 0xABCD are negative and must be
	 * cast to short by the caller the same way. Returns null when no constant matches.
	 */
	public static final BeaconType fromSignature( short sig ){
		for( int i = 0; i < values().length; i++ )
			if( constants[i].signature == sig )
				return constants[i];

		return null;
	}
	
	public final int getCode() { return this.code; }

	@Override
	public final String toString(){
		return this.label;
	}
}
