package app.calbebex.callback;

import com.google.gson.reflect.TypeToken;
import com.ixdato.calbebex.model.reponse.TableResponse;

import java.util.ArrayList;

// Carries the generic list type so Gson can serialize the table list.
public class TableListTypeToken extends TypeToken<ArrayList<TableResponse.NTable>> {
	/**
	 * Only the generic type is used, so the owner argument is ignored.
	 */
	public TableListTypeToken(SyncResponseCallback owner) {}
}
