/*
 * Gives six constants ascending codes 1 to 5 for COUNTRY through COUNTY and 9 for OTHER; each
 * carries a Chinese label returned by both getName and toString.
 */
package com.renronor.model.pgm.sec.type;

public enum ZxjbType {
	
	COUNTRY(1, "国家级"),
	
	REGION(2, "区域级"),
	
	PROVINCE(3, "省级"),
	
	CITY(4, "地市级"),
	
	COUNTY(5, "县级"),
	
	OTHER(9, "其他");
	
	private final int code; 
	private final String label;
	private ZxjbType(int code, String label){
			this.code = code;
			this.label = label;
	}
	
	public final int getValue(){
			return code;
	}
	public final String getName(){
			return label;
	}
	public final static ZxjbType get(int state){
			ZxjbType[] state_values=values();
			for(int i=0;i!=state_values.length;i++){
					if(state_values[i].code==state){
							return state_values[i];
					}
			}
			// Codes 6 to 8, or any other unmatched value, give null.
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
