/*
 * Serializable wallet snapshot that holds the balance, withdrawing, accessible and frozen amounts
 * as strings. RespStaffBaseInfo embeds it whole as its deposit.
 */
package com.cyderix.b2b.model.resp;

import java.io.Serializable;

/**
 * 我的钱包数据
 */

public class RespMyWalletData implements Serializable{
    /**
     * Every amount here is text, so callers must parse it before doing any arithmetic; nothing
     * here checks the format.
     */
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
