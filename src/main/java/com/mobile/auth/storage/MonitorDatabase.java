/*
 * Binds the generic database base to the alitx_monitor table in monitor.db at version 1, with the
 * monitor schema and a table-specific drop statement. Conversions in both directions go to native
 * overloads.
 */
package com.mobile.auth.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.auth.model.MonitorRecord;

public class MonitorDatabase extends BaseDatabase<MonitorRecord> {
  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public MonitorDatabase(Context ctx) {
    // The file name monitor.db, the table name and the drop statement must all name the same
    // table, or the helper would act on a different table than the base class.
    super("alitx_monitor",
        new DatabaseHelper(ctx, "monitor.db", null, 1,
            SqlSchema.MONITOR_TABLE_SQL, "DROP TABLE IF EXISTS alitx_monitor", SqlSchema.MONITOR_INDEX_SQL));
  }

  @Override
  protected ContentValues toContentValues(MonitorRecord record) {
    // This hands the MonitorRecord to the native overload.
    return a(record);
  }

  @Override
  protected MonitorRecord fromCursor(Cursor cursor) {
    return a(cursor);
  }

  protected native ContentValues a(MonitorRecord record);

  protected native MonitorRecord a(Cursor cursor);
}
