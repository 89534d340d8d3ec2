/*
 * Empty interface with no methods, so any class may implement it.
 */
package com.renronor.sdk.android.codes;

public interface ScanListener {
}
