package com.renronor.model.biz.ad;

import java.io.Serializable;
import java.util.Date;

/**
 * One advertisement of an ad plan. Field names and getter names agree, since Gson reads the fields
 * and Jackson the properties.
 */
public class Ad implements Serializable {

	/**
	 * Java serialization checks this value; changing it makes copies serialized before unreadable,
	 * while an added field alone does not.
	 */
	private static final long serialVersionUID = -5170268935372244109L;

	private String name;
	private String description;
	private String keyWords;
	private String resource;	//资源url
	/**
	 * Stored as given, so the Date object stays shared with whoever set it.
	 */
	private Date createDate;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getKeyWords() {
		return keyWords;
	}
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}
	public String getResource() {
		return resource;
	}
	public void setResource(String resource) {
		this.resource = resource;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
