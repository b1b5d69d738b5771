/*
 * Response wrapper whose Result is a list of EntitySignRecordResult items, stored and returned as
 * the same list reference without copying.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntitySignRecordResult;

import java.util.List;

public class RespSignRecordResultList extends EntityBase {

	private List<EntitySignRecordResult> Result;

	public List<EntitySignRecordResult> getResult() {
		return Result;
	}

	public void setResult(List<EntitySignRecordResult> result) {
		Result = result;
	}

}
