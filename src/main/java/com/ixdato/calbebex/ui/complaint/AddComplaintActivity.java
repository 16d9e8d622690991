/*
 * Complaint entry form. onCreate fills in today's date, loads active complaint types into the
 * spinner, sets up the attachment list, and adds or restores the attribute form. Picked files
 * arrive in onActivityResult and fill photoPaths and docPaths, which AttachmentAdapter reads
 * together as one list. addComplaint validates the fields, inserts the complaint, and copies each
 * file while inserting an attachment row. It then saves the attributes and an activity entry
 * against the new local id, asks for a sync when online, and posts "complaint_added" before
 * closing.
 */
package com.ixdato.calbebex.ui.complaint;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.network.ApiClient;
import app.attachment.AttachmentClickListener;
import app.databinding.ListBindingBase;
import app.notify.DatePickerFragment;
import app.notify.DateUtils2;
import app.prefs.UserPrefs;
import app.salesreturn.ui.ActivityLogFragment;
import app.salesreturn.ui.AttributeFragment;
import app.sync.SyncAdapter;
import app.utils.AppUtils;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for a new complaint: date, complaint type, message, up to five photos and documents, and
 * the complaint's attributes. The complaint is stored locally in the shape the sync uploads, and
 * the sync is asked to send it.
 */
public class AddComplaintActivity extends AppCompatActivity {

    public Context context;
    public ListBindingBase binding;
    /**
     * Found again by container id after a restore, so it keeps the values entered before.
     */
    public AttributeFragment attributeFragment;
    public AttachmentAdapter attachmentAdapter;
    /**
     * Photos and documents picked so far; together at most five.
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Documents come after photos in the adapter's combined list.
     */
    public ArrayList<String> docPaths = new ArrayList<>();
    /**
     * Complaint type ids in spinner order; position 0 is the "Select complaint type" hint.
     */
    public ArrayList<Integer> complaintTypeIds = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_complaint);
        context = this;

        setSupportActionBar(binding.toolbarBinding.toolbar);
        binding.toolbarBinding.toolbarTitle.setText(R.string.string_add_complaint_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Defaults to today; the picker writes the chosen date back into the same field.
        binding.dateEditText.setText(DateUtils2.getCurrentDate());
        binding.dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerFragment.pickInto(AddComplaintActivity.this, binding.dateEditText);
            }
        });

        ArrayList<String> typeNames = new ArrayList<>();
        // The hint and its id 0 go in first, so spinner positions line up with complaintTypeIds.
        typeNames.add(getString(R.string.string_select_complaint_type));
        complaintTypeIds.add(0);
        // Only types with status 0 are offered, sorted by name; a null cursor leaves just the
        // hint.
        Cursor cursor = getContentResolver().query(CALBEBEXContentProvider.COMPLAINT_TYPE_URI, new String[]{"id", "name"}, "status = 0", null, "name");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                complaintTypeIds.add(cursor.getInt(cursor.getColumnIndex("id")));
                typeNames.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();
        }
        binding.spinner.setAdapter(new ArrayAdapter<>(this, R.layout.row_attribute_spinner_textview, typeNames));

        attachmentAdapter = new AttachmentAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(attachmentAdapter);

        // The attribute form keeps its values in shared preferences; values left by an earlier
        // form are dropped so they are not saved with this complaint.
        if (savedInstanceState != null) {
            // On restore the fragment manager has already re-added the form, so adding another
            // would duplicate it.
            attributeFragment = (AttributeFragment) getSupportFragmentManager().findFragmentById(R.id.complaint_attribute_view);
        } else {
            ApiClient.saveAttributes(this, new SparseArray<>(), true);
            ApiClient.saveAttributes(this, new SparseArray<>(), false);
            ApiClient.saveMultiSelectAttributes(this, new SparseArray<>());
            attributeFragment = new AttributeFragment().newInstance("complaint", false);
            getSupportFragmentManager().beginTransaction().add(R.id.complaint_attribute_view, attributeFragment).commit();
        }

        findViewById(R.id.complaint_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addComplaint();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, leaves without saving.
        finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * 233 returns the picked photos and 234 the picked documents; each replaces its list, since
     * the picker was opened with the current list preselected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves both lists as they were.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 233) {
                photoPaths.clear();
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            } else if (requestCode == 234) {
                docPaths.clear();
                docPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            // Redraws every row, including whether the Attach file row still shows.
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks the fields, then stores the complaint, its attachments and attributes, logs the
     * activity and asks the sync to upload it. Returns whether the complaint was stored.
     */
    public boolean addComplaint() {
        String date = binding.dateEditText.getText().toString();
        String message = binding.messageEditText.getText().toString().trim();
        int typePosition = binding.spinner.getSelectedItemPosition();
        // Clears an earlier message error, so only the current failing check shows one.
        binding.messageLayout.setError(null);
        if (TextUtils.isEmpty(date)) {
            Toast.makeText(context, R.string.string_select_date, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Catches the hint at position 0 and -1 when nothing is selected.
        if (typePosition <= 0) {
            Toast.makeText(context, R.string.string_select_complaint_type, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(message)) {
            binding.messageLayout.setError(getString(R.string.string_enter_message));
            return false;
        }
        // The attribute form reports its own errors, and the complaint is not stored while it
        // fails.
        if (!attributeFragment.validateForm()) {
            return false;
        }

        ContentValues values = new ContentValues();
        // The id stays null; the row is known by the local id the insert returns, which links the
        // attachments, attributes and activity entry.
        values.putNull("id");
        values.put("account_id", UserPrefs.getAccountId(context));
        // Stored in the form that DateUtils2.toStartOfDay gives for the picked date.
        values.put("date", DateUtils2.toStartOfDay(date));
        values.put("complaint_status", "open");
        values.put("complaint_type_id", complaintTypeIds.get(typePosition));
        values.put("message", message);
        // A parent id of 0 means no owner, so both owner columns are null.
        if (UserPrefs.getParentId(context) == 0) {
            values.putNull("owner");
            values.putNull("owner_name");
        } else {
            values.put("owner", UserPrefs.getParentId(context));
            values.put("owner_name", UserPrefs.getParentName(context));
        }
        values.put("mitp", DateUtils2.getCurrentDateTime());
        long complaintId = ContentUris.parseId(getContentResolver().insert(CALBEBEXContentProvider.COMPLAINT_URI, values));
        // An id of -1 means no row id came back; nothing else is written and the form stays open.
        if (complaintId == -1) {
            Toast.makeText(context, R.string.error_something_problem, Toast.LENGTH_SHORT).show();
            return false;
        }

        // Each file is copied into the complaint attachment folder under a new name, which is
        // also the name it is uploaded under.
        String folder = ApiClient.getAppFolderPath(context, "Complaint Attachment");
        Random random = new Random();
        // Photos come first, then documents; an empty list stores no attachments.
        for (String path : attachmentAdapter.paths()) {
            String extension = AppUtils.getFileExtension(path);
            // The name is the current time in milliseconds plus the absolute value of a random
            // int, for example 1000 + 42 gives 1042.jpg. The extension is kept so the type column
            // matches.
            String fileName = (new Date().getTime() + Math.abs(random.nextInt())) + "." + extension;
            AppUtils.copyOrCompressImage(new File(path), new File(folder + fileName));
            ContentValues attachment = new ContentValues();
            attachment.putNull("id");
            attachment.put("_complaint_id", complaintId);
            attachment.put("date", DateUtils2.getCurrentDateTime());
            attachment.put("name", fileName);
            // _url holds the path of the copy, built from folder and file name, not the picked
            // original.
            attachment.put("_url", folder + fileName);
            attachment.put("type", extension);
            attachment.put("status", 0);
            getContentResolver().insert(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, attachment);
        }

        // Attributes are saved against the new local complaint id.
        attributeFragment.saveAttributes(0, complaintId, false);
        // The activity entry is logged under the complaint module for the current account.
        ActivityLogFragment.insertActivity(context, "complaint", 0, complaintId, UserPrefs.getAccountId(context), 0, "account", "Complaint :module_name generated.", null);

        // Offline, the complaint stays stored and goes with the next sync.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Asks for a sync of "complaint" only.
            SyncAdapter.requestSyncNow(context, null, "complaint");
        }
        // Posted whether or not a sync was requested, for any subscriber to this string.
        EventBus.getDefault().post("complaint_added");
        // Closes only on success; every failed check above returns false and keeps the form open.
        finish();
        return true;
    }

    /**
     * One row per picked photo or document, with a remove button, then an "Attach file" row while
     * fewer than five are attached.
     */
    public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

        /**
         * Exposes the outer activity to code that holds the adapter.
         */
        public final AddComplaintActivity complaintActivity = AddComplaintActivity.this;

        public ArrayList<String> paths() {
            // Builds a fresh list on each call, so changes to it never touch photoPaths or
            // docPaths.
            ArrayList<String> paths = new ArrayList<>(photoPaths);
            paths.addAll(docPaths);
            return paths;
        }

        @Override
        public int getItemCount() {
            int count = photoPaths.size() + docPaths.size();
            // Adds one Attach file row below the files until five are attached: 3 files give 4
            // rows, while 5 give 5 rows and no attach row.
            return count < 5 ? count + 1 : count;
        }

        @Override
        public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AttachmentViewHolder((LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attribute_attachment, parent, false));
        }

        @Override
        public void onBindViewHolder(AttachmentViewHolder holder, int position) {
            ArrayList<String> paths = paths();
            // Positions past the files belong to the Attach file row.
            if (position < paths.size()) {
                final String path = paths.get(position);
                String extension = AppUtils.getFileExtension(path);
                // Images load from the file as thumbnails; other types get an icon for their
                // extension.
                if (ApiClient.isImageExtension(extension)) {
                    Picasso.get().load(new File(path)).placeholder(R.drawable.ic_no_image).error(R.drawable.ic_no_image).fit().into(holder.imageView);
                } else {
                    holder.imageView.setImageResource(AppUtils.getFileIconRes(extension));
                }
                holder.nameView.setText(new File(path).getName());
                holder.removeView.setVisibility(View.VISIBLE);
                holder.removeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removed from both lists because the row does not record which list holds
                        // the path; only the first match in each goes.
                        photoPaths.remove(path);
                        docPaths.remove(path);
                        notifyDataSetChanged();
                    }
                });
                // Clears a listener that a recycled Attach file row may have left on this holder.
                holder.layout.setOnClickListener(null);
            } else {
                holder.imageView.setImageResource(R.drawable.image_placeholder);
                holder.nameView.setText(R.string.attach_file);
                // The remove button is hidden, and a tap on the row goes to
                // AttachmentClickListener.
                holder.removeView.setVisibility(View.GONE);
                holder.layout.setOnClickListener(new AttachmentClickListener(this));
            }
        }

        /**
         * Holds the row's image, name and remove views, looked up once per inflated row.
         */
        public class AttachmentViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout;
            public AppCompatImageView imageView, removeView;
            public TextView nameView;

            public AttachmentViewHolder(LinearLayout layout) {
                super(layout);
                this.layout = layout;
                imageView = layout.findViewById(R.id.attachment_image_view);
                removeView = layout.findViewById(R.id.attachment_remove_image_view);
                nameView = layout.findViewById(R.id.attachment_name);
            }
        }
    }
}
