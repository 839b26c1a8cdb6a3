/*
 * Holds one agreement record as eight String fields, each with a plain getter and setter and no
 * checks or other logic.
 */
package com.garnevel.address.bean;

import java.io.Serializable;

/**
 * Uses default Java serialization with no declared serialVersionUID, so the runtime derives one
 * from the class shape, and adding, removing or retyping a field makes older serialized copies
 * unreadable.
 */
public class AgreementEntity implements Serializable {

    private String id;
    private String user;
    private String policy;
    /**
     * The money amounts from here down are kept as text, so any arithmetic must parse them first
     * and handle a null or non-numeric value there.
     */
    private String rewardmoney;
    private String paymoney;
    private String mindmoney;
    private String unloadmoney;
    private String vipmoney;

    public String getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public String getPolicy() {
        return policy;
    }

    public String getRewardmoney() {
        return rewardmoney;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getMindmoney() {
        return mindmoney;
    }

    public String getUnloadmoney() {
        return unloadmoney;
    }

    public String getVipmoney() {
        return vipmoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setRewardmoney(String rewardmoney) {
        this.rewardmoney = rewardmoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public void setMindmoney(String mindmoney) {
        this.mindmoney = mindmoney;
    }

    public void setUnloadmoney(String unloadmoney) {
        this.unloadmoney = unloadmoney;
    }

    public void setVipmoney(String vipmoney) {
        this.vipmoney = vipmoney;
    }
}
