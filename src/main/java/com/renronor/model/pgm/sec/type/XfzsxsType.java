/*
 * Pairs each constant with an integer code and a Chinese label; GW to RG use 1 to 3 and QT uses 9.
 */
package com.renronor.model.pgm.sec.type;

public enum XfzsxsType {
	
	GW(1, "管网"),
	
	ZR(2, "自然"),
	
	RG(3, "人工"),
	
	QT(9, "其他");
	
	private final int code; 
	private final String label;
	private XfzsxsType(int code, String label){
			this.code = code;
			this.label = label;
	}
	
	public final int getValue(){
			return code;
	}
	public final String getName(){
			return label;
	}
	public final static XfzsxsType get(int state){
			XfzsxsType[] state_values=values();
			for(int i=0;i!=state_values.length;i++){
					if(state_values[i].code==state){
							return state_values[i];
					}
			}
			return null;
	}
	
	/**
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public final String toString() {
		// The label replaces the constant name, so valueOf cannot parse this text; round-trip
		// through getValue and get instead.
		return this.label;
	}
	
}
