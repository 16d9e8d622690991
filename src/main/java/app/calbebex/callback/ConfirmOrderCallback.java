/*
 * Handles the reply to an order-confirmation request on behalf of ConfirmOrderActivity, changing
 * that activity's state and screen. On success it clears the saved order data, shows the server's
 * message, hides the progress dialog, notifies subscribers and closes the activity. On either
 * error path it rebuilds the options menu, clears hasProducts, hides the dialog and shows a
 * generic error.
 */
package app.calbebex.callback;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixdato.calbebex.model.GeneralResponse;
import com.ixdato.calbebex.ui.ConfirmOrderActivity;
import com.koopsc.action.R;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import app.net.ApiCallback;
import core.network.ApiClient;

public class ConfirmOrderCallback extends ApiCallback<GeneralResponse> {
    public final ConfirmOrderActivity orderActivity;
    public ConfirmOrderCallback(ConfirmOrderActivity orderActivity, final Context context, final Call<GeneralResponse> call) {
        super(context, call);
        this.orderActivity = orderActivity;
    }

    @Override
    public void onSuccess(final GeneralResponse response) {
        ApiClient.clearOrderPreferences(orderActivity.context);
        Toast.makeText(orderActivity.context, response.getSuccessDescription(), Toast.LENGTH_LONG).show();
        ConfirmOrderActivity.dismissProgressDialog(orderActivity);
        // Any subscriber registered for String events receives "update_order". It is posted before
        // finish, so it goes out while the activity is still open.
        EventBus.getDefault().post("update_order");
        orderActivity.finish();
    }

    @Override
    public void handleOtherError(final Call<GeneralResponse> call, final Response<GeneralResponse> response) {
        // handleOtherError and onFailure run the same four steps, and a generic string resource
        // replaces any text the server sent.
        orderActivity.invalidateOptionsMenu();
        orderActivity.hasProducts = false;
        ConfirmOrderActivity.dismissProgressDialog(orderActivity);
        Toast.makeText(orderActivity.context, R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
        orderActivity.invalidateOptionsMenu();
        orderActivity.hasProducts = false;
        ConfirmOrderActivity.dismissProgressDialog(orderActivity);
        Toast.makeText(orderActivity.context, R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
    }
}
