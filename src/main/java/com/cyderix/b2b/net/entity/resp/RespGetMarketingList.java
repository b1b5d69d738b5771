/*
 * Holds one page of cars on sale: Result takes its paging data from EntityPage and carries the
 * page's cars as EntityOnSaleCarInfo items in UCarList.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;
import java.util.List;
import com.cyderix.b2b.net.entity.EntityOnSaleCarInfo;

/**
 * One page of cars on sale with their marketing state.
 */
public class RespGetMarketingList extends EntityBase {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public static class Result extends EntityPage {
        /**
         * Stays null until setUCarList runs, so an answer without the list gives callers null
         * rather than an empty list.
         */
        private List<EntityOnSaleCarInfo> UCarList;

        public List<EntityOnSaleCarInfo> getUCarList() {
            return UCarList;
        }

        public void setUCarList(List<EntityOnSaleCarInfo> uCarList) {
            this.UCarList = uCarList;
        }
    }
}
