/*
 * A fragment that lists the "log" activities recorded for one record of a module, plus a static
 * helper that writes such a log row through the content provider. All state is kept in static
 * fields. onCreateView copies its arguments into those fields, sets up the adapter over the shared
 * list, and, for an unfiltered instance, starts LoadActivitiesTask. The task fills that list and
 * the reference-data map from the content provider, then notifies the adapter. The adapter renders
 * each activity text as HTML, filling its placeholders from the module name and the parsed detail
 * entries, and formats the done date. A filtered instance skips the load and shows a list that
 * newFilteredInstance placed in the static field before onCreateView runs.
 */
package app.salesreturn.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityRowBaseBinding;
import app.databinding.CoordinatorListBinding;
import app.notify.DateUtils2;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.activity.Activity;
import com.ixdato.calbebex.model.activity.ActivityReferenceData;
import com.koopsc.action.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogFragment extends Fragment
{
    /**
     * Local (_id) and server (id) keys of the record whose log is shown. LoadActivitiesTask
     * queries by recordId when it is non-zero and falls back to localModuleId otherwise. These
     * fields are static, so the most recently created fragment's values are the ones in use.
     */
    public static int localModuleId, recordId;
    /**
     * Passed unchanged as the "module" and "serial_no" query parameters of the done-activity
     * query. A filtered instance puts no "serial_no" argument, so serialNo becomes null.
     */
    public static String module, serialNo;
    /**
     * Static so that the static LoadActivitiesTask can toggle the progress bar, empty text and
     * list of the current view.
     */
    public static CoordinatorListBinding binding;
    /**
     * Shared row list. The adapter holds this same object, so rows that the task adds appear after
     * notifyDataSetChanged.
     */
    public static ArrayList<Activity> activities;
    /**
     * Detail entries parsed from each activity's JSON "detail" column, keyed by the activity's
     * local _id (getmId). onBindViewHolder reads it to fill the status placeholders.
     */
    public static SparseArray<ArrayList<ActivityReferenceData>> referenceDataByActivityId;
    public static ActivityAdapter adapter;
    public static Context context;
    /**
     * Created only when arguments exist. onBindViewHolder uses them to turn "yyyy-MM-dd HH:mm:ss"
     * into "dd MMM, yyyy hh:mm a".
     */
    public SimpleDateFormat dbDateFormat, displayDateFormat;
    /**
     * True only for newFilteredInstance. It skips both the load and the placeholder substitution
     * in the adapter.
     */
    public boolean isFiltered;

    public ActivityLogFragment()
    {

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity, container, false);

        // Stored statically because doInBackground queries the content resolver through it.
        context = getActivity();

        Bundle args = getArguments();
        if(args != null)
        {
            localModuleId = args.getInt("_id");
            recordId = args.getInt("id");
            module = args.getString("module");
            isFiltered = args.getBoolean("isFiltered");
            serialNo = args.getString("serial_no");
            // A filtered instance keeps the list that was handed in. An unfiltered one always
            // starts with a new list, so a reload does not append to rows from an earlier load.
            if(!isFiltered || activities == null)
                activities = new ArrayList<>();
            // Cleared on every view creation. A filtered instance therefore has no detail entries,
            // although the adapter skips substitution for it anyway.
            referenceDataByActivityId = new SparseArray<>();
            dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            displayDateFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.ENGLISH);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ActivityAdapter(activities);
            binding.recyclerView.setAdapter(adapter);

            // Three outcomes: an unfiltered instance loads in the background, a filtered instance
            // with rows only refreshes, and a filtered instance with no rows shows the "no log
            // found" text instead of the list.
            if(!isFiltered)
                new LoadActivitiesTask().execute();
            else if(activities.size() != 0)
                adapter.notifyDataSetChanged();
            else
            {
                binding.emptyText.setText(R.string.string_activity_no_log_found);
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
        else
        {
            // Without arguments there is no record to load, so only the empty message is shown.
            binding.emptyText.setText(R.string.string_activity_no_log_found);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    /**
     * Builds an unfiltered fragment that loads its own log. isFiltered is false, so onCreateView
     * starts LoadActivitiesTask with these keys.
     */
    public static ActivityLogFragment newInstance(int localId, int id, String module, String serialNo)
    {
        ActivityLogFragment fragment = new ActivityLogFragment();

        Bundle args = new Bundle();
        args.putInt("_id", localId);
        args.putInt("id", id);
        args.putString("module", module);
        args.putString("serial_no", serialNo);
        args.putBoolean("isFiltered", false);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The list goes into the static field, not into the bundle. onCreateView keeps it because
     * isFiltered is true and the field is non-null. No "_id" is put, so localModuleId reads back
     * as 0.
     */
    public static ActivityLogFragment newFilteredInstance(int id, String module, ArrayList<Activity> activities)
    {
        ActivityLogFragment fragment = new ActivityLogFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("module", module);
        args.putBoolean("isFiltered", true);
        ActivityLogFragment.activities = activities;
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Inserts one log activity row that is already marked done. A zero id or referenceId means the
     * record exists only locally. In that case the server column is set to NULL, the local _
     * column gets the local key, and the matching *_mitp is copied from the local row. Example: id
     * 0 and localId 7 for module "order" give module_id NULL, _module_id 7, and module_mitp read
     * from ordertab where _id = 7.
     */
    public static void insertActivity(Context context, String module, long id, long localId, long referenceId, long localReferenceId, String reference, String activityString, JSONObject object)
    {
        int activityType = 0;

        Cursor activityTypeCursor = context.getContentResolver().query(CALBEBEXContentProvider.ACTIVITY_TYPE_URI, new String[]{
                "id"}, "type = 'log'", null, null);
        // The id of the first activity type whose type column is 'log' is used. If no such row
        // exists, activityType stays 0 and nothing is inserted.
        if(activityTypeCursor != null)
        {
            if(activityTypeCursor.moveToNext())
            {
                activityType = activityTypeCursor.getInt(activityTypeCursor.getColumnIndex("id"));
                activityTypeCursor.close();
            }
        }

        if(activityType != 0)
        {
            ContentValues values = new ContentValues();
            values.put("module", module);
            if(id == 0)
            {
                values.putNull("module_id");
                values.put("_module_id", localId);
            }
            else
            {
                values.put("module_id", id);
                values.putNull("_module_id");
            }
            // An empty or null reference writes all three reference columns as NULL, and no
            // reference_mitp is looked up.
            if(TextUtils.isEmpty(reference))
            {
                values.putNull("reference");
                values.putNull("reference_id");
                values.putNull("_reference_id");
            }
            else
            {
                values.put("reference", reference);
                if(referenceId == 0)
                {
                    values.putNull("reference_id");
                    values.put("_reference_id", localReferenceId);
                    // Looks the reference up by its local _id in the reference's own table. An
                    // unsupported reference name yields "".
                    String referenceMitp = queryReferenceMitp(context, reference, localReferenceId, BaseColumns._ID);
                    values.put("reference_mitp", referenceMitp);
                }
                else
                {
                    values.put("reference_id", referenceId);
                    values.putNull("_reference_id");
                }
            }
            // The row is stored as done (done_status 1) by nobody in particular, with due_date,
            // done_date and mitp all taken from DateUtils2.getCurrentDateTime().
            values.putNull("detail");
            values.put("activity_type_id", activityType);
            values.put("activity", activityString);
            values.put("due_date", DateUtils2.getCurrentDateTime());
            values.put("done_date", DateUtils2.getCurrentDateTime());
            values.putNull("created_by");
            values.putNull("assigned_to");
            values.putNull("note");
            values.put("done_status", 1);
            values.putNull("done_by");
            values.put("is_edited", 1);
            values.put("mitp", DateUtils2.getCurrentDateTime());
            // module_mitp is only filled for a record that has no server id, mirroring the
            // reference_mitp case above.
            if(id == 0)
            {
                String moduleMitp = queryReferenceMitp(context, module, localId, BaseColumns._ID);
                values.put("module_mitp", moduleMitp);
            }

            context.getContentResolver().insert(CALBEBEXContentProvider.ACTIVITY_URI, values);
        }
    }

    /**
     * Returns the mitp of the first row where columnName equals id. Only order (table "ordertab"),
     * payment_collection, sales_return and complaint map to a table; any other module returns "".
     * A table with no match also returns "". Example: ("sales_return", 12, "_id") queries table
     * sales_return with the selection "_id = 12".
     */
    public static String queryReferenceMitp(Context context, String module, long id, String columnName)
    {
        Uri uri = null;
        if(module.equals("order") || module.equals("payment_collection") || module.equals("sales_return") || module.equals("complaint"))
        {
            Uri.Builder uriBuilder = CALBEBEXContentProvider.TABLE_RECORD_URI.buildUpon();
            uriBuilder.appendQueryParameter("tables", module.equals("order") ? "ordertab" : module);
            uri = uriBuilder.build();
        }
        if(uri != null)
        {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{
                    "mitp"}, columnName + " = " + id, null, null);
            if(cursor != null && cursor.moveToNext())
            {
                String mitp = cursor.getString(cursor.getColumnIndex("mitp"));
                cursor.close();

                return mitp;
            }
        }

        return "";
    }

    /**
     * Static, so it works only through the static fields set in onCreateView. onPreExecute and
     * onPostExecute run on the main thread around doInBackground.
     */
    public static class LoadActivitiesTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();

            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids)
        {
            // Unlike insertActivity, this matches the activity type by a "log" substring in its
            // name column. When nothing matches, the task returns early with an empty list, and
            // onPostExecute shows the empty view.
            int activityTypeId = 0;

            Cursor cursor = context.getContentResolver().query(CALBEBEXContentProvider.ACTIVITY_TYPE_URI, new String[]{
                    "id"}, "name LIKE '%log%'", null, null);
            if(cursor != null && cursor.moveToNext()) {
                activityTypeId = cursor.getInt(cursor.getColumnIndex("id"));
                cursor.close();
            }

            if(activityTypeId==0) {
                return null;
            }

            Uri.Builder uriBuilder = CALBEBEXContentProvider.DONE_ACTIVITY_URI.buildUpon();
            uriBuilder.appendQueryParameter("module", module);
            // A record without a server id is queried by its local key. Example: recordId 0 and
            // localModuleId 5 send module_id=5 and column_name=_module_id.
            uriBuilder.appendQueryParameter("module_id", String.valueOf(recordId == 0 ? localModuleId : recordId));
            uriBuilder.appendQueryParameter("column_name", recordId == 0 ? "_module_id" : "module_id");
            uriBuilder.appendQueryParameter("activity_type_id", String.valueOf(activityTypeId));
            uriBuilder.appendQueryParameter("serial_no", serialNo);

            cursor = context.getContentResolver().query(uriBuilder.build(), null, null, null, null);
            if(cursor != null && cursor.getCount() > 0)
            {
                while(cursor.moveToNext())
                {
                    Activity activity = new Activity();
                    // Text columns that are NULL become "", so later contains/replace calls on the
                    // activity text never see null.
                    String activityString = cursor.isNull(cursor.getColumnIndex("activity")) ? "" : cursor.getString(cursor.getColumnIndex("activity"));
                    String detailString = cursor.isNull(cursor.getColumnIndex("detail")) ? "" : cursor.getString(cursor.getColumnIndex("detail"));
                    activity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    activity.setmId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
                    activity.setActivity(activityString);
                    activity.setDueDate(cursor.isNull(cursor.getColumnIndex("due_date")) ? "" : cursor.getString(cursor.getColumnIndex("due_date")));
                    activity.setDoneDate(cursor.isNull(cursor.getColumnIndex("done_date")) ? "" : cursor.getString(cursor.getColumnIndex("done_date")));
                    activity.setAssignedToUserName(cursor.isNull(cursor.getColumnIndex("user")) ? "" : cursor.getString(cursor.getColumnIndex("user")));
                    activity.setActivityType(cursor.isNull(cursor.getColumnIndex("activity_type")) ? "" : cursor.getString(cursor.getColumnIndex("activity_type")));
                    activity.setDoneByName(cursor.isNull(cursor.getColumnIndex("done_by")) ? "" : cursor.getString(cursor.getColumnIndex("done_by")));
                    activity.setModule(cursor.isNull(cursor.getColumnIndex("module")) ? "" : cursor.getString(cursor.getColumnIndex("module")));
                    activity.setModuleId(cursor.getInt(cursor.getColumnIndex("module_id")));
                    activity.setmModuleId(cursor.getInt(cursor.getColumnIndex("_module_id")));
                    activity.setModuleName(cursor.isNull(cursor.getColumnIndex("module_name")) ? "" : cursor.getString(cursor.getColumnIndex("module_name")));
                    activity.setAssignedTo(cursor.getInt(cursor.getColumnIndex("assigned_to")));
                    activity.setActivityTypeId(cursor.getInt(cursor.getColumnIndex("activity_type_id")));

                    // The detail column is a JSON object whose keys are turned into one entry
                    // each, in the order JSONObject.keys() returns them. The five known keys get
                    // their key as type and their value as name. Any other key still adds an entry
                    // with neither set. Invalid JSON adds no entries, but the activity itself is
                    // still listed.
                    if(!TextUtils.isEmpty(detailString)) {
                        try {
                            JSONObject object = new JSONObject(detailString);
                            Iterator<String> keys = object.keys();
                            ArrayList<ActivityReferenceData> activityReferenceData = new ArrayList<>();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = String.valueOf(object.get(key));
                                ActivityReferenceData referenceData = new ActivityReferenceData();
                                referenceData.setActivityMobileId(activity.getmId());
                                switch (key) {
                                    case "order_status":
                                        referenceData.setActivityDetailType(key);
                                        referenceData.setActivityDetailName(value);
                                        break;
                                    case "order_dispatch":
                                        referenceData.setActivityDetailType(key);
                                        referenceData.setActivityDetailName(value);
                                        break;
                                    case "status":
                                        referenceData.setActivityDetailType(key);
                                        referenceData.setActivityDetailName(value);
                                        break;
                                    case "sales_return_status":
                                        referenceData.setActivityDetailType(key);
                                        referenceData.setActivityDetailName(value);
                                        break;
                                    case "complaint_status":
                                        referenceData.setActivityDetailType(key);
                                        referenceData.setActivityDetailName(value);
                                        break;
                                }
                                activityReferenceData.add(referenceData);
                            }
                            referenceDataByActivityId.put(activity.getmId(), activityReferenceData);
                        } catch (JSONException e) {
                            e.getLocalizedMessage();
                        }
                    }

                    // Added from the background thread. The adapter is told only in onPostExecute.
                    activities.add(activity);
                }
                new Gson().toJson(referenceDataByActivityId);

                cursor.close();
            }

            return null;
        }

        /**
         * Reveals the empty view when no row was loaded. Its text is not set here, unlike in
         * onCreateView.
         */
        @Override
        public void onPostExecute(Void list)
        {
            super.onPostExecute(list);

            binding.progressBar.setVisibility(View.GONE);
            if(activities.size() > 0)
            {
                adapter.notifyDataSetChanged();
            }
            else
            {
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A non-static inner class, so it reads the enclosing fragment's isFiltered and date formats
     * and calls getString.
     */
    public class ActivityAdapter extends RecyclerView.Adapter
    {
        public class ActivityViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * The only view type. onBindViewHolder switches on this constant, so case 0 always
             * runs.
             */
            public final static int viewType = 0;
            public ActivityRowBaseBinding binding;

            public ActivityViewHolder(ActivityRowBaseBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * The same list object as the fragment's static activities field, so the count and rows
         * follow what the task adds.
         */
        public ArrayList<Activity> activities;

        public ActivityAdapter(ArrayList<Activity> activities)
        {
            this.activities = activities;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            ActivityRowBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_activity_layout, parent, false);
            return new ActivityViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            Activity activity = activities.get(position);
            switch (ActivityViewHolder.viewType)
            {
                case 0:
                    // The stored text may contain placeholders such as ":module_name". A filtered
                    // list shows the text as stored.
                    String activityString = activity.getActivity();

                    if(!isFiltered)
                    {
                        if(activityString.contains(":module_name"))
                            activityString = activityString.replace(":module_name", new StringBuilder("<b>" + activity.getModuleName() + "</b>").toString());
                        // ":reference_name" is also filled with the module name, not with a
                        // separate reference name.
                        if(activityString.contains(":reference_name"))
                            activityString = activityString.replace(":reference_name", new StringBuilder("<b>" + activity.getModuleName() + "</b>").toString());
                        // Null when the activity had no usable detail JSON. The text then keeps
                        // its status placeholders.
                        ArrayList<ActivityReferenceData> activityReferenceData = referenceDataByActivityId.get(activity.getmId());
                        if(activityReferenceData != null)
                        {
                            // Each reference entry fills only the first placeholder still present in the text
                            for(int i = 0; i < activityReferenceData.size(); i++)
                            {
                                // Entry i is used whatever its detail type. The placeholders are
                                // tried in this fixed order, and replace() swaps every occurrence
                                // of the matched one. Example: "Status changed to :order_status"
                                // with one entry named "Approved" becomes "Status changed to
                                // <b>Approved</b>". An entry with an empty name removes the
                                // placeholder instead.
                                String patternKey = ":order_status";
                                String patternValue = "";
                                if(activityString.contains(patternKey))
                                {
                                    ActivityReferenceData reference = activityReferenceData.get(i);
                                    if(reference != null)
                                    {
                                        if (!TextUtils.isEmpty(reference.getActivityDetailName()))
                                            patternValue = new StringBuilder("<b>" + reference.getActivityDetailName() + "</b>").toString();
                                        activityString = activityString.replace(patternKey, patternValue);
                                    }
                                    continue;
                                }
                                patternKey = ":order_dispatch";
                                if(activityString.contains(patternKey))
                                {
                                    ActivityReferenceData reference = activityReferenceData.get(i);
                                    if(reference != null)
                                    {
                                        if (!TextUtils.isEmpty(reference.getActivityDetailName()))
                                            patternValue = new StringBuilder("<b>" + reference.getActivityDetailName() + "</b>").toString();
                                        activityString = activityString.replace(patternKey, patternValue);
                                    }
                                    continue;
                                }
                                patternKey = ":status";
                                if(activityString.contains(patternKey))
                                {
                                    ActivityReferenceData reference = activityReferenceData.get(i);
                                    if(reference != null)
                                    {
                                        if (!TextUtils.isEmpty(reference.getActivityDetailName()))
                                            patternValue = new StringBuilder("<b>" + reference.getActivityDetailName() + "</b>").toString();
                                        activityString = activityString.replace(patternKey, patternValue);
                                    }
                                    continue;
                                }
                                patternKey = ":sales_return_status";
                                if(activityString.contains(patternKey))
                                {
                                    ActivityReferenceData reference = activityReferenceData.get(i);
                                    if(reference != null)
                                    {
                                        if (!TextUtils.isEmpty(reference.getActivityDetailName()))
                                            patternValue = new StringBuilder("<b>" + reference.getActivityDetailName() + "</b>").toString();
                                        activityString = activityString.replace(patternKey, patternValue);
                                    }
                                    continue;
                                }
                                patternKey = ":complaint_status";
                                if(activityString.contains(patternKey))
                                {
                                    ActivityReferenceData reference = activityReferenceData.get(i);
                                    if(reference != null)
                                    {
                                        if (!TextUtils.isEmpty(reference.getActivityDetailName()))
                                            patternValue = new StringBuilder("<b>" + reference.getActivityDetailName() + "</b>").toString();
                                        activityString = activityString.replace(patternKey, patternValue);
                                    }
                                }
                            }
                        }
                    }

                    // fromHtml turns the <b> tags added above into bold text.
                    activityViewHolder.binding.nameText.setText(Html.fromHtml(activityString));
                    try
                    {
                        String doneDate = activity.getDoneDate();
                        if(!TextUtils.isEmpty(doneDate))
                        {
                            // Convert the done date from the Asia/Kolkata time zone to the device's time zone
                            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            // The target keeps the same pattern, so only the zone changes.
                            // Example: 10:00:00 Asia/Kolkata becomes 04:30:00 on a device set to
                            // UTC. When the device is already in Asia/Kolkata, the text is used as
                            // is.
                            SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            TimeZone sourceTimeZone = TimeZone.getTimeZone("Asia/Kolkata");
                            if(!sourceTimeZone.equals(TimeZone.getDefault()))
                            {
                                sourceFormat.setTimeZone(sourceTimeZone);
                                Date date = null;
                                try
                                {
                                    date = sourceFormat.parse(doneDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                targetFormat.setTimeZone(TimeZone.getDefault());
                                doneDate = targetFormat.format(date);
                            }
                        }
                        // The second placeholder gets the date reformatted from "yyyy-MM-dd
                        // HH:mm:ss" to "dd MMM, yyyy hh:mm a". A parse failure leaves the date
                        // text as it was.
                        activityViewHolder.binding.dateText.setText(Html.fromHtml(String.format(getString(R.string.description_done_activity),
                                (TextUtils.isEmpty(activity.getDoneByName()) ? "" : "by <font color='#EE333333'><b>" + activity.getDoneByName() + "</b></font>"),
                                displayDateFormat.format(dbDateFormat.parse(doneDate)))));
                    } catch (ParseException e) {
                        // A parse failure from dbDateFormat leaves dateText unset for this row.
                        e.getLocalizedMessage();
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public int getItemCount()
        {
            // Reads the size of the shared list, so rows added by the task count once
            // notifyDataSetChanged runs.
            return activities.size();
        }
    }
}
