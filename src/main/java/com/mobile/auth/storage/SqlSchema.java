/*
 * Holds the SQL text that creates the logger and monitor tables and their indexes. Both tables
 * share _id, timestamp, strategy, upload_flag, upload_count and content, and they differ in that
 * the logger table has a level column stored as TEXT while the monitor table has an urgency
 * INTEGER column.
 */
package com.mobile.auth.storage;

public class SqlSchema {
  /**
   * In SQLite, _id INTEGER PRIMARY KEY aliases the rowid, so it is assigned automatically when an
   * insert omits it.
   */
  public static final String LOGGER_TABLE_SQL = "CREATE TABLE IF NOT EXISTS alitx_logger "
      + "(_id INTEGER PRIMARY KEY,"
      + "timestamp NUMERIC,"
      + "level TEXT,"
      + "strategy INTEGER,"
      + "upload_flag INTEGER,"
      + "upload_count INTEGER,"
      + "content TEXT)";

  /**
   * Columns are indexed in the order timestamp, level, upload_flag, strategy, so lookups that
   * filter on timestamp first can use this index.
   */
  public static final String LOGGER_INDEX_SQL = "CREATE INDEX log_index ON alitx_logger (timestamp,level,upload_flag,strategy)";
  public static final String MONITOR_TABLE_SQL = "CREATE TABLE IF NOT EXISTS alitx_monitor "
      + "(_id INTEGER PRIMARY KEY,"
      + "timestamp NUMERIC,"
      + "urgency INTEGER,"
      + "strategy INTEGER,"
      + "upload_flag INTEGER,"
      + "upload_count INTEGER,"
      + "content TEXT)";
  /**
   * This index reuses the name log_index and leaves out timestamp.
   */
  public static final String MONITOR_INDEX_SQL = "CREATE INDEX log_index ON alitx_monitor (urgency,upload_flag,strategy)";
}
