package com.renronor.model.map;

import com.renronor.model.dev.StarInfo;
import com.renronor.model.dev.type.ColorKind;
import com.renronor.model.dev.type.BeaconType;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**蓝牙点
 *
 */
@MessagePackMessage
public class POS extends Point2D {
	private static final long serialVersionUID = -5216964049948011459L;
	/**
	 * Index numbers here begin at 5. Any new field needs a number not used in this class or in
	 * Point2D.
	 */
	@Index(5) private long starSn;
	@Index(6) private int p1;
	@Index(7) private int p2;
	@Index(8) private int poiId;	//对应的POI点
	@Index(9) private int type;	//蓝牙类型
	@Index(10) private int power;
	@Index(11) private int powerw;	//白色蓝牙功率
	@Index(12) private int powerb;	//黑色蓝牙功率
	/**
	 * meter is serialized, but sync does not copy it, and equals and hashCode ignore it.
	 */
	public Integer getMeter() {
		return meter;
	}
	public void setMeter(Integer meter) {
		this.meter = meter;
	}

	/**
	 * New instances default to the white color code and the IDS_POWER beacon type unless they are
	 * set.
	 */
	@Index(13) private int color = ColorKind.WHITE.getCode();	
	@Index(14) private Integer starVersion = BeaconType.IDS_POWER.getCode();
	@Index(15) private Integer state;	//蓝牙信号状态
	@Index(16) private Integer meter;

	//蓝牙扩展信息
	@Index(17) private StarInfo starInfo;
	/**
	 * @return the starSn
	 */
	public long getStarSn() {
		return starSn;
	}
	/**
	 * @param starSn the starSn to set
	 */
	public void setStarSn(long starSn) {
		this.starSn = starSn;
	}
	/**
	 * @return the p1
	 */
	public int getP1() {
		return p1;
	}
	/**
	 * @param p1 the p1 to set
	 */
	public void setP1(int p1) {
		this.p1 = p1;
	}
	/**
	 * @return the p2
	 */
	public int getP2() {
		return p2;
	}
	/**
	 * @param p2 the p2 to set
	 */
	public void setP2(int p2) {
		this.p2 = p2;
	}
	/**
	 * @return the poiId
	 */
	public int getPoiId() {
		return poiId;
	}
	/**
	 * @param poiId the poiId to set
	 */
	public void setPoiId(int poiId) {
		this.poiId = poiId;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return the power
	 */
	public int getPower() {
		return power;
	}
	/**
	 * @param power the power to set
	 */
	public void setPower(int power) {
		this.power = power;
	}
	/**
	 * @return the powerw
	 */
	public int getPowerw() {
		return powerw;
	}
	/**
	 * @param powerw the powerw to set
	 */
	public void setPowerw(int powerw) {
		this.powerw = powerw;
	}
	/**
	 * @return the powerb
	 */
	public int getPowerb() {
		return powerb;
	}
	/**
	 * @param powerb the powerb to set
	 */
	public void setPowerb(int powerb) {
		this.powerb = powerb;
	}
	
	/**
	 * @return the color
	 */
	public int getColor() {
		return color;
	}
	/**
	 * @param color the color to set
	 */
	public void setColor(int color) {
		this.color = color;
	}
	
	/**
	 * @return the starVersion
	 */
	public Integer getStarVersion() {
		return starVersion;
	}
	/**
	 * @param starVersion the starVersion to set
	 */
	public void setStarVersion(Integer starVersion) {
		this.starVersion = starVersion;
	}
	
	/**
	 * @return the state
	 */
	public Integer getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(Integer state) {
		this.state = state;
	}
	/**
	 * @return the starInfo
	 */
	public StarInfo getStarInfo() {
		return starInfo;
	}
	/**
	 * @param starInfo the starInfo to set
	 */
	public void setStarInfo(StarInfo starInfo) {
		this.starInfo = starInfo;
	}
	
	
	/**
	 * A null pos does nothing. A null starInfo on pos leaves this object's existing starInfo
	 * untouched rather than clearing it.
	 */
	public void sync(POS pos){
		if(pos != null){
			super.sync(pos);
			this.starSn = pos.starSn;
			this.p1 = pos.p1;
			this.p2 = pos.p2;
			this.poiId = pos.poiId;
			this.type = pos.type;
			this.power = pos.power;
			this.powerw = pos.powerw;
			this.powerb = pos.powerb;
			this.color = pos.color;
			this.starVersion = pos.starVersion;
			this.state = pos.state;
			if(pos.starInfo != null){
				// Only uuid, major and minor are carried into a fresh StarInfo; any other StarInfo
				// data is dropped.
				this.starInfo = new StarInfo();
				this.starInfo.setUuid(pos.starInfo.getUuid());
				this.starInfo.setMajor(pos.starInfo.getMajor());
				this.starInfo.setMinor(pos.starInfo.getMinor());
			}
		}
	}
	/**
	 * Equality requires the exact same runtime class and the Point2D fields to match. meter and
	 * starInfo do not take part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		if (!super.equals(obj)) return false;

		POS pos = (POS) obj;

		if (color != pos.color) return false;
		if (p1 != pos.p1) return false;
		if (p2 != pos.p2) return false;
		if (poiId != pos.poiId) return false;
		if (power != pos.power) return false;
		if (powerb != pos.powerb) return false;
		if (powerw != pos.powerw) return false;
		if (starSn != pos.starSn) return false;
		if (starVersion != null ? !starVersion.equals(pos.starVersion) : pos.starVersion != null) return false;
		if (state != null ? !state.equals(pos.state) : pos.state != null) return false;
		if (type != pos.type) return false;

		return true;
	}
	
	
	@Override
	public int hashCode() {
		int result = super.hashCode();
		// This folds the 64-bit serial into 32 bits. For example, starSn = 0x1_00000002 gives 1 ^
		// 2 = 3.
		result = 31 * result + (int) (starSn ^ (starSn >>> 32));
		result = 31 * result + p1;
		result = 31 * result + p2;
		result = 31 * result + poiId;
		result = 31 * result + type;
		result = 31 * result + power;
		result = 31 * result + powerw;
		result = 31 * result + powerb;
		result = 31 * result + color;
		// A null starVersion or state hashes as 0, the same as a stored value of 0.
		result = 31 * result + (starVersion != null ? starVersion : 0);
		result = 31 * result + (state != null ? state : 0);
		return result;
	}
}
