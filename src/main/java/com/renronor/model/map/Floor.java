package com.renronor.model.map;

import com.renronor.model.map.fs.POFS;

import java.io.Serializable;
import java.util.Map;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class Floor implements Serializable {
	/**
	 * Changing this value stops earlier Java-serialized floors from deserializing.
	 */
	private static final long serialVersionUID = 1005543950944179513L;
	@Index(0) private int id;
	@Index(1) private int mallId;
	@Index(2) private int level;
	/**
	 * This only stores the digit count, such as 2 for D2; nothing in this class rounds by it.
	 */
	@Index(3) private int decimal;	//保留的小数点位数如D2, D1...
	@Index(4) private int w;				//宽
	@Index(5) private int h;				//高
	@Index(6) private float z;			//相对于一楼的绝对值 
	@Index(7) private String brief;	//简介
	@Index(8) private String nm;		//名称
	/**
	 * Shops are keyed by an Integer id, while the beacon map below uses Long keys.
	 */
	@Index(9) private Map<Integer, Shop> g;	//商铺
	@Index(10) private Map<Integer, POI> pois;	//兴趣点
	@Index(11) private Map<Integer, PON> pons;	//起始点
	@Index(12) private Map<Integer, POP> pops;	//虚拟导航点
	@Index(13) private Map<Integer, POT> pots;	//商铺临近点
	/**
	 * Keyed by Long, unlike the other point maps, so lookups must pass a Long, not an Integer.
	 */
	@Index(14) private Map<Long, POS> poss;	//蓝牙点
	@Index(15) private Map<Integer, POFS> pofs;	//消防设施
	@Index(16) private Map<Integer, POSE> poses;	//安防设备
	
	/**
	 * 获取楼层Id
	 * @return 
	 */
	public int getId() {
		return id;
	}
	/**
	 * 设置楼层Id
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * 获取楼层所属mall Id
	 * @return 
	 */
	public int getMallId() {
		return mallId;
	}
	/**
	 * 设置楼层所属mall Id
	 * @param id
	 */
	public void setMallId(int id) {
		this.mallId = id;
	}
	/**
	 * 获取楼层的Level显示数字
	 * @return 
	 */
	public int getLevel() {
		return level;
	}
	/**
	 * 设置楼层的Level显示数字
	 * @param level
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	/**
	 * 获取楼层的小数位数
	 * @return 
	 */
	public int getDecimal() {
		return decimal;
	}
	/**
	 * 设置楼层的小数位数
	 * @param decimal
	 */
	public void setDecimal(int decimal) {
		this.decimal = decimal;
	}
	/**
	 * 获取楼层宽
	 * @return 
	 */
	public int getW() {
		return w;
	}
	/**
	 * 设置楼层宽
	 * @param w
	 */
	public void setW(int w) {
		this.w = w;
	}
	/**
	 * @return the h
	 */
	public int getH() {
		return h;
	}
	/**
	 * @param h the h to set
	 */
	public void setH(int h) {
		this.h = h;
	}
	/**
	 * @return the z
	 */
	public float getZ() {
		return z;
	}
	/**
	 * @param z the z to set
	 */
	public void setZ(float z) {
		this.z = z;
	}
	/**
	 * @return the brief
	 */
	public String getBrief() {
		return brief;
	}
	/**
	 * @param brief the brief to set
	 */
	public void setBrief(String brief) {
		this.brief = brief;
	}
	/**
	 * @return the nm
	 */
	public String getNm() {
		return nm;
	}
	/**
	 * @param nm the nm to set
	 */
	public void setNm(String nm) {
		this.nm = nm;
	}
	/**
	 * @return the shops
	 */
	public Map<Integer, Shop> getG() {
		return g;
	}
	/**
	 * @param g the shops to set
	 */
	public void setG(Map<Integer, Shop> g) {
		this.g = g;
	}
	
	/**
	 * @return the pois
	 */
	public Map<Integer, POI> getPois() {
		return pois;
	}
	
	/**
	 * @return the pons
	 */
	public Map<Integer, PON> getPons() {
		return pons;
	}
	/**
	 * @param pons the pons to set
	 */
	public void setPons(Map<Integer, PON> pons) {
		this.pons = pons;
	}
	/**
	 * @param pois the pois to set
	 */
	public void setPois(Map<Integer, POI> pois) {
		this.pois = pois;
	}
	
	/**
	 * @return the pops
	 */
	public Map<Integer, POP> getPops() {
		return pops;
	}
	/**
	 * @param pops the pops to set
	 */
	public void setPops(Map<Integer, POP> pops) {
		this.pops = pops;
	}
	
	/**
	 * @return the poss
	 */
	public Map<Long, POS> getPoss() {
		return poss;
	}
	/**
	 * @param poss the poss to set
	 */
	public void setPoss(Map<Long, POS> poss) {
		this.poss = poss;
	}
	
	/**
	 * This renders as "[level] name", for example level 2 named "B" gives "[2] B". A null name
	 * prints as "null".
	 */
	@Override
	public String toString(){
		return new StringBuilder()
		.append("[").append(this.level).append("] ")
		.append(this.nm)
		.toString();
	}
	/**
	 * @return the pofs
	 */
	public Map<Integer, POFS> getPofs() {
		return pofs;
	}
	/**
	 * @param pofs the pofs to set
	 */
	public void setPofs(Map<Integer, POFS> pofs) {
		this.pofs = pofs;
	}
	/**
	 * @return the pots
	 */
	public Map<Integer, POT> getPots() {
		return pots;
	}
	/**
	 * @param pots the pots to set
	 */
	public void setPots(Map<Integer, POT> pots) {
		this.pots = pots;
	}
	/**
	 * @return the poses
	 */
	public Map<Integer, POSE> getPoses() {
		return poses;
	}
	/**
	 * @param poses the poses to set
	 */
	public void setPoses(Map<Integer, POSE> poses) {
		this.poses = poses;
	}
}
