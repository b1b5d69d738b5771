/*
 * Wraps a paged car list. Result extends the net.entity EntityPage and adds ServerTime and a list
 * of EntityCarInfo, and the outer class uses the net.entity EntityBase.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.entity.EntityCarInfo;
import com.cyderix.b2b.net.entity.EntityPage;

import java.util.List;

public class RespGetCarListNew extends EntityBase {

    private Result Result;


    public Result getResult() {
        return Result;
    }


    public void setResult(Result result) {
        Result = result;
    }


    /**
     * Non-static inner class, so each instance needs an enclosing RespGetCarListNew. ServerTime is
     * kept as a raw string with no parsing.
     */
    public class Result extends EntityPage {
        private String ServerTime;
        private List<EntityCarInfo> UCarList;


        public String getServerTime() {
            return ServerTime;
        }


        public void setServerTime(String serverTime) {
            ServerTime = serverTime;
        }


        public List<EntityCarInfo> getUCarList() {
            return UCarList;
        }


        public void setUCarList(List<EntityCarInfo> UCarList) {
            this.UCarList = UCarList;
        }
    }
}
