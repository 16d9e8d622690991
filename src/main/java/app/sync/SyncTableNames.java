/*
 * Holds the names of 37 tables in one public static array. Many of them match lists that
 * FirstSyncCallback writes through the content provider, such as product, brand, area and
 * complaint_type, while others, such as ordertab and sales_return, are not among those lists.
 */
package app.sync;

public class SyncTableNames {

    public static final String[] tableNames = {
            "ordertab", "order_product", "order_log", "order_delivery", "order_delivery_product", "product", "product_unit",
            "product_category", "product_description", "product_image", "attribute", "attribute_option", "attribute_value",
            "company", "company_settings", "user", "message", "account", "profile",
            "news", "transport", "activity_type", "activity", "payment_type", "payment_collection",
            "account_brand", "brand", "media", "area", "news_attachment", "product_to_unit", "sales_return",
            "sales_return_product", "complaint", "complaint_attachment", "complaint_type", "complaint_feedback_type"
    };
}
