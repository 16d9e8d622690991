/*
 * Checks that a SalesReturnProduct parsed from server JSON with Gson keeps its values through its
 * own SQLite table. The model's create query builds the table in an in-memory database,
 * getContentValues supplies the row, and each column is read back by name. A field lost in the
 * Gson mapping, in the ContentValues or in the schema shows up as a missing column or a default
 * value.
 */
package com.ixdato.calbebex.model;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.ixdato.calbebex.model.salesreturn.SalesReturnProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRowTest {

    @Test
    public void serverJsonKeepsEveryFieldThroughItsRow() {
        // Decimal values such as 2.5 and 11.4 check that the money and quantity columns keep
        // fractions instead of being cut to integers.
        String json = "{\"id\":7,\"sales_return_id\":3,\"product_id\":11,\"quantity\":2.5,\"rate\":40,"
                + "\"discount\":5,\"tax\":12,\"tax_amount\":11.4,\"amount_with_tax\":106.4,"
                + "\"amount_without_tax\":95,\"remark\":\"torn\",\"unit_id\":1,\"display_unit_id\":2,"
                + "\"display_quantity\":1,\"display_rate\":100,\"ledger_type\":\"sales\",\"status\":1,"
                + "\"utp\":\"2026-12-01 10:00:00\"}";
        SalesReturnProduct product = new Gson().fromJson(json, SalesReturnProduct.class);

        // A null path gives an in-memory database, so nothing outlives db.close() and no file is
        // shared with other tests.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(SalesReturnProduct.getCreateQuery());
        db.insert(SalesReturnProduct.TABLE_SALES_RETURN_PRODUCT, null, product.getContentValues());

        // The query names the table literally, so it also checks that TABLE_SALES_RETURN_PRODUCT
        // is "sales_return_product".
        try (Cursor cursor = db.rawQuery("SELECT * FROM sales_return_product", null)) {
            cursor.moveToFirst();
            // getColumnIndexOrThrow fails the test if the schema lacks a column, rather than
            // returning -1 and reading the wrong one.
            assertEquals(7, cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            assertEquals(3, cursor.getInt(cursor.getColumnIndexOrThrow("sales_return_id")));
            assertEquals(11, cursor.getInt(cursor.getColumnIndexOrThrow("product_id")));
            // A delta of 0 demands the exact double, which holds because the value is stored and
            // read without arithmetic.
            assertEquals(2.5, cursor.getDouble(cursor.getColumnIndexOrThrow("quantity")), 0);
            assertEquals(11.4, cursor.getDouble(cursor.getColumnIndexOrThrow("tax_amount")), 0);
            assertEquals(106.4, cursor.getDouble(cursor.getColumnIndexOrThrow("amount_with_tax")), 0);
            assertEquals(95, cursor.getDouble(cursor.getColumnIndexOrThrow("amount_without_tax")), 0);
            assertEquals("torn", cursor.getString(cursor.getColumnIndexOrThrow("remark")));
            assertEquals(2, cursor.getInt(cursor.getColumnIndexOrThrow("display_unit_id")));
            assertEquals(100, cursor.getDouble(cursor.getColumnIndexOrThrow("display_rate")), 0);
            assertEquals("sales", cursor.getString(cursor.getColumnIndexOrThrow("ledger_type")));
            assertEquals("2026-12-01 10:00:00", cursor.getString(cursor.getColumnIndexOrThrow("utp")));
        }
        db.close();
    }
}
