package app.sync;

import com.ixdato.calbebex.model.reponse.TableResponse;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * <p>
 * Gson token
 */

public class NTableListToken extends TypeToken<ArrayList<TableResponse.NTable>> {
}
