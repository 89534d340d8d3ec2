/*
 * Represents a brand record that is both Java-serializable and MessagePack-serializable, the
 * latter using the @Index position on each field. It carries names in two languages, contact and
 * link fields, a list of BrandRes resources, a status and a BrandEx change record. getIntegrity
 * turns the filled-in fields into a completeness ratio between 0 and 1, weighting the names by the
 * brand's preferred language.
 */
package com.renronor.model.biz.brand;

import java.io.Serializable;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class Brand implements Serializable {

	private static final long serialVersionUID = -2932740177964072585L;

	@Index(value = 0)
	private int id;
	@Index(value = 1)
	private String chName;
	@Index(value = 2)
	private String enName;
	/**
	 * Holds a LangType code. getIntegrity treats 0 (CH) as Chinese and any other value as English.
	 */
	@Index(value = 3)
	private int preferLang;

	/**
	 * getIntegrity awards points only when type is positive, so 0 or a negative value counts as
	 * unset.
	 */
	@Index(value = 4)
	private int type;
	@Index(value = 5)
	private String logo;
	@Index(value = 6)
	private int masterId;

	@Index(value = 7)
	private int isChain;
	@Index(value = 8)
	private String company;
	@Index(value = 9)
	private String address;
	@Index(value = 10)
	private String homePage;
	@Index(value = 11)
	private String brief;

	@Index(value = 12)
	private String tel;
	@Index(value = 13)
	private String weibo;
	@Index(value = 14)
	private String wechat;
	@Index(value = 15)
	private String taobao;
	@Index(value = 16)
	private String weidian;
	@Index(value = 17)
	private String jingdong;

	/**
	 * Holds the brand's resources; each BrandRes also carries its own brandId.
	 */
	@Index(value = 18)
	private List<BrandRes> brandResList;

	@Index(value = 19)
	private int audit;

	@Index(value = 20)
	private String keyWords;
	@Index(value = 21)
	private String abbr;
	@Index(value = 22)
	private int parentId;
	@Index(value = 23)
	private String name;
	@Index(value = 24)
	private String aliases;
	@Index(value = 25)
	private String shortName;
	@Index(value = 26)
	private String fullName;
	@Index(value = 27)
	private int status;
	/**
	 * Change-request record for this brand, holding the previous and target status of a request.
	 */
	@Index(value = 28)
	private BrandEx brandEx;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getChName() {
		return chName;
	}

	public void setChName(String chName) {
		this.chName = chName;
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public int getPreferLang() {
		return preferLang;
	}

	public void setPreferLang(int preferLang) {
		this.preferLang = preferLang;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getIsChain() {
		return isChain;
	}

	public void setIsChain(int isChain) {
		this.isChain = isChain;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getHomePage() {
		return homePage;
	}

	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getTaobao() {
		return taobao;
	}

	public void setTaobao(String taobao) {
		this.taobao = taobao;
	}

	public String getWeidian() {
		return weidian;
	}

	public void setWeidian(String weidian) {
		this.weidian = weidian;
	}

	public String getJingdong() {
		return jingdong;
	}

	public void setJingdong(String jingdong) {
		this.jingdong = jingdong;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getMasterId() {
		return masterId;
	}

	public void setMasterId(int masterId) {
		this.masterId = masterId;
	}

	public List<BrandRes> getBrandResList() {
		return brandResList;
	}

	public void setBrandResList(List<BrandRes> brandResList) {
		this.brandResList = brandResList;
	}

	public int getAudit() {
		return audit;
	}

	public void setAudit(int audit) {
		this.audit = audit;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public String getAbbr() {
		return abbr;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAliases() {
		return aliases;
	}

	public void setAliases(String aliases) {
		this.aliases = aliases;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public BrandEx getBrandEx() {
		return brandEx;
	}

	public void setBrandEx(BrandEx brandEx) {
		this.brandEx = brandEx;
	}

	/**
	 * Scores filled fields out of 48 points: preferred-language name 10, other-language name 5,
	 * type 5, logo 10, brief 5, company/address/tel/homePage 2 each, and
	 * weibo/wechat/taobao/weidian/jingdong 1 each, which sum to exactly 48. A string counts only
	 * when non-null and not blank after trim; keyWords, abbr, aliases and the other name fields
	 * earn nothing.
	 */
	public double getIntegrity() {
		int score = 0;
		// Only preferLang 0 weights chName at 10. EN (1) or any unknown code falls to the else
		// branch, which weights enName at 10 instead.
		if (this.preferLang == LangType.CH.getValue()) {
			if (this.chName != null && !this.chName.trim().equals("")) {
				score += 10;
			}
			if (this.enName != null && !this.enName.trim().equals("")) {
				score += 5;
			}
		} else {
			if (this.enName != null && !this.enName.trim().equals("")) {
				score += 10;
			}
			if (this.chName != null && !this.chName.trim().equals("")) {
				score += 5;
			}
		}

		if (this.type > 0) {
			score += 5;
		}

		// The logo scores only when its text starts with the prefix group, checked
		// case-sensitively and without trimming, so an empty, blank or differently shaped value
		// earns 0.
		if (this.logo != null && this.logo.startsWith("group")) {
			score += 10;
		}

		if (this.brief != null && !this.brief.trim().equals("")) {
			score += 5;
		}

		if (this.company != null && !this.company.trim().equals("")) {
			score += 2;
		}

		if (this.address != null && !this.address.trim().equals("")) {
			score += 2;
		}

		if (this.tel != null && !this.tel.trim().equals("")) {
			score += 2;
		}

		if (this.homePage != null && !this.homePage.trim().equals("")) {
			score += 2;
		}

		if (this.weibo != null && !this.weibo.trim().equals("")) {
			score += 1;
		}
		if (this.wechat != null && !this.wechat.trim().equals("")) {
			score += 1;
		}
		if (this.taobao != null && !this.taobao.trim().equals("")) {
			score += 1;
		}
		if (this.weidian != null && !this.weidian.trim().equals("")) {
			score += 1;
		}
		if (this.jingdong != null && !this.jingdong.trim().equals("")) {
			score += 1;
		}
		
		// Casting before dividing keeps the fraction. For example, chName set with preferLang 0,
		// type 3 and a logo starting with group gives 10+5+10 = 25, and 25/48 ≈ 0.521; integer
		// division would have returned 0.
		return (double) score / 48;
	}
}
