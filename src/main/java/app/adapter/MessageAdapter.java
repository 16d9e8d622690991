/*
 * Binds a list of Message items into chat rows. Each row holds two alternative layouts: one for
 * messages whose sender type is "account" and one for every other sender, and each bind shows
 * exactly one of them. A message with non-empty text shows that text. A message with empty text is
 * drawn as an attachment: from a file in the message attachment folder when one exists there,
 * otherwise as a server thumbnail or type icon next to a download button. The user-side button's
 * MessageAttachmentClickListener calls MessageViewHolder.downloadAttachment, whose callback saves
 * into the same folder and rebinds the row. Folder and tenant paths are read once in the
 * constructor and reached by listeners through adapter().
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MediaGridBinding;

import com.ixdato.calbebex.model.message.Message;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.notify.CircleTransform;
import app.notify.DateUtils2;
import app.prefs.UserPrefs;
import app.utils.AppUtils;
import core.network.ApiClient;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Held by reference as passed in; the owner must call the matching notify method after
     * changing it, because getItemCount and onBindViewHolder read it directly.
     */
    public final ArrayList<Message> messages;
    public final String accountName;
    public final String accountImage;
    /**
     * Resolved once per adapter. File names are appended to it by plain string concatenation, so
     * every lookup relies on this path already ending in its own separator.
     */
    public final String attachmentDirectory;
    /**
     * Tenant segment placed between the upload base URL and the "account/", "user/" or "message/"
     * sub-paths of every image and download URL built here and in downloadAttachment. It is read
     * only in the constructor, so a tenant change needs a new adapter.
     */
    public String companyPath;

    public MessageAdapter(Context context, ArrayList<Message> messages, String accountName, String accountImage) {
        this.messages = messages;
        this.context = context;
        this.accountName = accountName;
        this.accountImage = accountImage;
        attachmentDirectory = ApiClient.getAppFolderPath(context, "Message Attachment");
        companyPath = UserPrefs.getFileTenant(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored; the account/user split is made
        // in onBindViewHolder by toggling visibility.
        MediaGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_message, parent, false);
        return new MessageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only MessageViewHolder instances.
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        Message message = messages.get(position);

        // getSenderType() must not be null here. Only the exact string "account" selects the
        // receiver half, and that half takes its name and avatar from the adapter's accountName
        // and accountImage rather than from the message. Any other value, including different
        // casing, falls to the user half.
        if (message.getSenderType().equals("account")) {
            // Both halves are set on every bind because a recycled holder keeps the visibility
            // left by its previous message.
            viewHolder.binding.accountMessageLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.userMessageLayout.setVisibility(View.GONE);

            viewHolder.binding.receiverNameText.setText(viewHolder.adapter().accountName);

            viewHolder.binding.receiverDateText.setText(DateUtils2.toDisplayDate(message.getDate()));

            // The avatar URL is upload base + tenant + "account/thumbnail/" + image name.
            // Placeholder and error both use the generic user circle, so a missing image only
            // shows the default.
            RequestCreator request = Picasso.get().load(ApiClient.getUploadUrl() + viewHolder.adapter().companyPath
                    + "account/thumbnail/" + viewHolder.adapter().accountImage);
            request.noFade();
            request.fit();
            request.transform(new CircleTransform());
            request.placeholder(R.drawable.ic_user_circle);
            request.error(R.drawable.ic_user_circle);
            request.into(viewHolder.binding.receiverProfileImage, null);

            // A non-empty body takes precedence over any attachment. Only null or empty text
            // reaches the attachment branch.
            if (!TextUtils.isEmpty(message.getMessage())) {
                viewHolder.binding.accountAttachmentLayout.setVisibility(View.GONE);
                viewHolder.binding.receiverMessageText.setText(message.getMessage());
            } else {

                // There are two candidate names: getmAttachmentUrl is looked up in the folder
                // first, and getAttachmentUrl is tried only when that lookup fails.
                String attachmentFile = message.getAttachmentUrl();
                String localAttachmentFile = message.getmAttachmentUrl();
                viewHolder.binding.accountAttachmentLayout.setVisibility(View.VISIBLE);
                File sentFileLocal = null;
                boolean localFileExist = false;
                // An empty local name is replaced with "", so the extension source chosen below is
                // never null when it comes from this variable.
                if (!TextUtils.isEmpty(localAttachmentFile)) {
                    sentFileLocal = new File(viewHolder.adapter().attachmentDirectory + localAttachmentFile);
                    localFileExist = sentFileLocal.exists();
                } else
                    localAttachmentFile = "";

                File responseFile = null;
                boolean isResponseFileExist = false;
                String responseFileLocal;
                // Example: local "a.jpg" exists on disk, so the server name is ignored and the
                // extension comes from "a.jpg". Local missing and server "b.pdf" on disk: the file
                // is shown with the pdf icon and no download button. When the local copy exists or
                // the server name is empty, the extension comes from the local name, which may be
                // "".
                if (!TextUtils.isEmpty(attachmentFile) && !localFileExist) {
                    responseFile = new File(viewHolder.adapter().attachmentDirectory + attachmentFile);
                    isResponseFileExist = responseFile.exists();
                    responseFileLocal = attachmentFile;
                } else
                    responseFileLocal = localAttachmentFile;

                String responseFileExtension = AppUtils.getFileExtension(responseFileLocal);
                RequestCreator attachmentRequest;
                // A file on disk, preferring the local copy, is rendered directly and its download
                // controls are hidden.
                if (localFileExist || isResponseFileExist) {
                    // the locally sent copy wins; otherwise the previously downloaded attachment is shown
                    File existingFile = localFileExist ? sentFileLocal : responseFile;
                    // Only image extensions load the file itself. Any other type shows a drawable
                    // icon chosen from its extension.
                    if (ApiClient.isImageExtension(responseFileExtension)) {
                        attachmentRequest = Picasso.get().load(existingFile);
                    } else
                        attachmentRequest = Picasso.get().load(AppUtils.getFileIconRes(responseFileExtension));

                    attachmentRequest.noFade();
                    attachmentRequest.fit();
                    attachmentRequest.placeholder(R.drawable.ic_no_image);
                    attachmentRequest.error(R.drawable.ic_no_image);
                    attachmentRequest.into(viewHolder.binding.accountAttachmentImage, null);

                    viewHolder.binding.accountDownloadButton.setVisibility(View.GONE);
                    viewHolder.binding.receiverBackground.setVisibility(View.GONE);

                    // The holder keeps the file and its extension, and the image is tagged with
                    // the holder itself, so the tap listener can open the file without repeating
                    // the lookup.
                    viewHolder.attachmentFile = existingFile;
                    viewHolder.attachmentType = responseFileExtension;
                    viewHolder.binding.accountAttachmentImage.setTag(viewHolder);
                    viewHolder.binding.accountAttachmentImage.setOnClickListener(new TagClickListener(viewHolder));
                } else {
                    // With nothing on disk, an image preview comes from the server
                    // "message/thumbnail/" path using getAttachmentUrl, even when the extension
                    // was taken from the local name.
                    if (ApiClient.isImageExtension(responseFileExtension)) {
                        attachmentRequest = Picasso.get().load(ApiClient.getUploadUrl() + viewHolder.adapter().companyPath
                                + "message/thumbnail/" + message.getAttachmentUrl());
                    } else
                        attachmentRequest = Picasso.get().load(AppUtils.getFileIconRes(responseFileExtension));

                    attachmentRequest.noFade();
                    attachmentRequest.fit();
                    attachmentRequest.placeholder(R.drawable.ic_no_image);
                    attachmentRequest.error(R.drawable.ic_no_image);
                    attachmentRequest.into(viewHolder.binding.accountAttachmentImage, null);

                    // The download button and background stay visible until the download callback
                    // hides them.
                    viewHolder.binding.accountDownloadButton.setVisibility(View.VISIBLE);
                    viewHolder.binding.receiverBackground.setVisibility(View.VISIBLE);
                    // The button is tagged with the Message, and the bind-time position is
                    // captured so the download callback refreshes this index.
                    viewHolder.binding.accountDownloadButton.setTag(message);
                    viewHolder.binding.accountDownloadButton.setOnClickListener(new AttachmentClickListener(viewHolder, position));
                }
            }

        } else {
            viewHolder.binding.userMessageLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.accountMessageLayout.setVisibility(View.GONE);

            // The user half takes its avatar from the message's own user image under
            // "user/thumbnail/", with the same circle fallback.
            RequestCreator request = Picasso.get().load(ApiClient.getUploadUrl() + viewHolder.adapter().companyPath + "user/thumbnail/"
                    + message.getUserImage());
            request.noFade();
            request.fit();
            request.transform(new CircleTransform());
            request.placeholder(R.drawable.ic_user_circle);
            request.error(R.drawable.ic_user_circle);
            request.into(viewHolder.binding.senderProfileImage, null);

            viewHolder.binding.senderNameText.setText(message.getUserName());


            viewHolder.binding.senderDateText.setText(DateUtils2.toDisplayDate(message.getDate()));

            if (!TextUtils.isEmpty(message.getMessage())) {
                viewHolder.binding.userAttachmentLayout.setVisibility(View.GONE);
                viewHolder.binding.senderMessageText.setText(message.getMessage());
            } else {

                // This side considers only the server name; there is no local sent copy to prefer.
                String responseFile = message.getAttachmentUrl();
                viewHolder.binding.userAttachmentLayout.setVisibility(View.VISIBLE);
                // For an empty name this path is just the folder, which exists. That is why the
                // check below tests for emptiness before trusting exists().
                File responseFileLocal = new File(viewHolder.adapter().attachmentDirectory + responseFile);
                String responseFileExtension = AppUtils.getFileExtension(responseFile);
                // Example: "report.pdf" present in the folder shows the pdf icon with no download
                // button. If it is absent, the icon is shown with the button.
                if (!TextUtils.isEmpty(responseFile) && responseFileLocal.exists()) {
                    RequestCreator attachmentRequest;

                    if (ApiClient.isImageExtension(responseFileExtension)) {
                        attachmentRequest = Picasso.get().load(responseFileLocal);
                    } else
                        attachmentRequest = Picasso.get().load(AppUtils.getFileIconRes(responseFileExtension));
                    attachmentRequest.noFade();
                    attachmentRequest.fit();
                    attachmentRequest.placeholder(R.drawable.ic_no_image);
                    attachmentRequest.error(R.drawable.ic_no_image);
                    attachmentRequest.into(viewHolder.binding.userAttachmentImage, null);

                    viewHolder.binding.senderBackground.setVisibility(View.GONE);
                    viewHolder.binding.userDownloadButton.setVisibility(View.GONE);

                    // These fields are filled only in the on-disk branches; the download branches
                    // leave whatever an earlier bind stored.
                    viewHolder.attachmentFile = responseFileLocal;
                    viewHolder.attachmentType = responseFileExtension;
                    viewHolder.binding.userAttachmentImage.setTag(viewHolder);
                    viewHolder.binding.userAttachmentImage.setOnClickListener(new ItemTagClickListener(viewHolder));
                } else {
                    RequestCreator attachmentRequest;

                    // As on the account side, images missing on disk preview from the server
                    // thumbnail path.
                    if (ApiClient.isImageExtension(responseFileExtension)) {
                        attachmentRequest = Picasso.get().load(ApiClient.getUploadUrl() + viewHolder.adapter().companyPath
                                + "message/thumbnail/" + message.getAttachmentUrl());
                    } else
                        attachmentRequest = Picasso.get().load(AppUtils.getFileIconRes(responseFileExtension));
                    attachmentRequest.noFade();
                    attachmentRequest.fit();
                    attachmentRequest.placeholder(R.drawable.ic_no_image);
                    attachmentRequest.error(R.drawable.ic_no_image);
                    attachmentRequest.into(viewHolder.binding.userAttachmentImage, null);

                    viewHolder.binding.senderBackground.setVisibility(View.VISIBLE);
                    viewHolder.binding.userDownloadButton.setVisibility(View.VISIBLE);
                    viewHolder.binding.userDownloadButton.setTag(message);
                    // This listener downloads with isAccountMessage false, so it toggles the
                    // user-half progress and button.
                    viewHolder.binding.userDownloadButton.setOnClickListener(new MessageAttachmentClickListener(viewHolder, position));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it reflects the list at the moment
        // RecyclerView asks.
        return messages.size();
    }

    /**
     * An inner class so adapter() can reach the enclosing adapter's context, folder and tenant
     * paths for the listeners and callbacks that receive only the holder.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public final MediaGridBinding binding;
        /**
         * Set only when a file on disk was found during bind; read by the tap listener to open it.
         */
        public File attachmentFile;
        public String attachmentType;

        public MessageViewHolder(MediaGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        MessageAdapter adapter() {
            return MessageAdapter.this;
        }

        /**
         * Shows progress, hides the button and queues the download. The background stays visible
         * until the callback hides it or brings the button back.
         */
        public static void downloadAttachment(MessageViewHolder holder, View v, String attachmentUrl, int position, boolean isAccountMessage) {
            // isAccountMessage decides which half's progress and button change. The background is
            // left as is, so the callback decides whether it goes.
            if (isAccountMessage) {
                holder.binding.accountDownloadProgress.setVisibility(View.VISIBLE);
                holder.binding.accountDownloadButton.setVisibility(View.GONE);
            } else {
                holder.binding.userDownloadProgress.setVisibility(View.VISIBLE);
                holder.binding.userDownloadButton.setVisibility(View.GONE);
            }


            // Downloads the full file from "message/content/", unlike the "message/thumbnail/"
            // preview URL used during bind.
            Call<ResponseBody> call = ApiClient.getApiService(holder.adapter().context, false).downloadAttachment(ApiClient.getUploadUrl() + holder.adapter().companyPath + "message/content/" + attachmentUrl);
            // The callback receives the holder, the anchor view for snackbars, the name the file
            // is saved under and the position to rebind after saving.
            call.enqueue(new MessageAttachmentDownloadCallback(holder, holder.adapter().context, call, v, isAccountMessage, attachmentUrl, position));
        }
    }
}
