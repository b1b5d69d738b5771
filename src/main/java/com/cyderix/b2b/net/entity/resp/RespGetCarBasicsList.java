/*
 * Response wrapper whose Result is a list of EntityCarType, exposed through a getter with no
 * setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarType;

import java.util.List;

// 获取有子车系（二级数据）
public class RespGetCarBasicsList extends EntityBase {

	private List<EntityCarType> Result;

	public List<EntityCarType> getResult() {
		return Result;
	}

}
