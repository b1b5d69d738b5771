/*
 * Holds its Result as a plain String, and nothing here parses or checks it.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

/**
 * 获取车辆估值结果
 */
public class RespValuation extends EntityBase {
	
	private String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}
	
}
