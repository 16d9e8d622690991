/*
 * Creates the app's SQLite database and lets the content provider wipe it. On first open, onCreate
 * runs each model class's create query, then seeds one row per listed table name into a table
 * named tables. On a version bump, onUpgrade only clears setting preferences. resetDatabase
 * reaches the helper held inside the local content provider and deletes the file by the shared
 * DATABASE_NAME. It then installs a new helper, whose onCreate runs on the next database open.
 */
package app.database;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import app.utils.AppUtils;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.Media;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.activity.ActivityType;
import com.ixdato.calbebex.model.brand.AccountBrand;
import com.ixdato.calbebex.model.brand.Brand;
import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.model.complaint.ComplaintAttachment;
import com.ixdato.calbebex.model.complaint.ComplaintFeedbackType;
import com.ixdato.calbebex.model.complaint.ComplaintType;
import com.ixdato.calbebex.model.customertarget.CustomerTarget;
import com.ixdato.calbebex.model.firstsync.Area;
import com.ixdato.calbebex.model.firstsync.Attribute;
import com.ixdato.calbebex.model.firstsync.AttributeOption;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.firstsync.Company;
import com.ixdato.calbebex.model.firstsync.CompanySettings;
import com.ixdato.calbebex.model.firstsync.Product;
import com.ixdato.calbebex.model.firstsync.ProductCategory;
import com.ixdato.calbebex.model.firstsync.ProductDescription;
import com.ixdato.calbebex.model.firstsync.ProductImage;
import com.ixdato.calbebex.model.firstsync.ProductToUnit;
import com.ixdato.calbebex.model.firstsync.ProductUnit;
import com.ixdato.calbebex.model.firstsync.Table;
import com.ixdato.calbebex.model.firstsync.Transport;
import com.ixdato.calbebex.model.firstsync.User;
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

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLite stores this number in the database file. Raising it makes SQLiteOpenHelper call
     * onUpgrade on an existing install; lowering it reaches the default onDowngrade, which throws.
     */
    private static final int DATABASE_VERSION = 23;
    /**
     * Used both by the constructor and by the deleteDatabase call in resetDatabase, so the two
     * always name the same file.
     */
    private static final String DATABASE_NAME = "ActionwareC.db";
    public static final int DEFAULT_FLAGS = 0;

    // Deletes the database file and gives the content provider a fresh helper.
    public static void resetDatabase(Context context) {
        // Only a local provider works here: the client is cast straight to CALBEBEXContentProvider,
        // so a provider in another process yields null and this line throws.
        ContentProviderClient provider = context.getContentResolver().acquireContentProviderClient("com.koopsc.action.provider");
        CALBEBEXContentProvider calbebexContentProvider = (CALBEBEXContentProvider) provider.getLocalContentProvider();
        // The helper is read from the provider's field and the replacement is written back to that
        // same field, so the provider ends up holding the new helper.
        DatabaseHelper databaseHelper = calbebexContentProvider.databaseHelper;
        if (databaseHelper != null) {
            // The file is deleted through the provider's own context, not the caller's. When the
            // provider holds no helper, nothing is deleted, but the client is still closed below.
            Context context1 = calbebexContentProvider.getContext();
            context1.deleteDatabase(DATABASE_NAME);
            // SQLiteOpenHelper opens lazily, so the new helper creates the empty database and runs
            // onCreate only on its first getReadableDatabase or getWritableDatabase call.
            databaseHelper = new DatabaseHelper(calbebexContentProvider.getContext());
            calbebexContentProvider.databaseHelper = databaseHelper;
        }
        // ContentProviderClient.close exists from API 24 (N); older releases need the deprecated
        // release call to free the client.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            provider.close();
        } else {
            provider.release();
        }
    }


    /**
     * Kept for onUpgrade, which needs a Context to clear preferences.
     */
    public Context context;
    /**
     * Passes a null CursorFactory, so cursors come from SQLite's default factory.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // All create statements run before the seeding loop below, which inserts into a table
        // named tables.
        sqLiteDatabase.execSQL(Table.getCreateQuery());
        sqLiteDatabase.execSQL(Company.getCreateQuery());
        sqLiteDatabase.execSQL(User.getCreateQuery());
        sqLiteDatabase.execSQL(Product.getCreateQuery());
        sqLiteDatabase.execSQL(ProductCategory.getCreateQuery());
        sqLiteDatabase.execSQL(ProductUnit.getCreateQuery());
        sqLiteDatabase.execSQL(ProductImage.getCreateQuery());
        sqLiteDatabase.execSQL(ProductDescription.getCreateQuery());
        sqLiteDatabase.execSQL(Order.getCreateQuery());
        sqLiteDatabase.execSQL(OrderProduct.getCreateQuery());
        sqLiteDatabase.execSQL(OrderLog.getCreateQuery());
        sqLiteDatabase.execSQL(OrderDelivery.getCreateQuery());
        sqLiteDatabase.execSQL(OrderDeliveryProduct.getCreateQuery());
        sqLiteDatabase.execSQL(Attribute.getCreateQuery());
        sqLiteDatabase.execSQL(AttributeOption.getCreateQuery());
        sqLiteDatabase.execSQL(AttributeValue.getCreateQuery());
        sqLiteDatabase.execSQL(News.getCreateQuery());
        sqLiteDatabase.execSQL(NewsAttachment.getCreateQuery());
        sqLiteDatabase.execSQL(Message.getCreateQuery());
        sqLiteDatabase.execSQL(CompanySettings.getCreateQuery());
        sqLiteDatabase.execSQL(Transport.getCreateQuery());
        sqLiteDatabase.execSQL(ActivityType.getCreateQuery());
        sqLiteDatabase.execSQL(Activity.getCreateQuery());
        sqLiteDatabase.execSQL(PaymentCollection.getCreateQuery());
        sqLiteDatabase.execSQL(PaymentType.getCreateQuery());
        sqLiteDatabase.execSQL(ProductToUnit.getCreateQuery());
        sqLiteDatabase.execSQL(Brand.getCreateQuery());
        sqLiteDatabase.execSQL(AccountBrand.getCreateQuery());
        sqLiteDatabase.execSQL(SalesReturn.getCreateQuery());
        sqLiteDatabase.execSQL(SalesReturnProduct.getCreateQuery());
        sqLiteDatabase.execSQL(Media.getCreateQuery());
        sqLiteDatabase.execSQL(CustomerTarget.getCreateQuery());
        sqLiteDatabase.execSQL(Complaint.getCreateQuery());
        sqLiteDatabase.execSQL(ComplaintAttachment.getCreateQuery());
        sqLiteDatabase.execSQL(ComplaintType.getCreateQuery());
        sqLiteDatabase.execSQL(ComplaintFeedbackType.getCreateQuery());
        sqLiteDatabase.execSQL(Area.getCreateQuery());

        // Each name here gets one row in the tables table, with null last_id and utp. This list is
        // separate from the create calls above, so adding a table means adding its create call
        // above and, if it should be tracked, its name here.
        String[] tables = new String[]{"ordertab", "order_product", "order_log", "order_delivery", "order_delivery_product", "product_category", "product_image", "product", "product_unit", "product_description", "attribute", "attribute_option", "attribute_value", "news", "news_attachment", "user", "company", "company_settings", "account", "profile", "message", "transport", "activity_type", "activity", "payment_collection", "payment_type", "product_to_unit", "brand", "account_brand", "sales_return", "sales_return_product", "media", "complaint", "complaint_attachment", "complaint_type", "complaint_feedback_type", "area"};
        for (int z = 0; z < tables.length; z++) {
            ContentValues values = new ContentValues();
            values.put("name", tables[z]);
            values.putNull("last_id");
            values.putNull("utp");
            // The nullColumnHack argument utp only matters when values is empty, which never
            // happens here because name is always put.
            sqLiteDatabase.insert("tables", "utp", values);
            Log.i("DbHelper", tables[z] + " INSERTED....");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this when the stored version is below DATABASE_VERSION. For
        // example, a file at version 22 opened by this helper arrives here with oldVersion 22 and
        // newVersion 23.
        Log.w(DatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // Besides the log, the only step is AppUtils.clearSettingPrefs with the constructor's
        // context; no SQL statement runs here.
        AppUtils.clearSettingPrefs(context);
    }
}
