package com.velrozo.ui.douyin;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "直播间", in its plainest form.
 */
public class LiveRoomActivity extends PlainPageActivity {
    @Override
    protected String getPageTitle() {
        // The title bar shows this text. It is read during onCreate.
        return "直播间";
    }
}
