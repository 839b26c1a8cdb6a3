/*
 * Serializable holder for six string values with plain getters and setters and no checks, so every
 * field stays null until its setter runs.
 */
package com.garnevel.address.common.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and older serialized copies then fail to deserialize.
 */
public class AgreementEntity implements Serializable {
    private String id;
    private String paymoney;
    private String policy;
    private String rewardmoney;
    private String user;
    private String vipmoney;

    public String getId() {
        return this.id;
    }

    public String getPaymoney() {
        return this.paymoney;
    }

    public String getPolicy() {
        return this.policy;
    }

    public String getRewardmoney() {
        return this.rewardmoney;
    }

    public String getUser() {
        return this.user;
    }

    public String getVipmoney() {
        return this.vipmoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setRewardmoney(String rewardmoney) {
        this.rewardmoney = rewardmoney;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVipmoney(String vipmoney) {
        this.vipmoney = vipmoney;
    }
}
