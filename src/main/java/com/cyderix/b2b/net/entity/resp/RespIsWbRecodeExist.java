/*
 * Holds its Result as a plain String, with no parsing or checks.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

/**
 * 判断接口是否已有维保记录
 */
public class RespIsWbRecodeExist extends EntityBase {
	
	/**
	 * Null until set.
	 */
	private String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}
	
}
