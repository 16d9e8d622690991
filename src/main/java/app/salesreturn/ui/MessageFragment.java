/*
 * Shows the account's message conversation as a reversed list, paged from the local content
 * provider through cursor loader id 5. When local pages run out, it fetches older history from the
 * server. onLoadFinished appends each page, records the last row's date, id and _id as the
 * position for the next query, and sets hasMore. The scroll listener then either restarts the
 * loader at a new offset or calls loadHistory, which bulk-inserts server messages, stores the new
 * min_id/min_utp bounds and restarts the loader. Outgoing text and attachments are inserted
 * locally at index 0 and a sync is requested. While resumed, a content observer prepends new
 * messages and marks them read.
 */
package app.salesreturn.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MessageAdapter;
import app.databinding.ListSearchBinding;
import app.net.ApiCallback;
import app.notify.DateUtils2;
import app.notify.EndlessScrollListener;
import app.notify.filepicker.FilePickerConfig;
import app.prefs.AppSettings;
import app.prefs.UserPrefs;
import app.utils.AppUtils;
import app.sync.SyncAdapter;

import com.google.gson.Gson;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.model.message.MessageResponse;
import com.ixdato.calbebex.model.user.Profile;
import com.ixdato.calbebex.utils.NetworkUtils;
import com.ixdato.calbebex.utils.filepicker.FilePickerActivity;
import com.koopsc.action.R;

import core.network.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

public class MessageFragment extends Fragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    public ListSearchBinding binding;
    public Context context;
    public ArrayList<Message> messages;

    public MessageAdapter adapter;

    /**
     * Taken from the last row of the most recent non-empty page and sent as query parameters on
     * the next loader query. All three are empty strings before the first page.
     */
    public String lastDate, lastId, lastRowId;

    /**
     * Row offset for the next local page, set by the scroll listener to pageSize * page. For
     * example, page 2 with pageSize 20 gives 40.
     */
    public int offset;

    /**
     * True when the last loader page had no rows. It stops the scroll listener from restarting the
     * loader again.
     */
    public boolean emptyResult;
    public int senderId;
    public String accountName;
    /**
     * Page size from AppSettings. A local page shorter than this ends local paging, and a server
     * page shorter than this ends server history.
     */
    public int pageSize;

    /**
     * Starts true so scrolling pages through local rows before asking the server.
     */
    public boolean hasMore = true;
    /**
     * Read from the "message" row of the tables table before each history request and sent as its
     * bounds.
     */
    public String minId;
    public String minUtp;
    /**
     * Set on the history worker thread and cleared in onLoadFinished. The scroll listener checks
     * it so it does not start a second history fetch.
     */
    public boolean loadingHistory;
    public boolean hasServerHistory;
    /**
     * Paths returned by the file picker, read by sendAttachments.
     */
    public ArrayList<String> selectedFiles;
    public LinearLayout attachmentMenu;
    /**
     * Registered in onResume and unregistered in onPause, so new messages are only picked up while
     * the fragment is resumed.
     */
    public MessageObserver observer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        View returnView = binding.getRoot();

        context = getActivity();
        senderId = UserPrefs.getAccountId(context);
        accountName = UserPrefs.getName(context);
        Profile profile = UserPrefs.getProfile(context);
        String accountImage = "";
        if (profile != null) {
            accountImage = profile.getProfilePic();
        }

        pageSize = AppSettings.getLimit(context);

        // Server history is assumed to exist until a short page has been received
        hasServerHistory = !context.getSharedPreferences("SETTING_PREF", 0).contains("has_server_message")
                || context.getSharedPreferences("SETTING_PREF", 0).getBoolean("has_server_message", true);

        offset = 0;

        selectedFiles = new ArrayList<>();

        attachmentMenu = binding.messageActivityAttachmentLayout;

        // When the is_read preference is set and true, existing unread rows are marked read before
        // the list loads.
        if (context.getSharedPreferences("SETTING_PREF", 0).contains("is_read")
                && context.getSharedPreferences("SETTING_PREF", 0).getBoolean("is_read", false)) {
            markMessagesRead();
        }

        binding.emptyView.emptyImage.setImageResource(R.drawable.ic_nav_message);
        binding.emptyView.emptyText.setText(R.string.string_message_no_conversation);

        messages = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Reverse layout plus stack-from-end puts index 0 at the bottom. The newest messages,
        // which are inserted at index 0, sit at the bottom, and older pages appended at the end
        // appear above them as the user scrolls up.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        binding.messageRecyclerView.setLayoutManager(layoutManager);
        binding.messageRecyclerView.setHasFixedSize(true);

        adapter = new MessageAdapter(context, messages, accountName, accountImage);
        binding.messageRecyclerView.setAdapter(adapter);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (hasMore) {
                    if (!emptyResult) {
                        // For example, page 3 with pageSize 20 requests rows from offset 60.
                        // Restarting the same loader id re-runs onCreateLoader with the new offset
                        // and last-row values.
                        offset = pageSize * page;
                        LoaderManager.getInstance(MessageFragment.this).restartLoader(5, Bundle.EMPTY, MessageFragment.this);
                    }
                } else if (hasServerHistory && !loadingHistory) {
                    loadHistory();
                }
            }
        };
        binding.messageRecyclerView.addOnScrollListener(endlessScrollListener);

        lastDate = "";
        lastRowId = "";
        lastId = "";

        // initLoader delivers the first page with offset 0 and empty last-row values. Every later
        // page reuses loader id 5.
        LoaderManager.getInstance(this).initLoader(5, Bundle.EMPTY, MessageFragment.this);

        binding.messageSendButton.setOnClickListener(this);
        binding.messageAttachmentButton.setOnClickListener(this);
        binding.messageRecyclerView.setOnClickListener(this);

        binding.messageActivityAttachmentImage.setOnClickListener(this);
        binding.messageActivityAttachmentImage.setBackgroundResource(R.drawable.ic_message_camera);

        binding.messageActivityAttachmentFile.setOnClickListener(this);
        binding.messageActivityAttachmentFile.setBackgroundResource(R.drawable.ic_message_file);

        binding.emptyView.emptyImage.setImageResource(R.drawable.ic_nav_message);

        return returnView;
    }

    /**
     * Requests one page of older messages from the server when online. When offline, it only shows
     * the empty view if the list has no items.
     */
    public final void loadHistory() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            binding.messageProgressBarLayout.setVisibility(View.VISIBLE);

            // The tables query runs on a new thread instead of the calling thread. The request
            // itself is enqueued asynchronously from there.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    loadingHistory = true;

                    Cursor tablesCursor = context.getContentResolver().query(CALBEBEXContentProvider.TABLES_URI,
                            new String[]{"min_id", "min_utp"}, "name='message'", null, null);

                    minId = "";
                    if (tablesCursor != null && tablesCursor.getCount() > 0) {
                        tablesCursor.moveToFirst();
                        // A null min_id becomes an empty string. minUtp is not reset, so it keeps
                        // its earlier value when no tables row is found.
                        minId = !tablesCursor.isNull(tablesCursor.getColumnIndex("min_id")) ?
                                tablesCursor.getString(tablesCursor.getColumnIndex("min_id")) : "";
                        minUtp = tablesCursor.getString(tablesCursor.getColumnIndex("min_utp"));

                        tablesCursor.close();
                    }

                    final String minIdCopy = minId;

                    Call<MessageResponse> call = ApiClient.getApiService(context).getMessageHistory(minId, minUtp);
                    call.enqueue(new ApiCallback<MessageResponse>(context, call) {
                        @Override
                        public void handleOtherError(Call<MessageResponse> call, Response<MessageResponse> response) {
                            binding.messageProgressBarLayout.setVisibility(View.GONE);

                            // The network error view replaces the list only when nothing is
                            // displayed; otherwise the loaded messages stay visible.
                            if (adapter.getItemCount() < 1) {
                                binding.emptyView.container.setVisibility(View.GONE);
                                binding.messageRecyclerView.setVisibility(View.GONE);
                                binding.networkErrorView.errorLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onSuccess(MessageResponse messageResponse) {

                            ArrayList<Message> messageList = messageResponse.getMessageList();

                            int count = messageList.size();

                            if (count > 0) {
                                ContentValues[] values = new ContentValues[count];

                                for (int i = 0; i < count; i++) {
                                    Message message = messageList.get(i);

                                    ContentValues cv = message.getContentValues();
                                    // History from the server is stored as already read, so it
                                    // does not count as unread.
                                    cv.put("is_read", 1);

                                    values[i] = cv;

                                }

                                context.getContentResolver().bulkInsert(CALBEBEXContentProvider.MESSAGE_URI, values);

                            }

                            ContentValues cv = new ContentValues();
                            // The bounds returned by the server are saved to the "message" tables
                            // row and used for the next history request.
                            cv.put("min_id", messageResponse.getMinId());
                            cv.put("min_utp", messageResponse.getMinUtp());

                            context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, cv, "name=?", new String[]{"message"});

                            // A short page, for example 7 rows with pageSize 20, means the server
                            // has no older messages. The flag is committed synchronously to the
                            // preference read in onCreateView, so later screens skip the server.
                            if (count < pageSize) {
                                hasServerHistory = false;
                                context.getSharedPreferences("SETTING_PREF", 0).edit()
                                        .putBoolean("has_server_message", false).commit();
                            }

                            if (count > 0) {
                                // hasMore is reset and the loader is restarted with the current
                                // offset and last-row values, so the newly inserted rows are
                                // queried and appended.
                                hasMore = true;
                                LoaderManager.getInstance(MessageFragment.this).restartLoader(5, Bundle.EMPTY, MessageFragment.this);
                            } else {
                                binding.messageProgressBarLayout.setVisibility(View.GONE);

                                if (adapter.getItemCount() == 0) {
                                    binding.emptyView.emptyImage.setImageResource(R.drawable.ic_nav_message);
                                    binding.emptyView.emptyText.setText(R.string.string_message_no_conversation);
                                    binding.emptyView.container.setVisibility(View.VISIBLE);
                                    binding.messageRecyclerView.setVisibility(View.GONE);
                                }
                            }

                            if (!hasMore) {
                            }

                        }

                        @Override
                        public void onFailure(Call<MessageResponse> call, Throwable t) {
                            // A failed request only hides the progress bar. loadingHistory stays
                            // true until a later loader result clears it.
                            binding.messageProgressBarLayout.setVisibility(View.GONE);

                        }
                    });
                }
            };

            thread.start();
        } else {
            if (adapter.getItemCount() == 0) {
                binding.emptyView.emptyImage.setImageResource(R.drawable.ic_nav_message);
                binding.emptyView.emptyText.setText(R.string.string_message_no_conversation);
                binding.emptyView.container.setVisibility(View.VISIBLE);
                binding.messageRecyclerView.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Builds the paging query with new_message=false plus the last row's date, id and _id and
        // the offset, all as query parameters for the provider.
        Uri uri = CALBEBEXContentProvider.ACCOUNT_MESSAGE_URI;

        Uri.Builder builder = uri.buildUpon();

        builder.appendQueryParameter("new_message", "false");

        builder.appendQueryParameter("date", lastDate);
        builder.appendQueryParameter("id", lastId);
        builder.appendQueryParameter("_id", lastRowId);
        builder.appendQueryParameter("offset", String.valueOf(offset));

        return new CursorLoader(context, builder.build(), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Cursor cursor = data;

        binding.messageProgressBarLayout.setVisibility(View.GONE);
        binding.networkErrorView.errorLayout.setVisibility(View.GONE);

        // The list stays visible when earlier pages are shown, even if this page is empty.
        if (cursor.getCount() > 0 || adapter.getItemCount() > 0) {
            binding.emptyView.container.setVisibility(View.GONE);
            binding.messageRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.emptyImage.setImageResource(R.drawable.ic_nav_message);
            binding.emptyView.emptyText.setText(R.string.string_message_no_conversation);
            binding.emptyView.container.setVisibility(View.VISIBLE);
            binding.messageRecyclerView.setVisibility(View.GONE);
        }

        emptyResult = cursor.getCount() == 0;

        // Runs before moveToLast. appendMessages walks the cursor from its current position, which
        // for a fresh cursor is before the first row, and afterwards the cursor can still be moved
        // to its last row.
        appendMessages(cursor, false);

        if (cursor.moveToLast()) {
            if (!emptyResult) {
                lastDate = cursor.getString(cursor.getColumnIndex("date"));
                lastId = cursor.getString(cursor.getColumnIndex("id"));
                lastRowId = cursor.getString(cursor.getColumnIndex("_id"));
            }
        }

        loadingHistory = false;
        // A short page, for example 12 rows with pageSize 20, ends local paging and goes straight
        // to the server. Because a successful history fetch restarts the loader, fetches chain
        // until a local page fills or the server returns a short page.
        if (cursor.getCount() < pageSize) {
            hasMore = false;
            if (hasServerHistory) {
                loadHistory();
            }
        } else {
            hasMore = true;
        }
    }

    /**
     * Turns each remaining cursor row into a Message, with null text columns read as empty
     * strings. prepend=false appends rows at the end, which is how older pages arrive from the
     * loader. prepend=true inserts each row at index 0, which reverses their order: rows a, b, c
     * end up as c, b, a at the front.
     */
    public final void appendMessages(Cursor cursor, boolean prepend) {
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                Message message = new Message();
                message.setId(cursor.getInt(cursor.getColumnIndex("id")));
                message.setMessage(cursor.isNull(cursor.getColumnIndex("message")) ? "" : cursor.getString(cursor.getColumnIndex("message")));
                message.setDate(cursor.isNull(cursor.getColumnIndex("date")) ? "" : cursor.getString(cursor.getColumnIndex("date")));
                message.setSenderId(cursor.getInt(cursor.getColumnIndex("sender_id")));
                message.setSenderType(cursor.isNull(cursor.getColumnIndex("sender_type")) ? "" : cursor.getString(cursor.getColumnIndex("sender_type")));
                message.setAttachmentUrl(cursor.isNull(cursor.getColumnIndex("attachment_url")) ? "" : cursor.getString(cursor.getColumnIndex("attachment_url")));
                message.setAttachmentName(cursor.isNull(cursor.getColumnIndex("attachment_name")) ? "" : cursor.getString(cursor.getColumnIndex("attachment_name")));
                message.setmAttachmentUrl(cursor.isNull(cursor.getColumnIndex("_attachment_url")) ? "" : cursor.getString(cursor.getColumnIndex("_attachment_url")));
                message.setUserName(cursor.isNull(cursor.getColumnIndex("name")) ? "" : cursor.getString(cursor.getColumnIndex("name")));
                message.setUserImage(cursor.isNull(cursor.getColumnIndex("image")) ? "" : cursor.getString(cursor.getColumnIndex("image")));
                if (prepend) {
                    messages.add(0, message);
                } else {
                    messages.add(message);
                }
            }

            Gson converter = new Gson();
            converter.toJson(messages);

            // A full refresh is used because rows may have gone to either end of the list.
            adapter.notifyDataSetChanged();

            if (binding.messageRecyclerView.getVisibility() != View.VISIBLE) {
                binding.emptyView.container.setVisibility(View.GONE);
                binding.messageRecyclerView.setVisibility(View.VISIBLE);
            }

            // The list jumps to the newest message only while it holds at most one page, for
            // example 15 items with pageSize 20. After that, loading older pages keeps the user's
            // scroll position.
            if (adapter.getItemCount() <= pageSize) {
                binding.messageRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.message_attachment_button:
                // With forceClose false, this opens the menu when hidden and closes it otherwise.
                toggleAttachmentMenu(false);
                break;

            case R.id.message_activity_attachment_image: {
                Bundle extras = new Bundle();

                FilePickerConfig cfg = FilePickerConfig.getInstance();
                cfg.reset();
                // Media picks are capped at 5 under request code 233, and onActivityResult reads
                // them from SELECTED_PHOTOS.
                cfg.setMaxSelection(5);

                ArrayList<String> preSelect = null;
                // No preselected paths are passed to the picker.
                extras.putStringArrayList("SELECTED_PHOTOS", preSelect);
                cfg.setThemeRes(R.style.MessageAttachmentTheme);
                extras.putInt(FilePickerActivity.EXTRA_PICKER_TYPE, FilePickerActivity.MEDIA_PICKER);
                Intent intent = new Intent(getActivity(), FilePickerActivity.class);

                intent.putExtras(extras);
                startActivityForResult(intent, 233);
                // Closes the menu once the picker has been launched.
                toggleAttachmentMenu(true);
                break;

            }

            case R.id.message_activity_attachment_file: {
                Bundle extras = new Bundle();

                FilePickerConfig cfg = FilePickerConfig.getInstance();
                cfg.reset();
                // Document picks are capped at 10 under request code 234, and onActivityResult
                // reads them from SELECTED_DOCS.
                cfg.setMaxSelection(10);

                ArrayList<String> preSelect = null;
                extras.putStringArrayList("SELECTED_PHOTOS", preSelect);
                cfg.setThemeRes(R.style.MessageAttachmentTheme);
                extras.putInt(FilePickerActivity.EXTRA_PICKER_TYPE, FilePickerActivity.DOC_PICKER);
                Intent intent = new Intent(getActivity(), FilePickerActivity.class);

                intent.putExtras(extras);
                startActivityForResult(intent, 234);
                toggleAttachmentMenu(true);
                break;
            }

            case R.id.message_send_button: {
                String message = binding.messageEditText.getText().toString().trim();

                if (!TextUtils.isEmpty(message)) {
                    if (adapter.getItemCount() == 0) {
                        binding.messageRecyclerView.setVisibility(View.VISIBLE);
                        binding.emptyView.container.setVisibility(View.GONE);
                    }

                    // The same timestamp is used for the stored row and for the message shown on
                    // screen.
                    String currentDateTime = DateUtils2.getCurrentDateTime();

                    ContentValues cv = new ContentValues();
                    cv.putNull("id");
                    cv.put("message", message);
                    cv.put("date", currentDateTime);
                    cv.put("sender_type", "account");
                    cv.put("sender_id", senderId);
                    cv.putNull("receiver_type");
                    cv.putNull("receiver_id");
                    cv.putNull("attachment_url");
                    cv.putNull("attachment_name");
                    // Own messages are stored as already read.
                    cv.put("is_read", 1);
                    cv.put("mitp", DateUtils2.getCurrentDateTime());

                    Message outgoingMessage = new Message();
                    outgoingMessage.setMessage(message);
                    outgoingMessage.setDate(currentDateTime);
                    outgoingMessage.setSenderId(senderId);
                    outgoingMessage.setSenderType("account");
                    outgoingMessage.setAttachmentUrl("");
                    outgoingMessage.setAttachmentName("");
                    outgoingMessage.setAccountName(accountName);

                    // The message is shown at index 0, the bottom of the reversed list, before the
                    // provider insert runs.
                    messages.add(0, outgoingMessage);
                    adapter.notifyItemInserted(0);
                    binding.messageRecyclerView.scrollToPosition(0);

                    context.getContentResolver().insert(CALBEBEXContentProvider.MESSAGE_URI, cv);

                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // A sync is requested only when online.
                        SyncAdapter.requestSyncNow(context, null, "message");
                    }
                }

                // The input is cleared even when it held only whitespace.
                binding.messageEditText.setText("");
            }
            break;

            case R.id.message_recycler_view:
                // Tapping the list always closes the attachment menu.
                toggleAttachmentMenu(true);
                break;

        }

    }

    public final void toggleAttachmentMenu(boolean forceClose) {
        Animation animation;
        // forceClose true always takes the closing branch, which replays the downward animation
        // even when the menu is already hidden.
        if (!forceClose && attachmentMenu.getVisibility() != View.VISIBLE) {
            animation = AnimationUtils.loadAnimation(context, R.anim.bottom_to_top_animation);
            attachmentMenu.startAnimation(animation);
            attachmentMenu.setVisibility(View.VISIBLE);
        } else {
            animation = AnimationUtils.loadAnimation(context, R.anim.top_to_bottom_animation);
            attachmentMenu.startAnimation(animation);
            attachmentMenu.setVisibility(View.GONE);
        }
    }

    public final void markMessagesRead() {
        ContentValues cv = new ContentValues();
        cv.put("is_read", 1);
        // Sets is_read to 1 on every row where it is 0 through the message URI, then calls
        // AppSettings.setRead with false.
        context.getContentResolver().update(CALBEBEXContentProvider.MESSAGE_URI, cv, "is_read = 0", null);
        AppSettings.setRead(context, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 233:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedFiles = new ArrayList<>();
                    selectedFiles.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));

                    // Attachments are sent only when the picker returned at least one path.
                    if (selectedFiles.size() > 0) {
                        sendAttachments();
                    }
                }
                break;

            case 234:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    selectedFiles = new ArrayList<>();
                    selectedFiles.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));

                    if (selectedFiles.size() > 0) {
                        sendAttachments();
                    }
                }
                break;

            default:
                break;
        }

        Gson converter = new Gson();
        converter.toJson(selectedFiles);

    }

    /**
     * For each picked path, this copies the file into the "Message Attachment" folder under a
     * generated name, inserts an attachment row, and adds a Message at index 0. It then notifies
     * the adapter once and requests a sync when online.
     */
    public final void sendAttachments() {
        String mediaPathHome = ApiClient.getAppFolderPath(context, "Message Attachment");
        String fileName;
        if (adapter.getItemCount() == 0) {
            binding.messageRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.container.setVisibility(View.GONE);
        }

        for (String originalPath : selectedFiles) {

            // Takes the text after the last "/", so "dir/photo.png" gives "photo.png". This is
            // kept as attachment_name.
            fileName = originalPath.substring(originalPath.lastIndexOf("/") + 1);

            Random random = new Random();
            // The current time in milliseconds and a random value are added as numbers, not joined
            // as text. For example, 1000 ms and 25 give "1025", and then the original extension is
            // appended.
            String newFileName = String.valueOf(new java.util.Date().getTime() + Math.abs(random.nextInt()));
            newFileName = newFileName + "." + AppUtils.getFileExtension(fileName.trim());
            File originalFile = new File(originalPath);
            // Only the copy is skipped when the source is missing; the row and the list item are
            // still added.
            if (originalFile.exists()) {
                extracted(newFileName, mediaPathHome, originalPath);
            }

            ContentValues cv = new ContentValues();
            cv.putNull("id");
            cv.putNull("message");
            cv.put("date", DateUtils2.getCurrentDateTime());
            cv.put("sender_type", "account");
            cv.put("sender_id", senderId);
            cv.putNull("receiver_type");
            cv.putNull("receiver_id");
            cv.put("attachment_name", fileName);
            cv.putNull("attachment_url");
            // The local copy's generated name goes in _attachment_url while attachment_url stays
            // null. appendMessages reads it back through setmAttachmentUrl.
            cv.put("_attachment_url", newFileName);
            cv.put("is_read", 1);
            cv.put("mitp", DateUtils2.getCurrentDateTime());

            Message outgoingMessage = new Message();
            outgoingMessage.setMessage("");
            outgoingMessage.setDate(DateUtils2.getCurrentDateTime());
            outgoingMessage.setSenderId(senderId);
            outgoingMessage.setSenderType("account");
            outgoingMessage.setAttachmentUrl("");
            outgoingMessage.setAttachmentName(fileName);
            outgoingMessage.setmAttachmentUrl(newFileName);
            outgoingMessage.setAccountName(accountName);

            // Each item is inserted at index 0, so the last selected file ends up at the bottom of
            // the list.
            messages.add(0, outgoingMessage);

            context.getContentResolver().insert(CALBEBEXContentProvider.MESSAGE_URI, cv);

        }

        // Every path adds exactly one message, so the range size matches the number of new rows at
        // the front.
        adapter.notifyItemRangeInserted(0, selectedFiles.size());
        binding.messageRecyclerView.scrollToPosition(0);

        if (NetworkUtils.isNetworkAvailable(context)) {
            SyncAdapter.requestSyncNow(context, null, "message");
        }
    }

    /**
     * Copies the picked file into the attachment folder under the generated name. The path uses
     * compressImage when ApiClient.isImageExtension accepts the new name's extension, and
     * copyOrCompressImage otherwise.
     */
    private void extracted(String fileName, String mediaPathFolder, String originalPath) {
        File originalFile = new File(originalPath);
        File copyFile = new File(mediaPathFolder + fileName);
        if (ApiClient.isImageExtension(AppUtils.getFileExtension(fileName))) {
            AppUtils.compressImage(originalFile, copyFile);
        } else {
            AppUtils.copyOrCompressImage(originalFile, copyFile);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases loader id 5 together with its cursor callbacks.
        LoaderManager.getInstance(this).destroyLoader(5);

    }

    @Override
    public void onPause() {
        super.onPause();

        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new observer is created on each resume. Its Handler is built on the thread that runs
        // onResume, and onChange is delivered through it.
        observer = new MessageObserver(new Handler());

        // With notifyForDescendants set to true, changes to URIs under MESSAGE_URI also trigger
        // the observer.
        context.getContentResolver().registerContentObserver(CALBEBEXContentProvider.MESSAGE_URI, true, observer);
    }

    public class MessageObserver extends ContentObserver {

        public MessageObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);

            Uri queryUri = CALBEBEXContentProvider.ACCOUNT_MESSAGE_URI;
            Uri.Builder builder = queryUri.buildUpon();
            builder.appendQueryParameter("new_message", "true");

            Cursor cursor = context.getContentResolver().query(builder.build(),
                    null, null, null, null);

            if (cursor != null) {
                appendMessages(cursor, true);
                cursor.close();

                markMessagesRead();
            }
        }
    }
}
