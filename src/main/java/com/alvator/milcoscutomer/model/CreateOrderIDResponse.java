/*
 * Gson model of a create-order reply. Its status, message and orderid keys map onto three string
 * fields with plain getters and setters. Nothing is validated, so any key absent from the JSON
 * leaves its field null.
 */
package com.alvator.milcoscutomer.model;

import com.google.gson.annotations.SerializedName;

public class CreateOrderIDResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("orderid")
    private String orderid;

    public String getMessage() {
        return message;
    }
    public String getOrderid() {
        return orderid;
    }

    public String getStatus() {
        return status;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
