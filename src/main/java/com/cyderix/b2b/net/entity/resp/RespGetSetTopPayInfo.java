/*
 * Carries one EntityGeneralizePayInfo as Result, with a plain getter and setter and no other
 * logic.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityGeneralizePayInfo;

/**
 * 获取车辆置顶/推广套餐信息
 */
public class RespGetSetTopPayInfo extends EntityBase {
	
	/**
	 * Null until setResult is called.
	 */
	private EntityGeneralizePayInfo Result;

	public EntityGeneralizePayInfo getResult() {
		return Result;
	}

	public void setResult(EntityGeneralizePayInfo result) {
		Result = result;
	}
	
}
