/*
 * Models one ledger line as Gson maps it from JSON: product text and code, challan date and
 * quantity, delivered quantity, rate and two delivery-status strings. Gson matches each field by
 * its @SerializedName key. Renaming a Java field leaves parsing unchanged, but editing a key
 * string changes which JSON value binds to it.
 */
package com.alvator.milcoscutomer.model.ledger;

import com.google.gson.annotations.SerializedName;

public class CustomerLedDetailsItem {

	@SerializedName("ProductText")
	private String productText;

	@SerializedName("ProductDetailCode")
	private String productDetailCode;

	@SerializedName("DeliveryStatusByDeliveryBoy")
	private String deliveryStatusByDeliveryBoy;

	@SerializedName("DeliveryStatusText")
	private String deliveryStatusText;

	/**
	 * Held as text, unlike the int delivered quantity, so comparing the two needs the challan
	 * value parsed first.
	 */
	@SerializedName("ChallanQty")
	private String ChallanQty;

	/**
	 * Bound only when the JSON key matches this string exactly, trailing space included; otherwise
	 * the int keeps its default 0.
	 */
	@SerializedName("ProductRate ")
	private int productRate;

	/**
	 * Primitive int, so an absent key reads as 0 rather than null.
	 */
	@SerializedName("DeliveredQty")
	private int deliveredQty;

	@SerializedName("DeliveryChallanDate")
	private String deliveryChallanDate;

	@Override
 	public String toString(){
		// Builds a debug string from the fields; the int values are quoted the same way as the
		// strings.
		return 
			"CustomerLedDetailsItem{" + 
			"deliveryStatusText = '" + deliveryStatusText + '\'' + 
			",productRate  = '" + productRate + '\'' + 
			",productDetailCode = '" + productDetailCode + '\'' + 
			",deliveryChallanDate = '" + deliveryChallanDate + '\'' + 
			",deliveredQty = '" + deliveredQty + '\'' + 
			",productText = '" + productText + '\'' + 
			",deliveryStatusByDeliveryBoy = '" + deliveryStatusByDeliveryBoy + '\'' + 
			"}";
		}

	public String getChallanQty() {
		return ChallanQty;
	}

	public int getDeliveredQty() {
		return deliveredQty;
	}

	public String getDeliveryChallanDate() {
		return deliveryChallanDate;
	}

	public String getDeliveryStatusByDeliveryBoy() {
		return deliveryStatusByDeliveryBoy;
	}

	public String getDeliveryStatusText() {
		return deliveryStatusText;
	}

	public String getProductDetailCode() {
		return productDetailCode;
	}

	public int getProductRate() {
		return productRate;
	}

	public String getProductText() {
		return productText;
	}

	public void setChallanQty(String challanQty) {
		ChallanQty = challanQty;
	}

	public void setDeliveredQty(int deliveredQty) {
		this.deliveredQty = deliveredQty;
	}

	public void setDeliveryChallanDate(String deliveryChallanDate) {
		this.deliveryChallanDate = deliveryChallanDate;
	}

	public void setDeliveryStatusByDeliveryBoy(String deliveryStatusByDeliveryBoy) {
		this.deliveryStatusByDeliveryBoy = deliveryStatusByDeliveryBoy;
	}

	public void setDeliveryStatusText(String deliveryStatusText) {
		this.deliveryStatusText = deliveryStatusText;
	}

	public void setProductDetailCode(String productDetailCode) {
		this.productDetailCode = productDetailCode;
	}

	public void setProductRate(int productRate) {
		this.productRate = productRate;
	}

	public void setProductText(String productText) {
		this.productText = productText;
	}

}
