package core.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.LongSparseArray;
import android.util.SparseArray;

import app.net.AuthInterceptor;
import app.net.QueryParamInterceptor;
import app.prefs.AppSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.local.SaveAttribute;
import com.ixdato.calbebex.model.local.SaveMultiSelectAttribute;
import com.ixdato.calbebex.model.local.SaveProduct;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.network.RetrofitInterfaces;
import com.koopsc.action.R;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's API client, the order preferences (ORDER_PREF) and the app's file folders.
 */
public final class ApiClient {

	public static boolean isMaintenanceShutdown(Context context) {
		if (context.getSharedPreferences("MaintenancePreference",0).contains("is_shutdown_or_subscription_expired") && context.getSharedPreferences("MaintenancePreference",0).getBoolean("is_shutdown_or_subscription_expired",false)) {
			return true;
		}
		return false;
	}

	public static void saveAttributes(Context context, SparseArray<SaveAttribute> attributes, boolean single) {
		JSONArray attributeArray = new JSONArray();
		int index = 0;

		while (index < attributes.size()) {
			// A failing entry is skipped and the rest are still saved. Entries come out in the
			// SparseArray's ascending key order.
			try {
				JSONObject attributeObject = new JSONObject();

				SaveAttribute attribute = attributes.get(attributes.keyAt(index));
				attributeObject.put("attribute_id",attribute.getAttributeId());
				attributeObject.put("attribute_option_id",attribute.getAttributeOptionId());
				attributeObject.put("value",attribute.getValue());
				attributeObject.put("date_value",attribute.getDateValue());
				attributeObject.put("foreign_id",attribute.getForeignId());
				attributeArray.put(attributeObject);
			} catch (JSONException e) {
				e.getLocalizedMessage();
			}
			index++;
		}
		attributeArray.toString();

		SharedPreferences.Editor editor = context.getSharedPreferences("ORDER_PREF", 0).edit();

		String key;
		if(single) {
			key = "single_attributes";
		}
		else {
			key = "multiple_attributes";
		}
		// This overwrites the stored array for that key; an empty SparseArray stores an empty
		// array.
		editor.putString(key,attributeArray.toString()).apply();
	}

	public static void saveMultiSelectAttributes(Context context, SparseArray<SaveMultiSelectAttribute> attributes) {
		JSONArray attributeArray = new JSONArray();

		for (int index = 0; index < attributes.size(); index++) {
			// A JSONException in any option drops the whole attribute, while other attributes are
			// still saved. Unlike saveAttributes, options carry no date_value.
			try {
				JSONObject attributeObject = new JSONObject();
				JSONArray optionArray = new JSONArray();
				SaveMultiSelectAttribute attribute = attributes.get(attributes.keyAt(index));
				int attributeId = attribute.getAttributeId();
				SparseArray<SaveAttribute> options = attribute.getAttributeOptions();

				for (int optionIndex = 0;optionIndex<options.size();optionIndex=optionIndex+1) {
					JSONObject optionObject = new JSONObject();
					SaveAttribute option = options.get(options.keyAt(optionIndex));
					optionObject.put("attribute_id",option.getAttributeId());
					optionObject.put("attribute_option_id",option.getAttributeOptionId());
					optionObject.put("value",option.getValue());
					optionObject.put("foreign_id",option.getForeignId());
					optionArray.put(optionObject);
				}
				attributeObject.put("attribute_id",attributeId);
				attributeObject.put("attribute_options",optionArray);
				attributeArray.put(attributeObject);
			} catch (JSONException e) {
				e.getLocalizedMessage();
			}
		}
		attributeArray.toString();
		context.getSharedPreferences("ORDER_PREF", 0).edit().putString("multi_select_attributes",attributeArray.toString()).apply();
	}

	public static void setSaved(Context context,boolean saved) {
		context.getSharedPreferences("ORDER_PREF",0).edit().putBoolean("is_saved",saved).apply();
	}

	public static void saveProducts(Context context, LongSparseArray<SaveProduct> products) {
		JSONArray productArray = new JSONArray();

		for (int index = 0; index < products.size(); index++) {
			try {
				JSONObject productObject = new JSONObject();
				SaveProduct product = products.get(products.keyAt(index));

				// These keys are parsed back into SaveProduct in getSavedProducts, so a key
				// changed here changes what gets restored.
				productObject.put("id",product.getId());
				productObject.put("name",product.getName());
				productObject.put("code",product.getCode());
				productObject.put("unit",product.getUnit());
				productObject.put("unit_id",product.getUnitId());
				productObject.put("display_unit_id",product.getDisplayUnitId());
				productObject.put("display_unit_name",product.getDisplayUnitName());
				productObject.put("quantity",product.getQuantity());
				productObject.put("display_quantity",product.getDisplayQuantity());
				productObject.put("discount",product.getDiscount());
				productObject.put("offer_discount",product.getOfferDiscount());
				productObject.put("conversation_rate",product.getConversationRate());
				productObject.put("rate",product.getRate());
				productObject.put("display_rate",product.getDisplayRate());
				productObject.put("url",product.getUrl());
				productObject.put("bundle_quantity",product.getBundleQuantity());
				productObject.put("tax",product.getTax());
				productObject.put("remark",product.getRemark());
				productObject.put("default_decimal_point",product.getDefaultDecimalPoint());
				productObject.put("decimal_point",product.getUnitDecimalPoint());
				productObject.put("ledger_type",product.getLedgerType());
				productObject.put("stock",product.getStock());
				product.getRemark();
				productArray.put(productObject);
			} catch (JSONException e) {
				e.getLocalizedMessage();
			}
		}
		productArray.toString();
		context.getSharedPreferences("ORDER_PREF", 0).edit().putString("order_products", productArray.toString()).apply();
	}

	public static void clearOrderPreferences(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("ORDER_PREF", 0).edit();
		editor.clear();
		editor.putString("order_products", new JSONArray().toString());
		editor.putString("single_attributes", new JSONArray().toString());
		editor.putString("multiple_attributes", new JSONArray().toString());
		editor.putString("multi_select_attributes", new JSONArray().toString());
		// commit() writes synchronously, so the cleared state is stored before this returns. The
		// empty arrays written after clear() keep later readers parsing valid JSON. Clearing also
		// removes is_saved, so getSavedProducts then returns nothing.
		editor.commit();
	}

	public static JSONArray getAllSavedAttributes(Context context) {
		// If any of the three stored arrays fails to parse, the method returns an empty array
		// rather than a partial result.
		try {
			JSONArray allAttributes = new JSONArray();
			JSONArray singleAttributes = new JSONArray(context.getSharedPreferences("ORDER_PREF", 0).getString("single_attributes", ""));
			JSONArray multipleAttributes = new JSONArray(context.getSharedPreferences("ORDER_PREF", 0).getString("multiple_attributes", ""));
			JSONArray multiSelectAttributes = new JSONArray(context.getSharedPreferences("ORDER_PREF", 0).getString("multi_select_attributes", ""));

			for (int index = 0; index < singleAttributes.length(); index++) {
				allAttributes.put(singleAttributes.get(index));
			}

			for (int index = 0; index < multipleAttributes.length(); index++) {
				allAttributes.put(multipleAttributes.get(index));
			}

			// Multi-select entries are flattened: each option object is added on its own, without
			// its parent wrapper.
			for (int index = 0; index < multiSelectAttributes.length(); index++) {
				JSONArray options = multiSelectAttributes.getJSONObject(index).getJSONArray("attribute_options");

				for (int optionIndex = 0; optionIndex < options.length(); optionIndex++) {
					allAttributes.put(options.get(optionIndex));
				}
			}

			return allAttributes;
		}
		catch (JSONException e) {
			return new JSONArray();
		}
	}

	public static String getAppFolderPath(Context context, String folderName) {
		String separator = File.separator;
		String appName = context.getResources().getString(R.string.app_name);

		// Example: app name "Shop" and folder "PDF" give <external storage>/Shop/Shop PDF/ with a
		// trailing separator. mkdir makes one level only, so the parent must be created before the
		// sub-folder.
		File appFolder = new File(String.valueOf(Environment.getExternalStorageDirectory()) + separator + appName + separator);
		if (!appFolder.exists()) {
			appFolder.mkdir();
		}
		File subFolder = new File(appFolder.getPath() + separator + appName + " " + folderName);
		if (!subFolder.exists()) {
			subFolder.mkdir();
		}
		return subFolder.getPath() + separator;
	}

	public static boolean isImageExtension(String extension) {
		// Matches lower case only and without a leading dot, so "PNG" or ".png" return false.
		if (!extension.equals("gif") && !extension.equals("jpg") && !extension.equals("jpeg") && !extension.equals("png") && !extension.equals("bmp") && !extension.equals("svg")) {
			return false;
		}
		return true;
	}

	public static Retrofit createRetrofit(Context context,boolean withQueryParams) {
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		TimeUnit unit = TimeUnit.MINUTES;
		// Both the connect and read timeouts are one minute.
		clientBuilder.connectTimeout(1L, unit).readTimeout(1L, unit);

		if (context.getSharedPreferences("SETTING_PREF",0).getBoolean("log_enable",false)) {
			HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
			loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
			clientBuilder.addInterceptor(loggingInterceptor);
		}
		// Interceptors added with addInterceptor run in the order added, so an earlier one sees
		// the request before the query-parameter interceptor changes it. Network interceptors run
		// later, once a connection is chosen.
		clientBuilder.addInterceptor(new QueryParamInterceptor(context,withQueryParams));
		clientBuilder.addNetworkInterceptor(new AuthInterceptor(context));
		// Lenient, so the server's loosely formed JSON still parses.
		Gson gson = new GsonBuilder().setLenient().create();
		// Callbacks run on the main thread, as Retrofit runs them on a device; on the JVM host it
		// would run them on OkHttp's threads.
		return new Retrofit.Builder().baseUrl(System.getProperty("calbebex.api_url", "https://orders.example/server/public/common/"))
				.addConverterFactory(GsonConverterFactory.create(gson)).client(clientBuilder.build())
				.callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
	}

	public static RetrofitInterfaces getApiService(Context context) {
		return createRetrofit(context, true).create(RetrofitInterfaces.class);
	}

	public static RetrofitInterfaces getApiService(Context context,boolean withQueryParams) {
		return createRetrofit(context, withQueryParams).create(RetrofitInterfaces.class);
	}

	public static String getAppVersionName(Context context) {
		String str;

		try {
			str = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
		}
		catch (PackageManager.NameNotFoundException e) {
			e.getLocalizedMessage();
			// Any failure to read the version returns this fixed text instead of throwing.
			str = "Version Not Found";
		}
		catch (Exception e) {
			e.getLocalizedMessage();
			str = "Version Not Found";
		}
		return str;
	}

	public static Order getSavedOrder(Context context) {
		Gson gson = new Gson();
		String orderJson = context.getSharedPreferences("ORDER_PREF", 0).getString("order_data", "");
		return gson.fromJson(orderJson, Order.class);
	}

	public static LongSparseArray<SaveProduct> getSavedProducts(Context context) {
		JSONArray productArray;
		LongSparseArray<SaveProduct> products = new LongSparseArray<>();

		// Stored products are only read while is_saved exists.
		if (context.getSharedPreferences("ORDER_PREF", 0).contains("is_saved")) {
			try {
				productArray = new JSONArray(context.getSharedPreferences("ORDER_PREF", 0).getString("order_products", ""));
			}
			catch (JSONException e) {
				productArray = new JSONArray();
			}
		}
		else {
			productArray = new JSONArray();
		}
		productArray.toString();

		// Each entry is parsed on its own, and a bad entry is skipped.
		for (int index = 0; index < productArray.length(); index=index+1) {
			try {
				SaveProduct product = new Gson().fromJson(productArray.getJSONObject(index).toString(), SaveProduct.class);
				products.put(product.getId().intValue(), product);
			} catch (JSONException e) {
				e.getLocalizedMessage();
			}
		}
		return products;
	}

	/**
	 * Describes the quantity and rate in the product's basic unit, or returns an empty
	 * string when the given unit already is the basic unit.
	 */
	public static String getBasicUnitConversionText(Context context, long productId, long unitId, double basicQuantity, double basicRate) {
		String currencySymbol = AppSettings.getCurrencyDecimalCode(context);
		DecimalFormat rateFormat = new DecimalFormat("0");
		rateFormat.setRoundingMode(RoundingMode.HALF_EVEN);
		rateFormat.setMaximumFractionDigits(2);
		rateFormat.setMinimumFractionDigits(2);
		Uri.Builder uriBuilder = CALBEBEXContentProvider.RAW_QUERY_URI.buildUpon();
		// productId is a long, so only digits are concatenated into the query there.
		uriBuilder.appendQueryParameter("query_string",
				"SELECT ptu.*,pu.name,pu.decimal_point FROM product_to_unit ptu JOIN product_unit pu ON ptu.unit_id=pu.id WHERE ptu.product_id="
				+ productId + " AND ptu.status = 0 AND ptu.is_basic = 1");
		Cursor cursor = context.getContentResolver().query(uriBuilder.build(), null, null, null, null);
		String text = "";
		// Only the first row is used. The text stays empty when the given unit is the basic unit
		// or no basic unit row exists.
		if (cursor != null && cursor.moveToFirst()) {
			if (unitId != cursor.getInt(cursor.getColumnIndex("unit_id"))) {
				DecimalFormat quantityFormat = new DecimalFormat("0");
				quantityFormat.setRoundingMode(RoundingMode.HALF_EVEN);
				// The quantity uses the basic unit's own decimal places, while the rate always
				// shows exactly two. Example: quantity 2.5 with 3 places, unit Kg and rate 12.125
				// give "[2.500 Kg X <symbol> 12.12]".
				quantityFormat.setMaximumFractionDigits(cursor.getInt(cursor.getColumnIndex("decimal_point")));
				quantityFormat.setMinimumFractionDigits(cursor.getInt(cursor.getColumnIndex("decimal_point")));
				// Html.fromHtml decodes any HTML entities in the stored currency symbol.
				text = "[" + quantityFormat.format(basicQuantity) + " " + cursor.getString(cursor.getColumnIndex("name")) + " X "
						+ Html.fromHtml(currencySymbol) + " " + rateFormat.format(basicRate) + "]";
			}
		}
		// The cursor is closed whether or not a row was found.
		if (cursor != null) {
			cursor.close();
		}
		return text;
	}

	public static void setEditOrder(Context context, boolean editOrder) {
		context.getSharedPreferences("ORDER_PREF", 0).edit().putBoolean("is_edit_order", editOrder).apply();
	}

	/**
	 * Base of every file and thumbnail URL, e.g. getUploadUrl() + tenant + "news/thumbnail/" + file.
	 */
	public static String getUploadUrl() {
		return System.getProperty("calbebex.upload_url", "https://app.example/upload/");
	}
}
