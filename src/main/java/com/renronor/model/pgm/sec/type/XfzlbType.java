/*
 * Links each constant to a stored integer code and a Chinese label; codes 1 to 4 are contiguous
 * and QT takes 9.
 */
package com.renronor.model.pgm.sec.type;

public enum XfzlbType {
	
	GAXFZ(1, "公安消防站"),
	
	DFZFXFZ(2, "地方政府消防站"),
	
	QSYZZXFZ(3, "企(事)业专职消防站"),
	
	MBXFZ(4, "民办消防站"),
	
	QT(9, "其他");
	
	private final int code; 
	private final String label;
	private XfzlbType(int code, String label){
			this.code = code;
			this.label = label;
	}
	
	public final int getValue(){
			return code;
	}
	public final String getName(){
			return label;
	}
	public final static XfzlbType get(int state){
			XfzlbType[] state_values=values();
			for(int i=0;i!=state_values.length;i++){
					if(state_values[i].code==state){
							return state_values[i];
					}
			}
			// No constant matches codes such as 0 or 5, so get returns null here and callers must
			// check the result.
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
