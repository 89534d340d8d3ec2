/*
 * Holds one in-store activity as a serializable value: the shop it belongs to, its content, and
 * the beacon identity (uuid, major, minor) that triggers it. BuildActivity derives every field
 * from a Shop and a POS. The rest are plain accessors over public fields, so values can also be
 * set directly.
 */
package com.renronor.model.biz.ar;

import com.renronor.model.map.POS;
import com.renronor.model.map.Shop;

import java.io.Serializable;

public class StoreActivity implements Serializable {

	private static final long serialVersionUID = 157857086094368612L;
	
	public Integer storeId;		//关联的商铺
	public String storeName;	//关联的商铺Name
	
	public Integer activityId;		//活动ID
	public Integer activityType;	//活动类型
	public String activityResource;	//活动资源（文字、视频、图片等）
	public String activityDesc;		//活动的描述
	
	/**
	 * The three trigger fields together identify one beacon and are all copied from the same POS
	 * star info.
	 */
	public String triggerUuid;	//活动关联的触发信标
	public Integer triggerMajor;	//活动关联的触发信标
	public Integer triggerMinor;	//活动关联的触发信标
		
	/**
	 * Returns null when either input is null; otherwise it fills every field from the two
	 * arguments. campaignPos.getStarInfo() must be non-null, or the trigger lines throw
	 * NullPointerException.
	 */
	public static StoreActivity BuildActivity(Shop shop, POS campaignPos) 
	{
		if(shop == null || campaignPos == null)
		{
			return null;
		}
		
		StoreActivity campaign = new StoreActivity();
		campaign.setStoreId(shop.getId());
		campaign.setStoreName(shop.getNm());
		campaign.setActivityId(campaignPos.getId());
		// The type is the POS id modulo 2: id 7 gives 1 and id 10 gives 0. Java's remainder keeps
		// the sign, so id -3 gives -1.
		campaign.setActivityType((campaignPos.getId() % 2));
		campaign.setActivityResource(shop.getLogo());
		// The description is the shop name, a hyphen, then a fixed promotional text.
		campaign.setActivityDesc(shop.getNm()+"-"+"双节活动, 进店赢好礼!");
		campaign.setTriggerUuid(campaignPos.getStarInfo().getUuid());
		campaign.setTriggerMajor(campaignPos.getStarInfo().getMajor());
		campaign.setTriggerMinor(campaignPos.getStarInfo().getMinor());
		
		return campaign;
	}
	
	
	
	public Integer getStoreId() {
		return storeId;
	}
	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public Integer getActivityId() {
		return activityId;
	}
	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}
	public Integer getActivityType() {
		return activityType;
	}
	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}
	public String getActivityResource() {
		return activityResource;
	}
	public void setActivityResource(String activityResource) {
		this.activityResource = activityResource;
	}
	public String getActivityDesc() {
		return activityDesc;
	}
	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}
	public String getTriggerUuid() {
		return triggerUuid;
	}
	public void setTriggerUuid(String triggerUuid) {
		this.triggerUuid = triggerUuid;
	}
	public Integer getTriggerMajor() {
		return triggerMajor;
	}
	public void setTriggerMajor(Integer triggerMajor) {
		this.triggerMajor = triggerMajor;
	}
	public Integer getTriggerMinor() {
		return triggerMinor;
	}
	public void setTriggerMinor(Integer triggerMinor) {
		this.triggerMinor = triggerMinor;
	}
}
