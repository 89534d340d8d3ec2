/*
 * Receives the events of one locating round: an error, the found data, a map of IntHolder values
 * keyed by string, and the end of the round.
 */
package com.renronor.sdk.android.codes;

import com.renronor.model.pgm.sdk.IntHolder;

import java.util.HashMap;

public interface LocateCallback<DataType>
{
    /**
     * 当有错误产生时会调用此方法
     */
	void onError();
	
	/**
	 * 一次返回所有的RSSI信息
	 */
	void onFound(DataType data);
	
	void onFoundMap(HashMap<String, IntHolder> data);
	
	/**
	 * 一轮定位结束
	 */
	void onFinish();
}
