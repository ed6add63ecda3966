package com.velrozo.ui.live;

import com.commonlib.widget.TitleBar;
import com.velrozo.R;
import com.velrozo.ui.BaseActivity;

/**
 * The live goods details page, in its plainest form: the title bar; it is handed the anchor, the
 * goods, its source and type.
 */
public class LiveGoodsDetailsActivity extends BaseActivity {
    public static final String ANCHOR_ID = "anchor_id";
    public static final String GOODS_ID = "goods_id";
    public static final String SOURCE = "source";
    public static final String GOODS_TYPE = "goods_type";
    public static final String GOODS_INFO = "goods_info";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initView() {
        setStatusBar(4);
        TitleBar titleBar = findViewById(R.id.mytitlebar);
        titleBar.setTitle("商品详情");
        titleBar.setFinishActivity(this);
    }

    @Override
    protected void initData() {

    }
}
