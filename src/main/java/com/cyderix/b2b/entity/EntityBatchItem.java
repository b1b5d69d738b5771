/*
 * Describes one batch action with an int picture, a title and an int type code, plus four type
 * constants numbered from 1.
 */
package com.cyderix.b2b.entity;

import java.io.Serializable;

public class EntityBatchItem implements Serializable {

	/**
	 * Each constant adds one to the previous one, giving 1, 2, 3 and 4 when the class loads.
	 */
	public static int TYPE_IMMEDIATELY_REFRESH = 1; // 立即刷新
	public static int TYPE_ORDER_REFRESH = TYPE_IMMEDIATELY_REFRESH + 1; // 定时刷新
	public static int TYPE_IMMEDIATELY_SET_TOP = TYPE_ORDER_REFRESH + 1; // 立即置顶
	public static int TYPE_ORDER_SET_TOP = TYPE_IMMEDIATELY_SET_TOP + 1; // 定时置顶

	private int picture; // 图片
	private String title; // 标题
	private int type; // 类型

	public EntityBatchItem() {

	}

	/**
	 * Note the argument order: picture, then type, then title.
	 */
	public EntityBatchItem(int picture, int type, String title) {
		this.picture = picture;
		this.type = type;
		this.title = title;
	}

	public int getPicture() {
		return picture;
	}

	public String getTitle() {
		return title;
	}

	public void setPicture(int pictrue) {
		this.picture = pictrue;
	}

	public void setTitle(String type) {
		this.title = type;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
