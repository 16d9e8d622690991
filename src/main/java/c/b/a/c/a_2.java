package c.b.a.c;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;

import b.b.h.q0;
import b.h.j.m;

import c.b.a.c.w.g_2;
import c.b.a.c.w.i;
import c.b.b.k.c_2;
import c.b.b.k.d_2;
import c.b.b.k.o;
import c.b.b.l.e.k.o0;
import c.b.b.l.e.k.p0;
import c.b.b.v.e_2;
import c.b.b.v.f_2;
import c.b.c.a0;
import c.b.c.j;
import c.b.c.x;

import app.net.AuthInterceptor;
import app.net.QueryParamInterceptor;
import app.prefs.AppSettings;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.local.SaveAttribute;
import com.ixdato.calbebex.model.local.SaveMultiSelectAttribute;
import com.ixdato.calbebex.model.local.SaveProduct;
import com.ixdato.calbebex.model.order.Order;
import com.ixdato.calbebex.network.RetrofitInterfaces;
import com.koopsc.action.R;

import java.io.File;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 {

	/**
	 * Style numbers 0 to 3 run from the longest form to the shortest, and 0 and 1 share a time
	 * pattern that includes the zone. The locale is fixed to US, so month names and AM/PM never
	 * follow the device language. Example: styles 2 and 3 give "MMM d, yyyy h:mm a".
	 */
	public static DateFormat getDateFormat(int dateStyle, int timeStyle) {
		String datePattern;

		switch (dateStyle) {
			case 0:
				datePattern = "EEEE, MMMM d, yyyy";

				break;
			case 1:
				datePattern = "MMMM d, yyyy";

				break;
			case 2:
				datePattern = "MMM d, yyyy";

				break;
			case 3:
				datePattern = "M/d/yy";

				break;
			default:
				throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
		}

		String timePattern;

		switch (timeStyle) {
			case 0:
			case 1:
				timePattern = "h:mm:ss a z";

				break;
			case 2:
				timePattern = "h:mm:ss a";

				break;
			case 3:
				timePattern = "h:mm a";

				break;
			default:
				throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
		}

		return new SimpleDateFormat(datePattern + " " + timePattern, Locale.US);
	}

	public static boolean isMaintenanceShutdown(Context context) {
		if (context.getSharedPreferences("MaintenancePreference",0).contains("is_shutdown_or_subscription_expired") && context.getSharedPreferences("MaintenancePreference",0).getBoolean("is_shutdown_or_subscription_expired",false)) {
			return true;
		}
		return false;
	}

	public static int compositeColor(int backgroundColor,int overlayColor,float alphaFraction) {
		// Scales the overlay's own alpha. Example: alpha 200 with a fraction of 0.5 becomes 100.
		overlayColor = b.h.d.a_2.c(overlayColor,Math.round(Color.alpha(overlayColor)*alphaFraction));

		return b.h.d.a_2.a(overlayColor,backgroundColor);
	}

	public static void setShadowElevation(View view,float elevation) {
		Drawable background = view.getBackground();

		if (background instanceof g_2) {
			g_2 shapeDrawable = ((g_2)background);
			g_2.b_2 state = shapeDrawable.b_4;

			// The drawable is only touched when the value changes.
			if (state.o != elevation) {
				state.o = elevation;
				shapeDrawable.y();
			}
		}
	}

	/**
	 * Does nothing unless the drawable's overlay provider exists and its flag is set.
	 */
	public static void setParentElevation(View view, g_2 shapeDrawable) {
		c.b.a.c.n.a_2 overlayProvider = shapeDrawable.b_4.b;

		if (overlayProvider == null || !overlayProvider.a) {
			return;
		}

		// Sum up the elevation of every parent view
		float parentElevation = 0f;
		ViewParent parent = view.getParent();
		// The walk stops at the first parent that is not a View, such as the window root.
		while (parent instanceof View) {
			parentElevation += m.i((View)parent);
			parent = parent.getParent();
		}
		g_2.b_2 state = shapeDrawable.b_4;
		// The drawable is only touched when the summed value changes.
		if (state.n != parentElevation) {
			state.n = parentElevation;
			shapeDrawable.y();
		}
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

	public static ExecutorService createCrashlyticsExecutor(String name) {
		AtomicLong threadCount = new AtomicLong(1L);
		o0 threadFactory = new o0(name,threadCount);
		ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
		// The queue is unbounded, so the discard policy only drops tasks submitted after shutdown.
		// The single thread runs every task in order.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), threadFactory, policy);

		// The unconfigurable wrapper stops callers from casting back to ThreadPoolExecutor and
		// changing the pool size.
		ExecutorService service = Executors.unconfigurableExecutorService(executor);
		TimeUnit unit = TimeUnit.SECONDS;
		p0 shutdownTask = new p0(name,service,2L,unit);
		Thread hook = new Thread(shutdownTask, "Crashlytics Shutdown Hook for " + name);

		// The hook thread runs when the runtime begins an orderly shutdown. It runs the task built
		// from the service and the 2-second value.
		Runtime.getRuntime().addShutdownHook(hook);
		return service;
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

	public static d_2<?> createVersionComponent(String name, String version) {
		c.b.b.v.a_2 libraryVersion = new c.b.b.v.a_2(name,version);
		d_2.b_2 builder = d_2.a(e_2.class);
		builder.d = 1;
		builder.e = new c_2(libraryVersion);
		return builder.b();
	}

	public static c.b.a.c.w.d_2 createShapeDelegate(int cornerFamily) {
		c.b.a.c.w.d_2 treatment;

		// 1 selects e_2, while 0 and every other value select i.
		if(cornerFamily!=0){
			if(cornerFamily != 1){
				treatment = new i();
			}else{
				treatment =  new c.b.a.c.w.e_2();
			}
		} else{
			treatment = new i();

		}

		return treatment;
	}

	public static d_2<?> createContextComponent(String name, c.b.b.v.g_2<Context> versionExtractor) {
		d_2.b_2 builder = d_2.a(e_2.class);
		builder.d = 1;
		o dependency = new o(Context.class,1,0);
		builder.a(dependency);
		f_2 factory = new f_2(name,versionExtractor);
		builder.e = factory;

		return builder.b();
	}

	public static int getViewThemeAttribute(View view, int attribute) {
		String componentName = view.getClass().getCanonicalName();

		return requireThemeAttribute(view.getContext() ,attribute,componentName);
	}

	public static ColorStateList getTintColorStateList(Context context, q0 tintArray, int index) {
		// A resource id that resolves wins. Otherwise the method falls back to the array's own
		// lookup.
		if (tintArray.b_4.hasValue(index)) {
			int resourceId = tintArray.b_4.getResourceId(index,0);

			if (resourceId != 0) {
				ColorStateList colorStateList = b.b.d.a.a_2.a(context,resourceId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return tintArray.c(index);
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

	/**
	 * The date is taken in UTC, so near local midnight on a device far from UTC it can be the
	 * previous or next local day.
	 */
	public static Calendar getTodayCalendar() {
		return stripTime(Calendar.getInstance());
	}

	public static Calendar getUtcCalendar() {
		return getUtcCalendarCopy(null);
	}

	/**
	 * A null source yields a cleared calendar, which reads as the epoch. Otherwise the result is
	 * the same instant viewed in UTC.
	 */
	public static Calendar getUtcCalendarCopy(Calendar source) {
		Calendar calendar = Calendar.getInstance(getUtcTimeZone());
		if (source == null) {
			calendar.clear();
		}
		else {
			calendar.setTimeInMillis(source.getTimeInMillis());
		}
		return calendar;
	}

	public static Drawable getDrawable(Context context,TypedArray attributes,int index) {
		// Resource id 0 or an unresolved lookup falls back to the TypedArray's own drawable.
		if (attributes.hasValue(index)) {
			int resourceId = attributes.getResourceId(index,0);
			if (resourceId != 0) {
				Drawable drawable = b.b.d.a.a_2.b(context,resourceId);
				if (drawable != null) {
					return drawable;
				}
			}
		}
		return attributes.getDrawable(index);
	}

	public static boolean isImageExtension(String extension) {
		// Matches lower case only and without a leading dot, so "PNG" or ".png" return false.
		if (!extension.equals("gif") && !extension.equals("jpg") && !extension.equals("jpeg") && !extension.equals("png") && !extension.equals("bmp") && !extension.equals("svg")) {
			return false;
		}
		return true;
	}

	/**
	 * Not clamped: fraction 0 gives start and 1 gives end, and lerp(10, 20, 0.25) is 12.5. Values
	 * outside 0 to 1 extrapolate.
	 */
	public static float lerp(float start,float end,float fraction) {
		return (1f-fraction)*start+fraction*end;
	}

	public static int getStatusCategory(int statusCode) {
		if (statusCode >= 200 && statusCode <= 299) {
			return 0;
		}
		if (statusCode >= 300 && statusCode <= 399) {
			return 1;
		}
		if (statusCode >= 400 && statusCode <= 499) {
			return 0;
		}
		return 1;
	}

	public static PorterDuff.Mode toPorterDuffMode(int value,PorterDuff.Mode defaultMode) {
		PorterDuff.Mode mode;

		switch (value) {
			case 15:
				mode = PorterDuff.Mode.SCREEN;
				break;
			case 14:
				mode = PorterDuff.Mode.MULTIPLY;
				break;
			case 16:
				mode = PorterDuff.Mode.ADD;
				break;
			case 9:
				mode = PorterDuff.Mode.SRC_ATOP;
				break;
			case 5:
				mode = PorterDuff.Mode.SRC_IN;
				break;
			case 3:
				mode = PorterDuff.Mode.SRC_OVER;
				break;
			// Any other value, including numbers for other modes, returns defaultMode.
			default:
				return defaultMode;
		}

		return mode;
	}

	public static TimeZone getUtcTimeZone() {
		return TimeZone.getTimeZone("UTC");
	}

	/**
	 * Plays all animators together and adds a placeholder, so the set lasts until the latest end
	 * time among them.
	 */
	public static void playTogetherWithMaxDuration(AnimatorSet animatorSet,List<Animator> animators) {
		Iterator<Animator> iterator = animators.iterator();

		long totalDuration = 0L;

		while (iterator.hasNext()) {
			Animator animator = iterator.next();
			long startDelay = animator.getStartDelay();
			totalDuration = Math.max(totalDuration,startDelay+animator.getDuration());
		}

		// An empty animator that keeps the set running for the longest child's time
		ValueAnimator placeholder = ValueAnimator.ofInt(0,0);
		placeholder.setDuration(totalDuration);
		// This changes the caller's list, so the list must be mutable. Example: an animator
		// delayed 100 ms lasting 250 ms and another lasting 300 ms give a 350 ms placeholder.
		animators.add(0,placeholder);
		animatorSet.playTogether(animators);
	}

	public static TypedValue resolveThemeValue(Context context,int attribute) {
		TypedValue value = new TypedValue();
		// resolveRefs is true, so references are followed to the final value. Null means the theme
		// does not define the attribute.
		if (context.getTheme().resolveAttribute(attribute,value,true)) {
			return value;
		}
		return null;
	}

	public static boolean resolveThemeBoolean(Context context,int attribute,boolean defaultValue) {
		TypedValue value = resolveThemeValue(context,attribute);
		// Only a boolean-typed value counts; any other type keeps the default.
		if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
			defaultValue = value.data != 0;
		}
		return defaultValue;
	}

	public static int getThemeAttributeOrDefault(Context context,int attribute,int defaultValue) {
		TypedValue value = resolveThemeValue(context,attribute);
		int result;
		// The raw data is returned whatever the value's type.
		if (value != null) {
			result = value.data;
		}
		else {
			result = defaultValue;
		}
		return result;
	}

	public static int requireThemeAttribute(Context context,int attribute,String componentName) {
		TypedValue value = resolveThemeValue(context,attribute);
		if (value != null) {
			return value.data;
		}
		String message = "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).";

		// getResourceName throws if the id is not a valid resource.
		String attributeName = context.getResources().getResourceName(attribute);
		String str = String.format(message,componentName,attributeName);
		throw new IllegalArgumentException(str);
	}

	public static PorterDuffColorFilter createTintFilter(Drawable drawable,ColorStateList tint,PorterDuff.Mode tintMode) {
		// A missing tint or mode means no filter at all.
		if (tint == null || tintMode == null) {
			return null;
		}
		// Uses the drawable's current state, and gives transparent when the list has no match.
		int color = tint.getColorForState(drawable.getState(),0);

		return new PorterDuffColorFilter(color, tintMode);
	}

	public static ColorStateList getColorStateList(Context context,TypedArray attributes,int index) {
		// Resource id 0 or an unresolved lookup falls back to the TypedArray's own color list.
		if (attributes.hasValue(index)) {
			int resourceId = attributes.getResourceId(index, 0);
			if (resourceId != 0) {
				ColorStateList colorStateList = b.b.d.a.a_2.a(context,resourceId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return attributes.getColorStateList(index);
	}

	/**
	 * Returns midnight UTC of the day on which the source instant falls in UTC. The base calendar
	 * is cleared first, so hour, minute, second and millisecond are all zero.
	 */
	public static Calendar stripTime(Calendar source) {
		Calendar copy = getUtcCalendarCopy(source);
		Calendar calendar = getUtcCalendar();
		calendar.set(copy.get(Calendar.YEAR),copy.get(Calendar.MONTH),copy.get(Calendar.DAY_OF_MONTH));
		return calendar;
	}

	public static Executor createSingleThreadExecutor(String name) {
		c.b.a.b.b.n.e.a_2 threadFactory = new c.b.a.b.b.n.e.a_2(name);
		// With a core size of 0 and an unbounded queue, the pool still starts one worker when none
		// is running. Tasks therefore run one at a time in submission order, and the idle thread
		// ends after 30 seconds.
		return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
	}

	public static void checkArgument(boolean expression) {
		if (expression) {
			return;
		}
		throw new IllegalArgumentException();
	}

	public static <T> T requireNonNull(T object, String message) {
		if (object != null) {
			return object;
		}
		throw new NullPointerException(message);
	}

	/**
	 * On API 21 and above, the widget's reveal info must already be set. Its radius becomes the
	 * start radius, and a native circular reveal plays alongside. Below API 21 only the property
	 * animator is returned. The center is truncated to whole pixels.
	 */
	public static Animator createCircularRevealAnimator(c.b.a.c.l.d_2 revealWidget,float centerX,float centerY,float endRadius) {
		ObjectAnimator revealAnimator = ObjectAnimator.ofObject(revealWidget,c.b.a.c.l.d_2.c_2.a,c.b.a.c.l.d_2.b_2.b,
				new c.b.a.c.l.d_2.e_2[]{new c.b.a.c.l.d_2.e_2(centerX,centerY,endRadius)});
		if (Build.VERSION.SDK_INT >= 21) {
			c.b.a.c.l.d_2.e_2 revealInfo = revealWidget.getRevealInfo();
			if (revealInfo != null) {
				float startRadius = revealInfo.c;
				Animator circularReveal = ViewAnimationUtils.createCircularReveal(((View)revealWidget),((int)centerX),((int)centerY),startRadius,endRadius);
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.playTogether(revealAnimator,circularReveal);
				return animatorSet;
			}
			throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
		}
		return revealAnimator;
	}

	public static float distance(float x1,float y1,float x2,float y2) {
		return (float) Math.hypot(x2 - x1,y2 - y1);
	}

	public static float dpToPx(Context context, int dp) {
		// Example: 16 dp at a density of 2.0 gives 32 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
	}

	public static Retrofit createRetrofit(Context context,boolean withQueryParams) {
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		TimeUnit unit = TimeUnit.MINUTES;
		// Both the connect and read timeouts are one minute.
		clientBuilder.connectTimeout(1L, unit).readTimeout(1L, unit);

		if (context.getSharedPreferences("SETTING_PREF",0).getBoolean("log_enable",false)) {
			f.b.a_2 loggingInterceptor = new f.b.a_2();
			loggingInterceptor.a = f.b.a_2.a_3.BODY;
			clientBuilder.addInterceptor(loggingInterceptor);
		}
		// Interceptors added with addInterceptor run in the order added, so an earlier one sees
		// the request before the query-parameter interceptor changes it. Network interceptors run
		// later, once a connection is chosen.
		clientBuilder.addInterceptor(new QueryParamInterceptor(context,withQueryParams));
		clientBuilder.addNetworkInterceptor(new AuthInterceptor(context));
		c.b.c.c0.o excluder = c.b.c.c0.o.d;
		x longPolicy = x.DEFAULT;
		c.b.c.c_2 namingPolicy = c.b.c.c_2.IDENTITY;
		HashMap instanceCreators = new HashMap<>();
		List<a0> factories = new ArrayList<>();
		List hierarchyFactories = new ArrayList<>();
		int capacity = hierarchyFactories.size() + factories.size() + 3;
		ArrayList allFactories = new ArrayList<>(capacity);
		allFactories.addAll(factories);
		Collections.reverse(allFactories);
		ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
		Collections.reverse(reversedHierarchyFactories);
		allFactories.addAll(reversedHierarchyFactories);
		j gson = new j(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false, longPolicy, null, 2, 2, factories, hierarchyFactories, allFactories);
		return new Retrofit.Builder().baseUrl("https://orders.example/server/public/common/")
				.addConverterFactory(GsonConverterFactory.create(gson)).client(clientBuilder.build()).build();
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
		j gson = new j();
		String orderJson = context.getSharedPreferences("ORDER_PREF", 0).getString("order_data", "");
		return gson.b(orderJson, Order.class);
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
				SaveProduct product = new j().b(productArray.getJSONObject(index).toString(), SaveProduct.class);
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
		String currencySymbol = AppSettings.getCurrencySymbol(context);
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
}
