package com.renronor.sdk.listener;

/**
 * Marker type; startUpdatingMarketing needs a non-null instance before it will start.
 */
public interface MarketingListener{
}
