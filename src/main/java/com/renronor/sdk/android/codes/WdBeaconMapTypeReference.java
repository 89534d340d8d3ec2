package com.renronor.sdk.android.codes;

import com.fasterxml.jackson.core.type.TypeReference;
import com.renronor.model.pgm.ext.WdBeacon;

import java.util.HashMap;

/**
 * WdBeacon MapTypeReference
 * 
 */
final class WdBeaconMapTypeReference extends TypeReference<HashMap<Integer, WdBeacon>> {
}
