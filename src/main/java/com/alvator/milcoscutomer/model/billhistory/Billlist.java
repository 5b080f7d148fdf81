/*
 * Gson model of one bill row in a bill-history reply. Each JSON key maps through its
 * SerializedName onto a string field with a getter and setter. Quantities, amounts, status and
 * date all stay as strings, so callers must parse them themselves and handle null for missing keys
 * as well as non-numeric text.
 */
package com.alvator.milcoscutomer.model.billhistory;

import com.google.gson.annotations.SerializedName;

public class Billlist {

    @SerializedName("TransactionCode")
    private String transactionCode;

    @SerializedName("BillDetailCode")
    private String billDetailCode;

    @SerializedName("BillVoucher")
    private String billVoucher;

    /**
     * Challan and delivered quantities arrive as text and can only be compared after callers parse
     * both.
     */
    @SerializedName("TotalChallanQty")
    private String totalChallanQty;

    @SerializedName("TotalDeliveredQty")
    private String totalDeliveredQty;

    /**
     * Delivery, paid and pending amounts are three independent strings; the model does not check
     * that paid plus pending equals the delivery amount.
     */
    @SerializedName("TotalDeliveryAmount")
    private String totalDeliveryAmount;

    /**
     * Holds the raw status value, while BillStatusName carries separate display text; nothing here
     * keeps the two consistent.
     */
    @SerializedName("BillStatus")
    private String billStatus;

    /**
     * Kept exactly as the server sends it, with no date parsing or time-zone handling.
     */
    @SerializedName("BillUpdatedDate")
    private String billUpdatedDate;

    @SerializedName("BillStatusName")
    private String billStatusName;

    /**
     * The capitalised field name has no effect on mapping, because the annotation sets the key
     * that the getter and setter below expose.
     */
    @SerializedName("TotalPaidAmount")
    private String TotalPaidAmount;

    @SerializedName("TotalPendingAmount")
    private String totalPendingAmount;

    @SerializedName("Remarks")
    private String remarks;

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getBillDetailCode() {
        return billDetailCode;
    }

    public String getBillVoucher() {
        return billVoucher;
    }

    public String getTotalChallanQty() {
        return totalChallanQty;
    }

    public String getTotalDeliveredQty() {
        return totalDeliveredQty;
    }

    public String getTotalDeliveryAmount() {
        return totalDeliveryAmount;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillUpdatedDate() {
        return billUpdatedDate;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public String getTotalPaidAmount() {
        return TotalPaidAmount;
    }

    public String getTotalPendingAmount() {
        return totalPendingAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public void setBillDetailCode(String billDetailCode) {
        this.billDetailCode = billDetailCode;
    }

    public void setBillVoucher(String billVoucher) {
        this.billVoucher = billVoucher;
    }

    public void setTotalChallanQty(String totalChallanQty) {
        this.totalChallanQty = totalChallanQty;
    }

    public void setTotalDeliveredQty(String totalDeliveredQty) {
        this.totalDeliveredQty = totalDeliveredQty;
    }

    public void setTotalDeliveryAmount(String totalDeliveryAmount) {
        this.totalDeliveryAmount = totalDeliveryAmount;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillUpdatedDate(String billUpdatedDate) {
        this.billUpdatedDate = billUpdatedDate;
    }

    public void setBillStatusName(String billStatusName) {
        this.billStatusName = billStatusName;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        // Assigns the capitalised field directly; the lowercase parameter name keeps the two
        // distinct without needing this.
        TotalPaidAmount = totalPaidAmount;
    }

    public void setTotalPendingAmount(String totalPendingAmount) {
        this.totalPendingAmount = totalPendingAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
