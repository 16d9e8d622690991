/*
 * Drives the receive-data phase of SyncActivity from server responses. Each successful response is
 * saved first, then one of three paths follows. It requests the tables the server still lists, or
 * refetches the product table from its start when the price-group flag is set. Otherwise it
 * finishes by clearing the foreground-sync flag, animating the bar to 100 and posting "synced".
 * Both failure paths show the same error view and clear the foreground-sync flag, differing only
 * in where the error message comes from.
 */
package app.calbebex.callback;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.utils.AppUtils;
import app.net.ApiCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.reponse.TableResponse;
import com.ixdato.calbebex.ui.SyncActivity;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles each paged table-sync response. It keeps requesting pages through the activity until the
 * server reports no more tables, then finishes the progress bar.
 */
public class SyncResponseCallback extends ApiCallback {

	public final SyncActivity activity;

	public SyncResponseCallback(SyncActivity activity, Context context, Call call) {
		super(context, call);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		// The cast fails with ClassCastException if the object is not a TableResponse.
		TableResponse response = (TableResponse) object;
		// The page is saved before branching, so its data is kept even if a later request fails.
		AppUtils.saveSyncData(activity.context, response, false);

		if (response.getFlag() && response.getNTables().size() > 0) {
			// Progress moves in steps of 10 until the bar sits at 90, for example 70 to 80 to 90.
			// The final step to 100 is left for the completion animation.
			if (activity.binding.receiveDataProgress.getProgress() != 90) {
				SyncActivity.updateProgress(activity, activity.binding.receiveDataProgress, activity.binding.receiveDataProgress.getProgress() + 10);
			}
			Gson jsonConverter = new Gson();
			TypeToken plTypeToken = new TableListTypeToken(this);
			// The explicit list type tells Gson the element type of the generic list, and the
			// resulting JSON becomes the next request's table list.
			String syncJson = jsonConverter.toJson(response.getNTables(), plTypeToken.getType());
			activity.requestData(syncJson);
		} else if (activity.context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE).getBoolean("is_price_group_changed", false)) {
			if (activity.binding.receiveDataProgress.getProgress() != 90) {
				SyncActivity.updateProgress(activity, activity.binding.receiveDataProgress, activity.binding.receiveDataProgress.getProgress() + 10);
			}
			// Reset the product table's sync markers so it is fetched again
			ContentValues cv = new ContentValues();
			cv.putNull("last_id");
			cv.putNull("utp");
			cv.putNull("min_id");
			cv.putNull("min_utp");
			activity.context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, cv, "name = 'product'", null);
			// Clearing the flag before the request makes this branch run once per change; the next
			// response with no tables takes the finishing path.
			UserPrefs.setPriceGroupChanged(activity.context, false);
			if (NetworkUtils.isNetworkAvailable(activity.context)) {
				JSONArray jsonArray = new JSONArray();
				try {
					JSONObject jsonObject = new JSONObject();
					// Builds [{"name":"product","last_id":"","utp":""}], which asks for the
					// product table from its start.
					jsonObject.put("name", "product");
					jsonObject.put("last_id", "");
					jsonObject.put("utp", "");
					jsonArray.put(jsonObject);
					activity.requestData(jsonArray.toString());
				} catch (JSONException e) {
					e.getLocalizedMessage();
				}
			} else {
				// Without a network the error view is shown through onFailure; the null call is
				// not read there.
				onFailure(null, new IOException(activity.getString(R.string.error_something_problem)));
			}
		} else {
			AppSettings.setForegroundSyncRunning(activity.context, false);
			activity.binding.receiveDataProgress.animateProgress(activity.binding.receiveDataProgress.getProgress(), 100, new SyncProgressListener(this));
			// Subscribers registered for String events on the default bus receive this.
			EventBus.getDefault().post("synced");
		}
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		activity.binding.finishButton.setVisibility(View.GONE);
		activity.binding.mainProgressBar.setVisibility(View.GONE);
		activity.binding.syncingText.setVisibility(View.GONE);
		activity.binding.statusText.setText(R.string.string_sync_sync_error);
		activity.binding.statusText.setTextColor(ContextCompat.getColor(activity.context, R.color.color_calbebex_red));
		activity.binding.statusText.setVisibility(View.VISIBLE);
		// t must be non-null; its localized message is stored for the error screen.
		activity.errorMessage = t.getLocalizedMessage();
		activity.binding.countText.setVisibility(View.VISIBLE);
		activity.binding.retryButton.setVisibility(View.VISIBLE);
		activity.binding.exitButton.setVisibility(View.VISIBLE);
		AppSettings.setForegroundSyncRunning(activity.context, false);
	}

	@Override
	public void handleOtherError(Call call, Response response) {
		activity.binding.finishButton.setVisibility(View.GONE);
		activity.binding.mainProgressBar.setVisibility(View.GONE);
		activity.binding.syncingText.setVisibility(View.GONE);
		activity.binding.statusText.setText(R.string.string_sync_sync_error);
		activity.binding.statusText.setTextColor(ContextCompat.getColor(activity.context, R.color.color_calbebex_red));
		activity.binding.statusText.setVisibility(View.VISIBLE);
		try {
			// The error body is read as text for the message; if reading fails, the generic error
			// string is used instead.
			activity.errorMessage = response.errorBody().string();
		} catch (IOException e) {
			activity.errorMessage = activity.getString(R.string.error_something_problem);
			e.printStackTrace();
		}
		activity.binding.countText.setVisibility(View.VISIBLE);
		activity.binding.retryButton.setVisibility(View.VISIBLE);
		activity.binding.exitButton.setVisibility(View.VISIBLE);
		AppSettings.setForegroundSyncRunning(activity.context, false);
	}


}
