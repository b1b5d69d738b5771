/*
 * Response wrapper whose Result is a list of EntityBrandSelect; unlike RespGetMasterBrandList it
 * uses a different element type and has a setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityBrandSelect;

import java.util.List;

public class RespGetMasterBrandList2 extends EntityBase {

	private List<EntityBrandSelect> Result;

	public List<EntityBrandSelect> getResult() {
		return Result;
	}
	public void setResult(List<EntityBrandSelect> result) {
		Result = result;
	}
	
}
