/*
 * Binds the generic database base to the alitx_logger table in logger.db at version 1, using the
 * logger schema strings and a drop statement for that table. Record-to-row conversion is routed to
 * native overloads.
 */
package com.mobile.auth.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.mobile.auth.model.LoggerRecord;

import java.util.List;

public class LoggerDatabase extends BaseDatabase<LoggerRecord> {
  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public LoggerDatabase(Context ctx) {
    // Each instance builds its own DatabaseHelper, so two LoggerDatabase objects in one process
    // use separate helpers over the same logger.db file.
    super("alitx_logger",
        new DatabaseHelper(ctx, "logger.db", null, 1,
            SqlSchema.LOGGER_TABLE_SQL, "DROP TABLE IF EXISTS alitx_logger", SqlSchema.LOGGER_INDEX_SQL));
  }

  public synchronized native List<LoggerRecord> a(long startTime, long endTime, int sourceFilter,
      int maxUploadCount, int maxSize);

  @Override
  protected ContentValues toContentValues(LoggerRecord record) {
    // This forwards to the native overload, so the base class can convert rows while staying
    // generic over the record type.
    return a(record);
  }

  @Override
  protected LoggerRecord fromCursor(Cursor cursor) {
    // This is the mirror of the method above, turning the current cursor row into a LoggerRecord.
    return a(cursor);
  }

  protected native ContentValues a(LoggerRecord record);

  protected native LoggerRecord a(Cursor cursor);
}
