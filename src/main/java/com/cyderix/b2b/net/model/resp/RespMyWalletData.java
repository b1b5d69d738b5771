/*
 * Wallet figures are held as Strings rather than numbers, so any arithmetic needs parsing by the
 * caller. Serializable lets an instance be passed through Java serialization. RespStaffBaseInfo
 * reuses this class for its deposit field, so changes here affect both.
 */
package com.cyderix.b2b.net.model.resp;

import java.io.Serializable;

public class RespMyWalletData implements Serializable {
    private String balance;
    private String withdrawing;
    private String accessible;
    private String frozen;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWithdrawing() {
        return withdrawing;
    }

    public void setWithdrawing(String withdrawing) {
        this.withdrawing = withdrawing;
    }

    public String getAccessible() {
        return accessible;
    }

    public void setAccessible(String accessible) {
        this.accessible = accessible;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }
}
