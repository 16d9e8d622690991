/*
 * Shows a paged list of complaints that mixes a local content-provider cache with server paging.
 * In normal mode, fetchComplaints pulls a server page after the stored min_id/min_utp mark,
 * bulk-inserts it and restarts loader 6. The loader's cursor goes to loadComplaintsFromCursor,
 * which rebuilds the list and asks for another server page while the cache holds less than a page.
 * Search and filter mode skip the cache: fetchFilteredComplaints asks the server for pages by
 * offset and appends them to the same list. The complaints list (shared with the adapter), the
 * mode flags and the paging fields are shared by every callback, and a ContentObserver, live only
 * while resumed, reloads on cache changes.
 */
package app.salesreturn.ui;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ComplaintListAdapter;
import app.databinding.ComplaintListBinding;
import app.net.ApiCallback;
import app.notify.EndlessScrollListener;
import app.notify.MenuTinter;
import app.prefs.AppSettings;
import app.utils.AppUtils;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.complaint.Complaint;
import com.ixdato.calbebex.model.complaint.ComplaintAttachment;
import com.ixdato.calbebex.model.complaint.ComplaintResponse;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.ixdato.calbebex.model.local.filter.FilterState;
import com.ixdato.calbebex.ui.FilterActivity;
import com.ixdato.calbebex.ui.complaint.AddComplaintActivity;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.StringUtils;
import core.network.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives an Object that is cast to
 * Cursor. Loader id 6 is the only loader, and it is started, restarted and destroyed by that id
 * throughout.
 */
public class ComplaintListFragment extends Fragment implements LoaderManager.LoaderCallbacks{

    public Context context;
    public EventBus eventBus;
    public ComplaintObserver observer;
    public ProgressDialog progressDialog;

    /**
     * The adapter holds the same ArrayList instance as complaints, so every clear or add must be
     * followed by a matching notify call or the RecyclerView goes out of step.
     */
    public ComplaintListAdapter adapter;
    public ArrayList<Complaint> complaints;
    public ComplaintListBinding binding;
    public EndlessScrollListener scrollListener;

    /**
     * minId and minUtp are the server paging mark read from the "complaint" row of the tables URI;
     * searchQuery is the sanitised text sent to the filter endpoint.
     */
    public String searchQuery, minId, minUtp;
    /**
     * pageSize comes from AppSettings.getLimit; offset is used only for server-side search and
     * filter paging and is reset to 0 whenever the list is cleared.
     */
    public int pageSize, offset = 0;
    /**
     * canLoadMore turns false once a server page is shorter than pageSize; loading is true while a
     * fetchComplaints request is in flight; progressShowing records that showProgress ran without
     * a later hideProgress.
     */
    public boolean refreshPending = true, filtering, searching, canLoadMore = true, loading, progressShowing = false;

    // Filter Variables
    public String attributeFilter, filterDateFrom, filterDateTo, statusFilter, categoryFilter, typeFilter;

    public ComplaintListFragment() {
        // Required empty public constructor
    }

    /**
     * Replaces the whole list with the cursor's rows rather than appending, because the loader
     * always queries the full complaint table.
     */
    public void loadComplaintsFromCursor(Cursor cursor) {
        if (progressShowing) {
            hideProgress();
        }

        // The row count decides below whether the cache holds at least one full page.
        int dataInShop = cursor.getCount();
        LinearLayoutManager manager = ((LinearLayoutManager) binding.recyclerView.getLayoutManager());
        // Taken before the list is cleared so the same row can be scrolled back into view after
        // notifyDataSetChanged.
        int firstVisiblePosition = manager.findFirstVisibleItemPosition();
        complaints.clear();

        // Null columns get defaults: id 0, serial number "0" and date "--".
        while (cursor.moveToNext()) {

            Complaint complaint = new Complaint();
            complaint.setMid(cursor.getInt(cursor.getColumnIndex("_id")));
            complaint.setId(cursor.isNull(cursor.getColumnIndex("id")) ? 0 : cursor.getInt(cursor.getColumnIndex("id")));
            complaint.setSerialNo(cursor.isNull(cursor.getColumnIndex("serial_no")) ? "0" : cursor.getString(cursor.getColumnIndex("serial_no")));
            complaint.setComplaintStatus(cursor.getString(cursor.getColumnIndex("complaint_status")));
            complaint.setAccountId(cursor.getInt(cursor.getColumnIndex("account_id")));
            complaint.setDate(cursor.isNull(cursor.getColumnIndex("date")) ? "--" : cursor.getString(cursor.getColumnIndex("date")));

            complaints.add(complaint);
        }

        adapter.isOffline = filtering || searching;

        adapter.notifyDataSetChanged();
        binding.recyclerView.getLayoutManager().scrollToPosition(firstVisiblePosition);
        loading = false;

        // Example with pageSize 20: a cursor of 7 rows is short of a page, so the next server page
        // is fetched if one may exist; its success restarts the loader and comes back here,
        // looping until the server returns a short page and clears canLoadMore. Only then, with no
        // rows at all, is the empty view shown.
        if (dataInShop < pageSize) {
            if (canLoadMore) {
                fetchComplaints(false);
            }
            else {
                refreshPending = false;

                if (complaints.size() == 0) {
                    binding.emptyViewBinding.container.setVisibility(View.VISIBLE);
                    binding.emptyViewBinding.emptyText.setText(R.string.string_complaint_list_no_complaint_found);
                    binding.emptyViewBinding.emptyImage.setImageResource(R.drawable.ic_nav_complaint);
                }
            }
        }

        // Destroying the loader after each delivery means later cache changes reach the list
        // through ComplaintObserver and restartLoader, not through the loader's own redelivery.
        LoaderManager.getInstance(this).destroyLoader(6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1008 && resultCode == android.app.Activity.RESULT_OK) {
            attributeFilter = typeFilter = categoryFilter = statusFilter = "";
            filterDateFrom = AppUtils.getFilterFromDate(context);
            filterDateTo = AppUtils.getFilterToDate(context);
            SparseArray<FilterState> slug = AppUtils.getFilterStates(context);
            // No dates and no attribute selections means the filter was cleared.
            if (filterDateFrom.equals("") && filterDateTo.equals("") && slug.size() <= 0) {
                filtering = false;

                // Leaves the list as it is when AppUtils.isFilterSaved reports false.
                if (!AppUtils.isFilterSaved(context)) {
                    return;
                }

                offset = 0;

                adapter.isOffline = filtering || searching;
                adapter.notifyItemRangeRemoved(0, complaints.size());
                complaints.clear();
                scrollListener.reset();

                // With no search active, the list goes back to the local cache; with a search
                // active, control falls through so the search is sent again without filters.
                if (!searching) {
                    restartLoader();
                    return;
                }
            }
            else {
                offset = 0;
                adapter.isOffline = filtering || searching;
                adapter.notifyItemRangeRemoved(0, complaints.size());
                complaints.clear();
                scrollListener.reset();

                JSONArray attributeArray = new JSONArray();

                // Each key is an attribute id. Keys -9, -10 and -11 fill statusFilter,
                // categoryFilter and typeFilter; every other key becomes an entry in
                // attributeFilter.
                for (int i = 0; i < slug.size(); i++) {
                    int attribute_id = slug.keyAt(i);
                    FilterState filterState = slug.get(slug.keyAt(i));

                    if (attribute_id == -9) {
                        SparseIntArray map = filterState.getRightMenuList();
                        String[] complaintStatus = context.getResources().getStringArray(R.array.complaint_status);
                        if (map.size() > 0) {
                            JSONArray statusFilterArr = new JSONArray();
                            for (int j = 0; j < map.size(); j++) {
                                // Map values are indices into the complaint_status string array,
                                // so indices {0, 2} give a two-element JSON array of the
                                // lower-cased names at those positions.
                                statusFilterArr.put(complaintStatus[map.get(map.keyAt(j))].toLowerCase());
                            }
                            statusFilter = statusFilterArr.toString();
                        }
                    }
                    else if (attribute_id == -10) {
                        SparseIntArray map = filterState.getRightMenuList();
                        if (map.size() > 0) {
                            ArrayList<Integer> catFilterArr = new ArrayList<>();
                            for (int j = 0; j < map.size(); j++) {
                                catFilterArr.add(map.get(map.keyAt(j)));
                            }
                            // Selected values 3 and 5 give the string "[3,5]"; the type branch
                            // below builds typeFilter the same way.
                            categoryFilter = StringUtils.newBuilder("[").append(TextUtils.join(",", catFilterArr)).append("]").toString();
                        }
                    }
                    else if (attribute_id == -11) {
                        SparseIntArray map = filterState.getRightMenuList();
                        if (map.size() > 0) {
                            ArrayList<Integer> typeFilterArr = new ArrayList<>();
                            for (int j = 0; j < map.size(); j++) {
                                typeFilterArr.add(map.get(map.keyAt(j)));
                            }
                            typeFilter = StringUtils.newBuilder("[").append(TextUtils.join(",", typeFilterArr)).append("]").toString();
                        }
                    }

                    else {
                        // Each other attribute adds an object such as
                        // {"attribute_id":4,"attribute_option_id":[7,9]}. attributeFilter is
                        // rewritten after each add, so it ends up holding the whole array.
                        try {
                            JSONObject attribute = new JSONObject();
                            SparseIntArray map = filterState.getRightMenuList();
                            int c = map.size();

                            JSONArray optionArray = new JSONArray();
                            for (int j = 0; j < c; j++) {
                                optionArray.put(map.get(map.keyAt(j)));
                            }

                            attribute.put("attribute_id", attribute_id);
                            attribute.put("attribute_option_id", optionArray);
                            attributeArray.put(attribute);
                            attributeFilter = attributeArray.toString();
                        } catch (JSONException e) {
                            e.getLocalizedMessage();
                        }
                    }
                }

                filtering = true;
            }

            // Every path except the early returns ends here, starting a fresh server request at
            // offset 0.
            fetchFilteredComplaints();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_complaint_list, menu);

        /* get Searchable Info */
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        MenuItem search = menu.findItem(R.id.menu_complaint_search);
        SearchView searchView = (SearchView) search.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(R.string.string_search_complaint));

        /* Set Search Listener */
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Keeps searchQuery in step with the typed text so the empty check on submit sees
                // the current value; returning false leaves the default handling in place.
                searchQuery = newText;
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                if (TextUtils.isEmpty(searchQuery)) {
                    searching = false;
                    Toast toast = Toast.makeText(context, R.string.string_order_list_nothing_to_search, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                    return true;
                }

                // The sanitised text is what the request sends as searchQuery; if nothing is left,
                // no search is sent.
                String filteredQuery = query.replaceAll("[<>\"/;`%]", "");
                // Doubling turns O'Neil into O''Neil, after the listed characters have been
                // stripped.
                filteredQuery = filteredQuery.replace("'", "''");    // Replace single quote

                // A query made only of stripped characters, such as "<>", ends up empty and is
                // refused with a toast.
                if (filteredQuery.equals("")) {
                    Toast toast = Toast.makeText(context, R.string.string_complaint_list_invalid_complaint_no, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                    return true;
                }

                // The list is emptied and paging reset before the mode switch, so the first server
                // page lands in an empty list.
                offset = 0;
                adapter.isOffline = filtering || searching;
                adapter.notifyItemRangeRemoved(0, complaints.size());
                complaints.clear();
                scrollListener.reset();

                searching = true;
                searchQuery = filteredQuery;
                fetchFilteredComplaints();
                return true;
            }
        });

        /* Set Search Close Listener */
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchQuery = "";
                if (filtering) {
                    offset = 0;
                    adapter.isOffline = true;
                    adapter.notifyItemRangeRemoved(0, complaints.size());
                    complaints.clear();
                    scrollListener.reset();
                    fetchFilteredComplaints();
                }
                else if (searching) {
                    scrollListener.reset();
                    adapter.isOffline = filtering || searching;
                    adapter.notifyItemRangeRemoved(0, complaints.size());
                    complaints.clear();

                    offset = 0;
                    restartLoader();
                }
                searching = false;
                return false;
            }
        });

        /* MenuIcon Style */
        MenuTinter.tint(getActivity(), menu, ContextCompat.getColor(getActivity(), R.color.colorAccent));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complaint, container, false);
        context = getActivity();
        eventBus = EventBus.getDefault();
        // Registered here and unregistered in onDestroy, so events reach onEvent for the
        // fragment's whole life.
        eventBus.register(this);

        pageSize = AppSettings.getLimit(context);
        AppUtils.clearFilterPrefs(context);
        canLoadMore = AppSettings.hasServerComplaint(context);

        binding.addNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addComplaintIntent = new Intent(context, AddComplaintActivity.class);
                startActivity(addComplaintIntent);
            }
        });

        complaints = new ArrayList<>();
        adapter = new ComplaintListAdapter(context, complaints);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The add button slides off-screen while the list settles, returns when it goes idle, and
        // does not move during a drag. The offset of height plus bottom margin moves it fully past
        // the bottom edge.
        scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        binding.addNewButton.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;

                    default:
                        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) binding.addNewButton.getLayoutParams();
                        int fabBottomMargin = lp.bottomMargin;
                        binding.addNewButton.animate().translationY(binding.addNewButton.getHeight() + fabBottomMargin).setInterpolator(new LinearInterpolator()).start();
                        break;
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // In search or filter mode the next server page is asked for, with offset equal to
                // page times pageSize.
                if (searching || filtering) {
                    offset = page * pageSize;
                    fetchFilteredComplaints();
                    return;
                }

                // In cache mode, rows arrive through the loader, so scrolling only asks for
                // another server page when one may exist and none is already on its way.
                if (canLoadMore && !loading) {
                    fetchComplaints(false);
                }
            }
        };

        binding.recyclerView.addOnScrollListener(scrollListener);

        /* setup SwipeRefreshLayout */
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.order_in_process, R.color.order_pending, R.color.order_close, R.color.order_cancel);

        // The spinner is stopped at once; the four tables are synced by AppUtils without holding
        // it.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    String[] tables = {"complaint", "complaint_attachment", "attribute_value", "activity"};
                    AppUtils.syncSelectedTables(context, tables);
                }
                else {
                    AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        // At startup, a pending resync is done from the server when online; otherwise cached rows
        // are shown through loader 6 while progress is up.
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(context);
        boolean shouldResyncComplaints = AppSettings.shouldResyncComplaints(context);
        if (isNetworkAvailable && shouldResyncComplaints) {
            fetchComplaints(true);
        }
        else {
            showProgress();
            LoaderManager.getInstance(this).initLoader(6, Bundle.EMPTY, this);
        }

        return binding.getRoot();
    }

    /**
     * Puts the list view back in place of the empty, sync-now and error views, then re-queries the
     * cache. The result arrives in onLoadFinished and then loadComplaintsFromCursor.
     */
    public final void restartLoader() {
        if (!progressShowing) {
            showProgress();
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyViewBinding.container.setVisibility(View.GONE);
        binding.syncNowBinding.container.setVisibility(View.GONE);
        binding.somethingWentWrongBinding.root.setVisibility(View.GONE);

        LoaderManager.getInstance(this).restartLoader(6, Bundle.EMPTY, this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        loadComplaintsFromCursor((Cursor) data);
    }

    /**
     * Fetches one server page into the cache. When offline it returns at once without touching
     * loading, progress or the list.
     */
    public final void fetchComplaints(boolean isResync) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        if (!progressShowing) {
            showProgress();
        }
        loading = true;

        String where = "name='complaint'";
        // The paging mark comes from the "complaint" row; if no row exists, minId and minUtp keep
        // whatever values they held before.
        Cursor utpCursor = getActivity().getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, new String[]{"min_id", "min_utp", "utp"}, where, null, null);

        if (utpCursor != null && utpCursor.getCount() > 0) {
            utpCursor.moveToFirst();
            minId = utpCursor.isNull(utpCursor.getColumnIndex("min_id")) ? "" : utpCursor.getString(utpCursor.getColumnIndex("min_id"));
            minUtp = utpCursor.getString(utpCursor.getColumnIndex("min_utp"));

            // A resync blanks the mark so the server starts again from its first page.
            if (isResync) {
                minId = "";
                minUtp = "";
            }
        }

        if (utpCursor != null) {
            utpCursor.close();
        }

        Call<ComplaintResponse> call = ApiClient.getApiService(context).getComplaintHistory(minId, minUtp);
        call.enqueue(new ApiCallback<ComplaintResponse>(context, call) {
            @Override
            public void handleOtherError(Call<ComplaintResponse> call, Response<ComplaintResponse> response) {
                loading = false;
                if (complaints.size() == 0) {
                    binding.emptyViewBinding.container.setVisibility(View.GONE);
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.somethingWentWrongBinding.root.setVisibility(View.VISIBLE);
                }

                if (progressShowing) {
                    hideProgress();
                }
            }

            @Override
            public void onSuccess(ComplaintResponse response) {
                // An answer that comes after the user left the screen is dropped: min_id is not
                // advanced, so the next visit asks for this page again.
                if (!isAdded())
                    return;

                // A resync clears the resync flag synchronously with commit, then deletes the
                // cached complaint rows and attribute values matched by the "complaint" selection,
                // so the new page replaces them instead of mixing with them.
                if (isResync) {
                    context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).edit().putBoolean("resync_complaint_history", false).commit();
                    getActivity().getContentResolver().delete(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, "complaint", null);
                    getActivity().getContentResolver().delete(CALBEBEXContentProvider.COMPLAINT_URI, null, null);
                }

                int dataInPage = response.getComplaint().size();
                List<Complaint> complaint = response.getComplaint();

                if (dataInPage > 0) {
                    ContentValues[] values = new ContentValues[dataInPage];
                    for (int i = 0; i < dataInPage; i++) {
                        values[i] = complaint.get(i).getContentValues();
                    }

                    getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.COMPLAINT_URI, values);

                    List<ComplaintAttachment> attachments = response.getComplaintAttachment();
                    // Attachments may be absent from the response; attribute values and activities
                    // are read without a null check, so the response must carry both lists
                    // whenever it has complaints.
                    if (attachments != null) {
                        int c = attachments.size();
                        if (c > 0) {
                            ContentValues[] attachmentValues = new ContentValues[c];
                            for (int i = 0; i < c; i++) {
                                attachmentValues[i] = attachments.get(i).getContentValues();
                            }
                            context.getContentResolver().bulkInsert(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, attachmentValues);
                        }
                    }

                    List<AttributeValue> attributeValues = response.getAttributeValue();
                    int ac = attributeValues.size();
                    if (ac > 0) {
                        ContentValues[] accv = new ContentValues[ac];
                        for (int i = 0; i < ac; i++) {
                            accv[i] = attributeValues.get(i).getContentValues();
                        }

                        getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, accv);
                    }

                    List<Activity> activities = response.getActivity();
                    int actC = activities.size();
                    if (actC > 0) {
                        ContentValues[] acCV = new ContentValues[actC];
                        for (int i = 0; i < actC; i++) {
                            acCV[i] = activities.get(i).getContentValues();
                        }

                        getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.ACTIVITY_URI, acCV);
                    }
                }

                // The new mark is saved even for an empty page, so the next call continues from
                // where this one ended.
                ContentValues schemaValue = new ContentValues();
                schemaValue.put("min_id", response.getMinId());
                schemaValue.put("min_utp", response.getMinUtp());
                context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, schemaValue, "name=?", new String[]{"complaint"});

                // Example with pageSize 20: a page of 12 clears canLoadMore and persists
                // has_server_complaint as false, which onCreateView reads back on the next visit.
                if (dataInPage < pageSize) {
                    canLoadMore = false;
                    context.getSharedPreferences("SETTING_PREF", Context.MODE_PRIVATE).edit().putBoolean("has_server_complaint", false).commit();
                }

                // Shows the updated cache; loadComplaintsFromCursor may call back into
                // fetchComplaints if the cache is still short of a page.
                restartLoader();
            }

            @Override
            public void onFailure(Call<ComplaintResponse> call, Throwable throwable) {
                loading = false;

                if (progressShowing) {
                    hideProgress();
                }
            }
        });
    }

    @NonNull
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        Uri.Builder builder = CALBEBEXContentProvider.COMPLAINT_URI.buildUpon();

        return new CursorLoader(context, builder.build(), null, null, null, null);
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {

    }

    /**
     * Asks the server for one page of search and filter results at the current offset and appends
     * it to the list.
     */
    public final void fetchFilteredComplaints() {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Offline while paging keeps the shown rows and resets the scroll listener so the same
            // page can be requested again. Offline on the first page swaps the list for the
            // sync-now view, whose retry button calls this method again.
            if (offset > 0) {
                scrollListener.reset();
                AppUtils.showNoInternetSnackbar(context, binding.coordinatorRoot);
                return;
            }

            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyViewBinding.container.setVisibility(View.GONE);
            binding.somethingWentWrongBinding.root.setVisibility(View.GONE);
            binding.syncNowBinding.container.setVisibility(View.VISIBLE);
            binding.syncNowBinding.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        fetchFilteredComplaints();
                    }
                    else {
                        AppUtils.showNoInternetSnackbar(context, binding.getRoot());
                    }
                }
            });
            return;
        }

        if (!progressShowing) {
            showProgress();
        }

        // Filter fields that onActivityResult has never set are still null here; after a filter
        // result they are "" when unused. The offset is sent as text.
        Call<ComplaintResponse> call = ApiClient.getApiService(context).getComplaintFilter(searchQuery, filterDateFrom, filterDateTo, statusFilter, categoryFilter, typeFilter, attributeFilter, String.valueOf(offset));
        call.enqueue(new ApiCallback<ComplaintResponse>(context, call) {
            @Override
            public void handleOtherError(Call<ComplaintResponse> call, Response<ComplaintResponse> response) {
                if (complaints.size() == 0) {
                    binding.somethingWentWrongBinding.root.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.emptyViewBinding.container.setVisibility(View.GONE);
                }

                if (progressShowing) {
                    hideProgress();
                }
            }

            // A non-empty page is appended after the existing rows. An empty page shows the
            // no-match view only if the list is empty, so running off the end of later pages
            // changes nothing.
            @Override
            public void onSuccess(ComplaintResponse response) {

                if (progressShowing) {
                    hideProgress();
                }

                binding.somethingWentWrongBinding.root.setVisibility(View.GONE);

                int dataInPage = response.getComplaint().size();
                if (dataInPage > 0) {
                    complaints.addAll(response.getComplaint());
                    adapter.isOffline = filtering || searching;
                    adapter.notifyItemsAdded(dataInPage);

                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyViewBinding.container.setVisibility(View.GONE);
                    binding.syncNowBinding.container.setVisibility(View.GONE);
                    binding.somethingWentWrongBinding.root.setVisibility(View.GONE);
                }
                else {
                    if (complaints.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.somethingWentWrongBinding.root.setVisibility(View.GONE);
                        binding.syncNowBinding.container.setVisibility(View.GONE);
                        binding.emptyViewBinding.container.setVisibility(View.VISIBLE);
                        binding.emptyViewBinding.emptyText.setText(R.string.string_expense_filter_no_data_found);
                        binding.emptyViewBinding.emptyImage.setImageResource(R.drawable.ic_filter_not_match);
                    }
                }
            }

            @Override
            public void onFailure(Call<ComplaintResponse> call, Throwable throwable) {
                if (progressShowing) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Clears the flag and hides both the dialog and the inline bar, whichever one is in use.
     */
    public final void hideProgress() {
        progressShowing = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        binding.progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Each call creates a new dialog and keeps only the latest in progressDialog, which is why
     * callers check progressShowing first. When canLoadMore is false, only the flag is set and the
     * inline bar is hidden.
     */
    public final void showProgress() {
        progressShowing = true;

        if (canLoadMore) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.string_progress_title_getting_complaint_data));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        else {
            binding.progressBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call onCreateOptionsMenu is never run and neither the search nor the filter
        // action appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases everything onCreateView set up: the dialog, loader 6, the saved filter prefs
        // and the EventBus registration.
        hideProgress();
        LoaderManager.getInstance(this).destroyLoader(6);
        AppUtils.clearFilterPrefs(context);
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        if (message.equals("complaint_added")) {
            offset = 0;
            scrollListener.reset();
            restartLoader();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The result comes back to onActivityResult under request code 1008.
        if (item.getItemId() == R.id.menu_complaint_filter) {
            Intent filterIntent = new Intent(context, FilterActivity.class);
            filterIntent.putExtra("filter_type", "complaint");
            startActivityForResult(filterIntent, 1008);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pairs with onResume, so cache changes are observed only while the fragment is resumed.
        super.onPause();
        if (observer != null) {
            getActivity().getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new observer is made on each resume; its Handler is built on the main thread, so
        // onChange runs there and may touch views.
        observer = new ComplaintObserver(new Handler());
        getActivity().getContentResolver().registerContentObserver(CALBEBEXContentProvider.COMPLAINT_URI, true, observer);
    }

    /**
     * Reacts to any change under the complaint URI, descendants included, by reloading the list in
     * a way that fits the current mode.
     */
    public class ComplaintObserver extends ContentObserver {
        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public ComplaintObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Forwards to the two-argument form so both callback versions behave the same.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // In search or filter mode, the server is asked again from offset 0, because cache
            // rows are not shown in that mode.
            if (searching || filtering) {
                offset = 0;
                adapter.isOffline = true;
                adapter.notifyItemRangeRemoved(0, complaints.size());
                complaints.clear();
                scrollListener.reset();
                fetchFilteredComplaints();
            }
            else {
                // If network available then resync complaint data
                if (NetworkUtils.isNetworkAvailable(context) && AppSettings.shouldResyncComplaints(context)) {
                    offset = 0;
                    refreshPending = true;
                    canLoadMore = AppSettings.hasServerComplaint(context);
                    scrollListener.reset();
                    fetchComplaints(true);
                }
                else {
                    offset = 0;
                    refreshPending = true;
                    scrollListener.reset();
                    restartLoader();
                }
            }
        }
    }
}
