/*
 * Carries good_id_address and pay_money as strings in a Serializable holder.
 */
package com.garnevel.address.bean;

import java.io.Serializable;

public class ContactMoneyBean implements Serializable {
    public String good_id_address;
    public String pay_money;


}
