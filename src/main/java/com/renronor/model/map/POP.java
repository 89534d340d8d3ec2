/*
 * MessagePack-serializable Point2D subtype that adds no fields or behaviour of its own.
 */
package com.renronor.model.map;

import org.msgpack.annotation.MessagePackMessage;

/**中间点,兴趣点之间的导航点
 *
 */
@MessagePackMessage
public class POP extends Point2D {
	private static final long serialVersionUID = -3245377602931763609L;
	

}
