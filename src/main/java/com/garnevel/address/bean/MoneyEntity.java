/*
 * Serializable holder pairing a goods identifier with a payment amount, both kept as strings.
 */
package com.garnevel.address.bean;

import java.io.Serializable;

public class MoneyEntity implements Serializable{

    public String good_id_address;
    public String pay_money;

}
