/*
 * Gson-mapped user profile, nested in User as its profile field, carrying account, parent,
 * pricing, tax, brand and credit fields behind plain getters and setters. Most numbers are boxed
 * and stay null when their key is missing. globalUserId and outstandingAmount are primitives and
 * fall back to 0 and 0.0, so a zero there can also mean the key was absent. The two string
 * constants sit beside the fields, and no method in this class reads them.
 */
package com.ixdato.calbebex.model.user;

import com.google.gson.annotations.SerializedName;

public class Profile {
    final public static String TABLE_ACCOUNT = "account";

    public static final String TABLE_KEY_FOR_PROFILE="profile";

    /**
     * The JSON id key fills accountId, not userId; user_id and global_user_id are separate keys
     * with their own fields.
     */
    @SerializedName("id")
    private Integer accountId;
    @SerializedName("user_id")
    private Integer userId;
    /**
     * Primitive int: a payload without global_user_id leaves 0, whereas the boxed userId above
     * stays null.
     */
    @SerializedName("global_user_id")
    private int globalUserId;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("profile_pic")
    private String profilePic;
    @SerializedName("level")
    private Integer level;
    @SerializedName("parent")
    private Integer parent;
    @SerializedName("place_of_supply_id")
    private Integer placeOfSupplyId;
    @SerializedName("price_group_id")
    private Integer priceGroupId;
    /**
     * creditLimit is a boxed Double that can be null, while outstandingAmount below is a primitive
     * double, so any comparison of the two must null-check creditLimit first.
     */
    @SerializedName("credit_limit")
    private Double creditLimit;
    @SerializedName("outstanding_amount")
    private double outstandingAmount;
    /**
     * The outstanding_utp key lands in outstandingDate as an unparsed string; no conversion to a
     * date happens here.
     */
    @SerializedName("outstanding_utp")
    private String outstandingDate;
    @SerializedName("assign_brand")
    private String assignBrand;
    @SerializedName("group")
    private String group;
    @SerializedName("gst_type")
    private String gstType;
    /**
     * parent_name is stored apart from the parent id, and nothing here keeps the two consistent.
     */
    @SerializedName("parent_name")
    private String parentName;

    public Integer getAccountId() {
        return accountId;
    }

    public String getAssignBrand() {
        return assignBrand;
    }

    public Double getCreditLimit() {
        return creditLimit;
    }

    public String getEmail() {
        return email;
    }

    public int getGlobalUserId() {
        return globalUserId;
    }

    public String getGroup() {
        return group;
    }

    public String getGstType() {
        return gstType;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public double getOutstandingAmount() {
        return outstandingAmount;
    }

    public String getOutstandingDate() {
        return outstandingDate;
    }

    public Integer getParent() {
        return parent;
    }

    public String getParentName() {
        return parentName;
    }

    public Integer getPlaceOfSupplyId() {
        return placeOfSupplyId;
    }

    public Integer getPriceGroupId() {
        return priceGroupId;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setAssignBrand(String assignBrand) {
        this.assignBrand = assignBrand;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGlobalUserId(int globalUserId) {
        this.globalUserId = globalUserId;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGstType(String gstType) {
        this.gstType = gstType;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutstandingAmount(double outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setOutstandingDate(String outstandingDate) {
        this.outstandingDate = outstandingDate;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPlaceOfSupplyId(Integer placeOfSupplyId) {
        this.placeOfSupplyId = placeOfSupplyId;
    }

    public void setPriceGroupId(Integer priceGroupId) {
        this.priceGroupId = priceGroupId;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
