/*
 * Processes each page of the initial sync for FirstSyncActivity, reading and changing its fields
 * syncStep, fcmToken, syncData, isNewAccount and binding. A successful page converts its table
 * metadata to a JSONArray, saves the first profile for a new account, writes every non-empty
 * entity list through the content provider and records the page's utp. When the response flag is
 * true another SyncTask runs and this callback handles the next page. Otherwise the flow ends by
 * setting up sync scheduling, storing the file tenant and opening NavigationActivity. Both error
 * paths call resetDatabase and show the error view.
 */
package app.calbebex.callback;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.Media;
import com.ixdato.calbebex.model.activity.ActivityType;
import com.ixdato.calbebex.model.brand.AccountBrand;
import com.ixdato.calbebex.model.brand.Brand;
import com.ixdato.calbebex.model.complaint.ComplaintFeedbackType;
import com.ixdato.calbebex.model.complaint.ComplaintType;
import com.ixdato.calbebex.model.firstsync.Area;
import com.ixdato.calbebex.model.firstsync.Attribute;
import com.ixdato.calbebex.model.firstsync.AttributeOption;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.firstsync.Company;
import com.ixdato.calbebex.model.firstsync.CompanySettings;
import com.ixdato.calbebex.model.firstsync.FirstSync;
import com.ixdato.calbebex.model.firstsync.Product;
import com.ixdato.calbebex.model.firstsync.ProductCategory;
import com.ixdato.calbebex.model.firstsync.ProductDescription;
import com.ixdato.calbebex.model.firstsync.ProductImage;
import com.ixdato.calbebex.model.firstsync.ProductToUnit;
import com.ixdato.calbebex.model.firstsync.ProductUnit;
import com.ixdato.calbebex.model.firstsync.Table;
import com.ixdato.calbebex.model.firstsync.Transport;
import com.ixdato.calbebex.model.firstsync.User;
import com.ixdato.calbebex.model.payment.PaymentType;
import com.ixdato.calbebex.model.user.Profile;
import com.ixdato.calbebex.ui.FirstSyncActivity;
import com.ixdato.calbebex.ui.NavigationActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

import app.database.DatabaseHelper;
import app.net.ApiCallback;
import app.sync.SyncAdapter;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;

public class FirstSyncCallback extends ApiCallback<FirstSync> {

    public final FirstSyncActivity firstSyncActivity;

    /**
     * Keeps the activity so that each page's result can update its sync fields and views.
     */
    public FirstSyncCallback(FirstSyncActivity firstSyncActivity, final Context context, Call<FirstSync> call) {
        super(context, call);
        this.firstSyncActivity = firstSyncActivity;
    }

    @Override
    public void onSuccess(final FirstSync response) {
        // Counts pages with one increment per successful response, made before any parsing, so a
        // page whose processing later throws is still counted.
        firstSyncActivity.syncStep++;

        // Drops any token that FirstSyncProfileListener stored; a later listener call can set it
        // again.
        firstSyncActivity.fcmToken = null;

        // This flag picks the branch at the end. True starts another SyncTask for the next page,
        // and false ends the first sync.
        boolean isSyncCompleted = response.getFlag();
        // Captured now and written to both utp and min_utp once every insert for this page has
        // run.
        String utp = response.getCurrentUtp();

        List<Table> tableList = response.getTables();

        int tableListSize = tableList.size();

        // Gson needs TableListToken because List<Table> loses its element type at runtime. The
        // JSON string is then parsed again so syncData holds a JSONArray, for example of length 2
        // for two tables.
        String tablesJson = new Gson().toJson(tableList, new TableListToken(this).getType());

        // If parsing fails, syncData keeps whatever an earlier page set.
        try {
            firstSyncActivity.syncData = new JSONArray(tablesJson);
        } catch (JSONException t) {
            t.getLocalizedMessage();
        }

        final String update = "Converted JSON : " + firstSyncActivity.syncData;

        // A profile is saved only for a new account whose profile list is not empty. The first
        // entry goes to UserPrefs as JSON and isNewAccount is cleared, so later pages never
        // overwrite it. An empty list leaves the flag set for the next page.
        if (firstSyncActivity.isNewAccount && response.getFirstSyncData().getProfile().size() > 0) {
            final Profile profile = (Profile) response.getFirstSyncData().getProfile().get(0);
            UserPrefs.setAccount(firstSyncActivity.context, new Gson().toJson(profile));
            firstSyncActivity.isNewAccount = false;
        }

        // Each block follows one pattern: convert every model to ContentValues in an array of
        // exactly the list's size, then make one bulkInsert call. An empty list makes no call. For
        // example, three companies give a three-element array and one insert into COMPANY_URI. The
        // lists from company through area are sized without a null check, so the response must
        // carry them.
        final List<Company> companyList = response.getFirstSyncData().getCompany();
        int companyListSize = companyList.size();
        if (companyListSize > 0) {
            ContentValues[] companyContentValues = new ContentValues[companyListSize];
            for (int i = 0; i < companyListSize; i++) {
                companyContentValues[i] = companyList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.COMPANY_URI, companyContentValues);
        }

        final List<User> userList = response.getFirstSyncData().getUser();
        int userListSize = userList.size();
        if (userListSize > 0) {
            ContentValues[] userContentValues = new ContentValues[userListSize];
            for (int i = 0; i < userListSize; i++) {
                userContentValues[i] = userList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.USER_URI, userContentValues);
        }

        final List<ProductCategory> productCategories = response.getFirstSyncData().getProductCategory();
        int productCategoryListSize = productCategories.size();
        if (productCategoryListSize > 0) {
            ContentValues[] productCategoryContentValues = new ContentValues[productCategoryListSize];
            for (int i = 0; i < productCategoryListSize; i++) {
                productCategoryContentValues[i] = productCategories.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.PRODUCT_CATEGORY_URI, productCategoryContentValues);
        }

        final List<Product> productList = response.getFirstSyncData().getProduct();
        int productListSize = productList.size();
        if (productListSize > 0) {
            ContentValues[] productContentValues = new ContentValues[productListSize];
            for (int i = 0; i < productListSize; i++) {
                final Product userAreaTab = productList.get(i);
                productContentValues[i] = userAreaTab.getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.PRODUCT_URI, productContentValues);
        }

        final List<ProductUnit> productUnitList = response.getFirstSyncData().getProductUnit();
        int productUnitListSize = productUnitList.size();
        if (productUnitListSize > 0) {
            ContentValues[] productUnitContentValues = new ContentValues[productUnitListSize];
            for (int i = 0; i < productUnitListSize; i++) {
                productUnitContentValues[i] = productUnitList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.PRODUCT_UNIT_URI, productUnitContentValues);
        }

        final List<ProductImage> productImageList = response.getFirstSyncData().getProductImages();
        int productImageListSize = productImageList.size();
        if (productImageListSize > 0) {
            ContentValues[] productImageContentValues = new ContentValues[productImageListSize];
            for (int i = 0; i < productImageListSize; i++) {
                productImageContentValues[i] = productImageList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.PRODUCT_IMAGE_URI, productImageContentValues);
        }

        final List<ProductDescription> productDescriptionList = response.getFirstSyncData().getProductDescription();
        int productDescriptionListSize = productDescriptionList.size();
        if (productDescriptionListSize > 0) {
            ContentValues[] productDescriptionContentValues = new ContentValues[productDescriptionListSize];
            for (int i = 0; i < productDescriptionListSize; i++) {
                productDescriptionContentValues[i] = productDescriptionList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.PRODUCT_DESCRIPTION_URI, productDescriptionContentValues);
        }

        final List<Attribute> attributeList = response.getFirstSyncData().getAttribute();
        int attributeListSize = attributeList.size();
        if (attributeListSize > 0) {
            ContentValues[] attributeContentValues = new ContentValues[attributeListSize];
            for (int i = 0; i < attributeListSize; i++) {
                attributeContentValues[i] = attributeList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_URI, attributeContentValues);
        }

        final List<AttributeOption> attributeOptionList = response.getFirstSyncData().getAttributeOption();
        int attributeOptionListSize = attributeOptionList.size();
        if (attributeOptionListSize > 0) {
            ContentValues[] attributeOptionContentValues = new ContentValues[attributeOptionListSize];
            for (int i = 0; i < attributeOptionListSize; i++) {
                attributeOptionContentValues[i] = attributeOptionList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_OPTION_URI, attributeOptionContentValues);
        }

        final List<AttributeValue> attributeValueList = response.getFirstSyncData().getAttributeValue();
        int attributeValueListSize = attributeValueList.size();
        if (attributeValueListSize > 0) {
            ContentValues[] attributeValueContentValues = new ContentValues[attributeValueListSize];
            for (int i = 0; i < attributeValueListSize; i++) {
                attributeValueContentValues[i] = attributeValueList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, attributeValueContentValues);
        }

        // Settings rows are inserted one at a time because each row also writes AppSettings.
        final List<CompanySettings> companySettings = response.getFirstSyncData().getCompanySetting();
        if (companySettings.size() > 0) {
            for (CompanySettings settings : companySettings) {
                firstSyncActivity.getContentResolver().insert(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, settings.getContentValues());

                // The null test comes first because comparing a null boxed value with 1 would
                // unbox it and throw. Only the value 1 turns bundle counting on. With several rows
                // the last row's values win: 1 then 0 leaves it false, and so does a null.
                if (settings.getCountBundleQuantity() != null && settings.getCountBundleQuantity() == 1) {
                    AppSettings.setCountBundleQuantity(firstSyncActivity.context, true);
                } else {
                    AppSettings.setCountBundleQuantity(firstSyncActivity.context, false);
                }

                AppSettings.setCurrencyDecimalCode(firstSyncActivity.context, settings.getCurrencyDecimalCode());
            }

            String companySettingJson = new Gson().toJson(response.getFirstSyncData().getCompanySetting());
        }

        final List<Transport> transportList = response.getFirstSyncData().getTransport();
        int transportListSize = transportList.size();
        if (transportListSize > 0) {
            ContentValues[] transportContentValues = new ContentValues[transportListSize];
            for (int i = 0; i < transportListSize; i++) {
                transportContentValues[i] = transportList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.TRANSPORT_URI, transportContentValues);
        }

        final List<Area> areaList = response.getFirstSyncData().getAreas();
        int areaListSize = areaList.size();
        if (areaListSize > 0) {
            ContentValues[] areaContentValues = new ContentValues[areaListSize];
            for (int i = 0; i < areaListSize; i++) {
                areaContentValues[i] = areaList.get(i).getContentValues();
            }

            firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.AREA_URI, areaContentValues);
        }

        // From activity type onward each list is checked for null before use, so these lists may
        // be absent.
        final List<ActivityType> activityList = response.getFirstSyncData().getActivityType();
        if (activityList != null) {
            int activityListSize = activityList.size();
            if (activityListSize > 0) {
                ContentValues[] activityContentValues = new ContentValues[activityListSize];
                for (int i = 0; i < activityListSize; i++) {
                    activityContentValues[i] = activityList.get(i).getContentValues();
                }

                firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.ACTIVITY_TYPE_URI, activityContentValues);
            }
        }

        final List<PaymentType> paymentTypeList = response.getFirstSyncData().getPaymentTypeList();
        if (paymentTypeList != null) {
            int paymentTypeListSize = paymentTypeList.size();
            if (paymentTypeListSize > 0) {
                ContentValues[] paymentTypeContentValues = new ContentValues[paymentTypeListSize];
                for (int i = 0; i < paymentTypeListSize; i++) {
                    paymentTypeContentValues[i] = paymentTypeList.get(i).getContentValues();
                }

                firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.PAYMENT_TYPE_URI, paymentTypeContentValues);
            }
        }

        final List<Brand> brandList = response.getFirstSyncData().getBrandList();
        if (brandList != null) {
            int brandListSize = brandList.size();
            if (brandListSize > 0) {
                ContentValues[] brandContentValues = new ContentValues[brandListSize];
                for (int i = 0; i < brandListSize; i++) {
                    brandContentValues[i] = brandList.get(i).getContentValues();
                }

                firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.BRAND_URI, brandContentValues);
            }
        }

        final List<AccountBrand> accountBrandList = response.getFirstSyncData().getAccountBrandList();
        if (accountBrandList != null) {
            int accountBrandListSize = accountBrandList.size();
            if (accountBrandListSize > 0) {
                ContentValues[] accountBrandContentValues = new ContentValues[accountBrandListSize];
                for (int i = 0; i < accountBrandListSize; i++) {
                    accountBrandContentValues[i] = accountBrandList.get(i).getContentValues();
                }

                firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.ACCOUNT_BRAND_URI, accountBrandContentValues);
            }
        }

        final List<ProductToUnit> productToUnitList = response.getFirstSyncData().getProductToUnit();
        if (productToUnitList != null) {
            int productToUnitListSize = productToUnitList.size();
            if (productToUnitListSize > 0) {
                ContentValues[] productToUnitContentValues = new ContentValues[productToUnitListSize];
                for (int i = 0; i < productToUnitListSize; i++) {
                    productToUnitContentValues[i] = productToUnitList.get(i).getContentValues();
                }

                firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.PRODUCT_TO_UNIT_URI, productToUnitContentValues);
            }
        }

        final List<Media> mediaList = response.getFirstSyncData().getMediaList();
        if (mediaList != null) {
            int mediaListSize = mediaList.size();
            if (mediaListSize > 0) {
                ContentValues[] mediaContentValues = new ContentValues[mediaListSize];
                for (int i = 0; i < mediaListSize; i++) {
                    mediaContentValues[i] = mediaList.get(i).getContentValues();
                }

                firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.MEDIA_URI, mediaContentValues);
            }
        }

        final ArrayList<ComplaintType> complaintTypes = response.getFirstSyncData().getComplaintType();
        if (complaintTypes != null) {
            int complaintTypeListSize = complaintTypes.size();
            if (complaintTypeListSize > 0) {
                ContentValues[] complaintTypeContentValues = new ContentValues[complaintTypeListSize];
                for (int i = 0; i < complaintTypeListSize; i++) {
                    complaintTypeContentValues[i] = complaintTypes.get(i).getContentValues();
                }

                firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.COMPLAINT_TYPE_URI, complaintTypeContentValues);
            }
        }

        final ArrayList<ComplaintFeedbackType> complaintFeedbackTypes = response.getFirstSyncData().getComplaintFeedbackType();
        if (complaintFeedbackTypes != null) {
            int complaintFeedbackTypeListSize = complaintFeedbackTypes.size();
            if (complaintFeedbackTypeListSize > 0) {
                ContentValues[] complaintFeedbackTypeContentValues = new ContentValues[complaintFeedbackTypeListSize];
                for (int i = 0; i < complaintFeedbackTypeListSize; i++) {
                    complaintFeedbackTypeContentValues[i] = complaintFeedbackTypes.get(i).getContentValues();
                }

                firstSyncActivity.getContentResolver().bulkInsert(CALBEBEXContentProvider.COMPLAINT_FEEDBACK_TYPE_URI, complaintFeedbackTypeContentValues);
            }
        }

        // Both columns get this page's utp. The update passes no selection or arguments, so which
        // rows change is up to how the provider handles SYNC_URI.
        final ContentValues values = new ContentValues();
        values.put("utp", utp);
        values.put("min_utp", utp);

        firstSyncActivity.getContentResolver().update(CALBEBEXContentProvider.SYNC_URI, values, null, null);

        // The next page is requested by a new SyncTask and handled by this callback again.
        if (isSyncCompleted) {
            // The inner-class instance is tied to this activity, so syncStep and the other fields
            // keep accumulating across pages.
            firstSyncActivity.new SyncTask().execute();

        } else {
            // On the last page AppSettings.setFirstSyncDone receives false, while both error
            // handlers below pass true.
            AppSettings.setFirstSyncDone(firstSyncActivity.context, false);
            // Stores a time 50000 ms before now; with a clock of 1,000,000 ms it stores 950,000.
            AppSettings.setLastSyncTime(firstSyncActivity.context, System.currentTimeMillis() - 50000);
            // Registers the once-a-day periodic sync for the account.
            SyncAdapter.enablePeriodicSync(firstSyncActivity.context);
            // A slash is appended, so tenant "t1" becomes "t1/"; a null tenant would give "null/".
            String fileTenant = response.getFileTenant() + "/";
            SharedPreferences.Editor editor = firstSyncActivity.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).edit();
            editor.putString("file_tenant", fileTenant);
            // commit writes synchronously, so the tenant is stored before the activity switch
            // below.
            editor.commit();

            // The sync screen is finished before NavigationActivity starts, and
            // overridePendingTransition(0, 0) turns off the transition animation.
            firstSyncActivity.finish();
            firstSyncActivity.startActivity(new Intent(firstSyncActivity, NavigationActivity.class));
            firstSyncActivity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void handleOtherError(final Call<FirstSync> call, final Response<FirstSync> response) {

        // INVISIBLE hides the progress bar but keeps its layout space, while the content view set
        // to GONE gives up its space to the error view.
        firstSyncActivity.binding.progressBar.setVisibility(View.INVISIBLE);
        final String error = "Error in Failure : " + response.body();
        // resetDatabase runs on every error, so rows that earlier pages inserted are not kept on
        // this path.
        DatabaseHelper.resetDatabase(firstSyncActivity.context);
        AppSettings.setFirstSyncDone(firstSyncActivity.context, true);

        firstSyncActivity.binding.contentView.setVisibility(View.GONE);
        firstSyncActivity.binding.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(@NonNull Call<FirstSync> call, @NonNull Throwable t) {
        // Network or conversion failures end the same way as handleOtherError, and neither handler
        // starts a retry.
        firstSyncActivity.binding.progressBar.setVisibility(View.INVISIBLE);
        t.getLocalizedMessage();
        DatabaseHelper.resetDatabase(firstSyncActivity.context);
        AppSettings.setFirstSyncDone(firstSyncActivity.context, true);

        firstSyncActivity.binding.contentView.setVisibility(View.GONE);
        firstSyncActivity.binding.errorView.setVisibility(View.VISIBLE);
    }
}
