/*
 * Holds one Gson-mapped sales-return payload: lists of sales returns, their products, activities
 * and attribute values, plus the min_id and min_utp values kept as raw strings. Each list field
 * starts as an empty list, so a payload missing that key leaves an empty list rather than null,
 * though a setter can still replace it with null.
 */
package com.ixdato.calbebex.model.salesreturn;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;
import java.util.List;

public class SalesReturnResponse {
    @SerializedName("sales_return")
    private List<SalesReturn> salesReturns=new ArrayList<>();

    @SerializedName("sales_return_product")
    private List<SalesReturnProduct> salesReturnProduct=new ArrayList<>();

    /**
     * Declared as ArrayList rather than List, so its getter and setter take and return ArrayList,
     * unlike the other three lists.
     */
    @SerializedName("activity")
    private ArrayList<Activity> activity= new ArrayList<>();

    @SerializedName("attribute_value")
    private List<AttributeValue> attributeValue= new ArrayList<>();


    /**
     * Nothing here parses or checks min_id or min_utp; both are returned exactly as received.
     */
    @SerializedName("min_id")
    private String minId;

    @SerializedName("min_utp")
    private String minUtp;

    public ArrayList<Activity> getActivity() {  return activity; }
    public List<AttributeValue> getAttributeValue() {  return attributeValue; }
    public String getMinId() { return minId; }
    public String getMinUtp() {  return minUtp; }
    public List<SalesReturnProduct> getSalesReturnProduct() { return salesReturnProduct;   }
    public List<SalesReturn> getSalesReturns() { return salesReturns;  }
    public void setActivity(ArrayList<Activity> activity) {  this.activity = activity; }
    public void setAttributeValue(List<AttributeValue> attributeValue) {   this.attributeValue = attributeValue; }
    public void setMinId(String minId) {    this.minId = minId; }
    public void setMinUtp(String minUtp) { this.minUtp = minUtp; }
    public void setSalesReturnProduct(List<SalesReturnProduct> salesReturnProduct) { this.salesReturnProduct = salesReturnProduct; }
    public void setSalesReturns(List<SalesReturn> salesReturns) { this.salesReturns = salesReturns; }

}
