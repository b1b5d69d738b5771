/*
 * Response wrapper whose Result is a list of EntityProvCarCount items, kept and returned as the
 * same list reference.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityProvCarCount;

import java.util.List;

public class RespProCarCount extends EntityBase {

	private List<EntityProvCarCount> Result;

	public List<EntityProvCarCount> getResult() {
		return Result;
	}

	public void setResult(List<EntityProvCarCount> result) {
		Result = result;
	}

}
