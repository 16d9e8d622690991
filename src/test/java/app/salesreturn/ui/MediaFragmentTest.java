/*
 * Robolectric tests of the media screen. shown reads whichever fragment the container holds and
 * waits until its progress bar is gone. openMedia and openCatalogues navigate to the root and into
 * the Catalogues folder. names and row read the fragment's mediaList and its bound rows, and
 * thumbnail reads Picasso's pending request for a row's image by reflection. media builds
 * content-provider rows so a test can add links, YouTube items or files before opening the screen.
 * The tests cover folders and back, downloading, opening and sharing a file, search across
 * folders, search racing with scrolling or back, YouTube thumbnails, links, and a file the server
 * lacks.
 */
package app.salesreturn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.ui.NavigationActivity;
import com.koopsc.action.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import core.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import testsupport.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest {

    static MediaFragment shown(NavigationActivity main) {
        // The container is read again on each call, so after a folder opens or back is pressed the
        // currently shown fragment is returned; the hidden progress bar marks its list as loaded.
        MediaFragment media = (MediaFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        TestApp.waitFor(() -> media.binding.progressBar.getVisibility() == View.GONE);
        return media;
    }

    static MediaFragment openMedia(NavigationActivity main) {
        TestApp.open(main, R.id.nav_media);
        return shown(main);
    }

    static List<String> names(MediaFragment media) {
        List<String> names = new ArrayList<>();
        // Names keep list order, so a test can compare the whole list with Arrays.asList.
        for (int i = 0; i < media.mediaList.size(); i++) {
            names.add(media.mediaList.get(i).getName());
        }
        return names;
    }

    static MediaFragment.MediaAdapter.MediaViewHolder row(MediaFragment media, String name) {
        int position = names(media).indexOf(name);
        // The RecyclerView binds rows after layout, so the wait lets the row at that position get
        // a holder before it is read.
        TestApp.waitFor(() -> media.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return (MediaFragment.MediaAdapter.MediaViewHolder) media.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** The image Picasso is loading into the row's picture (Picasso keeps its requests to itself). */
    static String thumbnail(MediaFragment.MediaAdapter.MediaViewHolder row) throws Exception {
        // targetToAction maps each target view to its pending action. The request lives in a field
        // declared on the action's superclass, hence getSuperclass below.
        Field actions = Picasso.class.getDeclaredField("targetToAction");
        actions.setAccessible(true);
        Object action = ((Map<?, ?>) actions.get(Picasso.get())).get(row.binding.imageView);
        Field request = action.getClass().getSuperclass().getDeclaredField("request");
        request.setAccessible(true);
        return ((Request) request.get(action)).uri.toString();
    }

    static MediaFragment openCatalogues(NavigationActivity main) {
        // A click on the folder's row opens it; settle lets that navigation finish before shown
        // reads the container.
        row(openMedia(main), "Catalogues").binding.container.performClick();
        TestApp.settle();
        return shown(main);
    }

    @Test
    public void aFolderOpensAndBackReturnsToItsParent() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        assertEquals(Arrays.asList("Catalogues"), names(openMedia(main)));

        // Catalogues holds two files, listed in this order.
        assertEquals(Arrays.asList("Price list.pdf", "Shelf display.png"), names(openCatalogues(main)));

        // Back from a folder shows its parent again, here the root with its single folder.
        main.onBackPressed();
        TestApp.settle();
        assertEquals(Arrays.asList("Catalogues"), names(shown(main)));
    }

    @Test
    public void aFileDownloadsOpensAndIsShared() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        MediaFragment folder = openCatalogues(main);
        MediaFragment.MediaAdapter.MediaViewHolder priceList = row(folder, "Price list.pdf");
        assertEquals(View.VISIBLE, priceList.binding.imageDownloadView.getVisibility());
        priceList.binding.container.performClick();
        // Downloads are saved in the app's "Media Attachment" folder under the item's name, while
        // the server keeps the file as pricelist.pdf.
        File file = new File(ApiClient.getAppFolderPath(main, "Media Attachment") + "Price list.pdf");
        // The share icon appearing marks the end of the download. The saved bytes must then equal
        // the server's file, and the download icon is gone.
        TestApp.waitFor(() -> priceList.binding.imageShareView.getVisibility() == View.VISIBLE);
        assertTrue(Arrays.equals(TestApp.server().file("media", "pricelist.pdf"), Files.readAllBytes(file.toPath())));
        assertEquals(View.GONE, priceList.binding.imageDownloadView.getVisibility());

        // A second click on a downloaded file opens it with ACTION_VIEW, the PDF type and a
        // content URI from the app's file provider.
        priceList.binding.container.performClick();
        Intent open = TestApp.nextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("com.koopsc.action.fileprovider", open.getData().getAuthority());

        // Sharing sends a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the file name as
        // text and a file-provider URI as its stream.
        priceList.binding.imageShareView.performClick();
        Intent chooser = TestApp.nextIntent();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Price list.pdf", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.koopsc.action.fileprovider", stream.getAuthority());
    }

    @Test
    public void searchFindsFilesInEveryFolderClearingItShowsTheFolderAndAQuoteFindsNothing() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        MediaFragment root = openMedia(main);
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_media_search).getActionView();

        // Lower-case "shelf" finds Shelf display.png inside Catalogues from the root, so the
        // search looks inside folders and does not match on case.
        search.setQuery("shelf", true);
        TestApp.waitFor(() -> Arrays.asList("Shelf display.png").equals(names(root)));
        // Clearing the query without submitting it brings back the root folder's own content.
        search.setQuery("", false);
        TestApp.waitFor(() -> Arrays.asList("Catalogues").equals(names(root)));

        // A query with an apostrophe finds nothing: the list empties, the empty view shows and the
        // RecyclerView is hidden.
        search.setQuery("it's", true);
        TestApp.waitFor(() -> root.binding.emptyViewBinding.container.getVisibility() == View.VISIBLE);
        assertTrue(root.mediaList.isEmpty());
        assertEquals(View.GONE, root.binding.recyclerView.getVisibility());
    }

    @Test
    public void scrollingTheListWhileASearchLoadsBindsNoRowTheSearchCleared() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // Ten extra leaflet rows, ids 60 to 69, lengthen the root list so that there is something
        // to scroll.
        for (int id = 60; id < 70; id++) {
            main.getContentResolver().insert(CALBEBEXContentProvider.MEDIA_URI, media(id, "Leaflet " + id, "leaflet.pdf"));
        }
        MediaFragment root = openMedia(main);
        // Waiting for the Catalogues row makes sure the list is bound on screen before the search
        // starts.
        row(root, "Catalogues");
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_media_search).getActionView();

        search.setQuery("it's", true);
        // The scroll comes straight after the query is submitted. The test then expects the empty
        // view and an empty mediaList, with no row bound from the list the search cleared.
        root.binding.recyclerView.scrollBy(0, 10000);
        TestApp.waitFor(() -> root.binding.emptyViewBinding.container.getVisibility() == View.VISIBLE);
        assertTrue(root.mediaList.isEmpty());
    }

    @Test
    public void backWhileAFolderSearchFindingNothingLoadsReturnsToTheParent() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        openCatalogues(main);
        SearchView search = (SearchView) main.toolbar.getMenu().findItem(R.id.menu_media_search).getActionView();

        search.setQuery("it's", true);
        // Back is pressed right after the query is submitted.
        main.onBackPressed();
        // Back is handled before the search's result arrives.
        main.getSupportFragmentManager().executePendingTransactions();
        // Settling runs what is still queued; the shown fragment must then be the root listing
        // Catalogues.
        TestApp.settle();
        assertEquals(Arrays.asList("Catalogues"), names(shown(main)));
    }

    @Test
    public void aYoutubeLinkWithoutVShowsTheThumbnailOfTheKeyItEndsIn() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        // Neither URL carries a v= parameter. The key is taken from where the link ends (Launch1
        // from youtu.be/Launch1, Tour2 from /embed/Tour2) and placed into
        // img.youtube.com/vi/<key>/hqdefault.jpg.
        ContentValues shortLink = media(52, "Launch film", "https://youtu.be/Launch1");
        ContentValues embedLink = media(53, "Shop tour", "https://www.youtube.com/embed/Tour2");
        // media() would type these rows "link" because they start with http, so the type is
        // overwritten here.
        shortLink.put("type", "youtube");
        embedLink.put("type", "youtube");
        main.getContentResolver().insert(CALBEBEXContentProvider.MEDIA_URI, shortLink);
        main.getContentResolver().insert(CALBEBEXContentProvider.MEDIA_URI, embedLink);
        MediaFragment root = openMedia(main);

        assertEquals("http://img.youtube.com/vi/Launch1/hqdefault.jpg", thumbnail(row(root, "Launch film")));
        assertEquals("http://img.youtube.com/vi/Tour2/hqdefault.jpg", thumbnail(row(root, "Shop tour")));
    }

    @Test
    public void aLinkOpensInTheBrowserAndAFileTheServerLacksKeepsItsDownloadIcon() throws Exception {
        NavigationActivity main = TestApp.loggedIn();
        main.getContentResolver().insert(CALBEBEXContentProvider.MEDIA_URI, media(50, "Brand film", "https://www.example.com/film"));
        main.getContentResolver().insert(CALBEBEXContentProvider.MEDIA_URI, media(51, "Old leaflet", "leaflet.pdf"));
        MediaFragment root = openMedia(main);

        // A link item opens its URL in the browser with ACTION_VIEW.
        row(root, "Brand film").binding.container.performClick();
        Intent browse = TestApp.nextIntent();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://www.example.com/film", browse.getDataString());

        MediaFragment.MediaAdapter.MediaViewHolder leaflet = row(root, "Old leaflet");
        // The server has no leaflet.pdf. The download progress shows and then hides, the download
        // icon stays visible, and no file is saved under the item's name.
        leaflet.binding.container.performClick();
        assertEquals(View.VISIBLE, leaflet.binding.downloadProgress.getVisibility());
        TestApp.waitFor(() -> leaflet.binding.downloadProgress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, leaflet.binding.imageDownloadView.getVisibility());
        assertFalse(new File(ApiClient.getAppFolderPath(main, "Media Attachment") + "Old leaflet").exists());
    }

    static ContentValues media(int id, String name, String url) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("name", name);
        row.put("url", url);
        row.put("type", url.startsWith("http") ? "link" : "pdf");
        row.put("status", 0);
        return row;
    }
}
