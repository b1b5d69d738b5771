/*
 * Holds one page of past valuation queries: Result takes its paging data from EntityPage and
 * carries that page's EntityValuationHistory items in UCarList.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;
import java.util.List;
import com.cyderix.b2b.net.entity.EntityValuationHistory;

/**
 * One page of valuation queries.
 */
public class RespGetValuationHistory extends EntityBase {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public static class Result extends EntityPage {
        /**
         * The list is named UCarList even though it holds valuation history items, so callers must
         * use getUCarList to read them.
         */
        private List<EntityValuationHistory> UCarList;

        public List<EntityValuationHistory> getUCarList() {
            return UCarList;
        }

        public void setUCarList(List<EntityValuationHistory> uCarList) {
            this.UCarList = uCarList;
        }
    }
}
