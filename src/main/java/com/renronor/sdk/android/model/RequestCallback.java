/*
 * Receives the result of an asynchronous request, or notice that it failed.
 */
package com.renronor.sdk.android.model;

/**
 * 请求回调接口
 */

public interface RequestCallback<T> {

    void onFinish(T object);

    void onFail();

}
