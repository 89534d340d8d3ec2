/*
 * Serializable customer record holding an int id, a long user id, a name, an age and a type, with
 * getters and setters and no validation.
 */
package com.renronor.model.dat.usr;

import java.io.Serializable;

/**
 * 
 * 客 Customer
 *
 */
public class Customer implements Serializable {

	private static final long serialVersionUID = 3511355454275158443L;
	
	private int id; //商业设施ID
	private long userId; // 用户ID
	/**
	 * name is the only reference field and stays null until setName is called, while the numeric
	 * fields default to zero.
	 */
	private String name; // ユーザ名
	private int age; // 年齢
	private int type; // ユーザタイプ
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
		
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}

	
}
