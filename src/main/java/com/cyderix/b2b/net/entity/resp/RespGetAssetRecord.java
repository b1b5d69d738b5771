/*
 * Holds one page of asset records: the nested Result takes its paging fields from EntityPage and
 * adds the list of EntityAssetRecord items for that page.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;
import java.util.List;
import com.cyderix.b2b.net.entity.EntityAssetRecord;

/**
 * One page of asset records.
 */
public class RespGetAssetRecord extends EntityBase {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public static class Result extends EntityPage {
        /**
         * A field named List does not clash with the imported java.util.List, because Java keeps
         * field names and type names apart.
         */
        private List<EntityAssetRecord> List;

        public List<EntityAssetRecord> getList() {
            return List;
        }

        public void setList(List<EntityAssetRecord> list) {
            this.List = list;
        }
    }
}
