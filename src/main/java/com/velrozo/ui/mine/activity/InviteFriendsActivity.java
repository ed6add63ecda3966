package com.velrozo.ui.mine.activity;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "邀请好友", in its plainest form.
 */
public class InviteFriendsActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "邀请好友", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "邀请好友";
    }
}
