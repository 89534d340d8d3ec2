/*
 * MessagePack-annotated, Java-serializable bean carrying a beacon's UUID, major and minor ids,
 * power settings, advertising interval and on flag. Every numeric field is a boxed Integer, so
 * unset values stay null rather than zero.
 */
package com.renronor.model.dev;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**
 * SetStarInfo
 * 
 *
 */
@MessagePackMessage
public class StarInfo implements Serializable{

	private static final long serialVersionUID = 2052190141380897114L;
	
	/**
	 * The Index values fix each field's position in the packed MessagePack array, so changing or
	 * reusing an index breaks reading data that was packed before.
	 */
	@Index(0)
	private String uuid;
	/**
	 * Because the field is an Integer, assigning a null getter result to an int throws
	 * NullPointerException on unboxing.
	 */
	@Index(1)
	private Integer major;
	@Index(2)
	private Integer minor;
	@Index(3)
	private Integer txPower;
	@Index(4)
	private Integer adInterval; //msec
	@Index(5)
	private Integer rfPower;
	@Index(6)
	private Integer beaconOn;
	
	/**
	 * The public no-argument constructor lets MessagePack and bean-style code create an empty
	 * instance and then fill its fields.
	 */
	public  StarInfo(){
	}
	
	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public Integer getMajor() {
		return major;
	}
	public void setMajor(Integer major) {
		this.major = major;
	}
	public Integer getMinor() {
		return minor;
	}
	public void setMinor(Integer minor) {
		this.minor = minor;
	}
	public Integer getTxPower() {
		return txPower;
	}
	public void setTxPower(Integer txPower) {
		this.txPower = txPower;
	}
	public Integer getAdInterval() {
		return adInterval;
	}
	public void setAdInterval(Integer adInterval) {
		this.adInterval = adInterval;
	}
	public Integer getRfPower() {
		return rfPower;
	}
	public void setRfPower(Integer rfPower) {
		this.rfPower = rfPower;
	}


	public Integer getBeaconOn() {
		return beaconOn;
	}


	public void setBeaconOn(Integer beaconOn) {
		this.beaconOn = beaconOn;
	}
	
	
	
}
