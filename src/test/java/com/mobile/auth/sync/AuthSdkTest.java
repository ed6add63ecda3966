package com.mobile.auth.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.mobile.auth.config.AuthSession;
import com.mobile.auth.data.LoggerStore;
import com.mobile.auth.data.MonitorStore;
import com.mobile.auth.gatewayauth.core.AuthManager;
import com.mobile.auth.gatewayauth.env.Android10Probe;
import com.mobile.auth.gatewayauth.env.ProbeSelector;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.LogUploadCallback;
import com.mobile.auth.gatewayauth.sdktools.upload.pns.RuleUploadCallback;
import com.mobile.auth.gatewayauth.ui2.LoadingDialog;
import com.mobile.auth.thread.SingleThreadExecutor;
import com.velrozo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class AuthSdkTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void everyClassLoadsTheSharedLibrary() throws Exception {
    Path classes = Paths.get("target/classes");
    int loaded = 0;
    try (Stream<Path> files = Files.walk(classes.resolve("com/mobile/auth"))) {
      for (Iterator<Path> it = files.filter(f -> f.toString().endsWith(".class")).iterator(); it.hasNext(); loaded++) {
        String name = classes.relativize(it.next()).toString().replace('/', '.');
        Class.forName(name.substring(0, name.length() - ".class".length()), true, getClass().getClassLoader());
      }
    }
    assertTrue(loaded > 50);
  }

  @Test
  public void syncTasksAndManagerWireTheSharedSessionAndUploaders() {
    SingleThreadExecutor executor = new SingleThreadExecutor("sync");
    LoggerSyncTask logs = new LoggerSyncTask(context, new LoggerStore(), new LogUploadCallback(), executor);
    MonitorSyncTask monitors = new MonitorSyncTask(context, new MonitorStore(), new RuleUploadCallback(), executor);
    assertSame(AuthSession.a(context), logs.listeners.get(AuthSession.class));
    assertSame(logs.listeners.get(AuthSession.class), monitors.listeners.get(AuthSession.class));
    new AuthManager(context);
  }

  @Test
  public void probeSelectorTakesTheAndroid10ProbeFromApi29() throws Exception {
    Field probe = ProbeSelector.class.getDeclaredField("probe");
    probe.setAccessible(true);
    assertTrue(probe.get(new ProbeSelector(context)) instanceof Android10Probe);
  }

  @Test
  public void loadingDialogTakesItsStyleByName() {
    LoadingDialog dialog = new LoadingDialog(context);
    assertEquals(R.style.authsdk_loading_dialog, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
  }
}
