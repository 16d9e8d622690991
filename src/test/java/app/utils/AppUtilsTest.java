package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.ixdato.calbebex.database.CALBEBEXContentProvider;
import com.ixdato.calbebex.model.local.filter.FilterState;
import com.ixdato.calbebex.model.reponse.TableResponse;
import com.koopsc.action.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void filterPrefsDefaultToZeroPricesAndEmptyDatesAndReadFilterActivityAttributes() {
        assertEquals("0", AppUtils.getMinPrice(context));
        assertEquals("0", AppUtils.getMaxPrice(context));
        assertEquals("", AppUtils.getFilterFromDate(context));
        assertEquals("", AppUtils.getFilterToDate(context));
        assertFalse(AppUtils.isFilterSaved(context));

        // The form FilterActivity.saveFilters writes.
        context.getSharedPreferences("FILTER_PREF", 0).edit()
                .putString("filter_attributes", "[{\"data_id\":4,\"item_id\":[9,12]}]").apply();
        AppUtils.setMinPrice(context, "10.00");
        AppUtils.setFilterSaved(context, true);
        SparseArray<FilterState> states = AppUtils.getFilterStates(context);
        assertEquals(1, states.size());
        assertEquals(12, states.get(4).getRightMenuList().get(12));
        assertEquals(2, states.get(4).getRightMenuList().size());

        AppUtils.clearFilterPrefs(context);
        assertEquals("0", AppUtils.getMinPrice(context));
        assertFalse(AppUtils.isFilterSaved(context));
        assertEquals(0, AppUtils.getFilterAttributes(context).length());
    }

    @Test
    public void extensionAndIconFollowTheFileName() {
        assertEquals("pdf", AppUtils.getFileExtension("bill.2024.pdf"));
        assertEquals("", AppUtils.getFileExtension(""));
        assertTrue(AppUtils.hasExtension(new String[]{"doc", "docx"}, "/files/Report.DOCX"));
        assertFalse(AppUtils.hasExtension(new String[]{"doc"}, "/files/doc"));
        assertEquals(R.drawable.ic_word, AppUtils.getFileIconRes("docx"));
        assertEquals(R.drawable.ic_excel, AppUtils.getFileIconRes("xls"));
        assertEquals(R.drawable.news_attachment_video, AppUtils.getFileIconRes("mp4"));
        assertEquals(R.drawable.news_attachment_other, AppUtils.getFileIconRes("xyz"));
    }

    @Test
    public void tableSyncJsonCarriesEachTablesMarkersOrEmptyOnes() throws Exception {
        ContentValues marker = new ContentValues();
        marker.put("last_id", 25);
        marker.put("utp", "2026-12-01 10:00:00");
        context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, marker, "name = ?", new String[]{"product"});

        JSONArray tables = AppUtils.buildTableSyncJson(context, new String[]{"product", "news"});

        assertEquals("[{\"name\":\"product\",\"last_id\":\"25\",\"utp\":\"2026-12-01 10:00:00\"},"
                + "{\"name\":\"news\",\"last_id\":\"\",\"utp\":\"\"}]", tables.toString());
    }

    @Test
    public void aGetDataAnswerIsStoredWithItsTablesNewMarkers() {
        TableResponse response = new Gson().fromJson("{\"flag\":false,\"data\":{\"brand\":[{\"id\":3,\"name\":\"Acme\",\"status\":0,"
                + "\"utp\":\"2026-12-01 10:00:00\"}]},\"tables\":[{\"name\":\"brand\",\"last_id\":\"3\",\"utp\":\"2026-12-01 10:00:00\"}]}",
                TableResponse.class);

        AppUtils.saveSyncData(context, response, false);

        try (Cursor brands = context.getContentResolver().query(CALBEBEXContentProvider.BRAND_URI, new String[]{"name"}, "id = ?", new String[]{"3"}, null)) {
            assertTrue(brands.moveToFirst());
            assertEquals("Acme", brands.getString(0));
        }
        assertEquals("[{\"name\":\"brand\",\"last_id\":\"3\",\"utp\":\"2026-12-01 10:00:00\"}]",
                AppUtils.buildTableSyncJson(context, new String[]{"brand"}).toString());
    }
}
