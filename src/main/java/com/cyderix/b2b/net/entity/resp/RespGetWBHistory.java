/*
 * Holds one page of past maintenance-record queries: Result takes its paging data from EntityPage
 * and carries EntityKeepFitRecord items in UCarList.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;
import java.util.List;
import com.cyderix.b2b.net.entity.EntityKeepFitRecord;

/**
 * One page of maintenance-record queries.
 */
public class RespGetWBHistory extends EntityBase {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public static class Result extends EntityPage {
        /**
         * The list is named UCarList even though it holds EntityKeepFitRecord items; it stays null
         * until setUCarList is called.
         */
        private List<EntityKeepFitRecord> UCarList;

        public List<EntityKeepFitRecord> getUCarList() {
            return UCarList;
        }

        public void setUCarList(List<EntityKeepFitRecord> uCarList) {
            this.UCarList = uCarList;
        }
    }
}
