package com.velrozo.ui.material;

import com.velrozo.ui.PlainPageActivity;

/**
 * The route table's page "发圈素材", in its plainest form.
 */
public class HomeMaterialActivity extends PlainPageActivity {
    /**
     * This page always has the fixed title "发圈素材", whatever its intent holds.
     */
    @Override
    protected String getPageTitle() {
        return "发圈素材";
    }
}
