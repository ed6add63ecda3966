/*
 * Tests the auth storage layer on Robolectric's application. A LoggerRecord goes through
 * LoggerDatabase's column mapping and is written and read back with the same values.
 * DatabaseHelper builds the logger table and index from SqlSchema, and on upgrade it drops the
 * table and builds it again empty.
 */
package com.mobile.auth.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mobile.auth.model.BaseRecord;
import com.mobile.auth.model.LoggerRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuthDatabaseTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private static <T extends BaseRecord> T fill(T record) {
    record.a("token requested");
    record.b(1);
    record.c(1);
    record.d(3);
    return record;
  }

  /**
   * Writes the record, then reads up to 10 rows over the whole time range from 0 to
   * Long.MAX_VALUE. Exactly one row must come back, so the table may hold only this record.
   * record.b() must be above 0 after writing.
   */
  private static <T extends BaseRecord> T writtenAndReadBack(BaseDatabase<T> db, T record) {
    db.b(record);
    List<T> rows = db.a(0, Long.MAX_VALUE, 10);
    assertEquals(1, rows.size());
    T row = rows.get(0);
    assertTrue(record.b() > 0);
    assertEquals(Arrays.asList(record.b(), record.c(), record.f(), record.d(), record.e(), record.g()),
        Arrays.asList(row.b(), row.c(), row.f(), row.d(), row.e(), row.g()));
    return row;
  }

  @Test
  public void loggerRecordMapsToItsColumnsAndBack() {
    LoggerDatabase db = new LoggerDatabase(context);
    LoggerRecord record = fill(new LoggerRecord());
    record.a(4);
    ContentValues values = db.toContentValues(record);
    // The mapped values leave out "_id", while level carries the 4 set just above.
    assertFalse(values.containsKey("_id"));
    assertEquals(Integer.valueOf(4), values.getAsInteger("level"));
    assertEquals(Integer.valueOf(1), values.getAsInteger("strategy"));
    assertEquals(4, writtenAndReadBack(db, record).a());
  }

  @Test
  public void helperCreatesTheSchemaAndUpgradeRebuildsIt() {
    // The upgrade statement is a DROP TABLE, so the onUpgrade call below must rebuild the table
    // from the schema.
    DatabaseHelper helper = new DatabaseHelper(context, "schema.db", null, 1, SqlSchema.LOGGER_TABLE_SQL,
        "DROP TABLE IF EXISTS alitx_logger", SqlSchema.LOGGER_INDEX_SQL);
    SQLiteDatabase db = helper.getWritableDatabase();
    // A row written before the upgrade shows that the rebuild leaves the table empty: the count
    // afterwards is 0.
    db.execSQL("INSERT INTO alitx_logger (content) VALUES (?)", new Object[] {"old"});
    helper.onUpgrade(db, 1, 2);
    try (Cursor rows = db.rawQuery("SELECT * FROM alitx_logger", null)) {
      assertEquals(Arrays.asList("_id", "timestamp", "level", "strategy", "upload_flag", "upload_count", "content"),
          Arrays.asList(rows.getColumnNames()));
      assertEquals(0, rows.getCount());
    }
    // sqlite_master keeps the text of each index's CREATE statement, so the stored sql must equal
    // LOGGER_INDEX_SQL exactly.
    try (Cursor index = db.rawQuery("SELECT sql FROM sqlite_master WHERE name = ?", new String[] {"log_index"})) {
      assertTrue(index.moveToFirst());
      assertEquals(SqlSchema.LOGGER_INDEX_SQL, index.getString(0));
    }
  }
}
