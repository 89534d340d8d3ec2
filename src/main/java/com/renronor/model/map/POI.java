/*
 * Adds the id of the owning shop to a Point2D, serialized as MessagePack field index 5.
 */
package com.renronor.model.map;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**兴趣点
 *
 */
@MessagePackMessage
public class POI extends Point2D {
	private static final long serialVersionUID = 7719273804427716845L;
	@Index(5) private int shopId;	//所属商铺

	public int getShopId() {
		return shopId;
	}
	public void setShopId(int shopId) {
		this.shopId = shopId;
	}
}
