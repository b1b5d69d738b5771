/*
 * Holds one page of marketing activities: Result takes its paging data from EntityPage and carries
 * that page's EntityActivity items in its list.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;
import java.util.List;
import com.cyderix.b2b.net.entity.EntityActivity;

/**
 * One page of marketing activities.
 */
public class RespGetNewsList extends EntityBase {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public static class Result extends EntityPage {
        /**
         * The field name List does not clash with java.util.List, since Java looks up field names
         * and type names separately.
         */
        private List<EntityActivity> List;

        public List<EntityActivity> getList() {
            return List;
        }

        public void setList(List<EntityActivity> list) {
            this.List = list;
        }
    }
}
