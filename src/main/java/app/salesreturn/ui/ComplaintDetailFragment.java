/*
 * Shows one complaint's details, filled either from a JSON copy passed in the arguments or from
 * the local content provider, keyed by a server or local id. Both paths fill the same binding
 * fields and hide the feedback and owner rows when those values are empty. Each path also collects
 * attachments into one list and hands attribute values to AttributeFragment. The attachment grid
 * appears only if that list is non-empty; its inner adapter reads the fragment's context and
 * companyCode to resolve local copies, server thumbnails and click listeners. With no arguments at
 * all, the host activity is finished.
 */
package app.salesreturn.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentComplaintDetailBinding;
import app.databinding.ComplaintAttachmentBinding;

import app.notify.DateUtils2;
import app.notify.SpacingItemDecoration;
import app.prefs.UserPrefs;
import app.utils.AppUtils;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.complaint.ComplaintAttachment;
import com.ixdato.calbebex.model.complaint.ComplaintResponseForId;
import com.ixdato.calbebex.model.firstsync.AttributeValue;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import core.network.ApiClient;

import java.io.File;
import java.util.ArrayList;

public class ComplaintDetailFragment extends Fragment {
    public FragmentComplaintDetailBinding binding;
    /**
     * Set in onCreateView from whether a server id was passed. Server rows use "id",
     * "complaint_id" and "reference_id"; local-only rows use "_id", "_complaint_id" and
     * "m_reference_id".
     */
    public String baseColumn, complaintColumn, referenceColumn;
    /**
     * After loading, complaintId holds the server id when one was passed, else the local id;
     * localId keeps the raw "_id" argument.
     */
    public int complaintId, localId;
    public Context context;

    /**
     * Filled by either load path and given as the same list object to ComplaintAttachmentAdapter.
     */
    public ArrayList<ComplaintAttachment> attachments;
    public ArrayList<AttributeValue> attributeValues;

    /**
     * Tenant segment from UserPrefs, placed between the upload base URL and "complaint/thumbnail/"
     * when building thumbnail URLs.
     */
    public String companyCode;
    public String ownerName;
    /**
     * From JSON it is shown as given; from the database it is prefixed with "#", or reads "Not
     * synced" when the serial_no column is null.
     */
    public String serialNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complaint_detail, container, false);
        context = getActivity();
        companyCode = UserPrefs.getFileTenant(context);

        Bundle extras = getArguments();
        if (extras != null) {
            // A new list on every view creation, so a recreated view never appends to attachments
            // from an earlier one.
            attachments = new ArrayList<>();
            // The grid has four columns, and fixed size declares that adapter changes never resize
            // the RecyclerView itself.
            binding.attachmentsList.setLayoutManager(new GridLayoutManager(context, 4));
            binding.attachmentsList.setHasFixedSize(true);
            binding.attachmentsList.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.spacing_micro_mini)));

            // A true "filter_status" means the whole complaint arrives as JSON under "complaint";
            // otherwise only "id" and "_id" arrive and rows are read from the provider.
            if (extras.getBoolean("filter_status")) {
                // Complaint passed in as JSON
                ComplaintResponseForId complaintResponseForId = new Gson().fromJson(extras.getString("complaint"), ComplaintResponseForId.class);
                serialNo = complaintResponseForId.getSerialNo();
                binding.serialNoView.setText(serialNo);
                // An empty or null date shows "---" and is never passed to DateUtils2.
                String date = TextUtils.isEmpty(complaintResponseForId.getDate()) ? "---" : DateUtils2.toDisplayDate(complaintResponseForId.getDate());
                binding.dateView.setText(date);
                binding.typeView.setText(TextUtils.isEmpty(complaintResponseForId.getComplaintTypeName()) ? "---" : complaintResponseForId.getComplaintTypeName());
                binding.messageView.setText(TextUtils.isEmpty(complaintResponseForId.getMessage()) ? "---" : complaintResponseForId.getMessage());

                // Value, label and row are hidden together, so an empty feedback type leaves no
                // blank line in the layout.
                if (!TextUtils.isEmpty(complaintResponseForId.getComplaintFeedbackTypeName())) {
                    binding.feedbackTypeView.setText(complaintResponseForId.getComplaintFeedbackTypeName());
                } else {
                    binding.feedbackTypeView.setVisibility(View.GONE);
                    binding.feedbackTypeLabel.setVisibility(View.GONE);
                    binding.feedbackTypeRow.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(complaintResponseForId.getFeedback())) {
                    binding.feedbackView.setText(complaintResponseForId.getFeedback());
                } else {
                    binding.feedbackLabel.setVisibility(View.GONE);
                    binding.feedbackView.setVisibility(View.GONE);
                    binding.feedbackRow.setVisibility(View.GONE);
                }

                // This path sets the owner views visible explicitly, while the database path only
                // hides them when owner_name is null.
                ownerName = complaintResponseForId.getOwnerName();
                if (!TextUtils.isEmpty(ownerName)) {
                    binding.ownerRow.setVisibility(View.VISIBLE);
                    binding.ownerNameView.setVisibility(View.VISIBLE);
                    binding.ownerLabel.setVisibility(View.VISIBLE);
                    binding.ownerNameView.setText(ownerName);
                } else {
                    binding.ownerRow.setVisibility(View.GONE);
                    binding.ownerNameView.setVisibility(View.GONE);
                    binding.ownerLabel.setVisibility(View.GONE);
                }

                // JSON attachments are appended to the empty list created above, ready for the
                // shared visibility check at the end.
                attachments.addAll(complaintResponseForId.getComplaintAttachment());

                // A null attribute list becomes an empty one, so showAttributeValues always
                // receives a list.
                attributeValues = complaintResponseForId.getAttributeValue() == null ? new ArrayList<>() : complaintResponseForId.getAttributeValue();
                AttributeFragment.showAttributeValues(context, attributeValues, binding.attributesContainer);

            } else {
                // Load data from database
                complaintId = extras.getInt("id", 0);
                localId = extras.getInt("_id", 0);
                // Example: id=42 and _id=7 give "id", "complaint_id", "reference_id" and
                // complaintId 42. With id absent (0) and _id=7, they give "_id", "_complaint_id",
                // "m_reference_id" and complaintId 7.
                baseColumn = complaintId != 0 ? "id" : "_id";
                complaintColumn = complaintId == 0 ? "_complaint_id" : "complaint_id";
                referenceColumn = complaintId == 0 ? "m_reference_id" : "reference_id";
                // Must come after the three column choices, because they test the original server
                // id, which this line overwrites.
                complaintId = complaintId != 0 ? complaintId : localId;

                // The complaint row is picked through the "base_id" and "base_column" query
                // parameters rather than a selection string.
                Uri.Builder builder = CALBEBEXContentProvider.COMPLAINT_URI.buildUpon();
                builder.appendQueryParameter("base_id", String.valueOf(complaintId));
                builder.appendQueryParameter("base_column", baseColumn);

                Cursor cursor = context.getContentResolver().query(builder.build(), null, null, null, null);
                // Only the first row is read; if no row matches, the text views keep their layout
                // defaults.
                if (cursor != null && cursor.moveToFirst()) {
                    serialNo = cursor.isNull(cursor.getColumnIndex("serial_no"))
                            ? "Not synced"
                            : new StringBuilder("#").append(cursor.getString(cursor.getColumnIndex("serial_no"))).toString();
                    binding.serialNoView.setText(serialNo);

                    String date = cursor.isNull(cursor.getColumnIndex("date"))
                            ? "---"
                            : DateUtils2.toDisplayDate(cursor.getString(cursor.getColumnIndex("date")));
                    binding.dateView.setText(date);
                    binding.typeView.setText(cursor.isNull(cursor.getColumnIndex("complaint_type_name"))
                            ? "---"
                            : cursor.getString(cursor.getColumnIndex("complaint_type_name")));
                    binding.messageView.setText(cursor.isNull(cursor.getColumnIndex("message"))
                            ? "---"
                            : cursor.getString(cursor.getColumnIndex("message")));
                    // A null owner hides the owner row here; a present owner relies on the row
                    // being visible in the layout.
                    if (!cursor.isNull(cursor.getColumnIndex("owner_name"))) {
                        binding.ownerNameView.setText(cursor.getString(cursor.getColumnIndex("owner_name")));
                    } else {
                        binding.ownerRow.setVisibility(View.GONE);
                        binding.ownerNameView.setVisibility(View.GONE);
                        binding.ownerLabel.setVisibility(View.GONE);
                    }

                    if (!cursor.isNull(cursor.getColumnIndex("complaint_feedback_type_name"))) {
                        binding.feedbackTypeView.setText(cursor.getString(cursor.getColumnIndex("complaint_feedback_type_name")));
                    } else {
                        binding.feedbackTypeView.setVisibility(View.GONE);
                        binding.feedbackTypeLabel.setVisibility(View.GONE);
                        binding.feedbackTypeRow.setVisibility(View.GONE);
                    }
                    if (!cursor.isNull(cursor.getColumnIndex("feedback"))) {
                        binding.feedbackView.setText(cursor.getString(cursor.getColumnIndex("feedback")));
                    } else {
                        binding.feedbackLabel.setVisibility(View.GONE);
                        binding.feedbackView.setVisibility(View.GONE);
                        binding.feedbackRow.setVisibility(View.GONE);
                    }
                    cursor.close();
                }

                // Selection example: complaint_id=42 AND status=0, so only attachment rows with
                // status 0 for this complaint are listed.
                Cursor attachmentCursor = context.getContentResolver().query(CALBEBEXContentProvider.COMPLAINT_ATTACHMENT_URI, null,
                        complaintColumn + "=" + complaintId + " AND status=0", null, null);
                if (attachmentCursor != null && attachmentCursor.getCount() > 0) {
                    while (attachmentCursor.moveToNext()) {
                        ComplaintAttachment attachment = new ComplaintAttachment();
                        attachment.setId(attachmentCursor.getInt(attachmentCursor.getColumnIndex("id")));
                        attachment.setUrl(attachmentCursor.getString(attachmentCursor.getColumnIndex("url")));
                        // url is the server file name used for thumbnail URLs; _url is the local
                        // file path the adapter checks first.
                        attachment.setmUrl(attachmentCursor.getString(attachmentCursor.getColumnIndex("_url")));
                        attachment.setName(attachmentCursor.getString(attachmentCursor.getColumnIndex("name")));
                        attachments.add(attachment);
                    }

                    attachmentCursor.close();
                }

                // Renders the attributes into the container and returns the list, looked up by
                // complaintId in the reference column chosen above.
                attributeValues = AttributeFragment.bindAttributeValues(context, "complaint",
                        complaintId, referenceColumn, binding.attributesContainer);
            }

            // Both load paths end here; the section is hidden when neither found an attachment.
            if (attachments.size() > 0) {
                binding.attachmentsSection.setVisibility(View.VISIBLE);
                binding.attachmentsList.setAdapter(new ComplaintAttachmentAdapter(attachments));
            } else {
                binding.attachmentsSection.setVisibility(View.GONE);
            }
        } else {
            // Without arguments there is nothing to show, so the host activity is closed; the
            // inflated root is still returned to the caller.
            getActivity().finish();
        }

        return binding.getRoot();
    }

    /**
     * Grid adapter for attachment thumbnails; as an inner class, it reads the fragment's context
     * and companyCode on every bind.
     */
    public class ComplaintAttachmentAdapter extends RecyclerView.Adapter<ComplaintAttachmentAdapter.ComplaintAttachmentViewHolder> {
        public ArrayList<ComplaintAttachment> attachments;
        public ComplaintDetailFragment fragment = ComplaintDetailFragment.this;

        public ComplaintAttachmentAdapter(ArrayList<ComplaintAttachment> attachments) {
            this.attachments = attachments;
        }

        @Override
        public ComplaintAttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ComplaintAttachmentBinding attachmentBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.row_complaint_attachment_layout, parent, false);
            ComplaintAttachmentViewHolder viewHolder = new ComplaintAttachmentViewHolder(attachmentBinding);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ComplaintAttachmentViewHolder holder, int position) {
            // Each bind resolves two candidate local files: the stored local path (_url) and a
            // file named after the attachment inside the app's "Complaint Attachment" folder.
            String dirPath = ApiClient.getAppFolderPath(context, "Complaint Attachment");
            String extension = AppUtils.getFileExtension(attachments.get(position).getName());
            String destinationPath = attachments.get(position).getmUrl();
            String attachmentName = attachments.get(position).getName();

            // An empty or null local path becomes "", and a File on "" never exists, so such rows
            // fall through to the folder copy or the server.
            destinationPath = TextUtils.isEmpty(destinationPath) ? "" : destinationPath;
            File file = new File(destinationPath);
            File attachmentFile = new File(dirPath, attachmentName);

            // Only for extensions accepted by isImageExtension is an image thumbnail loaded. It prefers the local
            // path, then the attachments folder copy, then the server thumbnail. Other types show
            // a static icon.
            RequestCreator builder = ApiClient.isImageExtension(extension)
                    ? file.exists()
                    ? Picasso.get().load(file)
                    : attachmentFile.exists()
                    ? Picasso.get().load(attachmentFile)
                    : Picasso.get().load(new StringBuilder(ApiClient.getUploadUrl()).append(companyCode).append("complaint/thumbnail/").append(attachments.get(position).getUrl()).toString())
                    : Picasso.get().load(AppUtils.getFileIconRes(extension));

            // One drawable serves as the placeholder while loading and as the image shown on
            // failure, e.g. when the server thumbnail request fails.
            builder.placeholder(R.drawable.ic_no_image);
            builder.error(R.drawable.ic_no_image);
            builder.into(holder.binding.attachmentImage, null);

            // The download control appears only when neither local file exists. If both the path
            // and the name are empty, the download and pause views keep the visibility the
            // recycled row had.
            if (!TextUtils.isEmpty(destinationPath) || !TextUtils.isEmpty(attachmentName)) {
                if (file.exists() || attachmentFile.exists()) {
                    holder.binding.attachmentDownload.setVisibility(View.GONE);
                } else {
                    holder.binding.attachmentDownload.setVisibility(View.VISIBLE);
                }

                // The pause control starts hidden on each bind that passes the check above.
                holder.binding.attachmentPause.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on every bind, so each one carries this row's name, position
            // and resolved files rather than those of a recycled row.
            holder.binding.attachmentDownload.setOnClickListener(new AttachmentDownloadClickListener(this, holder, attachmentName, position));
            holder.binding.attachmentPause.setOnClickListener(new DeleteAttachmentClickListener(this, attachmentName, holder));
            holder.binding.attachmentImage.setOnClickListener(new OpenAttachmentClickListener(this, file, extension, attachmentFile));
        }

        @Override
        public int getItemCount() {
            return attachments.size();
        }

        public class ComplaintAttachmentViewHolder extends RecyclerView.ViewHolder {
            public ComplaintAttachmentBinding binding;
            /**
             * References the enclosing adapter instance for code that holds only the view holder.
             */
            public ComplaintAttachmentAdapter adapter = ComplaintAttachmentAdapter.this;

            public ComplaintAttachmentViewHolder(final ComplaintAttachmentBinding attachmentBinding) {
                super(attachmentBinding.getRoot());
                binding = attachmentBinding;
            }
        }
    }
}
