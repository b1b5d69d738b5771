/*
 * Response wrapper whose Result is a list of EntityProvCarByCondition items, stored and returned
 * as the same list reference without copying.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityProvCarByCondition;

import java.util.List;

public class RespProCarByCondition extends EntityBase {

	private List<EntityProvCarByCondition> Result;

	public List<EntityProvCarByCondition> getResult() {
		return Result;
	}

	public void setResult(List<EntityProvCarByCondition> result) {
		Result = result;
	}

}
