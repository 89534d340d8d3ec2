/*
 * Final serializable class with no fields or methods, usable only as a type or as a marker
 * instance.
 */
package com.renronor.model.dat.usr;

import java.io.Serializable;

/**
 * 
 * Empty Marker
 *
 */
public final class EmptyMarker implements Serializable {

	private static final long serialVersionUID = 6355203257574033889L;

}
