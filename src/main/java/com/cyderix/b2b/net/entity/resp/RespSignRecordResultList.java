/*
 * Carries a list of EntitySignRecordResult under Result through a plain getter and setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntitySignRecordResult;

import java.util.List;

/**
 * 签到记录
 */
public class RespSignRecordResultList extends EntityBase {
	private List<EntitySignRecordResult> Result;

	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<EntitySignRecordResult> getResult() {
		return Result;
	}

	public void setResult(List<EntitySignRecordResult> result) {
		Result = result;
	}
}
