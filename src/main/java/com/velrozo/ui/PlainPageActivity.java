package com.velrozo.ui;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;

/**
 * A page that the route table names but whose code is not here, in its plainest form: the title
 * bar with the page's title.
 */
public abstract class PlainPageActivity extends BaseActivity {

    protected abstract String getPageTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        // Any layout a subclass returns must contain mytitlebar, or the next line throws a
        // NullPointerException.
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setFinishActivity(this);
        // getPageTitle is read during onCreate, so it must not depend on state set later.
        titleBar.setTitle(getPageTitle());
    }

    @Override
    protected void initData() {
    }
}
