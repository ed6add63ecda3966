/*
 * Opens a named, versioned SQLite database through SQLiteOpenHelper and keeps the create, drop and
 * index SQL strings that the caller supplies. SQLiteOpenHelper calls onCreate when the database
 * file is first made and calls onUpgrade when the stored version is below the requested one, and
 * both of those methods are native here.
 */
package com.mobile.auth.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
  private String createSql;
  private String dropSql;
  private String indexSql;

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, String createSql
      , String dropSql,String indexSql) {
    // A null factory makes SQLiteOpenHelper use its default cursor factory, and the database is
    // not opened until it is first requested.
    super(context, name, factory, version);
    this.createSql = createSql;
    this.dropSql = dropSql;
    this.indexSql=indexSql;
  }

  @Override
  public native void onCreate(SQLiteDatabase db);

  @Override
  public native void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

}
