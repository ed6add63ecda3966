package com.velrozo.ui.live;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "直播粉丝", in its plainest form.
 */
public class AnchorFansActivity extends PlainPageActivity {
    /**
     * Only this title sets this page apart from PlainPageActivity.
     */
    @Override
    protected String getPageTitle() {
        return "直播粉丝";
    }
}
