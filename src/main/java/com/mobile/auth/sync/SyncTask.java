/*
 * Abstract base that joins a record cache, a record store backed by a BaseDatabase, and a
 * single-thread executor for one record type. A concrete subclass supplies the batch method
 * a(List). The constructor also obtains an AuthSession for the context and registers it in a map
 * keyed by class. A boolean running flag and a private lock object are also kept, and every
 * non-abstract method is native.
 */
package com.mobile.auth.sync;

import android.content.Context;

import com.mobile.auth.data.RecordStore;
import com.mobile.auth.storage.BaseDatabase;
import com.mobile.auth.model.AuthConfig;
import com.mobile.auth.model.BaseRecord;
import com.mobile.auth.config.AuthFlag;
import com.mobile.auth.config.AuthSession;
import com.mobile.auth.config.SessionBridge;
import com.mobile.auth.thread.SingleThreadExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SyncTask<T extends BaseRecord> {
  protected Context context;
  protected RecordCache<T> cache;
  protected RecordStore<T, ? extends BaseDatabase<T>> recordStore;
  protected SingleThreadExecutor executor;
  /**
   * The map is keyed by Class, so each key holds at most one SessionBridge, and the map starts
   * with just the AuthSession entry.
   */
  protected Map<Class, SessionBridge> listeners = new HashMap<Class, SessionBridge>();
  private AuthFlag authFlag;

  /**
   * This is false for a new task.
   */
  private boolean running;
  /**
   * This object is private to the instance, so only code of this class can synchronize on it.
   */
  private Object lock = new Object();

  static {
    System.loadLibrary("alicomphonenumberauthsdk-nolog-online-release_alijtca_plus");
  }

  /**
   * The context is stored as given and passed unchecked to AuthSession.a.
   */
  public SyncTask(Context context, RecordCache<T> cache, RecordStore<T,
      ? extends BaseDatabase<T>> recordStore, SingleThreadExecutor executor) {
    this.context = context;
    this.cache = cache;
    this.recordStore = recordStore;
    this.executor = executor;
    // The session is obtained during construction, so any failure here also makes creating the
    // task fail.
    AuthSession session = AuthSession.a(this.context);
    // Because the key is AuthSession.class, a later put with that same key would replace this
    // entry.
    listeners.put(AuthSession.class, session);
  }

  public native void d();

  public native void f();

  public native void a(AuthConfig config);

  /**
   * Both subclasses shown here implement this method as a native method.
   */
  protected abstract void a(List<T> records);

  public native boolean e();

  public native void a(boolean enabled);

  protected native boolean b(List<T> records);
}
