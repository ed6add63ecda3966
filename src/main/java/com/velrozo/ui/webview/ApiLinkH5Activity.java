package com.velrozo.ui.webview;

import android.webkit.WebView;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * The web page, in its plainest form: the title bar with the title it is handed, and the page at
 * the url it is handed.
 */
public class ApiLinkH5Activity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        titleBar.setTitle(StringUtils.nullToEmpty(getIntent().getStringExtra("title")));
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(StringUtils.nullToEmpty(getIntent().getStringExtra("url")));
    }

    @Override
    protected void initData() {
    }
}
