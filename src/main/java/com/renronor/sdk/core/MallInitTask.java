/*
 * A Runnable that asks PersistMgr to identify the mall from the JSON-serialized item list. It then
 * loads that mall through the owner's persistMgr, using the owner's callback and mall mask. onDone
 * is forwarded to the owner's callback when one is set.
 */
package com.renronor.sdk.core;

import com.renronor.sdk.android.codes.LocateCallbacks;
import com.renronor.util.JsonUtil;

import java.util.List;

final class MallInitTask implements Runnable{
	final MallInitOwner owner;
	private List items;
	MallInitTask(MallInitOwner owner,List items) {
		super();
		this.owner = owner;
		this.items=items;
	}
	@Override
	public void run() {
		PersistMgr.getInstance().requestMallIdByRssi(JsonUtil.toJson(items), new LocateCallbacks.DataCallback(){
			@Override
			public void onDone() {
				if(owner.callback!=null){
					owner.callback.onDone();
				}
			}
			@Override
			public void onResult(Object o) {
				Integer mallId=(Integer) o;
				// Unboxing requires o to be a non-null Integer. Ids of 0 or less stop here, and no
				// callback is called.
				if(mallId>0){
					owner.persistMgr.initByMallId(owner.callback, mallId,owner.mallMask);
				}
			}
		});
	}
}
