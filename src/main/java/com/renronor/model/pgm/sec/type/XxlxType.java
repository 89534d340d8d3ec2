/*
 * Three constants, each with an integer code (1, 2, or 9 for QT) and a Chinese label that also
 * serves as its string form.
 */
package com.renronor.model.pgm.sec.type;

public enum XxlxType {
	
	HJ(1, "火警"),
	
	GZ(2, "故障"),
	
	QT(9, "其他");
	
	private final int code; 
	private final String label;
	private XxlxType(int code, String label){
			this.code = code;
			this.label = label;
	}
	
	public final int getValue(){
			return code;
	}
	public final String getName(){
			return label;
	}
	public final static XxlxType get(int state){
			XxlxType[] state_values=values();
			for(int i=0;i!=state_values.length;i++){
					if(state_values[i].code==state){
							return state_values[i];
					}
			}
			// The scan over values() finds nothing for codes 3 to 8 or any other unmatched value,
			// which then yields null.
			return null;
	}
	
	/**
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public final String toString() {
		return this.label;
	}
	
}
