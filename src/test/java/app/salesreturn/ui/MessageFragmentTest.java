package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Menu;
import android.view.View;

import app.adapter.MessageAdapter;
import app.prefs.UserPrefs;
import app.sync.SyncAdapter;
import app.utils.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.message.Message;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.ixdato.calbebex.utils.filepicker.FilePickerActivity;
import com.koopsc.action.R;

import core.network.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @After
    public void resetServer() {
        TestApp.resetServer();
    }

    static MessageFragment openMessages(NavigationActivity main) {
        MessageFragment chat = TestApp.open(main, R.id.nav_message);
        // The local rows, then the server's history, which lands in the local rows and reloads them.
        TestApp.waitFor(() -> !chat.hasServerHistory && !chat.loadingHistory && chat.binding.messageProgressBarLayout.getVisibility() == View.GONE);
        return chat;
    }

    static int position(MessageFragment chat, String text) {
        for (int i = 0; i < chat.messages.size(); i++) {
            Message message = chat.messages.get(i);
            // && binds tighter than ||, so the attachment name is compared only when the text is
            // empty. That is how position(chat, "invoice.pdf") finds a message that is only an
            // attachment.
            if (text.equals(message.getMessage()) || message.getMessage().isEmpty() && text.equals(message.getAttachmentName())) {
                return i;
            }
        }
        // -1 when nothing matches. The tests use it to show a message is absent.
        return -1;
    }

    @Test
    public void theConversationComesFromTheServersHistory() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        MessageFragment chat = openMessages(main);
        // The customer's messages, newest at the bottom (position 0); another customer's are not.
        assertTrue(position(chat, "Welcome! Your December invoice is attached.") > position(chat, "Thanks, received."));
        assertTrue(position(chat, "Thanks, received.") >= 0);
        assertEquals(-1, position(chat, "Your order is on the way."));
        // Every shown message is also stored as read, so the count of rows with is_read = 1 equals
        // the list size.
        Cursor stored = main.getContentResolver().query(CALBEBEXContentProvider.MESSAGE_URI, null, "is_read = 1", null, null);
        assertEquals(chat.messages.size(), stored.getCount());
        stored.close();
    }

    @Test
    public void aSentTextIsShownAndUploadedBySync() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        MessageFragment chat = openMessages(main);
        // Surrounding spaces are trimmed before sending, and the input box is cleared afterwards.
        chat.binding.messageEditText.setText("  Please send the new catalogue.  ");
        chat.binding.messageSendButton.performClick();
        assertEquals("", chat.binding.messageEditText.getText().toString());
        // The sent message appears at position 0 at once, before any upload.
        assertEquals("Please send the new catalogue.", chat.messages.get(0).getMessage());

        // Nothing is uploaded until the requested sync runs.
        TestApp.runRequestedSync();
        TestApp.waitFor(() -> TestApp.serverRow("message", "message", "Please send the new catalogue.") != null);
        // The server row records the customer's account as the sender type.
        assertEquals("account", TestApp.serverRow("message", "message", "Please send the new catalogue.").get("sender_type").getAsString());
    }

    /** The company sends a message, and the app's next message sync brings it in and saves it. */
    static void syncArrivingMessage(NavigationActivity main) throws Exception {
        JsonObject arriving = new JsonObject();
        arriving.addProperty("message", "Your payment was received.");
        arriving.addProperty("date", "2026-12-10 10:00:00");
        arriving.addProperty("sender_type", "user");
        arriving.addProperty("sender_id", 5);
        arriving.addProperty("receiver_type", "account");
        arriving.addProperty("receiver_id", 1);
        TestApp.nextSecond();
        TestApp.server().put("message", arriving);

        // The start time lets the wait below tell this sync's finish apart from any earlier one.
        long start = System.currentTimeMillis();
        // Requests a sync of the message table only, with the table list built the way the app
        // builds it.
        SyncAdapter.requestSyncNow(main, AppUtils.buildTableSyncJson(main, new String[]{"message"}).toString(), null);
        TestApp.runRequestedSync();
        // A last_sync_time at or past start means this sync has completed.
        TestApp.waitFor(() -> main.getSharedPreferences("SETTING_PREF", 0).getLong("last_sync_time", 0) >= start);
    }

    static int unread(NavigationActivity main) {
        // Counts stored messages that are still unread. The cursor is closed before the count is
        // returned.
        Cursor unread = main.getContentResolver().query(CALBEBEXContentProvider.MESSAGE_URI, null, "is_read = 0", null, null);
        int count = unread.getCount();
        unread.close();
        return count;
    }

    @Test
    public void aMessageArrivingBySyncIsAddedAtTheBottomAndMarkedRead() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        MessageFragment chat = openMessages(main);
        syncArrivingMessage(main);
        // The arriving message becomes the newest entry, at position 0.
        TestApp.waitFor(() -> "Your payment was received.".equals(chat.messages.get(0).getMessage()));
        // With the chat open, an arriving message is marked read at once.
        assertEquals(0, unread(main));
    }

    @Test
    public void aMessageSyncedWhileTheChatIsClosedIsReadOnOpeningAndShownOnce() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        syncArrivingMessage(main);
        // With the chat closed, the synced message stays unread.
        assertEquals(1, unread(main));

        MessageFragment chat = openMessages(main);
        // Opening the chat marks it read.
        assertEquals(0, unread(main));
        chat.binding.messageEditText.setText("Thank you.");
        chat.binding.messageSendButton.performClick();
        TestApp.settle();
        // Counted after sending and settling: a duplicate of the synced message would give 2.
        long shown = chat.messages.stream().filter(message -> "Your payment was received.".equals(message.getMessage())).count();
        assertEquals(1, shown);
    }

    @Test
    public void aPickedDocumentIsCopiedStoredAndUploadedBySync() throws Exception {
        // A small file starting with the PDF marker is placed in Download for the picker to find.
        File terms = write(new File(Environment.getExternalStorageDirectory(), "Download/terms.pdf"), new byte[]{'%', 'P', 'D', 'F'});
        NavigationActivity main = TestApp.loggedIn();
        MessageFragment chat = openMessages(main);

        chat.binding.messageAttachmentButton.performClick();
        // Opens the attachment panel, then chooses the file option.
        chat.binding.messageActivityAttachmentFile.performClick();
        Intent pick = TestApp.nextIntent();
        assertEquals(FilePickerActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(18, pick.getIntExtra("EXTRA_PICKER_TYPE", 0));
        // The picker is started from the very intent the chat sent, so it gets the same extras.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        TestApp.settle();
        int index = 0;
        // Finds the picker's entry for terms.pdf by absolute path. The file must be listed, or the
        // index runs past the end.
        while (!picker.attachments.get(index).getPath().equals(terms.getAbsolutePath())) {
            index++;
        }
        picker.recyclerView.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Confirms the selection through the menu item with id Menu.FIRST, which sets the picker's
        // result.
        shadowOf(picker).clickMenuItem(Menu.FIRST);
        // Hands the picker's result code and intent back to the main activity as the answer to the
        // pick request.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Message sent = chat.messages.get(0);
        assertEquals("terms.pdf", sent.getAttachmentName());
        // The copy lives in the app's Message Attachment folder under the name kept in the
        // message's attachment url, while the display name stays terms.pdf.
        File copy = new File(ApiClient.getAppFolderPath(main, "Message Attachment") + sent.getmAttachmentUrl());
        assertTrue(sent.getmAttachmentUrl().endsWith(".pdf"));
        // The copy holds exactly the bytes of the picked file.
        assertTrue(Arrays.equals(new byte[]{'%', 'P', 'D', 'F'}, readAll(copy)));

        TestApp.runRequestedSync();
        TestApp.waitFor(() -> TestApp.serverRow("message", "attachment_name", "terms.pdf") != null);
        // The upload sends the copy's bytes, and the server keeps them under the same attachment
        // url.
        assertTrue(Arrays.equals(readAll(copy), TestApp.server().file("message", sent.getmAttachmentUrl())));
    }

    @Test
    public void aReceivedAttachmentDownloadsAndOpens() throws Exception {
        // A message with no text and an invoice attachment is put on the server before login, so
        // it arrives with the history.
        JsonObject invoice = new JsonObject();
        invoice.addProperty("message", "");
        invoice.addProperty("date", "2026-12-02 11:00:00");
        invoice.addProperty("sender_type", "user");
        invoice.addProperty("sender_id", 5);
        invoice.addProperty("receiver_type", "account");
        invoice.addProperty("receiver_id", 1);
        invoice.addProperty("attachment_name", "invoice.pdf");
        invoice.addProperty("attachment_url", "invoice.pdf");
        TestApp.server().put("message", invoice);
        NavigationActivity main = TestApp.loggedIn();
        MessageFragment chat = openMessages(main);
        int position = position(chat, "invoice.pdf");
        // Scrolled into view first so the row gets a view holder.
        chat.binding.messageRecyclerView.scrollToPosition(position);
        TestApp.waitFor(() -> chat.binding.messageRecyclerView.findViewHolderForAdapterPosition(position) != null);
        MessageAdapter.MessageViewHolder row = (MessageAdapter.MessageViewHolder) chat.binding.messageRecyclerView.findViewHolderForAdapterPosition(position);
        // An attachment not yet on the device shows the download button.
        assertEquals(View.VISIBLE, row.binding.userDownloadButton.getVisibility());

        row.binding.userDownloadButton.performClick();
        File file = new File(ApiClient.getAppFolderPath(main, "Message Attachment") + "invoice.pdf");
        // Waits for both the file to exist and the row's spinner to go away.
        TestApp.waitFor(() -> file.exists() && row.binding.userDownloadProgress.getVisibility() == View.GONE);
        assertTrue(Arrays.equals(TestApp.server().file("message", "invoice.pdf"), readAll(file)));

        // Looked up again instead of reusing row, so the check sees the holder bound after the
        // download.
        TestApp.waitFor(() -> chat.binding.messageRecyclerView.findViewHolderForAdapterPosition(position) != null);
        MessageAdapter.MessageViewHolder downloaded = (MessageAdapter.MessageViewHolder) chat.binding.messageRecyclerView.findViewHolderForAdapterPosition(position);
        assertEquals(View.GONE, downloaded.binding.userDownloadButton.getVisibility());
        // Tapping the attachment image opens the downloaded file for viewing.
        downloaded.binding.userAttachmentImage.performClick();
        Intent open = TestApp.nextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void aPickedPhotoIsStoredAsACompressedCopy() throws Exception {
        // A 40 by 40 PNG written to Pictures serves as the picked photo.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shelf.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NavigationActivity main = TestApp.loggedIn();
        MessageFragment chat = openMessages(main);

        chat.binding.messageAttachmentButton.performClick();
        chat.binding.messageActivityAttachmentImage.performClick();
        Intent pick = TestApp.nextIntent();
        assertEquals(17, pick.getIntExtra("EXTRA_PICKER_TYPE", 0));
        // The photo picker itself is not run. Its result is sent straight back with the photo's
        // path under SELECTED_PHOTOS.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getAbsolutePath()))));

        Message sent = chat.messages.get(0);
        assertEquals("shelf.png", sent.getAttachmentName());
        byte[] copy = readAll(new File(ApiClient.getAppFolderPath(main, "Message Attachment") + sent.getmAttachmentUrl()));
        // The stored copy's leading bytes are checked, so keeping a plain byte copy of the PNG
        // written above would fail.
        assertEquals((byte) 0xFF, copy[0]);
        assertEquals((byte) 0xD8, copy[1]);
    }

    @Test
    public void olderPagesLoadAsTheConversationScrollsUp() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // Sets limit to 1 in the settings before the chat opens, so paging is needed for every
        // message past the first.
        main.getSharedPreferences("SETTING_PREF", 0).edit().putInt("limit", 1).commit();
        int account = UserPrefs.getAccountId(main);
        int conversation = 0;
        // Counts the server's messages in this account's conversation, sent or received, to know
        // how many should load.
        for (JsonElement row : TestApp.server().rows("message")) {
            JsonObject message = row.getAsJsonObject();
            if ("account".equals(message.get("sender_type").getAsString()) && message.get("sender_id").getAsInt() == account
                    || "account".equals(message.get("receiver_type").getAsString()) && message.get("receiver_id").getAsInt() == account) {
                conversation++;
            }
        }
        // Copied to a final local so the lambda below can use it.
        final int total = conversation;
        MessageFragment chat = TestApp.open(main, R.id.nav_message);
        TestApp.waitFor(() -> {
            // Scrolls up on every poll so each page can lead to the next. The wait ends once every
            // message has arrived and no more server history is expected.
            chat.binding.messageRecyclerView.scrollBy(0, -2000);
            return chat.messages.size() >= total && !chat.hasServerHistory;
        });
        TestApp.settle();
        Set<Integer> ids = new HashSet<>();
        for (Message message : chat.messages) {
            ids.add(message.getId());
        }
        assertEquals(total, chat.messages.size());
        // Distinct ids must match the total as well, so a page loaded twice fails even if the
        // count is right.
        assertEquals(total, ids.size());
    }

    static File write(File file, byte[] bytes) throws IOException {
        // Creates the parent folders first so the write works on a fresh storage directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    static byte[] readAll(File file) throws IOException {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }
}
