/*
 * A marker interface with no methods. IDSBeaconManager keeps a static field of this type.
 */
package com.renronor.sdk.listener;

public interface AuxiliaryListener{
}
