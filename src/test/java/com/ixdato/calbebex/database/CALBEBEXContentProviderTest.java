/*
 * Tests the content provider directly through the ContentResolver, on a fresh database for each
 * test. They cover inserting a server row twice, bulk inserts read back through the order join,
 * deleting attribute values by module name, raw SQL queries with arguments, and the
 * unsynced-payment URI.
 */
package com.ixdato.calbebex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CALBEBEXContentProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues row(Object... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            // A null becomes SQL NULL through putNull; every other value is stored as its string
            // form.
            if (value == null) {
                values.putNull((String) keysAndValues[i]);
            } else {
                values.put((String) keysAndValues[i], String.valueOf(value));
            }
        }
        return values;
    }

    @Test
    public void serverRowInsertedTwiceStaysOneRowAndKeepsItsLocalId() {
        Uri first = resolver.insert(CALBEBEXContentProvider.ORDERTAB_URI, row("id", 41, "serial_no", "SO-1", "order_status", "open"));
        Uri second = resolver.insert(CALBEBEXContentProvider.ORDERTAB_URI, row("id", 41, "serial_no", "SO-1", "order_status", "closed"));

        // Both inserts carry server id 41. The second updates the first row and returns the same
        // local id instead of adding a row.
        assertEquals(ContentUris.parseId(first), ContentUris.parseId(second));
        Cursor cursor = resolver.query(CALBEBEXContentProvider.ORDERTAB_URI, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("closed", cursor.getString(cursor.getColumnIndex("order_status")));
        cursor.close();
    }

    @Test
    public void bulkInsertedOrdersComeBackJoinedWithBrandAmountAndDeliveries() {
        resolver.bulkInsert(CALBEBEXContentProvider.BRAND_URI, new ContentValues[]{row("id", 3, "name", "Acme", "status", 0)});
        resolver.bulkInsert(CALBEBEXContentProvider.ORDERTAB_URI, new ContentValues[]{row("id", 10, "brand_id", 3, "serial_no", "SO-10")});
        // The amount sums only lines with status 0: 50.5 + 20 = 70.5. The 99 on the status-1 line
        // is left out.
        resolver.bulkInsert(CALBEBEXContentProvider.ORDER_PRODUCT_URI, new ContentValues[]{
                row("id", 100, "order_id", 10, "amount_with_tax", 50.5, "status", 0),
                row("id", 101, "order_id", 10, "amount_with_tax", 20, "status", 0),
                row("id", 102, "order_id", 10, "amount_with_tax", 99, "status", 1)});
        // One delivery row for order 10 gives a delivery count of 1.
        resolver.bulkInsert(CALBEBEXContentProvider.ORDER_DELIVERY_URI, new ContentValues[]{row("id", 7, "order_id", 10)});

        Cursor cursor = resolver.query(CALBEBEXContentProvider.ORDERTAB_URI, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("Acme", cursor.getString(cursor.getColumnIndex("brand_name")));
        assertEquals(70.5, cursor.getDouble(cursor.getColumnIndex("amount")), 0.001);
        assertEquals(1, cursor.getInt(cursor.getColumnIndex("order_delivery_count")));
        cursor.close();
    }

    @Test
    public void moduleNameDeleteRemovesOnlyThatModulesAttributeValues() {
        resolver.bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_URI, new ContentValues[]{
                row("id", 1, "module", "complaint"), row("id", 2, "module", "order")});
        resolver.bulkInsert(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, new ContentValues[]{
                row("id", 11, "attribute_id", 1, "reference_id", 5), row("id", 12, "attribute_id", 2, "reference_id", 5)});

        // The selection argument is a module name, not SQL. Only values whose attribute belongs to
        // "complaint" are deleted, which is 1 row here.
        assertEquals(1, resolver.delete(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, "complaint", null));

        Cursor cursor = resolver.query(CALBEBEXContentProvider.ATTRIBUTE_VALUE_URI, new String[]{"attribute_id"}, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(2, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void rawQueryRunsItsSqlWithItsArguments() {
        resolver.bulkInsert(CALBEBEXContentProvider.BRAND_URI, new ContentValues[]{row("id", 3, "name", "Acme"), row("id", 4, "name", "Zeta")});

        // The SQL travels in the query_string parameter, and the selection arguments bind its "?"
        // placeholders.
        Uri uri = CALBEBEXContentProvider.RAW_QUERY_URI.buildUpon()
                .appendQueryParameter("query_string", "SELECT name FROM brand WHERE id = ?").build();
        Cursor cursor = resolver.query(uri, null, null, new String[]{"4"}, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Zeta", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void unsyncedUriReturnsOnlyRowsNotYetOnTheServer() {
        // A null id and utp mark the row as local only; the row with both set is filtered out.
        resolver.insert(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, row("id", null, "utp", null, "description", "local"));
        resolver.insert(CALBEBEXContentProvider.PAYMENT_COLLECTION_URI, row("id", 8, "utp", "2024-01-01 10:00:00", "description", "synced"));

        Cursor cursor = resolver.query(CALBEBEXContentProvider.NOT_SYNC_PAYMENT_COLLECTION_URI, null, null, null, null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("local", cursor.getString(cursor.getColumnIndex("description")));
        cursor.close();
    }
}
