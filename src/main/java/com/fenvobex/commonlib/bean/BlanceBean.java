package com.fenvobex.commonlib.bean;

/**
 * The user's balance (Api&c=Finance&a=getUserBalance): recharge_free is the part that can't be
 * withdrawn.
 */
public class BlanceBean {
    private String balance;
    private String recharge_free;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRecharge_free() {
        return recharge_free;
    }

    public void setRecharge_free(String recharge_free) {
        this.recharge_free = recharge_free;
    }
}
