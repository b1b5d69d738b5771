/*
 * Plain serializable holder for a timed purchase listing: the start time and countdown are text,
 * and carlist is stored and returned by reference without copying.
 */
package com.cyderix.b2b.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes carlist, so each RushCarInfo in it must be
 * serializable too, or writing fails with NotSerializableException.
 */
public class RushToBuyModel implements Serializable {
    private String rushBuyCars;//$-rushBuyCars  抢购车辆
    private String startTime;//$-startTime  抢购开始时间
    private List<RushCarInfo> carlist;//$-carlist  车辆列表
    private String countDown;//$-countDown  当前时间距离抢购时间倒计时

    public String getRushBuyCars() {
        return rushBuyCars;
    }

    public void setRushBuyCars(String rushBuyCars) {
        this.rushBuyCars = rushBuyCars;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<RushCarInfo> getCarlist() {
        return carlist;
    }

    public void setCarlist(List<RushCarInfo> carlist) {
        this.carlist = carlist;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }
}
