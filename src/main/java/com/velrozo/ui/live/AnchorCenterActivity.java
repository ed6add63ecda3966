package com.velrozo.ui.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.util.StringUtils;
import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * An anchor's page, in its plainest form: the title bar with the anchor it is handed.
 */
@Route(path = "/android/AnchorCenterPage")
public class AnchorCenterActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_center;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        // A missing nickname extra leaves the title empty.
        titleBar.setTitle(StringUtils.nullToEmpty(getIntent().getStringExtra("nickname")));
        titleBar.setFinishActivity(this);
    }

    /**
     * There is nothing to load; the page shows only its title bar.
     */
    @Override
    protected void initData() {

    }
}
