/*
 * Serializable value object for one ad's content: name, description, key words, a resource string
 * and a creation date, each with a plain getter and setter.
 */
package com.renronor.sdk.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 宿主广告内容: 一个广告计划中唯一的广告
 */
public class IDSAdContent implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable while the fields stay
     * compatible; changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 6004958381436601529L;

    private String name;
    private String description;
    private String keyWords;
    private String resource;
    /**
     * The setter stores the given Date reference and the getter returns it, so a caller that later
     * changes that Date also changes this content.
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
