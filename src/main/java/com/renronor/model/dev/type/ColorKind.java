/*
 * Two-value colour enum whose toString returns a Chinese label and whose getCode returns 1 for
 * WHITE and 2 for BLACK.
 */
package com.renronor.model.dev.type;

public enum ColorKind {
		
	WHITE(1, "白色")
	,
	BLACK(2, "黑色");
	;

	private final int code;
	private final String label;
	
	@Override
	public final String toString(){
		return this.label;
	}
	
	ColorKind(int c, String s){
		this.code = c;
		this.label = s;
	}
	
	public final int getCode() { return this.code; }
}
