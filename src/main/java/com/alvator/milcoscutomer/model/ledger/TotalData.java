/*
 * Carries ledger totals (challan, delivered, not-delivered and pending quantities) as ints that
 * Gson fills from matching JSON keys, so any missing key reads as 0. The type also nests another
 * TotalData under the key TotalData, so Gson can fill either level of a response that wraps its
 * totals inside such an object.
 */
package com.alvator.milcoscutomer.model.ledger;

import com.google.gson.annotations.SerializedName;

public class TotalData{

	@SerializedName("TotalNotDeliveredQty")
	private int totalNotDeliveredQty;

	@SerializedName("TotalDeliveredQty")
	private int totalDeliveredQty;

	/**
	 * Self-referencing field: Gson builds a nested TotalData here when the key is present and
	 * leaves it null otherwise.
	 */
	@SerializedName("TotalData")
	private TotalData totalData;

	@SerializedName("TotalChallanQty")
	private int totalChallanQty;

	@SerializedName("TotalPendingQty")
	private int totalPendingQty;

	public int getTotalChallanQty(){
		return totalChallanQty;
	}

	public TotalData getTotalData(){
		return totalData;
	}

	public int getTotalDeliveredQty(){
		return totalDeliveredQty;
	}

	public int getTotalNotDeliveredQty(){
		return totalNotDeliveredQty;
	}

	public int getTotalPendingQty(){
		return totalPendingQty;
	}

	public void setTotalChallanQty(int totalChallanQty){
		this.totalChallanQty = totalChallanQty;
	}

	public void setTotalData(TotalData totalData){
		this.totalData = totalData;
	}

	public void setTotalDeliveredQty(int totalDeliveredQty){
		this.totalDeliveredQty = totalDeliveredQty;
	}

	public void setTotalNotDeliveredQty(int totalNotDeliveredQty){
		this.totalNotDeliveredQty = totalNotDeliveredQty;
	}

	public void setTotalPendingQty(int totalPendingQty){
		this.totalPendingQty = totalPendingQty;
	}

}
