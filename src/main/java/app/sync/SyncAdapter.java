/*
 * Runs the app's background data exchange with the server through Android's sync framework. The
 * static helpers register a daily periodic sync and request immediate syncs whose extras name what
 * to fetch and what to send. onPerformSync reads those extras and decides the order of the two
 * steps. Fetching goes through getData and AppUtils.saveSyncData. Sending builds a JSON payload
 * and any attachment parts with SyncDataHandler, posts them and gives the reply back to the same
 * handler. Every request is enqueued, so onPerformSync returns before any response arrives, and
 * each follow-up step runs from a response callback.
 */
package app.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixdato.calbebex.model.reponse.InsertedServerResponse;
import com.ixdato.calbebex.model.reponse.TableResponse;
import com.ixdato.calbebex.network.RetrofitInterfaces;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.account.AccountAuthenticator;
import app.net.ApiCallback;
import app.utils.AppUtils;

import core.network.ApiClient;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Set at the start of onPerformSync. fetchRemoteData and sendLocalData read it instead of
     * taking a context, so they depend on a sync having started.
     */
    public Context syncContext = null;
    public static final int defaultFlag = 0;

    public static void enablePeriodicSync(Context context) {
        // 24 * 60 * 60 is 86400 seconds, one day in addPeriodicSync's period unit. The authority
        // string has to match the one that requestSyncNow uses.
        ContentResolver.addPeriodicSync(AccountAuthenticator.getAccount(context), "com.koopsc.action.provider", new Bundle(), 24 * 60 * 60);
        ContentResolver.setIsSyncable(AccountAuthenticator.getAccount(context), "com.koopsc.action.provider", 1);
        ContentResolver.setSyncAutomatically(AccountAuthenticator.getAccount(context), "com.koopsc.action.provider", true);
    }

    /**
     * b is passed as the framework's autoInitialize flag.
     */
    public SyncAdapter(Context context, boolean b) {
        super(context, b);
    }

    /**
     * Defaults localFirst to false, so the fetch runs before the send.
     */
    public static void requestSyncNow(Context context, String getData, String postData) {
        requestSyncNow(context, getData, postData, false);
    }

    /**
     * Requests an expedited, manual sync that carries the get and send keys, and with localFirst
     * "local_data_sync_first" (the local rows are sent before the fetch). If no account exists,
     * it logs out instead of requesting a sync.
     */
    public static void requestSyncNow(Context context, String getData, String postData, boolean localFirst) {
        Bundle bundle = new Bundle();
        bundle.putString("key_get_new_data", getData);
        bundle.putString("key_send_new_data", postData);
        bundle.putBoolean("local_data_sync_first", localFirst);
        // Expedited puts the request ahead of queued syncs, and manual makes it run regardless of
        // the automatic-sync setting and backoff.
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        if (AccountAuthenticator.getAccount(context) != null) {
            ContentResolver.requestSync(AccountAuthenticator.getAccount(context), "com.koopsc.action.provider", bundle);
        } else {
            AccountAuthenticator.logout(context, true);
        }
    }

    /**
     * A null key does nothing. Unlike the fetch-first branch of onPerformSync, no "synced" event
     * is posted on any outcome here.
     */
    public final void fetchRemoteData(String getData) {
        RetrofitInterfaces calbebexApi = ApiClient.getApiService(syncContext);
        if (getData != null) {
            final Call<TableResponse> call = calbebexApi.getData(getData);
            call.enqueue(new ApiCallback<TableResponse>(syncContext, call) {
                @Override
                public void onSuccess(final TableResponse response) {
                    AppUtils.saveSyncData(syncContext, response, true);
                }

                @Override
                public void handleOtherError(final Call<TableResponse> call, final Response<TableResponse> response) {
                    final String error = "Error in Fail 1 : " + response.body();
                }

                @Override
                public void onFailure(@NonNull Call<TableResponse> call, @NonNull Throwable t) {
                    t.getLocalizedMessage();
                }
            });
        }
    }

    /**
     * Sends nothing when newData is null or the built payload is an empty JSON object (length 0).
     * With attachments, the JSON goes as a text/plain part alongside them; without, it is sent as
     * a plain string. One SyncDataHandler instance both builds the request and applies the reply.
     */
    public final void sendLocalData(String newData) {
        final RetrofitInterfaces calbebexApi = ApiClient.getApiService(syncContext);
        if (newData != null) {
            final SyncDataHandler handler = new SyncDataHandler(syncContext);
            JSONObject syncJson = handler.buildModulePayload(newData);
            HashMap<String, RequestBody> attachments = handler.buildAttachmentParts();
            if (syncJson.length() > 0) {
                final Call<InsertedServerResponse> call;
                if (attachments.size() > 0) {
                    MediaType mediaType = MediaType.parse("text/plain");
                    RequestBody body = RequestBody.create(mediaType, syncJson.toString());
                    call = calbebexApi.sendDataWithAttachment(body, attachments);
                } else {
                    call = calbebexApi.sendData(syncJson.toString());
                }
                call.enqueue(new ApiCallback<InsertedServerResponse>(syncContext, call) {
                    @Override
                    public void onSuccess(final InsertedServerResponse response) {
                        handler.applyServerResponse(response);
                    }

                    @Override
                    public void handleOtherError(final Call<InsertedServerResponse> call, final Response<InsertedServerResponse> response) {
                        final String error = "Error in Failure : " + response.body();
                    }

                    @Override
                    public void onFailure(@NonNull Call<InsertedServerResponse> call, @NonNull Throwable t) {
                        t.getLocalizedMessage();
                    }
                });
            }
        }
    }


    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

        // Stored first because the helper methods read this field rather than a parameter.
        syncContext = getContext();

        final String getData = extras.getString("key_get_new_data");
        final String sendData = extras.getString("key_send_new_data");
        // "local_data_sync_first" defaults to false. Only requestSyncNow with localFirst sets it;
        // other syncs take the fetch-first branch.
        boolean isLocalSyncFirst = extras.getBoolean("local_data_sync_first", false);

        // Local-first: a send is made only when sendData is non-null and its payload is non-empty;
        // otherwise the fetch starts at once. When a send is made, the fetch waits for its
        // success. For example, with both keys set and a server error on the send, nothing is
        // fetched in this run.
        if (isLocalSyncFirst) {
            final RetrofitInterfaces calbebexApi = ApiClient.getApiService(syncContext);
            if (sendData != null) {
                final SyncDataHandler handler = new SyncDataHandler(syncContext);
                JSONObject syncJson = handler.buildModulePayload(sendData);
                HashMap<String, RequestBody> attachments = handler.buildAttachmentParts();

                if (syncJson.length() > 0) {
                    final Call<InsertedServerResponse> call;
                    if (attachments.size() > 0) {
                        MediaType mediaType = MediaType.parse("text/plain");
                        RequestBody body = RequestBody.create(mediaType, syncJson.toString());
                        call = calbebexApi.sendDataWithAttachment(body, attachments);
                    } else {
                        call = calbebexApi.sendData(syncJson.toString());
                    }

                    call.enqueue(new ApiCallback<InsertedServerResponse>(syncContext, call) {
                        @Override
                        public void onSuccess(final InsertedServerResponse response) {
                            handler.applyServerResponse(response);
                            // Chained in the success callback so the fetch starts only after
                            // applyServerResponse has run.
                            fetchRemoteData(getData);
                        }

                        @Override
                        public void handleOtherError(final Call<InsertedServerResponse> call, final Response<InsertedServerResponse> response) {
                            final String error = "Error in Failure : " + response.body();
                        }

                        @Override
                        public void onFailure(@NonNull Call<InsertedServerResponse> call, @NonNull Throwable t) {
                            t.getLocalizedMessage();
                        }
                    });

                } else {
                    fetchRemoteData(getData);
                }
            } else {
                fetchRemoteData(getData);
            }

        } else {
            // Fetch-first: the send starts only after a successful fetch has been saved. "synced"
            // is posted on success, error and failure alike, but not when getData is null and only
            // a send runs.
            final RetrofitInterfaces calbebexApi = ApiClient.getApiService(syncContext);
            if (getData != null) {
                final Call<TableResponse> call = calbebexApi.getData(getData);
                call.enqueue(new ApiCallback<TableResponse>(syncContext, call) {
                    @Override
                    public void onSuccess(final TableResponse response) {

                        AppUtils.saveSyncData(syncContext, response, true);

                        if (sendData != null) {
                            // sendLocalData only enqueues its request, so "synced" is posted
                            // before the send's reply arrives.
                            sendLocalData(sendData);
                        }

                        EventBus.getDefault().post("synced");
                    }

                    @Override
                    public void handleOtherError(final Call<TableResponse> call, final Response<TableResponse> response) {
                        final String error = "Error in Fail 1 : " + response.body();
                        EventBus.getDefault().post("synced");
                    }

                    @Override
                    public void onFailure(@NonNull Call<TableResponse> call, @NonNull Throwable t) {
                        t.getLocalizedMessage();
                        EventBus.getDefault().post("synced");
                    }
                });

            } else if (sendData != null) {
                sendLocalData(sendData);
            }
        }
    }
}
