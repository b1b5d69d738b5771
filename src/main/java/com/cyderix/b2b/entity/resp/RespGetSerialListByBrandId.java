/*
 * Response wrapper whose Result list of EntityCarSeria items has a getter but no setter here.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarSeria;

import java.util.List;

public class RespGetSerialListByBrandId extends EntityBase{
	private List<EntityCarSeria> Result;

	public List<EntityCarSeria> getResult() {
		return Result;
	}
}
