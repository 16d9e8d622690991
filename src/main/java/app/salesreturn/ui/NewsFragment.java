/*
 * Shows news items in a paged, pull-to-refresh list that a cursor loader reads from the news
 * content URI. Each loader pass asks for one page at currentOffset. The first page replaces the
 * adapter's cursor, and each later page is merged with the rows already shown into a MatrixCursor.
 * When a page comes back shorter than pageSize and the server has not yet been read, fetchNews
 * downloads news and attachments, replaces the local tables and restarts from offset zero. While
 * resumed, a content observer also resets the offset and reloads on news changes, and
 * progressVisible tracks the single progress dialog across these paths.
 */
package app.salesreturn.ui;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.NewsAdapter;
import app.databinding.SwipeListBaseBinding;
import app.net.ApiCallback;
import app.notify.EndlessScrollListener;
import app.prefs.AppSettings;
import app.utils.AppUtils;

import core.network.ApiClient;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.news.News;
import com.ixdato.calbebex.model.news.NewsAttachment;
import com.ixdato.calbebex.model.news.NewsResponse;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewsFragment extends Fragment implements LoaderManager.LoaderCallbacks{

    public Context context;

    public SwipeListBaseBinding binding;
    public boolean progressVisible;
    public NewsAdapter newsAdapter;
    /**
     * Rows per page, read from app settings; a loaded page with fewer rows than this counts as the
     * end of local data.
     */
    public int pageSize ;
    public EndlessScrollListener endlessScrollListener;
    public Bundle loaderArgs;
    /**
     * Created anew in each onResume and unregistered in onPause, so it reacts only while the
     * fragment is resumed.
     */
    public NewsChangeObserver contentObserver =  null;
    // Variable for the current offset.
    public int currentOffset = 0;
    /**
     * Replaced on each showProgress call, so hideProgress can dismiss only the most recent dialog.
     */
    public ProgressDialog progressDialog;
    public boolean canLoadMore = true;
    /**
     * Stays true until a server answer has succeeded once; it is kept as has_server_news in
     * SETTING_PREF, so later visits page through local data only.
     */
    public boolean hasServerNews = true;

    public NewsFragment(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        context = getActivity();

        pageSize  = AppSettings.getLimit(context);

        // True when the key is absent or stored as true, so a first visit still fetches from the
        // server.
        hasServerNews =  !context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).contains("has_server_news")
                || context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).getBoolean("has_server_news", true);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        newsAdapter = new NewsAdapter(context, null);

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(newsAdapter);
        // Example: with pageSize 20, a request for page 2 sets currentOffset to 40 and restarts
        // loader 3, and onCreateLoader then puts that offset into the query URI.
        endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // move currentOffset to the requested page and fire off a new query.
                currentOffset = pageSize * page;
                LoaderManager.getInstance(NewsFragment.this).restartLoader(3, loaderArgs, NewsFragment.this);
            }
        };
        binding.recyclerView.addOnScrollListener(endlessScrollListener);


        binding.swipeRefreshLayout.setColorSchemeResources(R.color.order_in_process, R.color.order_pending, R.color.order_close,
                R.color.order_cancel);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh syncs the news and attachment tables through the shared sync helper, or
                // shows a snackbar when offline. Either way the spinner stops at once and does not
                // wait for the sync.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    AppUtils.syncSelectedTables(context, new String[]{"news", "news_attachment"});
                }else {
                    AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                }

                binding.swipeRefreshLayout.setRefreshing(false);

            }
        });

        // The empty searchString is stored in the loader args, but onCreateLoader reads only
        // currentOffset.
        loaderArgs = new Bundle();
        loaderArgs.putString("searchString", "");
        LoaderManager.getInstance(this).initLoader(3, loaderArgs,
                this);

        return binding.getRoot();

    }

    /**
     * Appends every row of cursor to matrixCursor as strings, in the nine-column order listed
     * here, which must match the columns matrixCursor was built with. A null cursor adds nothing,
     * and the source cursor must hold each named column.
     */
    public final void copyRows(Cursor cursor,
                          MatrixCursor matrixCursor) {

        if (cursor == null) {

            return;
        }

        // move to the before the first row,
        // so that the move to next will work next.
        cursor.moveToPosition(-1);

        while (cursor.moveToNext()) {

            matrixCursor.addRow(new Object[]{

                    cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("title")),
                    cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getString(cursor.getColumnIndex("to_date")),
                    cursor.getString(cursor.getColumnIndex("created_by")),
                    cursor.getString(cursor.getColumnIndex("status")),
                    cursor.getString(cursor.getColumnIndex("itp")),
                    cursor.getString(cursor.getColumnIndex("utp"))

            });
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle bundle) {
        // The offset travels as a query parameter on the news URI; projection, selection and sort
        // order are left to the provider.
        Uri newsUri = CALBEBEXContentProvider.NEWS_URI;
        newsUri = newsUri.buildUpon().appendQueryParameter("offset", String.valueOf(currentOffset)).build();
        return new CursorLoader(context, newsUri, null, null, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object o) {

        final Cursor cursor = (Cursor) o;

        if (progressVisible)
            hideProgress();

        int datalength = cursor.getCount();
        // Offset zero means a fresh start, so the new cursor replaces the list. A later page
        // copies the old rows and the new page into one MatrixCursor; for example, 20 shown rows
        // plus a 7-row page give 27 rows.
        if (currentOffset == 0) {
            newsAdapter.swapCursor(cursor);
        } else {
            Cursor oldcursor = newsAdapter.cursor;
            MatrixCursor extasList = new MatrixCursor(News.NEWS_COLUMN);
            copyRows(oldcursor, extasList);
            copyRows(cursor, extasList);
            newsAdapter.swapCursor(extasList);
        }
        // If the server has never been read, fetchNews fills the tables. Otherwise paging stops,
        // and the empty view shows only when no rows are listed at all.
        if (datalength < pageSize) {
            // There is no more data.

            if(hasServerNews) {
                fetchNews();
            }else {
                canLoadMore = false;
                if (newsAdapter.getItemCount() == 0) {
                    binding.emptyViewBinding.container.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyViewBinding.emptyImage.setImageResource(R.drawable.ic_nav_news);
                    binding.emptyViewBinding.emptyText.setText(getString(R.string.error_message_news_not_found));
                } else {
                    binding.emptyViewBinding.container.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        // Destroying loader 3 stops further load callbacks once the fragment is gone.
        LoaderManager.getInstance(this).destroyLoader(3);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister the ContentObserver
        if(contentObserver != null) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register the ContentObserver
        contentObserver = new NewsChangeObserver(new Handler());
        context.getContentResolver().registerContentObserver(CALBEBEXContentProvider.NEWS_URI,
                true, contentObserver);

    }

    /**
     * Hides the empty, sync-now and error views and restarts the loader with the offset the caller
     * has set. The progress dialog opens only if none is already showing, so dialogs don't stack.
     */
    public static void reloadNews(final NewsFragment fragment){
        fragment.binding.emptyViewBinding.container.setVisibility(View.GONE);
        fragment.binding.syncNowBinding.container.setVisibility(View.GONE);
        fragment.binding.errorViewBinding.errorLayout.setVisibility(View.GONE);
        fragment.binding.recyclerView.setVisibility(View.VISIBLE);

        if(!fragment.progressVisible)
            fragment.showProgress();
        LoaderManager.getInstance(fragment).restartLoader(3, fragment.loaderArgs, fragment);
    }

    /**
     * Clears the flag even when no dialog is showing, so callers need not check before calling it.
     */
    public final void hideProgress() {

        progressVisible = false;

        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Each call builds a new dialog that cannot be cancelled, so callers check progressVisible
     * first to avoid stacking dialogs.
     */
    public final void showProgress() {
        progressVisible = true;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.string_progress_title_getting_news_data));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public class NewsChangeObserver extends ContentObserver {
        public NewsChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String changeMessage = "Changed....."+uri;
            currentOffset = 0;
            canLoadMore = true;
            reloadNews(NewsFragment.this);
            endlessScrollListener.reset();
        }
    }

    public final void fetchNews(){
        if(NetworkUtils.isNetworkAvailable(context)) {
            // Shows the dialog unless one is already up during a swipe refresh; the condition is
            // false only when both of these hold.
            if(!progressVisible || !binding.swipeRefreshLayout.isRefreshing())
                showProgress();
            Call<NewsResponse> call = ApiClient.getApiService(context).getNewsHistory();
            call.enqueue(new ApiCallback<NewsResponse>(getActivity(), call) {
                @Override
                public void onSuccess(NewsResponse syncResponse) {
                    List<News> orders = syncResponse.getNews();
                    int noOfTrip = orders.size();
                    // Local tables are cleared and refilled only when the server sends at least
                    // one news item, and attachments are inserted only together with news.
                    if (noOfTrip > 0) {

                        context.getContentResolver().delete(CALBEBEXContentProvider.NEWS_URI, null, null);
                        context.getContentResolver().delete(CALBEBEXContentProvider.NEWS_ATTACHMENT_URI, null, null);

                        ContentValues[] contentValues = new ContentValues[noOfTrip];

                        for (int i = 0; i < noOfTrip; i++) {
                            contentValues[i] = orders.get(i).getContentValues();
                        }
                        // Insert data
                        context.getContentResolver().bulkInsert(CALBEBEXContentProvider.NEWS_URI, contentValues);

                        List<NewsAttachment> newsAttachmentList = syncResponse.getNewsAttachment();
                        int noOfAttachment = newsAttachmentList.size();
                        if (noOfAttachment > 0) {

                            ContentValues[] attachContentValues = new ContentValues[noOfAttachment];

                            for (int i = 0; i < noOfAttachment; i++) {
                                attachContentValues[i] = newsAttachmentList.get(i).getContentValues();
                            }
                            // Insert data
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.NEWS_ATTACHMENT_URI, attachContentValues);
                        }
                    }

                    // Set after every successful answer, even an empty one, so later short pages
                    // stop paging instead of calling the server again.
                    hasServerNews = false;
                    context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).edit()
                            .putBoolean("has_server_news", false).commit();

                    // An empty response changes no rows, so no observer reload comes: the list
                    // restarts from the first page here, as the observer's reload does.
                    currentOffset = 0;
                    endlessScrollListener.reset();
                    // An answer that comes after the user left the screen is stored but not shown.
                    if (isAdded())
                        reloadNews(NewsFragment.this);
                }

                @Override
                public void handleOtherError(Call<NewsResponse> call, Response<NewsResponse> response) {

                    // The error view replaces the list only when no rows are shown; otherwise the
                    // existing rows stay visible.
                    if(newsAdapter.getItemCount() < 1) {

                                binding.emptyViewBinding.container.setVisibility(View.GONE);
                                binding.syncNowBinding.container.setVisibility(View.GONE);

                                binding.recyclerView.setVisibility(View.GONE);
                                binding.errorViewBinding.errorLayout.setVisibility(View.VISIBLE);
                    }

                    if(progressVisible){
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<NewsResponse> call, Throwable t) {

                    // Only the dialog is closed; the list keeps whatever it already shows.
                    if(progressVisible)
                        hideProgress();

                }
            });
        }else {
            // When offline, a list with rows shows only a snackbar. An empty list shows the
            // sync-now panel instead, whose retry button calls fetchNews again.
            if(newsAdapter.getItemCount() > 0){
                AppUtils.showNoInternetSnackbar(context, binding.getRoot());
            }else {
                binding.syncNowBinding.messageText.setText(getString(R.string.string_news_sync_message));
                binding.syncNowBinding.container.setVisibility(View.VISIBLE);
                binding.syncNowBinding.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fetchNews();
                    }
                });
            }
        }
    }

}
