/*
 * Models one payment collection in two forms: the JSON record Gson fills through @SerializedName,
 * and a row of the local payment_collection SQLite table. getCreateQuery builds that table,
 * getContentValues turns the object into column values, and getBulkInsertQuery gives a positional
 * upsert keyed on the server id. The table keeps a local _id beside the server id, so rows with no
 * server id can sit alongside synced ones. Account name, payment type name, create_by and the
 * attribute and activity lists live only in the object and have no column.
 */
package com.ixdato.calbebex.model.payment;

import android.content.ContentValues;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.firstsync.AttributeValue;

import java.util.ArrayList;

public class PaymentCollection {
    /**
     * Column-name constants shared by the SQL builders below. PC_PAYMENT_TYPE_NAME and
     * PC_CREATE_BY name no column in getCreateQuery.
     */
    public static final String TABLE_PAYMENT_COLLECTION = "payment_collection";
    public static final String PC_M_ACCOUNT_ID = "_account_id";
    public static final String PC_CREATE_BY = "create_by";

    public static final String PC_ACCOUNT_ID = "account_id";
    public static final String PC_SERIAL_NO = "serial_no";
    public static final String PC_PAYMENT_TYPE_ID = "payment_type_id";
    public static final String PC_PAYMENT_TYPE_NAME = "payment_type_name";
    public static final String PC_AMOUNT = "amount";
    public static final String PC_DATE = "date";
    public static final String PC_DESCRIPTION = "description";
    public static final String PC_CREATED_BY = "created_by";
    public static final String PC_TNC = "tnc";
    public static final String PC_OWNER = "owner";
    public static final String PC_OWNER_NAME = "owner_name";
    public static final String PC_BILL_DETAIL = "bill_detail";

    /**
     * Server-side id, stored in the UNIQUE id column. mId mirrors the local AUTOINCREMENT _id.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("_id")
    private Integer mId;

    @SerializedName("account_id")
    private Integer accountId;

    /**
     * Local counterpart of accountId. The bulk insert writes it to _account_id, but
     * getContentValues never puts it.
     */
    @SerializedName("_account_id")
    private Integer accountmId;

    @SerializedName("account_name")
    private String accountName;

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("payment_type_id")
    private Integer paymentTypeId;

    @SerializedName("payment_type_name")
    private String paymentTypeName;

    @SerializedName("amount")
    private Double amount;

    @SerializedName("date")
    private String date;

    @SerializedName("created_by")
    private Integer createdBy;

    /**
     * A String separate from the Integer createdBy, with no column of its own. getcreateBy and
     * getCreateBy both read it, and setcreateBy and setCreateBy both write it.
     */
    @SerializedName("create_by")
    private String createBy;

    @SerializedName("description")
    private String description;

    @SerializedName("tnc")
    private String tnc;

    @SerializedName("owner")
    private Integer owner;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("bill_detail")
    private String billDetail;

    @SerializedName("utp")
    private String utp;

    @SerializedName("mitp")
    private String mitp;

    @SerializedName("status")
    private Integer status;

    /**
     * The four lists start empty, so a JSON record without these keys still yields non-null lists.
     * A setter can still replace them with null.
     */
    @SerializedName("attribute")
    private ArrayList<AttributeValue> attribute = new ArrayList<>();

    @SerializedName("attribute_value")
    private ArrayList<AttributeValue> attributeValue = new ArrayList<>();

    @SerializedName("done_activity")
    private ArrayList<Activity> doneActivity = new ArrayList<>();

    @SerializedName("undone_activity")
    private ArrayList<Activity> unDoneActivity = new ArrayList<>();

    public Integer getId() {return id;}

    public String getcreateBy() {return createBy;}

    public Integer getmId() {return mId;}

    public Integer getAccountId() {return accountId;}

    public Integer getAccountmId() {return accountmId;}

    public String getAccountName() {return accountName;}

    public String getSerialNo() {return serialNo;}

    public Integer getPaymentTypeId() {return paymentTypeId;}

    public String getPaymentTypeName() {return paymentTypeName;}

    public Double getAmount() {return amount;}

    public String getDate() {return date;}

    public Integer getCreatedBy() {return createdBy;}

    public String getCreateBy() {return createBy;}

    public String getDescription() {return description;}

    public String getTnc() {return tnc;}

    public Integer getOwner() {return owner;}

    public String getOwnerName() {return ownerName;}

    public String getBillDetail() {return billDetail;}

    public String getUtp() {return utp;}

    public String getMitp() {return mitp;}

    public Integer getStatus() {return status;}

    public ArrayList<AttributeValue> getAttribute() {return attribute;}

    public ArrayList<AttributeValue> getAttributeValue() {return attributeValue;}

    public ArrayList<Activity> getDoneActivity() {return doneActivity;}

    public ArrayList<Activity> getUnDoneActivity() {return unDoneActivity;}

    public void setId(Integer id) {this.id = id;}

    public void setcreateBy(String createBy) {this.createBy = createBy;}

    public void setAccountId(Integer accountId) {this.accountId = accountId;}

    public void setAccountmId(Integer accountmId) {this.accountmId = accountmId;}

    public void setAccountName(String accountName) {this.accountName = accountName;}

    public void setmId(Integer mId) {this.mId = mId;}

    public void setSerialNo(String serialNo) {this.serialNo = serialNo;}

    public void setPaymentTypeId(Integer paymentTypeId) {this.paymentTypeId = paymentTypeId;}

    public void setPaymentTypeName(String paymentTypeName) {this.paymentTypeName = paymentTypeName;}

    public void setDate(String date) {this.date = date;}

    public void setAmount(Double amount) {this.amount = amount;}

    public void setCreatedBy(Integer createdBy) {this.createdBy = createdBy;}

    public void setCreateBy(String createBy) {this.createBy = createBy;}

    public void setDescription(String description) {this.description = description;}

    public void setTnc(String tnc) {this.tnc = tnc;}

    public void setOwner(Integer owner) {this.owner = owner;}

    public void setOwnerName(String ownerName) {this.ownerName = ownerName;}

    public void setBillDetail(String billDetail) {this.billDetail = billDetail;}

    public void setUtp(String utp) {this.utp = utp;}

    public void setMitp(String mitp) {this.mitp = mitp;}

    public void setStatus(Integer status) {this.status = status;}

    public void setAttribute(ArrayList<AttributeValue> attribute) {this.attribute = attribute;}

    public void setAttributeValue(ArrayList<AttributeValue> attributeValue) {this.attributeValue = attributeValue;}

    public void setDoneActivity(ArrayList<Activity> doneActivity) {this.doneActivity = doneActivity;}

    public void setUnDoneActivity(ArrayList<Activity> unDoneActivity) {this.unDoneActivity = unDoneActivity;}


    /**
     * Maps the server-side fields to their columns by name and leaves out _id, _account_id and
     * mitp. An update with these values therefore leaves those local columns as they are, and an
     * insert gets a fresh _id and a NULL mitp. Null fields are put as SQL NULL. Key order does not
     * matter here, unlike in the positional bulk insert.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        values.put("id",id);
        values.put(PC_ACCOUNT_ID,accountId);
        values.put(PC_SERIAL_NO,serialNo);
        values.put(PC_PAYMENT_TYPE_ID,paymentTypeId);
        // amount is a Double and goes into the REAL column. A null amount stores NULL, not 0.
        values.put(PC_AMOUNT,amount);
        values.put(PC_DATE,date);
        values.put(PC_CREATED_BY,createdBy);
        values.put(PC_TNC,tnc);
        values.put("status",status);
        values.put("description",description);
        values.put(PC_OWNER,owner);
        values.put(PC_OWNER_NAME,ownerName);
        values.put(PC_BILL_DETAIL,billDetail);
        values.put("utp",utp);

        return values;
    }


    /**
     * _id is the local key and id is the server's. SQLite lets a UNIQUE column hold many NULLs, so
     * several rows with no server id can coexist. A second row with the same server id is
     * rejected, or under INSERT OR REPLACE it replaces the first.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " +
                TABLE_PAYMENT_COLLECTION +" ("+
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "+
                "id" + " INTEGER UNIQUE, "+
                PC_ACCOUNT_ID + " INTEGER, "+
                PC_M_ACCOUNT_ID + " INTEGER, "+
                PC_SERIAL_NO + " TEXT, "+
                PC_PAYMENT_TYPE_ID + " INTEGER, "+
                PC_AMOUNT + " REAL, "+
                PC_DATE + " TIMESTAMP, "+
                PC_DESCRIPTION + " TEXT, "+
                PC_CREATED_BY + " INTEGER, "+
                PC_TNC + " TEXT, "+
                PC_OWNER + " INTEGER, "+
                PC_OWNER_NAME + " TEXT, "+
                PC_BILL_DETAIL + " TEXT, "+
                "status" + " INTEGER, "+
                "utp" + " TIMESTAMP,"+
                "mitp" + " TIMESTAMP"+
                ")";
    }

    // _id and mitp are taken from the existing row, so a replace keeps them
    public static String getBulkInsertQuery(){
        // Takes 17 arguments by position. Argument 1 is the server id for the _id lookup, and
        // argument 17 is the server id again for the mitp lookup. Arguments 2 to 16 are id,
        // account_id, _account_id, serial_no, payment_type_id, amount, date, created_by, tnc,
        // status, description, owner, owner_name, bill_detail and utp. Binding id 42 while a row
        // with id 42 and _id 7 exists replaces that row at _id 7. With no match, both lookups give
        // NULL, so the row gets a new _id and NULL mitp. A NULL id never matches, so each such
        // call adds a row.
        return "INSERT OR REPLACE INTO "+ TABLE_PAYMENT_COLLECTION +
                " ( _id,id,"
                +PC_ACCOUNT_ID +","
                +PC_M_ACCOUNT_ID +","
                +PC_SERIAL_NO +","
                +PC_PAYMENT_TYPE_ID +","
                +PC_AMOUNT +","
                +PC_DATE +","
                +PC_CREATED_BY +","
                +PC_TNC +",status,"
                +PC_DESCRIPTION +","
                +PC_OWNER +","
                +PC_OWNER_NAME +","
                +PC_BILL_DETAIL +","
                +"utp,mitp) "+
                "VALUES (" +
                "(SELECT _id FROM "+TABLE_PAYMENT_COLLECTION+" WHERE id = ?)"+","+
                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                "(SELECT mitp FROM "+TABLE_PAYMENT_COLLECTION+" WHERE id = ?)"+
                ");";
    }
}
