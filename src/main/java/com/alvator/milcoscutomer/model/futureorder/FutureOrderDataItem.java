/*
 * Holds one future-order row that Gson fills from JSON by mapping the keys date, ProductCode,
 * orderQty and customer_id onto fields through @SerializedName. All four values stay strings, so a
 * caller must parse the quantity or the date itself.
 */
package com.alvator.milcoscutomer.model.futureorder;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FutureOrderDataItem {

    @SerializedName("date")
    private String date;

    @SuppressWarnings("SpellCheckingInspection")
    @SerializedName("ProductCode")
    private String productCode;

    @SerializedName("orderQty")
    private String orderQty;

    @SerializedName("customer_id")
    private String customerId;

    @Override
 	public String toString(){
		// Prints the customer field under its JSON key customer_id rather than its field name,
		// unlike the other three entries.
		return 
			"FutureOrderDataItem{" + 
			"date = '" + date + '\'' + 
			",productCode = '" + productCode + '\'' + 
			",orderQty = '" + orderQty + '\'' + 
			",customer_id = '" + customerId + '\'' + 
			"}";
		}

	public String getCustomerId() {
		return customerId;
	}

	public String getDate() {
		return date;
	}

	public String getOrderQty() {
		return orderQty;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setOrderQty(String orderQty) {
		this.orderQty = orderQty;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

}
