/*
 * Gson model of a bill-history reply. It holds the customer's name, mobile number and email and a
 * bill amount, and decodes the billlist array into Billlist entries. Unlike BillAmountData it is
 * not Serializable.
 */
package com.alvator.milcoscutomer.model.billhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillHistoryData {
    /**
     * A missing billlist key leaves this list null rather than empty, so callers that iterate over
     * it need a null check first.
     */
    @SerializedName("billlist")
    private List<Billlist> billlist;

    @SerializedName("Name")
    private String name;

    @SerializedName("UserMobileNo")
    private String userMobileNo;

    @SerializedName("EmailID")
    private String emailID;

    @SerializedName("billamount")
    private String billamount;

    public List<Billlist> getBilllist() {
        return billlist;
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

    public String getBillamount() {
        return billamount;
    }


    public void setBilllist(List<Billlist> billlist) {
        this.billlist = billlist;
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

    public void setBillamount(String billamount) {
        this.billamount = billamount;
    }
}
