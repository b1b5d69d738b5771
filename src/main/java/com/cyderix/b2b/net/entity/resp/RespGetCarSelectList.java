/*
 * Holds one page of cars to choose from: Result takes its paging data from EntityPage and carries
 * the cars of that page as EntityCarSelect items in UCarList.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;
import java.util.List;
import com.cyderix.b2b.net.entity.EntityCarSelect;

/**
 * One page of cars to choose from.
 */
public class RespGetCarSelectList extends EntityBase {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public static class Result extends EntityPage {
        /**
         * UCarList stays null until setUCarList is called, so callers must check it before looping
         * over the cars.
         */
        private List<EntityCarSelect> UCarList;

        public List<EntityCarSelect> getUCarList() {
            return UCarList;
        }

        public void setUCarList(List<EntityCarSelect> uCarList) {
            this.UCarList = uCarList;
        }
    }
}
