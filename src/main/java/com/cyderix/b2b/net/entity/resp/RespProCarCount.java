/*
 * Carries a list of EntityProvCarCount under Result, passed through unchanged by a plain getter
 * and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityProvCarCount;

import java.util.List;

/**
 * 获取商家车源的省级地区分布
 */
public class RespProCarCount extends EntityBase {
	
	/**
	 * Null until set.
	 */
	private List<EntityProvCarCount> Result;

	public List<EntityProvCarCount> getResult() {
		return Result;
	}

	public void setResult(List<EntityProvCarCount> result) {
		Result = result;
	}

	
}
