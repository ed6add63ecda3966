package com.velrozo.ui.webview;

import android.webkit.WebView;

import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * A web page, in its plainest form: the title bar with the title it is handed, and its link.
 */
public class ApiLinkH5Activity extends BaseActivity {
    public static final String URL = "url";
    public static final String TITLE = "title";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_api_link_h5;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        // A missing title extra shows an empty title, and a missing URL extra loads an empty URL.
        // Neither fails.
        titleBar.setTitle(StringUtils.nullToEmpty(getIntent().getStringExtra(TITLE)));
        titleBar.setFinishActivity(this);
        ((WebView) findViewById(R.id.web_view)).loadUrl(StringUtils.nullToEmpty(getIntent().getStringExtra(URL)));
    }

    /**
     * Nothing is loaded here. The page only shows the URL that initView hands to the WebView.
     */
    @Override
    protected void initData() {

    }
}
