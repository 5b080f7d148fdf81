/*
 * Represents one notification from the server: subject, message, type, status, send time, a bill
 * code, an image string and a list of attachment strings. Gson fills it by @SerializedName key.
 * Because it implements Serializable, the whole object can go through Java serialization, such as
 * putExtra on an Android Intent.
 */
package com.alvator.milcoscutomer.model.notificationmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationListData implements Serializable {

    /**
     * The only collection field. Serializing the object works only when the concrete list is
     * itself Serializable, which holds for the ArrayList Gson builds for a List by default.
     */
    @SerializedName("attachments")
    private List<String> attachments;

    @SerializedName("BillDetailCode")
    private String billDetailCode;

    /**
     * Images is a single string, not a list like attachments.
     */
    @SerializedName("Images")
    private String images;

    @SerializedName("Message")
    private String message;

    @SerializedName("NotificationCode")
    private String notificationCode;

    @SerializedName("Subject")
    private String subject;

    @SerializedName("UserMasterCode")
    private String userMasterCode;

    @SerializedName("Status")
    private String status;

    @SerializedName("NotiType")
    private String notiType;

    /**
     * SentOn stays raw text; any date handling is left to the caller.
     */
    @SerializedName("SentOn")
    private String sentOn;

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public void setBillDetailCode(String billDetailCode) {
        this.billDetailCode = billDetailCode;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserMasterCode(String userMasterCode) {
        this.userMasterCode = userMasterCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNotiType(String notiType) {
        this.notiType = notiType;
    }

    public void setSentOn(String sentOn) {
        this.sentOn = sentOn;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public String getBillDetailCode() {
        return billDetailCode;
    }

    public String getImages() {
        return images;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationCode() {
        return notificationCode;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserMasterCode() {
        return userMasterCode;
    }

    public String getStatus() {
        return status;
    }

    public String getNotiType() {
        return notiType;
    }

    public String getSentOn() {
        return sentOn;
    }
}
