/*
 * Holds a list of EntityBrandSelect entries as Result. Unlike RespGetMasterBrandList, it has a
 * setter and uses a different element type.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityBrandSelect;

import java.util.List;

/**
 * 获取品牌列表
 */
public class RespGetMasterBrandList2 extends EntityBase {

    private List<EntityBrandSelect> Result;

    public List<EntityBrandSelect> getResult() {
        return Result;
    }

    public void setResult(List<EntityBrandSelect> result) {
        Result = result;
    }
}
