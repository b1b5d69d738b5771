/*
 * Response wrapper whose Result is a list of EntityCarBrand, readable through a getter with no
 * setter.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityCarBrand;

import java.util.List;

// 获取品牌列表（一级数据）
public class RespGetMasterBrandList extends EntityBase {

	private List<EntityCarBrand> Result;

	public List<EntityCarBrand> getResult() {
		return Result;
	}

}
