/*
 * Abstract base for a SQLite-backed local record cache that is bound to one table name and one
 * DatabaseHelper. Subclasses convert records to ContentValues and back through toContentValues and
 * fromCursor, and every other operation is native. Most public operations are synchronized on the
 * instance, so calls made from several threads on one database object run one at a time.
 */
package com.mobile.auth.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mobile.auth.model.BaseRecord;

import java.util.List;

/**
 * 支持本地缓存的数据库基类
 **/
public abstract class BaseDatabase<T extends BaseRecord> {
  /**
   * The tag is the fully qualified class name of BaseDatabase, not of the subclass.
   */
  private static final String LOG_TAG = BaseDatabase.class.getName();
  private String tableName;
  private DatabaseHelper helper;
  private SQLiteDatabase database;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  /**
   * The subclass constructors pass a fresh helper and a fixed table name here.
   */
  public BaseDatabase(String tableName, DatabaseHelper helper) {
    this.tableName = tableName;
    this.helper = helper;
    //数据库中保留10M的空间
    a(10 * 1024 * 1024);
  }

  protected native int a(SQLiteDatabase db);

  public synchronized native List<T> a(int maxCount, int priority, String idFrom);

  public synchronized native List<T> a(long startTime, long endTime, int maxSize);

  public synchronized native void a(long size);

  public synchronized native void a(List<T> records, long uid, int maxSaveCount);

  public native void c();

  public synchronized native long d();

  /**
   * Each subclass supplies this conversion so that the generic code never needs to know the
   * concrete record fields.
   */
  protected abstract ContentValues toContentValues(T record);

  /**
   * This is the reverse mapping, from the current cursor row to a record.
   */
  protected abstract T fromCursor(Cursor cursor);

  protected synchronized native void a(SQLiteDatabase db, int oldVersion);

  protected native String a(List<T> records);

  public synchronized native void b(T record);

  public synchronized native void b(List<T> records);

  public native SQLiteDatabase a();

  public native SQLiteDatabase b();
}
