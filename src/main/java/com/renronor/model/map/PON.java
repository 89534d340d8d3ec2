/*
 * MessagePack-serializable POI subtype that adds no fields or behaviour of its own.
 */
package com.renronor.model.map;

import org.msgpack.annotation.MessagePackMessage;

/**起始点
 *
 */
@MessagePackMessage
public class PON extends POI{
	private static final long serialVersionUID = -1145010184477200106L;

}
