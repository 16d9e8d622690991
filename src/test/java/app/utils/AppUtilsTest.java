/*
 * Checks that saveSyncData keeps each table's last_id and utp markers from a getData answer, so
 * buildTableSyncJson returns them unchanged for the next request.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdato.calbebex.model.reponse.TableResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sync tests store getData answers too, but only this one finds the tables' new markers not
 * kept, which makes every later sync fetch (and announce) the same rows again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aGetDataAnswerKeepsItsTablesNewMarkers() {
        TableResponse response = new Gson().fromJson("{\"flag\":false,\"data\":{},"
                + "\"tables\":[{\"name\":\"brand\",\"last_id\":\"3\",\"utp\":\"2026-12-01 10:00:00\"}]}", TableResponse.class);

        AppUtils.saveSyncData(context, response, false);

        // The exact string fixes both the values and their key order: name, last_id, utp.
        assertEquals("[{\"name\":\"brand\",\"last_id\":\"3\",\"utp\":\"2026-12-01 10:00:00\"}]",
                AppUtils.buildTableSyncJson(context, new String[]{"brand"}).toString());
    }
}
