/*
 * Response wrapper whose Result is a list of EntityCarSelect items; the setter keeps the given
 * list reference rather than copying it.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarSelect;

import java.util.List;

public class RespKeepFitCarList extends EntityBase {
	private List<EntityCarSelect> Result;

	public List<EntityCarSelect> getResult() {
		return Result;
	}

	public void setResult(List<EntityCarSelect> result) {
		Result = result;
	}
}
