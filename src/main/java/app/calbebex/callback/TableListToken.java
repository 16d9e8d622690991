/*
 * Gson type token that captures ArrayList<Table>, so FirstSyncCallback can serialize the
 * response's table list.
 */
package app.calbebex.callback;

import com.ixdato.calbebex.model.firstsync.Table;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class TableListToken extends TypeToken<ArrayList<Table>> {

    public TableListToken(FirstSyncCallback firstSyncCallback) {
    }
}
