/*
 * Holds one beacon sighting as plain properties, each with a getter and a setter and no logic; as
 * a Serializable it can be passed between components or stored as a Java-serialized object.
 */
package com.renronor.model.dev;

import java.io.Serializable;

/**
 * A beacon as the SDK reports it to the app: address, iBeacon identity, signal and distance.
 */
public class IDSBeacon implements Serializable {

	private static final long serialVersionUID = -3506119264371931408L;

	private String bluetoothAddress;
	/**
	 * proximityUuid, major and minor together identify an iBeacon, while bluetoothAddress names
	 * the radio that sent the advert.
	 */
	private String proximityUuid;
	private int major;
	private int minor;
	/**
	 * rssi is the strength of the signal as received, and txPower is the power value that the
	 * beacon advertises.
	 */
	private int rssi;
	private int txPower;
	/**
	 * proximity is a plain int, stored as given with no range check.
	 */
	private int proximity;	// IDSProximity value
	private double accuracy;	// 估算距离(米)

	public String getBluetoothAddress() {
		return bluetoothAddress;
	}

	public void setBluetoothAddress(String bluetoothAddress) {
		this.bluetoothAddress = bluetoothAddress;
	}

	public String getProximityUuid() {
		return proximityUuid;
	}

	public void setProximityUuid(String proximityUuid) {
		this.proximityUuid = proximityUuid;
	}

	public int getMajor() {
		return major;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public int getMinor() {
		return minor;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}

	public int getTxPower() {
		return txPower;
	}

	public void setTxPower(int txPower) {
		this.txPower = txPower;
	}

	public int getProximity() {
		return proximity;
	}

	public void setProximity(int proximity) {
		this.proximity = proximity;
	}

	public double getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(double accuracy) {
		this.accuracy = accuracy;
	}
}
