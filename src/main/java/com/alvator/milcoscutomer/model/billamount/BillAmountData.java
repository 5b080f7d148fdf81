/*
 * Gson model of a bill-amount reply. It carries the amount, the bill detail code and the
 * customer's name, mobile number and email, all as strings. Because it implements Serializable, an
 * instance can travel in an Intent extra or a Bundle. Keys missing from the JSON stay null.
 */
package com.alvator.milcoscutomer.model.billamount;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillAmountData implements Serializable {
    @SerializedName("billamount")
    private String billamount;
    /**
     * The annotation, not the capitalised field name, decides which JSON key fills this field.
     */
    @SerializedName("BillDetailCode")
    private String BillDetailCode;
    @SerializedName("Name")
    private String name;
    @SerializedName("UserMobileNo")
    private String userMobileNo;
    @SerializedName("EmailID")
    private String emailID;

    public String getBillamount() {
        return billamount;
    }

    public String getBillDetailCode() {
        return BillDetailCode;
    }

    public String getName() {
        return name;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public String getEmailID() {
        return emailID;
    }
    public void setBillamount(String billamount) {
        this.billamount = billamount;
    }

    public void setBillDetailCode(String billDetailCode) {
        // Assigns the capitalised field directly; the parameter's different case keeps the two
        // names apart without needing this.
        BillDetailCode = billDetailCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }
}
