/*
 * Static helpers in a final class with no fields, so nothing is shared between calls. They cover
 * fixed-pattern US date formats, color compositing and tint resolution, elevation updates on
 * MaterialShapeDrawable backgrounds, theme attribute lookup, UTC calendars, executor factories,
 * animator helpers and small math and argument checks. The three theme readers all go through
 * resolveThemeValue. The calendar helpers build on getUtcCalendarCopy, which uses getUtcTimeZone.
 * The resource loaders try AppCompatResources first and fall back to the styled array.
 */
package c.b.a.c;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class a_2 {

	/**
	 * Maps style codes 0 to 3 to fixed English patterns and joins the date and time patterns with
	 * a space, so (2, 3) gives "MMM d, yyyy h:mm a". Any code outside 0 to 3 throws, and the date
	 * style is checked first.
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
			// Styles 0 and 1 share one pattern, and it is the only time pattern ending in a zone.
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

		// Locale.US fixes month names and the AM/PM marker whatever the device locale is.
		return new SimpleDateFormat(datePattern + " " + timePattern, Locale.US);
	}

	public static int compositeColor(int backgroundColor,int overlayColor,float alphaFraction) {
		// Scales the overlay's own alpha before compositing. An overlay alpha of 200 with fraction
		// 0.5 becomes Math.round(100.0) = 100.
		overlayColor = ColorUtils.setAlphaComponent(overlayColor,Math.round(Color.alpha(overlayColor)*alphaFraction));

		return ColorUtils.compositeColors(overlayColor,backgroundColor);
	}

	public static void setShadowElevation(View view,float elevation) {
		Drawable background = view.getBackground();

		// Any other kind of background makes the call do nothing.
		if (background instanceof MaterialShapeDrawable) {
			MaterialShapeDrawable shapeDrawable = ((MaterialShapeDrawable)background);

			// Comparing first skips setElevation when the value is unchanged.
			if (shapeDrawable.getElevation() != elevation) {
				shapeDrawable.setElevation(elevation);
			}
		}
	}

	public static void setParentElevation(View view, MaterialShapeDrawable shapeDrawable) {
		// Without the elevation overlay the parent sum is never computed or stored.
		if (!shapeDrawable.isElevationOverlayEnabled()) {
			return;
		}

		// Sum up the elevation of every parent view
		float parentElevation = 0f;
		ViewParent parent = view.getParent();
		// The walk stops at the first parent that is not a View. Two ancestors at 4 and 2 give 6.
		while (parent instanceof View) {
			parentElevation += ViewCompat.getElevation((View)parent);
			parent = parent.getParent();
		}
		if (shapeDrawable.getParentAbsoluteElevation() != parentElevation) {
			shapeDrawable.setParentAbsoluteElevation(parentElevation);
		}
	}

	public static ExecutorService createCrashlyticsExecutor(String name) {
		// Thread names are the given name plus a counter starting at 1, so the first thread for
		// "x" is "x1".
		AtomicLong threadCount = new AtomicLong(1L);
		ThreadFactory threadFactory = runnable -> {
			Thread thread = Executors.defaultThreadFactory().newThread(runnable);
			thread.setName(name + threadCount.getAndIncrement());
			return thread;
		};
		// Tasks the pool rejects, for example after shutdown, are dropped without an exception.
		ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
		// One core and one maximum thread with an unbounded queue, so tasks run one at a time in
		// submission order.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), threadFactory, policy);

		// The wrapper keeps callers from casting back and reconfiguring the pool.
		ExecutorService service = Executors.unconfigurableExecutorService(executor);
		TimeUnit unit = TimeUnit.SECONDS;
		// Asks for an orderly shutdown, then allows 2 seconds for queued tasks before interrupting
		// them. An interrupt while waiting also forces shutdownNow.
		Runnable shutdownTask = () -> {
			service.shutdown();
			try {
				if (!service.awaitTermination(2L, unit)) {
					service.shutdownNow();
				}
			} catch (InterruptedException e) {
				service.shutdownNow();
			}
		};
		Thread hook = new Thread(shutdownTask, "Crashlytics Shutdown Hook for " + name);

		// Each call registers one more JVM shutdown hook, one per executor created.
		Runtime.getRuntime().addShutdownHook(hook);
		return service;
	}

	public static Component<?> createVersionComponent(String name, String version) {
		return LibraryVersionComponent.create(name, version);
	}

	public static CornerTreatment createShapeDelegate(int cornerFamily) {
		CornerTreatment treatment;

		// 1 selects the cut corner, while 0 and every other value select the rounded one.
		if(cornerFamily!=0){
			if(cornerFamily != 1){
				treatment = new RoundedCornerTreatment();
			}else{
				treatment =  new CutCornerTreatment();
			}
		} else{
			treatment = new RoundedCornerTreatment();

		}

		return treatment;
	}

	public static Component<?> createContextComponent(String name, LibraryVersionComponent.VersionExtractor<Context> versionExtractor) {
		return LibraryVersionComponent.fromContext(name, versionExtractor);
	}

	public static int getViewThemeAttribute(View view, int attribute) {
		// The class name is used only in the error message when the attribute cannot be resolved.
		String componentName = view.getClass().getCanonicalName();

		return requireThemeAttribute(view.getContext() ,attribute,componentName);
	}

	public static ColorStateList getTintColorStateList(Context context, TintTypedArray tintArray, int index) {
		// Tries the referenced resource through AppCompatResources first. The array's own color
		// state list is used when there is no value, the id is 0, or the lookup returns null.
		if (tintArray.hasValue(index)) {
			int resourceId = tintArray.getResourceId(index,0);

			if (resourceId != 0) {
				ColorStateList colorStateList = AppCompatResources.getColorStateList(context,resourceId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return tintArray.getColorStateList(index);
	}

	public static Calendar getTodayCalendar() {
		// Gives today's date as a UTC calendar at midnight, using the date fields as read in UTC.
		return stripTime(Calendar.getInstance());
	}

	public static Calendar getUtcCalendar() {
		return getUtcCalendarCopy(null);
	}

	public static Calendar getUtcCalendarCopy(Calendar source) {
		Calendar calendar = Calendar.getInstance(getUtcTimeZone());
		// A null source gives a cleared calendar, with all fields unset, at the epoch.
		if (source == null) {
			calendar.clear();
		}
		else {
			// Copies only the instant, so fields are then read in UTC, not in the source's zone.
			calendar.setTimeInMillis(source.getTimeInMillis());
		}
		return calendar;
	}

	public static Drawable getDrawable(Context context,TypedArray attributes,int index) {
		// Follows the same fallback order as getTintColorStateList, but for drawables.
		if (attributes.hasValue(index)) {
			int resourceId = attributes.getResourceId(index,0);
			if (resourceId != 0) {
				Drawable drawable = AppCompatResources.getDrawable(context,resourceId);
				if (drawable != null) {
					return drawable;
				}
			}
		}
		return attributes.getDrawable(index);
	}

	public static float lerp(float start,float end,float fraction) {
		// Not clamped: fraction 0 gives start and 1 gives end. With start 0 and end 8, a fraction
		// of 0.25 gives 2 and 1.5 gives 12.
		return (1f-fraction)*start+fraction*end;
	}

	public static int getStatusCategory(int statusCode) {
		// 2xx and 4xx give 0. 3xx and every other code, such as 1xx, 5xx or negative values, give
		// 1.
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

		// Only these six codes map to a mode, and any other code returns defaultMode unchanged.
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
			default:
				return defaultMode;
		}

		return mode;
	}

	public static TimeZone getUtcTimeZone() {
		return TimeZone.getTimeZone("UTC");
	}

	public static void playTogetherWithMaxDuration(AnimatorSet animatorSet,List<Animator> animators) {
		// Adds a placeholder at index 0 of the caller's list, so the list must be modifiable and
		// is changed by this call.
		Iterator<Animator> iterator = animators.iterator();

		long totalDuration = 0L;

		while (iterator.hasNext()) {
			Animator animator = iterator.next();
			long startDelay = animator.getStartDelay();
			// The set length is the latest end of any child. Children with (delay 100, duration
			// 200) and (delay 0, duration 250) give 300.
			totalDuration = Math.max(totalDuration,startDelay+animator.getDuration());
		}

		// An empty animator that keeps the set running for the longest child's time
		ValueAnimator placeholder = ValueAnimator.ofInt(0,0);
		placeholder.setDuration(totalDuration);
		// The placeholder has no start delay, so it spans exactly from start to the latest end.
		animators.add(0,placeholder);
		animatorSet.playTogether(animators);
	}

	public static TypedValue resolveThemeValue(Context context,int attribute) {
		TypedValue value = new TypedValue();
		// Passing true resolves references through the theme. A missing attribute gives null, not
		// a default value.
		if (context.getTheme().resolveAttribute(attribute,value,true)) {
			return value;
		}
		return null;
	}

	public static boolean resolveThemeBoolean(Context context,int attribute,boolean defaultValue) {
		TypedValue value = resolveThemeValue(context,attribute);
		// Only a value of boolean type overrides the default, so an attribute resolved to another
		// type is ignored.
		if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
			defaultValue = value.data != 0;
		}
		return defaultValue;
	}

	public static int getThemeAttributeOrDefault(Context context,int attribute,int defaultValue) {
		TypedValue value = resolveThemeValue(context,attribute);
		int result;
		if (value != null) {
			// Returns the raw data word whatever the value's type is.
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

		// The message uses the attribute's full resource name, so an unknown id makes
		// getResourceName throw instead.
		String attributeName = context.getResources().getResourceName(attribute);
		String str = String.format(message,componentName,attributeName);
		throw new IllegalArgumentException(str);
	}

	public static PorterDuffColorFilter createTintFilter(Drawable drawable,ColorStateList tint,PorterDuff.Mode tintMode) {
		// A null result tells callers that no tint filter applies.
		if (tint == null || tintMode == null) {
			return null;
		}
		// Picks the color for the drawable's current state, with 0 (transparent) when no state
		// matches.
		int color = tint.getColorForState(drawable.getState(),0);

		return new PorterDuffColorFilter(color, tintMode);
	}

	public static ColorStateList getColorStateList(Context context,TypedArray attributes,int index) {
		if (attributes.hasValue(index)) {
			int resourceId = attributes.getResourceId(index, 0);
			if (resourceId != 0) {
				ColorStateList colorStateList = AppCompatResources.getColorStateList(context,resourceId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return attributes.getColorStateList(index);
	}

	public static Calendar stripTime(Calendar source) {
		Calendar copy = getUtcCalendarCopy(source);
		Calendar calendar = getUtcCalendar();
		// Setting only year, month and day on a cleared UTC calendar leaves the hour, minute,
		// second and millisecond at zero.
		calendar.set(copy.get(Calendar.YEAR),copy.get(Calendar.MONTH),copy.get(Calendar.DAY_OF_MONTH));
		return calendar;
	}

	public static Executor createSingleThreadExecutor(String name) {
		NamedThreadFactory threadFactory = new NamedThreadFactory(name);
		// With no core threads and an unbounded queue, at most one thread runs, and it exits after
		// 30 idle seconds.
		return new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
	}

	public static void checkArgument(boolean expression) {
		if (expression) {
			return;
		}
		// Throws with no message.
		throw new IllegalArgumentException();
	}

	public static <T> T requireNonNull(T object, String message) {
		if (object != null) {
			return object;
		}
		throw new NullPointerException(message);
	}

	public static Animator createCircularRevealAnimator(CircularRevealWidget revealWidget,float centerX,float centerY,float endRadius) {
		// Animates the widget's reveal property from its current value toward the target circle.
		ObjectAnimator revealAnimator = ObjectAnimator.ofObject(revealWidget,CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
				new CircularRevealWidget.RevealInfo[]{new CircularRevealWidget.RevealInfo(centerX,centerY,endRadius)});
		// On API 21 and above a native circular reveal runs alongside and needs the widget's
		// current radius as its start. Below API 21 only the property animator is returned.
		if (Build.VERSION.SDK_INT >= 21) {
			CircularRevealWidget.RevealInfo revealInfo = revealWidget.getRevealInfo();
			if (revealInfo != null) {
				float startRadius = revealInfo.radius;
				// The center is truncated to whole pixels, so 10.9 becomes 10.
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
		// Euclidean distance: (0, 0) to (3, 4) gives 5.
		return (float) Math.hypot(x2 - x1,y2 - y1);
	}

	public static float dpToPx(Context context, int dp) {
		// Scales by display density, so 16 dp at density 2.0 gives 32.0 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
	}
}
