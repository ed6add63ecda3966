package com.commonlib.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their titles.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Only the page being shown reaches RESUMED; the others stop at STARTED. That is why
        // BasePageFragment's lazyInitData runs when a page is first shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    private final FragmentManager fragmentManager;

    /**
     * A page's place may still hold the fragment of an adapter that this one replaced on the same
     * pager; that one goes, so the page shows this adapter's fragment.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<item id>". A
        // replacement adapter on the same pager therefore looks up the same tag for the same
        // position.
        Fragment old = fragmentManager.findFragmentByTag("android:switcher:" + container.getId() + ":" + getItemId(position));
        if (old != null && old != fragments.get(position)) {
            // The stale fragment is removed at once. Otherwise super.instantiateItem would find it
            // under that tag and reattach it instead of this adapter's fragment.
            fragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        return super.instantiateItem(container, position);
    }
}
