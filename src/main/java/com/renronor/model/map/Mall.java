package com.renronor.model.map;

import com.renronor.model.biz.brand.Brand;
import com.renronor.model.map.fs.FSPath;
import com.renronor.model.map.lbs.ScanInfo;
import com.renronor.model.map.outd.MallOutline;
import com.renronor.model.map.view.ViewRule;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class Mall implements Serializable {
	/**
	 * Changing this value stops earlier Java-serialized malls from deserializing.
	 */
	private static final long serialVersionUID = -1849384330795171645L;
	@Index(0) private int id;
	@Index(1) private Integer cityId;
	@Index(2) private Double lat;	//纬度
	@Index(3) private Double lng;	//经度
	@Index(4) private String logo;
	@Index(5) private Integer type;
	@Index(6) private String nm;	//名称
	@Index(7) private String keyWords;
	@Index(8) private String abbr;
	/**
	 * w and h are still serialized and still copied by sync, so old data keeps round-tripping.
	 */
	@Index(9) @Deprecated private Integer w;
	@Index(10) @Deprecated private Integer h;
	@Index(11) private Float ratio;
	@Index(12) private Float interAngle;
	@Index(13) private String addr;	//地址
	@Index(14) private Integer focus_count;	//关注量
	@Index(15) private Map<Integer, Floor> l;	//楼层
	@Index(16) private Map<Integer, Path> ps;	//路径
	@Index(17) private Map<Integer, FSPath> fsps;
	@Index(18) private String dataFile;
	@Index(19) private String detailFile;
	@Index(20) private Map<Integer, ShopDetail> shopDetails;
	@Index(21) private List<String> texImages;	//图片url
	/**
	 * Each value is a Float array whose elements may be null, since they are boxed.
	 */
	@Index(22) private Map<Integer, Float[]> shopTextures;	//映射到图片上
	@Index(23) private Double dataSize;	//资源大小
	@Index(24) private ViewRule viewRule;	//视图旋转渲染
	@Index(25) private MallOutline mallOutline;	//外观轮廓
	@Index(26) private ScanInfo scanInfo;	//快速扫描配置
	@Index(27) private Map<Integer, Brand> brands;//品牌
	@Index(28) private List<PosRegion> posRegions;
	
	/**获取mall id
	 * @return
	 */
	public int getId() {
		return id;
	}
	/**
	 * 设置mall id
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * 获取所在城市id
	 * @return cityId
	 */
	public Integer getCityId() {
		return cityId;
	}
	/**
	 * 设置城市id
	 * @param cityId
	 */
	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}
	/**
	 * 获取纬度
	 * @return lat
	 */
	public Double getLat() {
		return lat;
	}
	/**
	 * 设置纬度
	 * @param lat
	 */
	public void setLat(Double lat) {
		this.lat = lat;
	}
	/**
	 * 获取经度
	 * @return lng
	 */
	public Double getLng() {
		return lng;
	}
	/**
	 * 设置经度
	 * @param lng
	 */
	public void setLng(Double lng) {
		this.lng = lng;
	}
	/**
	 * 获取标识
	 * @return logo
	 */
	public String getLogo() {
		return logo;
	}
	/**
	 * 设置标识
	 * @param logo
	 */
	public void setLogo(String logo) {
		this.logo = logo;
	}
	/**
	 * 获取类型
	 * @return type
	 */
	public Integer getType() {
		return type;
	}
	/**
	 * 设置类型
	 * @param type
	 */
	public void setType(Integer type) {
		this.type = type;
	}
	/**
	 * 获取名称
	 * @return nm
	 */
	public String getNm() {
		return nm;
	}
	/**
	 * 设置名称
	 * @param nm
	 */
	public void setNm(String nm) {
		this.nm = nm;
	}
	/**
	 * @return the keyWords
	 */
	public String getKeyWords() {
		return keyWords;
	}
	/**
	 * @param keyWords the keyWords to set
	 */
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}
	/**
	 * @return the abbr
	 */
	public String getAbbr() {
		return abbr;
	}
	/**
	 * @param abbr the abbr to set
	 */
	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}
	/**
	 * 获取宽
	 * @deprecated
	 * @return w
	 */
	@Deprecated
	public Integer getW() {
		return w;
	}
	/**
	 * 设置宽
	 * @deprecated
	 * @param w
	 */
	@Deprecated
	public void setW(Integer w) {
		this.w = w;
	}
	/**
	 * 获取高
	 * @deprecated
	 * @return h
	 */
	@Deprecated
	public Integer getH() {
		return h;
	}
	/**
	 * 设置高
	 * @deprecated
	 * @param h
	 */
	@Deprecated
	public void setH(Integer h) {
		this.h = h;
	}
	/**
	 * 获取长宽比
	 * @return ratio
	 */
	public Float getRatio() {
		return ratio;
	}
	/**
	 * 设置长宽比
	 * @param ratio
	 */
	public void setRatio(Float ratio) {
		this.ratio = ratio;
	}
	/**
	 * @return interAngle
	 */
	public Float getInterAngle() {
		return interAngle;
	}
	/**
	 * @param interAngle
	 */
	public void setInterAngle(Float interAngle) {
		this.interAngle = interAngle;
	}
	/**
	 * 获取地址
	 * @return addr
	 */
	public String getAddr() {
		return addr;
	}
	/**
	 * 设置地址
	 * @param addr
	 */
	public void setAddr(String addr) {
		this.addr = addr;
	}
	/**
	 * 获取关注量
	 * @return focus_count
	 */
	public Integer getFocus_count() {
		return focus_count;
	}
	/**
	 * 设置关注量
	 * @param focus_count
	 */
	public void setFocus_count(Integer focus_count) {
		this.focus_count = focus_count;
	}
	
	/**
	 * This returns null when nm is unset, so string concatenation shows "null".
	 */
	@Override
	public String toString(){
		return this.nm;
	}
	/**
	 * @return the floors
	 */
	public Map<Integer, Floor> getL() {
		return l;
	}
	/**
	 * @param l the floors to set
	 */
	public void setL(Map<Integer, Floor> l) {
		this.l = l;
	}
	/**
	 * @return the paths
	 */
	public Map<Integer, Path> getPs() {
		return ps;
	}
	/**
	 * @param ps the paths to set
	 */
	public void setPs(Map<Integer, Path> ps) {
		this.ps = ps;
	}
	/**
	 * @return the fsps
	 */
	public Map<Integer, FSPath> getFsps() {
		return fsps;
	}
	/**
	 * @param fsps the fsps to set
	 */
	public void setFsps(Map<Integer, FSPath> fsps) {
		this.fsps = fsps;
	}
	
	/**
	 * @return the dataFile
	 */
	public String getDataFile() {
		return dataFile;
	}
	/**
	 * @param dataFile the dataFile to set
	 */
	public void setDataFile(String dataFile) {
		this.dataFile = dataFile;
	}
	/**
	 * @return the detailFile
	 */
	public String getDetailFile() {
		return detailFile;
	}
	/**
	 * @param detailFile the detailFile to set
	 */
	public void setDetailFile(String detailFile) {
		this.detailFile = detailFile;
	}
	/**
	 * @return the shopDetails
	 */
	public Map<Integer, ShopDetail> getShopDetails() {
		return shopDetails;
	}
	/**
	 * @param shopDetails the shopDetails to set
	 */
	public void setShopDetails(Map<Integer, ShopDetail> shopDetails) {
		this.shopDetails = shopDetails;
	}
	/**
	 * @return the texImages
	 */
	public List<String> getTexImages() {
		return texImages;
	}
	/**
	 * @param texImages the texImages to set
	 */
	public void setTexImages(List<String> texImages) {
		this.texImages = texImages;
	}
	/**
	 * @return the shopTextures
	 */
	public Map<Integer, Float[]> getShopTextures() {
		return shopTextures;
	}
	/**
	 * @param shopTextures the shopTextures to set
	 */
	public void setShopTextures(Map<Integer, Float[]> shopTextures) {
		this.shopTextures = shopTextures;
	}
	
	/**
	 * @return the dataSize
	 */
	public Double getDataSize() {
		return dataSize;
	}
	/**
	 * @param dataSize the dataSize to set
	 */
	public void setDataSize(Double dataSize) {
		this.dataSize = dataSize;
	}
	
	/**
	 * @return the viewRule
	 */
	public ViewRule getViewRule() {
		return viewRule;
	}
	/**
	 * @param viewRule the viewRule to set
	 */
	public void setViewRule(ViewRule viewRule) {
		this.viewRule = viewRule;
	}
	
	
	/**
	 * @return the mallOutline
	 */
	public MallOutline getMallOutline() {
		return mallOutline;
	}
	
	/**
	 * @param mallOutline the mallOutline to set
	 */
	public void setMallOutline(MallOutline mallOutline) {
		this.mallOutline = mallOutline;
	}
	
	
	/**
	 * @return the scanInfo
	 */
	public ScanInfo getScanInfo() {
		return scanInfo;
	}
	
	/**
	 * @param scanInfo the scanInfo to set
	 */
	public void setScanInfo(ScanInfo scanInfo) {
		this.scanInfo = scanInfo;
	}
	
	
	/**
	 * @return the brands
	 */
	public Map<Integer, Brand> getBrands() {
		return brands;
	}
	/**
	 * @param brands the brands to set
	 */
	public void setBrands(Map<Integer, Brand> brands) {
		this.brands = brands;
	}
	
	
	/**
	 * @return the posRegions
	 */
	public List<PosRegion> getPosRegions() {
		return posRegions;
	}
	/**
	 * @param posRegions the posRegions to set
	 */
	public void setPosRegions(List<PosRegion> posRegions) {
		this.posRegions = posRegions;
	}
	
	
	
	/**用传进来的对象来更新
	 * @param m
	 */
	public void sync(Mall m){
		// A mismatched id is ignored silently, with no exception.
		if(m != null && m.id == this.id){
			this.cityId = m.cityId;
			this.focus_count = m.focus_count;
			this.h = m.h;
			this.interAngle = m.interAngle;
			this.lat = m.lat;
			this.lng = m.lng;
			this.ratio = m.ratio;
			this.type = m.type;
			this.w = m.w;
			this.addr = m.addr;
			this.keyWords = m.keyWords;
			this.abbr = m.abbr;
			this.logo = m.logo;
			this.nm = m.nm;
			this.dataSize = m.dataSize;
			// scanInfo is shared by reference, not duplicated.
			this.scanInfo = m.scanInfo;
		}
	}
	/**
	 * 用传进来的对象复制值
	 * 注意!字符串会复制, 但对某些属性的引用是直接赋值
	 * @param m
	 */
	public void copy(Mall m) {
		if(m != null && m.id == this.id){
			this.sync(m);
			
			// This builds a new String from the chars, so this mall holds its own string instance.
			this.dataFile = m.dataFile == null ? null : String.copyValueOf(m.dataFile.toCharArray());
			this.detailFile = m.detailFile == null ? null : String.copyValueOf(m.detailFile.toCharArray());
			// The collections from here on are the same objects as in m. Editing a floor map
			// through either mall changes both.
			this.l = m.l;
			this.ps = m.ps;
			this.shopDetails = m.shopDetails;
			this.texImages = m.texImages;
			this.shopTextures = m.shopTextures;
		}
	}
}
