/*
 * Robolectric tests of the news screen. They open it in a logged-in NavigationActivity and read
 * rows once the RecyclerView has bound them. The fake server from TestApp is shared state. Tests
 * put new news or attachments on it or withdraw its news, so it is reset after each test. The
 * tests cover server news replacing stored ones, attachment download, open and delete,
 * pull-to-refresh with its notification, offline retry, answers arriving after the screen was
 * left, and paging when the server sends nothing.
 */
package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.NewsAdapter;
import app.prefs.AppSettings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;

import core.network.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @After
    public void resetServer() {
        TestApp.resetServer();
    }

    static NewsFragment openNews(NavigationActivity main) {
        return TestApp.open(main, R.id.nav_news);
    }

    static NewsAdapter.NewsViewHolder row(NewsFragment news, int position) {
        // A holder exists only after the RecyclerView has laid out and bound that position, hence
        // the wait.
        TestApp.waitFor(() -> news.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return (NewsAdapter.NewsViewHolder) news.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void newsFromTheServerReplaceTheStoredOnes() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // A stored item, id 99, that the server does not send; once the server's answer is in,
        // only the server's two news are listed.
        ContentValues stale = new ContentValues();
        stale.put("id", 99);
        stale.put("title", "Old news");
        stale.put("status", 0);
        stale.put("itp", "2026-01-01 10:00:00");
        main.getContentResolver().insert(CALBEBEXContentProvider.NEWS_URI, stale);

        NewsFragment news = openNews(main);
        // hasServerNews turning false with the progress hidden marks the server fetch as finished.
        TestApp.waitFor(() -> !news.hasServerNews && !news.progressVisible && news.newsAdapter.getItemCount() == 2);
        assertEquals("Year-end offer", row(news, 0).titleView.getText().toString());
        assertEquals("New tea range", row(news, 1).titleView.getText().toString());
    }

    @Test
    public void anAttachmentDownloadsOpensAndIsDeleted() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        NewsFragment news = openNews(main);
        TestApp.waitFor(() -> !news.hasServerNews && !news.progressVisible && news.newsAdapter.getItemCount() == 2);
        // The server's news reload the list once more: the row is taken after that.
        TestApp.settle();
        // The first row's attachment holder is the year-end offer's offer.pdf.
        NewsAdapter.NewsViewHolder.AttachmentViewHolder offer = row(news, 0).attachmentHolder;
        assertEquals("offer.pdf", offer.titleView.getText().toString());
        // The file is saved in the "News Attachment" folder. Once the progress bar is gone, the
        // file exists and the download button is hidden.
        offer.downloadButton.performClick();
        File file = new File(ApiClient.getAppFolderPath(main, "News Attachment") + "offer.pdf");
        TestApp.waitFor(() -> offer.progressBar.getVisibility() == View.GONE);
        assertTrue(file.exists());
        assertEquals(View.GONE, offer.downloadButton.getVisibility());

        // Tapping the thumbnail of a downloaded attachment opens it with ACTION_VIEW as a PDF.
        offer.thumbnail.performClick();
        Intent open = TestApp.nextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // The pause button on a downloaded attachment deletes the file and shows the download
        // button again.
        offer.pauseButton.performClick();
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, offer.downloadButton.getVisibility());
    }

    @Test
    public void refreshBringsNewNewsWhoseNotificationOpensTheNewsScreen() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        NewsFragment news = openNews(main);
        TestApp.waitFor(() -> !news.hasServerNews && !news.progressVisible && news.newsAdapter.getItemCount() == 2);
        JsonObject fresh = new JsonObject();
        fresh.addProperty("title", "Holiday hours");
        fresh.addProperty("text", "<p>Closed on the 25th.</p>");
        fresh.addProperty("to_date", "");
        fresh.addProperty("created_by", 5);
        fresh.addProperty("status", 0);
        fresh.addProperty("itp", "2026-12-10 10:00:00");
        // The test clock moves on one second before the new item is put on the server.
        TestApp.nextSecond();
        TestApp.server().put("news", fresh);

        // SwipeRefreshLayout keeps its OnRefreshListener in the private mListener field. Calling
        // it directly runs the refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(news.binding.swipeRefreshLayout)).onRefresh();
        // The spinner is already off right after onRefresh. The new item appears only after
        // runRequestedSync runs the sync the refresh requested.
        assertFalse(news.binding.swipeRefreshLayout.isRefreshing());
        TestApp.runRequestedSync();
        TestApp.waitFor(() -> news.newsAdapter.getItemCount() == 3);
        NewsAdapter.NewsViewHolder first = row(news, 0);
        assertEquals("Holiday hours", first.titleView.getText().toString());
        // The description shows the item's HTML text without its tags.
        assertEquals("Closed on the 25th.", first.descriptionView.getText().toString());

        // The loop keeps the last notification titled "Holiday hours"; its content intent is then
        // used to launch a fresh NavigationActivity, which must show NewsFragment.
        Notification shown = null;
        for (Notification notification : shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("Holiday hours".equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                shown = notification;
            }
        }
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        NavigationActivity opened = Robolectric.buildActivity(NavigationActivity.class, tap).setup().get();
        TestApp.settle();
        assertTrue(opened.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsFragment);
    }

    @Test
    public void offlineWithNoNewsTheSyncMessageRetriesOnceBackOnline() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored; setting it to null makes the device
        // look offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewsFragment news = openNews(main);
        TestApp.waitFor(() -> news.binding.syncNowBinding.container.getVisibility() == View.VISIBLE);
        // Offline, the sync view shows its news message and hasServerNews stays true, so the
        // server fetch is still owed.
        assertEquals(main.getString(R.string.string_news_sync_message), news.binding.syncNowBinding.messageText.getText().toString());
        assertTrue(news.hasServerNews);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, retry fetches the two server news and hides the sync view.
        news.binding.syncNowBinding.retryButton.performClick();
        TestApp.waitFor(() -> !news.hasServerNews && !news.progressVisible && news.newsAdapter.getItemCount() == 2);
        assertEquals(View.GONE, news.binding.syncNowBinding.container.getVisibility());
    }

    @Test
    public void deletingTheFirstOfTwoAttachmentsShowsItsOwnDownloadButtonAgain() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // A second attachment for the year-end offer, after its offer.pdf.
        JsonObject terms = new JsonObject();
        terms.addProperty("news_id", 2);
        terms.addProperty("date", "2026-12-05 10:00:00");
        terms.addProperty("name", "terms.pdf");
        terms.addProperty("url", "terms.pdf");
        terms.addProperty("type", "pdf");
        terms.addProperty("status", 0);
        TestApp.server().put("news_attachment", terms);
        NewsFragment news = openNews(main);
        TestApp.waitFor(() -> !news.hasServerNews && !news.progressVisible && news.newsAdapter.getItemCount() == 2);
        TestApp.settle();
        NewsAdapter.NewsViewHolder offerNews = row(news, 0);
        // The row holds one child view per attachment, two here.
        assertEquals(2, offerNews.attachmentsLayout.getChildCount());
        // Each attachment view carries its AttachmentViewHolder as the tag of its pause button, so
        // the first child's tag gives offer.pdf's holder.
        NewsAdapter.NewsViewHolder.AttachmentViewHolder offer = (NewsAdapter.NewsViewHolder.AttachmentViewHolder)
                offerNews.attachmentsLayout.getChildAt(0).findViewById(R.id.sub_news_attachment_pause).getTag();
        assertEquals("offer.pdf", offer.titleView.getText().toString());
        assertEquals("terms.pdf", ((TextView) offerNews.attachmentsLayout.getChildAt(1).findViewById(R.id.sub_news_attachment_title_view)).getText().toString());
        offer.downloadButton.performClick();
        TestApp.waitFor(() -> offer.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, offer.downloadButton.getVisibility());

        // Deleting the first of two attachments must bring back the download button of that same
        // holder.
        offer.pauseButton.performClick();

        assertFalse(new File(ApiClient.getAppFolderPath(main, "News Attachment") + "offer.pdf").exists());
        assertEquals(View.VISIBLE, offer.downloadButton.getVisibility());
    }

    @Test
    public void newsThatArriveAfterTheScreenWasLeftAreStoredNotShown() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewsFragment news = openNews(main);
        TestApp.waitFor(() -> news.binding.syncNowBinding.container.getVisibility() == View.VISIBLE);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The retry sends the request; its answer is delivered on the main looper, which runs
        // again only after the user has left the news screen.
        news.binding.syncNowBinding.retryButton.performClick();
        // The screen is left for settings, and the transaction is run at once, before the answer
        // is handled.
        main.showFragment(R.id.nav_settings);
        main.getSupportFragmentManager().executePendingTransactions();
        // hasServerNews turning false shows the answer was handled after leaving. Settings must
        // stay shown, with the two news stored in the provider.
        TestApp.waitFor(() -> !news.hasServerNews);
        TestApp.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
        // The offset query parameter of 0 asks the provider for the first page of stored news.
        Cursor stored = main.getContentResolver().query(CALBEBEXContentProvider.NEWS_URI.buildUpon().appendQueryParameter("offset", "0").build(), null, null, null, null);
        assertEquals(2, stored.getCount());
        stored.close();
    }

    @Test
    public void aShortSecondPageIsShownOnceWhenTheServerHasNoNews() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // A full first page and a short second one, more rows than the screen shows.
        int total = AppSettings.getLimit(main) + 5;
        // Clearing stored news first leaves exactly these rows in the provider.
        main.getContentResolver().delete(CALBEBEXContentProvider.NEWS_URI, null, null);
        for (int id = 1; id <= total; id++) {
            ContentValues local = new ContentValues();
            local.put("id", 100 + id);
            local.put("title", "Local news " + id);
            local.put("status", 0);
            // Minutes follow the id (10:01:00, 10:02:00 and on), so each row has its own time.
            local.put("itp", String.format("2026-01-01 10:%02d:00", id));
            main.getContentResolver().insert(CALBEBEXContentProvider.NEWS_URI, local);
        }
        // Every news of the server is withdrawn, so it answers with an empty list.
        for (JsonElement row : TestApp.server().rows("news")) {
            JsonObject withdrawn = new JsonObject();
            withdrawn.addProperty("id", row.getAsJsonObject().get("id").getAsInt());
            withdrawn.addProperty("status", 1);
            TestApp.server().put("news", withdrawn);
        }

        NewsFragment news = openNews(main);
        // The first page shows exactly one limit of rows.
        TestApp.waitFor(() -> news.newsAdapter.getItemCount() == AppSettings.getLimit(main));
        // The short second page asks the server once.
        news.endlessScrollListener.onLoadMore(1, news.newsAdapter.getItemCount(), news.binding.recyclerView);
        TestApp.waitFor(() -> !news.hasServerNews && !news.progressVisible);
        TestApp.settle();
        // A second load-more after the server has answered must not add the short page again: the
        // count stays at total, not total plus five.
        news.endlessScrollListener.onLoadMore(1, news.newsAdapter.getItemCount(), news.binding.recyclerView);
        TestApp.settle();
        assertEquals(total, news.newsAdapter.getItemCount());
    }
}
