/*
 * Wraps a paged list of EntityCarOrder entries together with UnHandleCount. It is built on the
 * net.entity EntityBase and EntityPage rather than the entity-package versions.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarOrder;
import com.cyderix.b2b.net.entity.EntityPage;

import java.util.List;

public class RespGetCarOrderList extends EntityBase {

    private Result Result;


    public Result getResult() {
        return Result;
    }


    public void setResult(Result result) {
        Result = result;
    }


    /**
     * Non-static inner class tied to an enclosing RespGetCarOrderList instance.
     */
    public class Result extends EntityPage {
        private List<EntityCarOrder> UCarList;
        /**
         * Primitive int, so an unset count reads as 0 rather than null.
         */
        private int UnHandleCount;


        public List<EntityCarOrder> getUCarList() {
            return UCarList;
        }


        public void setUCarList(List<EntityCarOrder> UCarList) {
            this.UCarList = UCarList;
        }


        public int getUnHandleCount() {
            return UnHandleCount;
        }


        public void setUnHandleCount(int unHandleCount) {
            UnHandleCount = unHandleCount;
        }
    }
}
