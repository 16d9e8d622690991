/*
 * Gson target for the data object of a first-sync response: each JSON key holding an array fills
 * one typed list. The lists cover orders with their products, deliveries and logs; the product
 * catalogue with units, images, descriptions and attributes; companies and their settings; users
 * and profiles; and news, messages, activities, payments, brands, sales returns, media, complaints
 * and areas. Every list starts empty, so a key the server leaves out reads as an empty list rather
 * than null. Getters hand back the stored list itself and setters swap in the given list, so no
 * copy sits between a caller and these fields.
 */
package com.ixdato.calbebex.model.firstsync;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.Media;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.activity.ActivityType;
import com.ixdato.calbebex.model.brand.AccountBrand;
import com.ixdato.calbebex.model.brand.Brand;
import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.model.complaint.ComplaintAttachment;
import com.ixdato.calbebex.model.complaint.ComplaintFeedbackType;
import com.ixdato.calbebex.model.complaint.ComplaintType;
import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.model.news.News;
import com.ixdato.calbebex.model.news.NewsAttachment;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.model.order.OrderDelivery;
import com.ixdato.calbebex.model.order.OrderDeliveryProduct;
import com.ixdato.calbebex.model.order.OrderLog;
import com.ixdato.calbebex.model.order.OrderProduct;
import com.ixdato.calbebex.model.payment.PaymentCollection;
import com.ixdato.calbebex.model.payment.PaymentType;
import com.ixdato.calbebex.model.salesreturn.SalesReturn;
import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;
import com.ixdato.calbebex.model.user.Profile;

import java.util.ArrayList;

public class Data {
    /**
     * The order list comes from the JSON key ordertab, not order; the field name has no effect on
     * which key Gson reads.
     */
    @SerializedName("ordertab")
    private ArrayList<Order> order = new ArrayList<>();
    /**
     * Order product lines arrive under their own top-level key, order_product, separate from the
     * ordertab array.
     */
    @SerializedName("order_product")
    private ArrayList<OrderProduct> orderProduct = new ArrayList<>();
    @SerializedName("order_delivery")
    private ArrayList<OrderDelivery> orderDelivery = new ArrayList<>();
    @SerializedName("order_delivery_product")
    private ArrayList<OrderDeliveryProduct> orderDeliveryProduct = new ArrayList<>();
    @SerializedName("order_log")
    private ArrayList<OrderLog> orderLog = new ArrayList<>();
    @SerializedName("product_category")
    private ArrayList<ProductCategory> productCategory = new ArrayList<>();
    @SerializedName("product_unit")
    private ArrayList<ProductUnit> productUnit = new ArrayList<>();
    @SerializedName("product")
    private ArrayList<Product> product = new ArrayList<>();
    /**
     * The singular key product_image fills productImages; renaming the field is harmless, but
     * changing the annotation changes the key that is read.
     */
    @SerializedName("product_image")
    private ArrayList<ProductImage> productImages = new ArrayList<>();
    @SerializedName("product_description")
    private ArrayList<ProductDescription> productDescription = new ArrayList<>();
    /**
     * attribute, attribute_option and attribute_value arrive as three flat arrays under separate
     * keys.
     */
    @SerializedName("attribute")
    private ArrayList<Attribute> attribute = new ArrayList<>();
    @SerializedName("attribute_option")
    private ArrayList<AttributeOption> attributeOption = new ArrayList<>();
    @SerializedName("attribute_value")
    private ArrayList<AttributeValue> attributeValue = new ArrayList<>();
    @SerializedName("company")
    private ArrayList<Company> company = new ArrayList<>();
    @SerializedName("profile")
    private ArrayList<Profile> profile = new ArrayList<>();
    @SerializedName("news")
    private ArrayList<News> news = new ArrayList<>();
    @SerializedName("news_attachment")
    private ArrayList<NewsAttachment> newsAttachments = new ArrayList<>();
    /**
     * User here is this package's class, unlike Profile, which comes from the user model package.
     */
    @SerializedName("user")
    private ArrayList<User> user = new ArrayList<>();
    @SerializedName("message")
    private ArrayList<Message> message = new ArrayList<>();
    /**
     * Each element is a CompanySettings record, which getContentValues or the statement from
     * getBulkInsertQuery writes to the company_settings table.
     */
    @SerializedName("company_settings")
    private ArrayList<CompanySettings> companySetting = new ArrayList<>();
    @SerializedName("transport")
    private ArrayList<Transport> transport = new ArrayList<>();
    @SerializedName("activity_type")
    private ArrayList<ActivityType> activityType = new ArrayList<>();
    @SerializedName("activity")
    private ArrayList<Activity> activity = new ArrayList<>();
    /**
     * The payment_type and payment_collection arrays land in fields with a List suffix; the JSON
     * keys, not these names, decide the mapping.
     */
    @SerializedName("payment_type")
    private ArrayList<PaymentType> paymentTypeList = new ArrayList<>();
    @SerializedName("payment_collection")
    private ArrayList<PaymentCollection> paymentCollectionList = new ArrayList<>();
    /**
     * product_to_unit fills productToUnit with ProductToUnit elements, an array separate from
     * product_unit.
     */
    @SerializedName("product_to_unit")
    private ArrayList<ProductToUnit> productToUnit = new ArrayList<>();
    @SerializedName("brand")
    private ArrayList<Brand> brandList = new ArrayList<>();
    @SerializedName("account_brand")
    private ArrayList<AccountBrand> accountBrandList = new ArrayList<>();
    /**
     * Sales returns and their product lines come under sales_return and sales_return_product, the
     * same header and lines pairing as ordertab and order_product.
     */
    @SerializedName("sales_return")
    private ArrayList<SalesReturn> salesReturn = new ArrayList<>();
    @SerializedName("sales_return_product")
    private ArrayList<SalesReturnProduct> salesReturnProduct = new ArrayList<>();
    /**
     * The key media fills mediaList, typed as the shared Media model from outside this package.
     */
    @SerializedName("media")
    private ArrayList<Media> mediaList = new ArrayList<>();
    /**
     * complaint, complaint_type, complaint_feedback_type and complaint_attachment fill four lists
     * whose element types come from the complaint model package.
     */
    @SerializedName("complaint")
    private ArrayList<Complaint> complaint = new ArrayList<>();
    @SerializedName("complaint_type")
    private ArrayList<ComplaintType> complaintType = new ArrayList<>();
    @SerializedName("complaint_feedback_type")
    private ArrayList<ComplaintFeedbackType> complaintFeedbackType = new ArrayList<>();
    @SerializedName("complaint_attachment")
    private ArrayList<ComplaintAttachment> complaintAttachment = new ArrayList<>();
    /**
     * The singular key area fills the plural field areas.
     */
    @SerializedName("area")
    private ArrayList<Area> areas = new ArrayList<>();


    /**
     * Returns the live list: adding to or clearing it changes this Data. If the JSON held an
     * explicit null for a key, Gson stores null in that field instead of keeping the empty list,
     * so callers cannot count on a non-null result from any getter here.
     */
    public ArrayList<AccountBrand> getAccountBrandList() {
        return accountBrandList;
    }

    public ArrayList<Activity> getActivity() {
        return activity;
    }

    public ArrayList<ActivityType> getActivityType() {
        return activityType;
    }

    public ArrayList<Area> getAreas() {
        return areas;
    }

    public ArrayList<Attribute> getAttribute() {
        return attribute;
    }

    public ArrayList<AttributeOption> getAttributeOption() {
        return attributeOption;
    }

    public ArrayList<AttributeValue> getAttributeValue() {
        return attributeValue;
    }

    public ArrayList<Brand> getBrandList() {
        return brandList;
    }

    public ArrayList<Company> getCompany() {
        return company;
    }

    /**
     * Elements are the CompanySettings rows parsed from company_settings; an empty list means the
     * key was absent or its array was empty.
     */
    public ArrayList<CompanySettings> getCompanySetting() {
        return companySetting;
    }

    public ArrayList<Complaint> getComplaint() {
        return complaint;
    }

    public ArrayList<ComplaintAttachment> getComplaintAttachment() {
        return complaintAttachment;
    }

    public ArrayList<ComplaintFeedbackType> getComplaintFeedbackType() {
        return complaintFeedbackType;
    }

    public ArrayList<ComplaintType> getComplaintType() {
        return complaintType;
    }

    public ArrayList<Media> getMediaList() {
        return mediaList;
    }

    public ArrayList<Message> getMessage() {
        return message;
    }

    public ArrayList<News> getNews() {
        return news;
    }

    public ArrayList<NewsAttachment> getNewsAttachments() {
        return newsAttachments;
    }

    /**
     * Holds what came under ordertab.
     */
    public ArrayList<Order> getOrder() {
        return order;
    }

    public ArrayList<OrderDelivery> getOrderDelivery() {
        return orderDelivery;
    }

    public ArrayList<OrderDeliveryProduct> getOrderDeliveryProduct() {
        return orderDeliveryProduct;
    }

    public ArrayList<OrderLog> getOrderLog() {
        return orderLog;
    }

    public ArrayList<OrderProduct> getOrderProduct() {
        return orderProduct;
    }

    public ArrayList<PaymentCollection> getPaymentCollectionList() {
        return paymentCollectionList;
    }

    public ArrayList<PaymentType> getPaymentTypeList() {
        return paymentTypeList;
    }

    public ArrayList<Product> getProduct() {
        return product;
    }

    public ArrayList<ProductCategory> getProductCategory() {
        return productCategory;
    }

    public ArrayList<ProductDescription> getProductDescription() {
        return productDescription;
    }

    /**
     * Holds the product_image array; the getter name follows the field, not the JSON key.
     */
    public ArrayList<ProductImage> getProductImages() {
        return productImages;
    }

    public ArrayList<ProductToUnit> getProductToUnit() {
        return productToUnit;
    }

    public ArrayList<ProductUnit> getProductUnit() {
        return productUnit;
    }

    public ArrayList<Profile> getProfile() {
        return profile;
    }

    public ArrayList<SalesReturn> getSalesReturn() {
        return salesReturn;
    }

    public ArrayList<SalesReturnProduct> getSalesReturnProduct() {
        return salesReturnProduct;
    }

    public ArrayList<Transport> getTransport() {
        return transport;
    }

    /**
     * Holds the user array as this package's User type.
     */
    public ArrayList<User> getUser() {
        return user;
    }

    /**
     * Replaces the list reference instead of adding to it; passing null leaves getAccountBrandList
     * returning null.
     */
    public void setAccountBrandList(ArrayList<AccountBrand> accountBrandList) {
        this.accountBrandList = accountBrandList;
    }

    public void setActivity(ArrayList<Activity> activity) {
        this.activity = activity;
    }

    public void setActivityType(ArrayList<ActivityType> activityType) {
        this.activityType = activityType;
    }

    public void setAreas(ArrayList<Area> areas) {
        this.areas = areas;
    }

    public void setAttribute(ArrayList<Attribute> attribute) {
        this.attribute = attribute;
    }

    public void setAttributeOption(ArrayList<AttributeOption> attributeOption) {
        this.attributeOption = attributeOption;
    }

    public void setAttributeValue(ArrayList<AttributeValue> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setBrandList(ArrayList<Brand> brandList) {
        this.brandList = brandList;
    }

    public void setCompany(ArrayList<Company> company) {
        this.company = company;
    }

    /**
     * The list given is stored as is, so later changes the caller makes to it show through
     * getCompanySetting.
     */
    public void setCompanySetting(ArrayList<CompanySettings> companySetting) {
        this.companySetting = companySetting;
    }

    public void setComplaint(ArrayList<Complaint> complaint) {
        this.complaint = complaint;
    }

    public void setComplaintAttachment(ArrayList<ComplaintAttachment> complaintAttachment) {
        this.complaintAttachment = complaintAttachment;
    }

    public void setComplaintFeedbackType(ArrayList<ComplaintFeedbackType> complaintFeedbackType) {
        this.complaintFeedbackType = complaintFeedbackType;
    }

    public void setComplaintType(ArrayList<ComplaintType> complaintType) {
        this.complaintType = complaintType;
    }

    public void setMediaList(ArrayList<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMessage(ArrayList<Message> message) {
        this.message = message;
    }

    public void setNews(ArrayList<News> news) {
        this.news = news;
    }

    public void setNewsAttachments(ArrayList<NewsAttachment> newsAttachments) {
        this.newsAttachments = newsAttachments;
    }

    /**
     * Replaces what Gson read from ordertab; later getOrder calls return the list passed here.
     */
    public void setOrder(ArrayList<Order> order) {
        this.order = order;
    }

    public void setOrderDelivery(ArrayList<OrderDelivery> orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public void setOrderDeliveryProduct(ArrayList<OrderDeliveryProduct> orderDeliveryProduct) {
        this.orderDeliveryProduct = orderDeliveryProduct;
    }

    public void setOrderLog(ArrayList<OrderLog> orderLog) {
        this.orderLog = orderLog;
    }

    public void setOrderProduct(ArrayList<OrderProduct> orderProduct) {
        this.orderProduct = orderProduct;
    }

    public void setPaymentCollectionList(ArrayList<PaymentCollection> paymentCollectionList) {
        this.paymentCollectionList = paymentCollectionList;
    }

    public void setPaymentTypeList(ArrayList<PaymentType> paymentTypeList) {
        this.paymentTypeList = paymentTypeList;
    }

    public void setProduct(ArrayList<Product> product) {
        this.product = product;
    }

    public void setProductCategory(ArrayList<ProductCategory> productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductDescription(ArrayList<ProductDescription> productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductImages(ArrayList<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public void setProductToUnit(ArrayList<ProductToUnit> productToUnit) {
        this.productToUnit = productToUnit;
    }

    public void setProductUnit(ArrayList<ProductUnit> productUnit) {
        this.productUnit = productUnit;
    }

    public void setProfile(ArrayList<Profile> profile) {
        this.profile = profile;
    }

    public void setSalesReturn(ArrayList<SalesReturn> salesReturn) {
        this.salesReturn = salesReturn;
    }

    public void setSalesReturnProduct(ArrayList<SalesReturnProduct> salesReturnProduct) {
        this.salesReturnProduct = salesReturnProduct;
    }

    public void setTransport(ArrayList<Transport> transport) {
        this.transport = transport;
    }

    /**
     * Like the other setters, this only swaps the reference and checks nothing about the list
     * passed in.
     */
    public void setUser(ArrayList<User> user) {
        this.user = user;
    }
}
