package com.renronor.nati.locate.cache;

import com.renronor.model.map.Point2D;

/** 
 * jump info 
 * 
 */
final class JumpInfo {

	// jumpType
	enum JumpType {		
		INVALID,    // invalid
		NBR,        // neighbor POP
		JMP_FLOOR,  // jump floor, neighbor POP not found 
		JMP_PATH,   // jump path, neighbor POP not found 
		SAME_PATH,
	};

	JumpType jumpType;
	Point2D jumpPoint;

	JumpInfo() {
		// INVALID stays only when checkJumpType found endpoint counts other than 3 or 4.
		this.jumpType = JumpType.INVALID;
		this.jumpPoint = new Point2D();
	}

}
