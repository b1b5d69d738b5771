/*
 * Response wrapper whose Result is a list of EntityAdInfo entries beside the EntityBase fields;
 * the list stays null until it is set.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityAdInfo;
import com.cyderix.b2b.net.entity.EntityBase;

import java.util.List;

public class RespGetAD extends EntityBase {

	private List<EntityAdInfo> Result;

	public List<EntityAdInfo> getResult() {
		return Result;
	}
	public void setResult(List<EntityAdInfo> result) {
		Result = result;
	}
	
}
