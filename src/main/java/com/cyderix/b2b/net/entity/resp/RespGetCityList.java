/*
 * Response wrapper whose Result is a list of EntityAreaSelect, the same element type that
 * RespGetProList flattens its grouped lists into.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityAreaSelect;
import com.cyderix.b2b.net.entity.EntityBase;

import java.util.List;

public class RespGetCityList extends EntityBase {

	private List<EntityAreaSelect> Result;

	public List<EntityAreaSelect> getResult() {
		return Result;
	}

	public void setResult(List<EntityAreaSelect> result) {
		Result = result;
	}
	
}
