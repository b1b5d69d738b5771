/*
 * Response wrapper whose Result is a list of EntityFilterCarBrand items, stored and returned as
 * the same list reference.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityFilterCarBrand;

import java.util.List;

public class RespOnSaleBrandList extends EntityBase {
	private List<EntityFilterCarBrand> Result;

	public List<EntityFilterCarBrand> getResult() {
		return Result;
	}

	public void setResult(List<EntityFilterCarBrand> result) {
		Result = result;
	}
}
