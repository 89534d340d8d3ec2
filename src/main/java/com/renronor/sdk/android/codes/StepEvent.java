package com.renronor.sdk.android.codes;

/**
 * <p>Marker interface for step events; it declares no members.</p>
 */
public interface StepEvent {
}
