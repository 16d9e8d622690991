/*
 * Hosts the main drawer screen: a toolbar, a navigation drawer whose optional items are shown from
 * the company settings row, and one container that showFragment fills with a fresh fragment per
 * item. The selected item is kept in navItemId and in the static currentNavItemId. onCreate picks
 * it from the intent extras or from daily and target rules, and onNewIntent, onBackPressed,
 * onResume and drawer taps change it later. String events from EventBus, registered in onCreate
 * and unregistered in onDestroy, do one of three things: re-enable sync, rebuild the drawer or
 * refresh the header. They can also set flags that onResume uses to jump to Order or Sales Return.
 * A fresh launch also shows either an update prompt or an outstanding-amount dialog, driven by
 * SharedPreferences values.
 */
package com.ixdato.calbebex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.calbebex.callback.LastDisplayDateListener;
import app.calbebex.callback.MenuItemSelector;
import app.calbebex.callback.RateAppClickListener;
import app.calbebex.callback.SyncDialogClickListener;
import app.calbebex.callback.SyncMenuUpdater;
import app.databinding.AbstractNavigationDrawerBinding;
import app.salesreturn.ui.ComplaintListFragment;
import app.salesreturn.ui.MediaFragment;
import app.salesreturn.ui.MessageFragment;
import app.salesreturn.ui.NewsFragment;
import app.salesreturn.ui.OrderListFragment;
import app.salesreturn.ui.PaymentCollectionFragment;
import app.salesreturn.ui.ReportListFragment;
import app.salesreturn.ui.SalesReturnFragment;
import app.salesreturn.ui.SettingsFragment;
import app.salesreturn.ui.TargetFragment;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.notify.DateUtils2;
import app.sync.SyncTableNames;
import app.utils.AppUtils;
import com.google.android.material.navigation.NavigationView;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.user.Profile;
import com.ixdato.calbebex.ui.payment.AddPaymentCollectionActivity;
import com.ixdato.calbebex.ui.report.OutstandingReportActivity;
import com.koopsc.action.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {

	public Toolbar toolbar;
	public TextView toolbarTitle;
	public String screenTitle;

	/**
	 * Static, so it is shared by every instance. onNewIntent compares against it to avoid
	 * rebuilding the fragment that is already shown.
	 */
	public static int currentNavItemId;
	public int navItemId = 0;

	public Context appContext;
	public InputMethodManager inputMethodManager;
	public EventBus eventBus;

	/**
	 * Set only by setupDrawer from the settings row; onCreate reads it when choosing the first
	 * screen.
	 */
	public boolean isTargetEnabled;
	/**
	 * Both flags are set by events and consumed one at a time in onResume.
	 */
	public boolean hasPlacedOrder;
	public boolean hasPlacedSalesReturn;

	public AbstractNavigationDrawerBinding binding;

	public final Handler handler = new Handler();

	@SuppressLint("StringFormatMatches")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);

		appContext = getApplicationContext();
		inputMethodManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);

		eventBus = EventBus.getDefault();
		// Events are delivered to onEvent from here on, until onDestroy unregisters.
		eventBus.register(this);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title_textview);
		toolbarTitle.setText(R.string.app_name);
		toolbarTitle.setAllCaps(true);

		setSupportActionBar(toolbar);
		// The built-in title is hidden because toolbarTitle carries the screen title instead.
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		// Must run before the first-screen choice below, because it is what sets isTargetEnabled.
		setupDrawer();
		updateNavHeader();

		// Initial view container
		Bundle b = getIntent().getExtras();
		String bundleText = "Bundle : " + b;
		if (b == null) {
			// Target opens when the stored "date" differs from today and targets are enabled; a
			// missing date reads as empty and also counts as different. In every other case Order
			// opens.
			if (!appContext.getSharedPreferences("TARGET_PREF", Context.MODE_PRIVATE).getString("date", "").equals(DateUtils2.getCurrentDate()) && isTargetEnabled) {
				navItemId = R.id.nav_target;
			} else {
				navItemId = R.id.nav_order;
			}
			// Removing the dots from "2.0.3" gives the integer 203, which is what latest_version
			// is compared against.
			int currentVersion = Integer.parseInt("2.0.3".replaceAll("\\.", ""));
			String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
			// The prompt shows only when latest_version is above 203 and last_display_date does
			// not start with today's yyyy-MM-dd. For example, 204 with an older display date shows
			// the prompt. Otherwise the outstanding dialog is tried, so at most one of the two
			// dialogs opens per launch.
			if (appContext.getSharedPreferences("SETTING_PREF", MODE_PRIVATE).getInt("latest_version", 0) > currentVersion && !appContext.getSharedPreferences("SETTING_PREF", MODE_PRIVATE).getString("last_display_date", "").startsWith(currentDate)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				// \B matches between two digits, so 204 becomes "2.0.4" in the title.
				String title = String.format(getString(R.string.app_update_title), String.valueOf(appContext.getSharedPreferences("SETTING_PREF", MODE_PRIVATE).getInt("latest_version", 0)).replaceAll("\\B", "."));
				builder.setTitle(title);
				if (!TextUtils.isEmpty(appContext.getSharedPreferences("SETTING_PREF", MODE_PRIVATE).getString("version_desc", ""))) {
					String desc = appContext.getSharedPreferences("SETTING_PREF", MODE_PRIVATE).getString("version_desc", "");
					builder.setMessage(desc);
				}
				RateAppClickListener rateListener = new RateAppClickListener(this);
				builder.setPositiveButton(R.string.app_update_title_update, rateListener);
				SyncDialogClickListener syncListener = new SyncDialogClickListener(this);
				builder.setNegativeButton(R.string.app_update_title_sync, syncListener);
				// The remind-later listener is given today's yyyy-MM-dd string.
				LastDisplayDateListener remindListener = new LastDisplayDateListener(this, currentDate);
				builder.setNeutralButton(R.string.app_update_remind_later, remindListener);
				AlertDialog alert = builder.create();
				alert.show();
				// getButton returns the button only after show has built the dialog, so this line
				// has to come after it.
				alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(appContext, R.color.color_gray));
			} else {
				showOutstandingDialog();
			}
		} else {
			// When extras are present, the item id comes straight from them and neither dialog is
			// shown.
			navItemId = b.getInt("navItemId");
		}
		binding.navigationView.getMenu().findItem(navItemId).setChecked(true);

		showFragment(navItemId);
		currentNavItemId = navItemId;
	}

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first and does nothing else.
		if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
			binding.drawerLayout.closeDrawer(GravityCompat.START);
		} else {
			/* If Media opening With Fullscreen Mode */
			if (navItemId == R.id.nav_media) {
				// On the Media screen, back first pops any fragment back stack entries before any
				// screen change happens.
				FragmentManager fm = getSupportFragmentManager();
				int count = fm.getBackStackEntryCount();
				if (count > 0) {
					fm.popBackStack();
					return;
				}
			}
			/* If Order Not Selected Show and Order */
			if (navItemId == R.id.nav_order) {
				// Only Order leaves the activity on back; any other screen returns to Order first.
				super.onBackPressed();
			} else {
				navItemId = R.id.nav_order;
				currentNavItemId = R.id.nav_order;
				binding.navigationView.getMenu().findItem(navItemId).setChecked(true);

				showFragment(navItemId);
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle b = intent.getExtras();
		if (b == null) {
			// An intent with no extras means Order.
			navItemId = R.id.nav_order;
		} else {
			navItemId = b.getInt("navItemId");
		}
		if (navItemId != currentNavItemId) {
			binding.navigationView.getMenu().findItem(navItemId).setChecked(true);
			showFragment(navItemId);
			currentNavItemId = navItemId;
		}
	}

	/**
	 * A drawer tap closes the drawer. "Sync now" is disabled while a full sync runs (fetch first,
	 * so that SyncMenuUpdater enables it again on "synced"); any other item is remembered and its
	 * fragment is shown from the handler, after the tap has been handled.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		binding.drawerLayout.closeDrawer(GravityCompat.START);
		if (item.getItemId() == R.id.nav_sync_now) {
			item.setEnabled(false);
			AppUtils.requestSync(appContext, SyncTableNames.tableNames, "all", false);
		} else {
			navItemId = item.getItemId();
			currentNavItemId = navItemId;
			handler.post(new MenuItemSelector(this, item));
		}
		return true;
	}

	/**
	 * Maps a drawer id to a new fragment and its title. An id with no case leaves the fragment
	 * null, so only the keyboard is hidden and the previous screenTitle is shown again.
	 */
	public final void showFragment(int navId) {
		Fragment fragment = null;
		FragmentManager manager = null;
		manager = getSupportFragmentManager();
		switch (navId) {
			case R.id.nav_order:
				fragment = new OrderListFragment();
				screenTitle =  getString(R.string.nav_menu_order);
				break;

			case R.id.nav_payment_collection:
				fragment = new PaymentCollectionFragment();
				screenTitle =  getString(R.string.nav_menu_payment_collection);
				break;

			case R.id.nav_complaint:
				fragment = new ComplaintListFragment();
				screenTitle = getString(R.string.nav_menu_complaint);
				break;

			case R.id.nav_sales_return:
				fragment = new SalesReturnFragment();
				screenTitle =  getString(R.string.nav_menu_sales_return);
				break;

			case R.id.nav_message:
				screenTitle =  getString(R.string.nav_menu_message);
				fragment = new MessageFragment();
				break;

			case R.id.nav_media:
				fragment = new MediaFragment();
				screenTitle =  getString(R.string.nav_menu_media);
				break;

			case R.id.nav_news:
				fragment = new NewsFragment();
				screenTitle =  getString(R.string.nav_menu_news);
				break;

			case R.id.nav_target:
				fragment = new TargetFragment();
				screenTitle =  getString(R.string.nav_menu_target);
				break;

			case R.id.nav_report:
				fragment = new ReportListFragment();
				screenTitle =  getString(R.string.nav_menu_reports);
				break;

			case R.id.nav_settings:
				fragment = new SettingsFragment();
				screenTitle =  getString(R.string.nav_menu_settings);
				break;
		}
		/*Hide Keypad*/
		if (getCurrentFocus() != null) {
			// Hides the keyboard so it does not stay open over the new screen.
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), 0);
		}
		/*Update the toolbar-title*/
		toolbarTitle.setText(screenTitle);
		// Previous Fragment Remove
		if (fragment != null) {
			FragmentTransaction ft = manager.beginTransaction();
			// replace drops whatever fragment is in the container. Nothing is added to the back
			// stack here, so back from a screen is handled by onBackPressed.
			ft.replace(R.id.container, fragment);
			ft.commit();
		}
	}

	/**
	 * Ties the drawer toggle to the toolbar and sets the visibility of the Sales Return, Target
	 * and Complaint items from the first company settings row. Without a row, all three flags stay
	 * false and those items are hidden. It also runs again on "company_setting_changed".
	 */
	public final void setupDrawer() {
		final ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		binding.drawerLayout.addDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();

		binding.navigationView.setNavigationItemSelectedListener(this);

		boolean canEditSalesReturn = false;
		boolean isComplaintEnable = false;
		Cursor cursor = appContext.getContentResolver().query(CALBEBEXContentProvider.COMPANY_SETTINGS_URI, null, null, null, null);
		if (cursor != null && cursor.moveToNext()) {
			// Set Navigation
			try {
				JSONObject config = new JSONObject(cursor.getString(cursor.getColumnIndex("customer_app_config")));
				// A missing key counts as false. A JSON error leaves the flag false, but the two
				// columns below are still read.
				canEditSalesReturn = config.has("can_edit_sales_return") && config.getInt("can_edit_sales_return") == 1;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Cursor is used for customer target
			isTargetEnabled = cursor.getInt(cursor.getColumnIndex("enable_customer_target")) == 1;
			// Cursor is used for complaint
			isComplaintEnable = cursor.getInt(cursor.getColumnIndex("enable_complaint")) == 1;
		}
		// Closed whether or not a row was found.
		if (cursor != null) {
			cursor.close();
		}
		Menu mNavigationMenu = binding.navigationView.getMenu();
		mNavigationMenu.findItem(R.id.nav_sales_return).setVisible(canEditSalesReturn);
		mNavigationMenu.findItem(R.id.nav_target).setVisible(isTargetEnabled);
		mNavigationMenu.findItem(R.id.nav_complaint).setVisible(isComplaintEnable);
	}

	/**
	 * Unknown event strings fall through to default and are ignored. Only "synced" is moved onto
	 * the UI thread explicitly.
	 */
	@Subscribe
	public void onEvent(String event) {
		switch (event) {
			case "synced":
				runOnUiThread(new SyncMenuUpdater(this));
				break;

			case "company_setting_changed":
				setupDrawer();
				break;

			case "placed_order":
				// These two cases take effect at the next onResume.
				hasPlacedOrder = true;
				break;

			case "placed_sales_return":
				hasPlacedSalesReturn = true;
				break;

			case "profile_update":
				updateNavHeader();
				break;

			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Order wins when both flags are set. Only that flag is cleared, so sales return is shown
		// on the following resume.
		if (hasPlacedOrder){
			navItemId = R.id.nav_order;
			currentNavItemId = R.id.nav_order;
			binding.navigationView.getMenu().findItem(navItemId).setChecked(true);
			showFragment(navItemId);
			hasPlacedOrder = false;
		}
		else if (hasPlacedSalesReturn) {
			navItemId = R.id.nav_sales_return;
			currentNavItemId = R.id.nav_sales_return;
			binding.navigationView.getMenu().findItem(navItemId).setChecked(true);
			showFragment(navItemId);
			hasPlacedSalesReturn = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (eventBus != null) {
			eventBus.unregister(this);
		}
	}

	/**
	 * Reads the name and the profile email into header view 0; a null name, profile or email shows
	 * as empty text.
	 */
	public final void updateNavHeader() {
		View v = binding.navigationView.getHeaderView(0);

		String name = UserPrefs.getName(appContext);
		Profile profile = UserPrefs.getProfile(appContext);
		String email = profile != null ? profile.getEmail() : "";
		int profileCategory = UserPrefs.getLevel(appContext);


		TextView headerUserName = (TextView) v.findViewById(R.id.header_user_name_text_view);
		headerUserName.setText(name == null ? "" : name);

		TextView headerUserEmail = (TextView) v.findViewById(R.id.header_user_email_text_view);
		headerUserEmail.setText(email == null ? "" : email);
	}

	/**
	 * Shows only while is_outstanding_amount_changed is true. The dialog cannot be cancelled, and
	 * OK clears the flag, so it reappears on each fresh launch until acknowledged.
	 */
	public final void showOutstandingDialog() {
		boolean isDialogShown = appContext.getSharedPreferences("USER_PREF",
				MODE_PRIVATE).getBoolean("is_outstanding_amount_changed", false);
		if (isDialogShown) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogLayout = getLayoutInflater().inflate(R.layout.due_outstanding_dialog, null);
			builder.setView(dialogLayout);
			builder.setTitle(getString(R.string.due_outstanding_dialog_title));
			builder.setCancelable(false);

			TextView dialogLink = dialogLayout.findViewById(R.id.dialog_link);
			TextView dialogAmount = dialogLayout.findViewById(R.id.dialog_amount);
			TextView dialogAddPayment = dialogLayout.findViewById(R.id.dialog_link_add_payment);
			TextView dialogMsg = dialogLayout.findViewById(R.id.dialog_msg);
			TextView dialogUpdateOn = dialogLayout.findViewById(R.id.dialog_update_on);

			dialogMsg.setText(R.string.due_outstanding_dialog_msg);

			String currency = AppSettings.getCurrencyDecimalCode(appContext);
			// The currency code is parsed as HTML before being formatted in with the stored
			// outstanding amount.
			dialogAmount.setText(String.format(appContext.getString(R.string.due_outstanding_dialog_amount),
					Html.fromHtml(currency), UserPrefs.getOutstandingAmount(appContext)));

			Profile profile = UserPrefs.getProfile(appContext);
			// Converts the profile's yyyy-MM-dd HH:mm:ss outstanding date to dd-MM-yyyy hh:mm a;
			// without a profile, an empty string is passed.
			dialogUpdateOn.setText("Update On : ".concat(DateUtils2.convertDateFormat
					(profile != null ? profile.getOutstandingDate() : "", "yyyy-MM-dd HH:mm:ss",
							"dd-MM-yyyy hh:mm a")));

			dialogLink.setText(Html.fromHtml(getString(R.string.due_outstanding_dialog_link)));
			dialogLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getApplicationContext(), OutstandingReportActivity.class);
					startActivity(intent);
				}
			});

			// The add-payment link is visible only for user level 0. Its click listener is set in
			// both cases, but a hidden view cannot be tapped.
			if (UserPrefs.getLevel(appContext) == 0) {
				dialogAddPayment.setVisibility(View.VISIBLE);
				dialogAddPayment.setText(Html.fromHtml(getString(R.string.due_outstanding_dialog_link_add_payment)));
			} else {
				dialogAddPayment.setVisibility(View.GONE);
			}
			dialogAddPayment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getApplicationContext(), AddPaymentCollectionActivity.class);
					startActivity(intent);
				}
			});

			builder.setPositiveButton(getString(R.string.due_outstanding_dialog_ok_btn), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences.Editor prefs = appContext.getSharedPreferences("USER_PREF",
							MODE_PRIVATE).edit();
					prefs.putBoolean("is_outstanding_amount_changed", false);
					// commit writes synchronously, so the flag is cleared on disk before the
					// dialog closes.
					prefs.commit();
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
}
