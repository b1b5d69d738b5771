/*
 * Response wrapper whose Result is a list of EntityBizFilterItem values, stored and returned as
 * the same list reference without copying.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityBizFilterItem;

import java.util.List;

public class RespGetSJOptions extends EntityBase {

	private List<EntityBizFilterItem> Result;

	public List<EntityBizFilterItem> getResult() {
		return Result;
	}

	public void setResult(List<EntityBizFilterItem> result) {
		Result = result;
	}

}
