/*
 * Holds three constants with integer codes 1, 2 and 9 and Chinese labels; get turns a stored code
 * back into its constant.
 */
package com.renronor.model.pgm.sec.type;

public enum XxqrType {
	
	WBXX(1, "误报信息"),
	
	YXXX(2, "有效信息"),
	
	QT(9, "其他");
	
	private final int code; 
	private final String label;
	private XxqrType(int code, String label){
			this.code = code;
			this.label = label;
	}
	
	public final int getValue(){
			return code;
	}
	public final String getName(){
			return label;
	}
	public final static XxqrType get(int state){
			XxqrType[] state_values=values();
			for(int i=0;i!=state_values.length;i++){
					if(state_values[i].code==state){
							return state_values[i];
					}
			}
			// Returns null rather than throwing for an unmatched code, for example 3.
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
