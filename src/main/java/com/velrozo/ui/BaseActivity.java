/*
 * Gives each page a shared lifecycle: onCreate sets the layout from getLayoutId, binds views with
 * ButterKnife, then runs initView before initData so data setup can use the bound views, and
 * onDestroy dismisses the progress dialog and unbinds before the superclass finishes. Alongside
 * that it drops rapid taps at dispatch time, makes a single progress dialog and a single
 * PermissionManager per page on first use, and passes permission results on to that manager.
 */
package com.velrozo.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.commonlib.manager.PermissionManager;

/**
 * The pages' base: sets the layout, binds its views and runs initView then initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so that initView and initData in subclasses can already use
        // it.
        mContext = this;
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 3: transparent status bar over the page; 4: white status bar with dark icons.
     */
    protected void setStatusBar(int type) {
        Window window = getWindow();
        // Any type other than 3 or 4 leaves the window as it is.
        if (type == 3) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets the page draw beneath the status bar; LAYOUT_STABLE keeps the
            // insets the same when system bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (type == 4) {
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void showProgressDialog() {
        // Skipped once the page is finishing, so no dialog is opened on a window that is going
        // away.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing if no dialog was ever made or it is already hidden, so onDestroy can call
        // it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        // Null only if onCreate never got as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    private boolean interceptQuickClick = true;
    private long lastTouchDown;

    /** Whether a tap within half a second of the last one is dropped; pages drop them unless they say otherwise. */
    protected void setInterceptQuickClick(boolean intercept) {
        interceptQuickClick = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is timed, so moves and ups of an accepted gesture always pass. Example:
        // a down at 1000 ms is accepted; one at 1400 ms is dropped (400 < 500) and leaves
        // lastTouchDown at 1000; one at 1520 ms is accepted.
        if (interceptQuickClick && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            if (now - lastTouchDown < 500) {
                // Returning true consumes the event so no view receives it, and lastTouchDown is
                // not moved.
                return true;
            }
            lastTouchDown = now;
        }
        return super.dispatchTouchEvent(event);
    }

    private PermissionManager permissionManager;

    public PermissionManager getPermissionManager() {
        if (permissionManager == null) {
            permissionManager = new PermissionManager(this);
        }
        return permissionManager;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are forwarded; the permission names are not.
        getPermissionManager().onRequestPermissionsResult(requestCode, grantResults);
    }
}
