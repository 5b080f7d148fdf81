/*
 * Holds a user's profile as Gson decodes it from JSON: mobile number, email, master code and name,
 * creation and last-update stamps, and the customer's address. State, city and location each come
 * as a code plus a name. Every field is a String bound by its @SerializedName key, and the class
 * has only getters, setters and toString, so no value is parsed or checked here.
 */
package com.alvator.milcoscutomer.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class MyProfileData{

	@SerializedName("UserMobileNo")
	private String userMobileNo;

	/**
	 * The key is EmailID with a capital ID; Gson matches case exactly, so an emailId key in the
	 * JSON would leave this field null.
	 */
	@SerializedName("EmailID")
	private String emailID;

	/**
	 * Creation and update stamps stay as raw text, in whatever format the server sends.
	 */
	@SerializedName("UserCreated")
	private String userCreated;

	/**
	 * State, city and location each arrive as a code and name pair; the setters change them
	 * independently, so nothing here keeps a code and its name in step.
	 */
	@SerializedName("CustomerStateCode")
	private String customerStateCode;

	@SerializedName("UserMasterName")
	private String userMasterName;

	@SerializedName("CustomerLocationCode")
	private String customerLocationCode;

	@SerializedName("CustomerLocationName")
	private String customerLocationName;

	@SerializedName("CustomerCityCode")
	private String customerCityCode;

	@SerializedName("CustomerStateName")
	private String customerStateName;

	/**
	 * Uses the same JSON key, UserMasterCode, as NotificationListData.
	 */
	@SerializedName("UserMasterCode")
	private String userMasterCode;

	@SerializedName("CustomerCityName")
	private String customerCityName;

	@SerializedName("UserLastUpdated")
	private String userLastUpdated;

	/**
	 * The address is one free-text string, separate from the city, state and location fields.
	 */
	@SerializedName("CustomerAddress")
	private String customerAddress;

	@Override
 	public String toString(){
		// Joins all thirteen fields in declaration order; a null field prints as null inside the
		// quotes.
		return 
			"MyProfileData{" + 
			"userMobileNo = '" + userMobileNo + '\'' + 
			",emailID = '" + emailID + '\'' + 
			",userCreated = '" + userCreated + '\'' + 
			",customerStateCode = '" + customerStateCode + '\'' + 
			",userMasterName = '" + userMasterName + '\'' + 
			",customerLocationCode = '" + customerLocationCode + '\'' + 
			",customerLocationName = '" + customerLocationName + '\'' + 
			",customerCityCode = '" + customerCityCode + '\'' + 
			",customerStateName = '" + customerStateName + '\'' + 
			",userMasterCode = '" + userMasterCode + '\'' + 
			",customerCityName = '" + customerCityName + '\'' + 
			",userLastUpdated = '" + userLastUpdated + '\'' + 
			",customerAddress = '" + customerAddress + '\'' + 
			"}";
		}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public String getCustomerCityCode() {
		return customerCityCode;
	}

	public String getCustomerCityName() {
		return customerCityName;
	}

	public String getCustomerLocationCode() {
		return customerLocationCode;
	}

	public String getCustomerLocationName() {
		return customerLocationName;
	}

	public String getCustomerStateCode() {
		return customerStateCode;
	}

	public String getCustomerStateName() {
		return customerStateName;
	}

	public String getEmailID() {
		return emailID;
	}

	public String getUserCreated() {
		return userCreated;
	}

	public String getUserLastUpdated() {
		return userLastUpdated;
	}

	public String getUserMasterCode() {
		return userMasterCode;
	}

	public String getUserMasterName() {
		return userMasterName;
	}

	public String getUserMobileNo() {
		return userMobileNo;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public void setCustomerCityCode(String customerCityCode) {
		this.customerCityCode = customerCityCode;
	}

	public void setCustomerCityName(String customerCityName) {
		this.customerCityName = customerCityName;
	}

	public void setCustomerLocationCode(String customerLocationCode) {
		this.customerLocationCode = customerLocationCode;
	}

	public void setCustomerLocationName(String customerLocationName) {
		this.customerLocationName = customerLocationName;
	}

	public void setCustomerStateCode(String customerStateCode) {
		this.customerStateCode = customerStateCode;
	}

	public void setCustomerStateName(String customerStateName) {
		this.customerStateName = customerStateName;
	}

	public void setEmailID(String emailID) {
		this.emailID = emailID;
	}

	public void setUserCreated(String userCreated) {
		this.userCreated = userCreated;
	}

	public void setUserLastUpdated(String userLastUpdated) {
		this.userLastUpdated = userLastUpdated;
	}

	public void setUserMasterCode(String userMasterCode) {
		this.userMasterCode = userMasterCode;
	}

	public void setUserMasterName(String userMasterName) {
		this.userMasterName = userMasterName;
	}

	public void setUserMobileNo(String userMobileNo) {
		this.userMobileNo = userMobileNo;
	}

}
