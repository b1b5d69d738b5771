/*
 * Result holds a list of EntityProvince entries. With no setter declared, callers only get read
 * access to it.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityProvince;

import java.util.List;

/**
 * 获取所有城市列表
 */
public class RespGetAllCityList extends EntityBase {

    private List<EntityProvince> Result;

    public List<EntityProvince> getResult() {
        return Result;
    }
}
