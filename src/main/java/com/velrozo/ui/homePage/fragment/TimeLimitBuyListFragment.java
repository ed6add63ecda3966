/*
 * Shows the rounds as a two-line tab strip over a view pager, with one TimeLimitBuyFragment per
 * round. The rounds come either from the arguments or from the ddq request with an empty time;
 * source 0 always requests them and hides the back button. A time-tick receiver, registered in
 * initView and unregistered in onDestroyView, checks the rounds during the first minutes of each
 * hour and requests them again when that is needed. setupTabs rebuilds the pager and tabs on each
 * call and then selects the tab for the chosen round or for the round whose status is 1.
 */
package com.velrozo.ui.homePage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.commonlib.base.BaseFragmentPagerAdapter;
import com.commonlib.base.BasePageFragment;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.DateUtils;
import com.commonlib.util.ScreenUtils;
import com.flyco.tablayout.TwoLineEntity;
import com.flyco.tablayout.TwoLineSlidingTabLayout;
import com.velrozo.R;
import com.velrozo.entity.home.DDQEntity;
import com.velrozo.manager.RequestManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeLimitBuyListFragment extends BasePageFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.two_tab_layout)
    TwoLineSlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * roundsList holds rounds passed in the arguments, and remoteRounds holds rounds fetched from
     * the network. Only remoteRounds is checked by the tick receiver.
     */
    private List<DDQEntity.RoundsListBean> roundsList;
    /**
     * When source is 0, the back button is hidden and the rounds are always fetched; any other
     * value makes the back button finish the activity.
     */
    private int source;

    /**
     * The tab to select, matched against each round by its ddq time string; when it is null, the
     * round whose status is 1 is selected.
     */
    private DDQEntity.RoundsListBean selectedRound;

    private List<DDQEntity.RoundsListBean> remoteRounds;

    public TimeLimitBuyListFragment() {
        // Required empty public constructor
    }

    public static TimeLimitBuyListFragment newInstanceWithTabs(ArrayList<DDQEntity.RoundsListBean> roundsList, DDQEntity.RoundsListBean tabIndex, int source) {
        TimeLimitBuyListFragment fragment = new TimeLimitBuyListFragment();
        Bundle args = new Bundle();

        args.putParcelableArrayList(ARG_TAB_LIST, roundsList);
        args.putParcelable(ARG_TAB_INDEX, tabIndex);
        args.putInt(ARG_SOURCE_NAME, source);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no list in the arguments, roundsList stays null, so initView fetches the rounds.
     */
    public static TimeLimitBuyListFragment newInstance( int source) {
        TimeLimitBuyListFragment fragment = new TimeLimitBuyListFragment();
        Bundle args = new Bundle();

        args.putInt(ARG_SOURCE_NAME, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            roundsList = getArguments().getParcelableArrayList(ARG_TAB_LIST);
            selectedRound = getArguments().getParcelable(ARG_TAB_INDEX);
            source = getArguments().getInt(ARG_SOURCE_NAME);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_time_limit_buy_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        registerTimeTick();
        rlTitleBar.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        if (source == 0) {
            ivBack.setVisibility(View.INVISIBLE);
            loadRounds();
        } else {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            // A null or empty list from the arguments falls back to fetching.
            if (this.roundsList == null || roundsList.size() == 0) {
                loadRounds();
            } else {
                setupTabs(this.roundsList);
            }
        }

    }

    private void loadRounds() {
        // Only the rounds list of the reply is used here. A null or empty list, or an error,
        // leaves the pager as it was.
        RequestManager.ddq("", new SimpleHttpCallback<DDQEntity>(mContext) {
            @Override
            public void success(DDQEntity ddq) {
                super.success(ddq);
                remoteRounds = ddq.getRoundsList();
                if (remoteRounds != null && remoteRounds.size() != 0) {
                    setupTabs(remoteRounds);
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
            }
        });
    }

    private void setupTabs(List<DDQEntity.RoundsListBean> roundsList) {
        // A reply that arrives after the view is gone does nothing.
        if (viewPager == null) return;

        ArrayList<Fragment> fragments = new ArrayList<>();
        if (roundsList == null) {
            roundsList = new ArrayList<>();
        }
        // The titles, the tabs and the fragments share each index i, so tab i shows the fragment
        // for round i.
        TwoLineEntity[] tabNames = new TwoLineEntity[roundsList.size()];
        String[] pageTitles = new String[roundsList.size()];
        for (int i = 0; i < roundsList.size(); i++) {
            DDQEntity.RoundsListBean item = roundsList.get(i);
            pageTitles[i] = DateUtils.getHourMinute(item.getDdqTime());
            tabNames[i] = new TwoLineEntity(DateUtils.getHourMinute(item.getDdqTime()), CommonUtils.getDdqStatusText(item.getStatus()));
            fragments.add(TimeLimitBuyFragment.newInstance(item));
        }

        // Clears the old pages before the new adapter replaces them.
        viewPager.removeAllViewsInLayout();
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, pageTitles));
        tabLayout.setViewPager(viewPager, tabNames);
        tabLayout.setmTextSelectBold(true);
        tabLayout.setTitleTextSize(20.0F, 18.0F);
        // The loops do not stop at a match, so if several rounds match, the last one is selected;
        // if none matches, the tab layout's default stays.
        if (selectedRound == null) {
            for (int i = 0; i < roundsList.size(); i++) {
                DDQEntity.RoundsListBean bean=roundsList.get(i);
                if(bean.getStatus()==1){
                    tabLayout.setCurrentTab(i);
                }
            }
        } else {
            //tab 中选中
            for (int i = 0; i < roundsList.size(); i++) {
                DDQEntity.RoundsListBean item = roundsList.get(i);
                if (TextUtils.equals(selectedRound.getDdqTime(), item.getDdqTime())) {
                    tabLayout.setCurrentTab(i);
                }
            }
        }

    }

    @Override
    protected void lazyInitData() {

    }

    private BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_TIME_TICK arrives once a minute, and only minutes 0 to 6 of each hour go on
            // to check.
            Calendar calendar = Calendar.getInstance();
            int minute = calendar.get(Calendar.MINUTE);
            if (minute <= 6) {
                // The check runs 300 ms after the tick.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When there are no fetched rounds, for example when the tabs came from
                        // the arguments, the rounds are fetched.
                        if (remoteRounds == null || remoteRounds.size() == 0) {
                            loadRounds();
                            return;
                        }
                        for (int i = 0; i < remoteRounds.size(); i++) {
                            DDQEntity.RoundsListBean item = remoteRounds.get(i);
                            // Only the first round whose status is 1 is checked; every path after
                            // it breaks out of the loop.
                            if (item.getStatus() != 1) continue;
                            // If that round is the last one, or getTimeDiff on the next round's
                            // time is positive, nothing reloads. Otherwise, for example a zero or
                            // negative diff, the rounds are fetched again.
                            if ((i + 1) >= remoteRounds.size() || DateUtils.getTimeDiff(remoteRounds.get(i + 1).getDdqTime(), "yyyy-MM-dd HH:mm:ss") > 0) {
                                break;
                            }
                            loadRounds();
                            break;
                        }
                    }
                }, 300L);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerTimeTick in initView, so each created view registers once and
        // unregisters once.
        mContext.unregisterReceiver(this.timeTickReceiver);
    }

    private void registerTimeTick() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        mContext.registerReceiver(this.timeTickReceiver, filter);
    }

    private static final String ARG_TAB_LIST = "TAB_LIST";
    private static final String ARG_TAB_INDEX = "TAB_INDEX";
    private static final String ARG_SOURCE_NAME = "SOURCE";
}
