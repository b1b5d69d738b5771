/*
 * Response wrapper whose Result is a list of EntityProvince; it exposes only a getter and no
 * setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityProvince;

import java.util.List;

public class RespGetAllCityList extends EntityBase {

	private List<EntityProvince> Result;

	public List<EntityProvince> getResult() {
		return Result;
	}

}
