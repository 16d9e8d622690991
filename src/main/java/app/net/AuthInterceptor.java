/*
 * OkHttp interceptor that copies each outgoing request and sets its Authorization header to the
 * value AccountAuthenticator returns for the context. header() replaces any Authorization value
 * already on the request, and the copy is then passed down the chain.
 */
package app.net;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.account.AccountAuthenticator;

public class AuthInterceptor implements Interceptor {

    public final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder()
                .header("Authorization", AccountAuthenticator.getAuthHeader(context));

        Request newRequest = requestBuilder.build();

        return chain.proceed(newRequest);
    }

}
