/*
 * Holds what a form needs to know about one attribute input: its id, name and type, the TextView
 * that shows its validation error, and whether it must be validated. Gson names are declared for
 * every field, including the view.
 */
package com.ixdato.calbebex.model;

import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

public class AttributeHolder {

    @SerializedName("attribute_id")
    private long attributeId;

    @SerializedName("name")
    private String attributeName;

    @SerializedName("type")
    private String attributeType;

    /**
     * A reference to a view, so keeping a holder alive also keeps that view alive.
     */
    @SerializedName("error_view")
    private TextView attributeErrorView;

    @SerializedName("validate")
    private boolean validate;

    /**
     * Leaves validate false, so an attribute built this way is not marked for validation.
     */
    public AttributeHolder(long attributeId, String attributeName, String attributeType, TextView attributeErrorView) {
        this.attributeId = attributeId;
        this.attributeName = attributeName;
        this.attributeType = attributeType;
        this.attributeErrorView = attributeErrorView;
    }
    /**
     * Same as the four-argument constructor, but sets the validation flag explicitly.
     */
    public AttributeHolder(long attributeId, String attributeName, String attributeType, TextView attributeErrorView, boolean validate) {
        this.attributeId = attributeId;
        this.attributeName = attributeName;
        this.attributeType = attributeType;
        this.attributeErrorView = attributeErrorView;
        this.validate = validate;
    }

    public TextView getAttributeErrorView() {
        return attributeErrorView;
    }

    public long getAttributeId() {
        return attributeId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setAttributeErrorView(TextView attributeErrorView) {
        this.attributeErrorView = attributeErrorView;
    }

    public void setAttributeId(long attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }
}
