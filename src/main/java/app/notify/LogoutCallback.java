/*
 * A Retrofit callback for the logout request that performs the local logout whatever the server
 * answers. Success, HTTP error responses (which Retrofit delivers to onResponse) and network
 * failures all call AccountAuthenticator.logout with the same clearSession flag.
 */
package app.notify;

import android.content.Context;

import com.ixdato.calbebex.model.logout.Logout;

import app.account.AccountAuthenticator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutCallback implements Callback<Logout> {
    public final Context context;
    public final boolean clearSession;

    public LogoutCallback(Context context, boolean clearSession) {
        this.context = context;
        this.clearSession = clearSession;
    }

    @Override
    public void onFailure(Call<Logout> call, Throwable t) {
        AccountAuthenticator.logout(context, clearSession);
    }

    @Override
    public void onResponse(Call<Logout> call, Response<Logout> response) {
        AccountAuthenticator.logout(context, clearSession);
    }
}
