/*
 * Shows a Tencent splash ad at launch and finishes itself once the ad is over. initView builds the
 * SplashAD through TencentAdManager with this activity as listener, records the start time and
 * fetches into the container. The listener callbacks then drive the UI: onADPresent reveals the
 * skip view and bottom image, and onADTick updates the countdown. Dismissal, a skip click, a
 * failed fetch or a second onResume all end in closeSplash. Back and Home keys are swallowed while
 * backAllowed is false.
 */
package com.velrozo.ui;

import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.velrozo.R;
import com.velrozo.manager.TencentAdManager;

public class AdTencentActivity extends BaseActivity implements SplashADListener {

    SplashAD splashAd;
    @BindView(R.id.splash_container)
    ViewGroup container;
    @BindView(R.id.skip_view)
    TextView skipView;
    @BindView(R.id.splash_holder)
    ImageView splashHolder;
    @BindView(R.id.ad_layout_bottom)
    ImageView ad_layout_bottom;

    /**
     * Minimum time in milliseconds the splash stays up when no ad arrives; onNoAD subtracts the
     * time already spent fetching.
     */
    private int splashDelay = 2 * 1000;
    // 从其他页面返回时直接关闭开屏页
    public boolean resumedFlag = false;
    /**
     * Set just before fetchAndShowIn so that onNoAD can measure how long the fetch took.
     */
    private long startTime = 0;

    private boolean backAllowed = false;// 判断按键点击是否有效

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_tencent;
    }

    @Override
    protected void initView() {
        setStatusBar(3);
        splashAd  = TencentAdManager.createSplashAd(AdTencentActivity.this, skipView, this);
        startTime = System.currentTimeMillis();
        splashAd.fetchAndShowIn(container);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.skip_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip_view:
                closeSplash();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume sets the flag and nothing clears it. The first resume therefore passes, and any
        // later resume, such as coming back from the ad's landing page, closes the splash.
        if (resumedFlag) {
            closeSplash();
        }
        resumedFlag = true;
    }

    @Override
    public void onADDismissed() {
        closeSplash();
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e("kkkkkss",adError.getErrorMsg());
        // Example: a failure after 500 ms waits 1500 ms more. A failure after 2500 ms closes at
        // once, because the delay is clamped to 0 instead of going negative.
        long alreadyDelay = System.currentTimeMillis() - startTime;
        // 减掉获取广告消耗的时间
        long shouldDelay = alreadyDelay > splashDelay ? 0 : splashDelay - alreadyDelay;
        // The no-argument Handler binds to the calling thread's looper, so closeSplash runs on
        // that thread after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeSplash();
            }
        }, shouldDelay);
    }

    @Override
    public void onADPresent() {
        ad_layout_bottom.setVisibility(View.VISIBLE);
        skipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // The null check covers a tick arriving after the field is cleared. The label rounds the
        // remaining time to whole seconds: 2600 ms shows 3 and 2400 ms shows 2.
        if (skipView != null)
            skipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {

    }

    /**
     * Every exit path ends here, and it only finishes the activity without starting any next
     * screen itself.
     */
    private void closeSplash() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Back goes to default handling only when backAllowed is true; Home and a disallowed
            // Back are consumed by returning true.
            return keyCode == KeyEvent.KEYCODE_BACK && backAllowed ? super.onKeyDown(keyCode, event) : true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
