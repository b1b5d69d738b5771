/*
 * Carries a list of EntityProvCarByCondition under Result. The getter returns the same list the
 * setter stored.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityProvCarByCondition;

import java.util.List;

/**
 * 获取省级地区车源统计
 */
public class RespProCarByCondition extends EntityBase {
	
	/**
	 * Null until set.
	 */
	private List<EntityProvCarByCondition> Result;

	public List<EntityProvCarByCondition> getResult() {
		return Result;
	}

	public void setResult(List<EntityProvCarByCondition> result) {
		Result = result;
	}
	
	
}
