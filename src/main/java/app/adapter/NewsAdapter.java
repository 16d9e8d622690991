/*
 * Binds news rows from a Cursor into a RecyclerView, each row showing a title, a relative publish
 * time, a plain-text description and a container of attachments. For every bound row it runs a
 * second content-provider query for that news item's attachments and inflates one attachment view
 * per result, loading a thumbnail with Picasso for images or showing a file icon and name
 * otherwise. Each attachment's AttachmentViewHolder is set as the tag of its download, thumbnail
 * and pause views, and the click listeners built from the NewsViewHolder read it back from there.
 * The tenant folder read in the constructor forms part of every thumbnail URL.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScrollableRowBaseBinding;

import app.prefs.UserPrefs;
import app.utils.AppUtils;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import core.network.ApiClient;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class NewsAdapter extends CursorRecyclerAdapter {

    public final Context context2;
    public String clientFolder;

    public NewsAdapter(Context context, Cursor cursor) {
        super(context, null);
        context2 = context;
        // Tenant folder from UserPrefs, inserted between the upload URL and "news/thumbnail/" when
        // building thumbnail URLs.
        clientFolder = UserPrefs.getFileTenant(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A single row type, which matches the single layout inflated in onCreateViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ScrollableRowBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_news_layout, parent, false);
        return new NewsViewHolder(binding);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder,  Cursor cursor) {
        NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
        cursor.moveToPosition(cursor.getPosition());
        newsViewHolder.bindCursor(cursor, newsViewHolder);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView dateView;
        public final TextView descriptionView;
        public final LinearLayout attachmentsLayout;

        /**
         * Reassigned for every attachment in the loop, so after binding it refers to the last one;
         * listeners get their own holder from each view's tag instead.
         */
        public AttachmentViewHolder attachmentHolder;

        public NewsViewHolder(@NonNull ScrollableRowBaseBinding binding) {
            super(binding.getRoot());
            titleView = binding.titleText;
            dateView = binding.timeAgoText;
            descriptionView = binding.descriptionText;
            attachmentsLayout = binding.scrollContent;
        }

        NewsAdapter adapter() {
            return NewsAdapter.this;
        }

        @SuppressLint("SetTextI18n")
        public void bindCursor(Cursor cursor, NewsViewHolder holder) {

            // Null columns become empty strings, so the emptiness checks below treat null and
            // empty alike.
            String title = cursor.isNull(cursor.getColumnIndex("title")) ? "" :
                    cursor.getString(cursor.getColumnIndex("title"));

            String publishDate = cursor.isNull(cursor.getColumnIndex("itp")) ? "" :
                    cursor.getString(cursor.getColumnIndex("itp"));

            String text = cursor.isNull(cursor.getColumnIndex("text")) ? "" :
                    cursor.getString(cursor.getColumnIndex("text"));

            titleView.setText(title);

            if (!TextUtils.isEmpty(publishDate)) {
                TextView view = dateView;
                // sdf parses the stored text in the Kolkata zone and istFormat writes it back out
                // in the device zone, both with the same pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                SimpleDateFormat istFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                if (!TextUtils.isEmpty(publishDate)) {
                    // Stored dates are in Indian time; convert them to the device time zone
                    TimeZone istTimeZone = TimeZone.getTimeZone("Asia/Kolkata");
                    Date istDate = null;
                    // When the device is already in that zone no conversion is needed; otherwise a
                    // stored 10:30:00 becomes 05:00:00 on a device set to UTC, since Kolkata is
                    // five and a half hours ahead.
                    if(!istTimeZone.equals(TimeZone.getDefault())) {
                        sdf.setTimeZone(istTimeZone);
                        try {
                            // If parsing fails istDate stays null and the original string is kept
                            // unchanged.
                            istDate = sdf.parse(publishDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        istFormat.setTimeZone(TimeZone.getDefault());
                        if (istDate != null) {
                            publishDate = istFormat.format(istDate);
                        }
                    }
                }
                // Parses the possibly converted text in the device's default zone, so converted
                // text and the current time are measured on the same clock.
                SimpleDateFormat publishDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                // If this parse fails publishedMs stays 0, and the relative span is then measured
                // from the epoch.
                long publishedMs = 0;
                try {
                    Date date = publishDateFormat.parse(publishDate);
                    publishedMs = date.getTime();
                } catch (ParseException e) {
                    e.getLocalizedMessage();
                }
                Date currentTime = new Date();
                long now = currentTime.getTime();
                CharSequence minutesAgo;
                // SECOND_IN_MILLIS is the smallest unit reported, so very recent items show a span
                // in seconds rather than "0 minutes".
                minutesAgo = DateUtils.getRelativeTimeSpanString(publishedMs, now, DateUtils.SECOND_IN_MILLIS);
                view.setText(minutesAgo.toString());
                dateView.setVisibility(View.VISIBLE);
            }
            else {
                dateView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(text)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                // Html.fromHtml strips the markup, and trim removes the trailing newlines that
                // block tags leave behind.
                descriptionView.setText(Html.fromHtml(text).toString().trim());
            }

            String newsId = cursor.getString(cursor.getColumnIndex("id"));
            // The selection matches only attachments of this news id whose status column is 0, and
            // it runs once for every bind.
            Cursor attachmentCursor = context2.getContentResolver().query(CALBEBEXContentProvider.NEWS_ATTACHMENT_URI, null,
                    "news_id = ? AND status= ?",
                    new String[]{ newsId, String.valueOf(0) }, null);

            // If the query returns null the attachment container is left exactly as it was.
            if (attachmentCursor != null) {
                if (attachmentCursor.getCount() > 0) {
                    // Recycled rows still hold the previous item's attachment views, so they are
                    // cleared before new ones are added; with zero results the container is hidden
                    // instead.
                    attachmentsLayout.removeAllViews();
                    while (attachmentCursor.moveToNext()) {
                        View convertView = LayoutInflater.from(attachmentsLayout.getContext()).inflate(R.layout.row_news_attachment_layout, null);
                        attachmentHolder = new AttachmentViewHolder(convertView);

                        String fileName = attachmentCursor.getString(attachmentCursor.getColumnIndex("name"));
                        String fileUrl = attachmentCursor.getString(attachmentCursor.getColumnIndex("url"));
                        String fileType = AppUtils.getFileExtension(fileUrl);

                        // The local copy is found by appending the file name to the app's "News
                        // Attachment" folder path, and the download button shows only while that
                        // file is absent.
                        File downloadedFile = new File(ApiClient.getAppFolderPath(context2, "News Attachment") + fileName);
                        if (!downloadedFile.exists()) {
                            attachmentHolder.downloadButton.setVisibility(View.VISIBLE);
                        } else {
                            attachmentHolder.downloadButton.setVisibility(View.GONE);
                        }
                        // The pause button always starts hidden when a row is bound.
                        attachmentHolder.pauseButton.setVisibility(View.GONE);

                        // Whether a thumbnail is loaded depends only on the extension taken from
                        // the URL.
                        if (ApiClient.isImageExtension(fileType)) {
                            RequestCreator rmImages = Picasso.get()
                                    .load(ApiClient.getUploadUrl() + clientFolder + "news/thumbnail/" + fileUrl);
                            rmImages.noFade();
                            rmImages.fit();
                            rmImages.error(R.drawable.ic_no_image);
                            rmImages.placeholder(R.drawable.ic_no_image);
                            rmImages.into(attachmentHolder.thumbnail, null);
                        } else {
                            attachmentHolder.titleView.setText(fileName);
                            attachmentHolder.titleView.setVisibility(View.VISIBLE);
                            attachmentHolder.typeIcon.setImageResource(AppUtils.getFileIconRes(fileType));
                            attachmentHolder.typeIcon.setVisibility(View.VISIBLE);
                        }

                        // Stored on the holder so the listeners, which receive it through the view
                        // tags, can reach the name, URL and type.
                        attachmentHolder.fileName = fileName;
                        attachmentHolder.fileUrl = fileUrl;
                        attachmentHolder.fileType = fileType;

                        attachmentHolder.downloadButton.setTag(attachmentHolder);
                        attachmentHolder.downloadButton.setOnClickListener(new NewsAttachmentDownloadClickListener(this));
                        attachmentHolder.thumbnail.setTag(attachmentHolder);
                        attachmentHolder.thumbnail.setOnClickListener(new NewsAttachmentOpenListener(this));
                        attachmentHolder.pauseButton.setTag(attachmentHolder);
                        attachmentHolder.pauseButton.setOnClickListener(new NewsAttachmentDeleteListener(this));

                        attachmentsLayout.addView(convertView);
                    }
                    attachmentsLayout.setVisibility(View.VISIBLE);
                } else {
                    attachmentsLayout.setVisibility(View.GONE);
                }
                // Closed on both the empty and non-empty paths once the views are built.
                attachmentCursor.close();
            }
        }

        /**
         * A plain field holder rather than a RecyclerView.ViewHolder: it looks up its views by id
         * in one inflated attachment layout and carries the file fields set during binding.
         */
        public class AttachmentViewHolder {
            public final ImageView thumbnail;
            public final ImageView typeIcon;
            public final TextView titleView;
            public final ImageView downloadButton;
            public final ProgressBar progressBar;
            public final ImageView pauseButton;
            public String fileName;
            public String fileUrl;
            public String fileType;

            public AttachmentViewHolder(View itemView) {
                thumbnail = itemView.findViewById(R.id.sub_news_attachment_image_view);
                typeIcon = itemView.findViewById(R.id.sub_news_attachment_type_image_view);
                titleView = itemView.findViewById(R.id.sub_news_attachment_title_view);
                downloadButton = itemView.findViewById(R.id.sub_news_attachment_download);
                pauseButton = itemView.findViewById(R.id.sub_news_attachment_pause);
                progressBar = itemView.findViewById(R.id.sub_attachment_progressbar);
            }
        }
    }
}
