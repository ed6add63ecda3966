package com.velrozo.ui.customShop.activity;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.OkBaseHttpImpl;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.commonlib.util.DataCacheUtils;
import com.commonlib.util.KeyboardUtils;
import com.commonlib.util.ToastUtils;
import com.commonlib.widget.EditTextWithIcon;
import com.google.gson.Gson;
import com.velrozo.R;
import com.velrozo.entity.commodity.CommoditySearchKeywordBean;
import com.velrozo.entity.commodity.SearchHistoryBean;
import com.velrozo.entity.commodity.SearchHotKeyEntity;
import com.velrozo.manager.PageManager;
import com.velrozo.manager.RequestManager;
import com.velrozo.manager.StatisticsManager;
import com.velrozo.ui.BaseActivity;
import com.velrozo.ui.homePage.adapter.KeywordsAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Search entry for the custom shop: live keyword suggestions while typing, a saved search history,
 * and hot keywords from the server. A search opens the result page.
 */
@Route(path = "/android/CustomShopSearchPage")
public class CustomShopSearchActivity extends BaseActivity {

    @BindView(R.id.search_back)
    TextView searchBack;
    @BindView(R.id.flowLayout1)
    TagFlowLayout flowLayout1;
    @BindView(R.id.flowLayout2)
    TagFlowLayout flowLayout2;
    @BindView(R.id.search_et)
    EditTextWithIcon search_et;
    @BindView(R.id.keywords_recyclerView)
    RecyclerView keywords_recyclerView;

    List<SearchHistoryBean> searchHistory;
    List<String> historyKeywords;
    List<String> hotKeywords;
    TagAdapter<String> historyTagAdapter;
    TagAdapter<String> hotTagAdapter;
    Call suggestionCall;//the latest suggestion request; a reply to any other is dropped

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_shop_search;
    }

    @Override
    protected void initView() {
        // Opens the keyboard right away so the user can start typing.
        KeyboardUtils.showSoftInput(mContext);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change in the text, including clearing it, sends a new suggestion request.
                // Responses can arrive out of order; only the latest request's is shown.
                requestSuggestions(s.toString());
                if (s.length() == 0) {
                    // With an empty field the right-hand button reads as cancel and closes the
                    // page; otherwise it runs the search (see onViewClicked).
                    searchBack.setText("取消");
                } else {
                    searchBack.setText("搜索");
                }
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search, but the return value of true
                // consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = search_et.getText().toString().trim();
                    search(key);
                    KeyboardUtils.hideSoftInput(mContext);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        loadHotKeywords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //最近搜索历史
        searchHistory = DataCacheUtils.readCacheList(mContext, SearchHistoryBean.class);
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        refreshHistoryView();
        StatisticsManager.onFragmentResume(mContext, "CustomShopSearchActivity");
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record_clean:
                clearHistory();
                break;
            case R.id.search_back://搜索取消/搜索
                String key = search_et.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    KeyboardUtils.hideSoftInput(mContext);
                    finish();
                } else {
                    search(key);
                    KeyboardUtils.hideSoftInput(mContext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 联想搜索
     */
    private void requestSuggestions(final String key) {
        // The typed key is URI-encoded before it goes into the query string. The other query
        // parameters are fixed.
        String url = OkBaseHttpImpl.getInstance().getSuggestUrl() + "?code=utf-8&q=" + Uri.encode(key) + "&_ksTS=1537438744083_997&k=1&area=c2c&bucketid=7";
        Request request = new Request.Builder().url(url).get().build();
        final Call call = OkBaseHttpImpl.getInstance().getClient().newCall(request);
        suggestionCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on the OkHttp worker thread; the body is read here and parsed on the UI
                // thread.
                final String body = response.body().string();
                CustomShopSearchActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply to an older request, or one dropped by a pick or by closing the
                        // page, changes nothing.
                        if (call != suggestionCall || keywords_recyclerView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        CommoditySearchKeywordBean suggestion = gson.fromJson(response.isSuccessful() ? body : "", CommoditySearchKeywordBean.class);
                        List<String> keywords = new ArrayList<>();
                        // An error status, an empty body or a reply without a result list gives no
                        // suggestions.
                        List<List<String>> listList = suggestion == null ? null : suggestion.getResult();
                        // Keeps only the first string of each non-empty inner list.
                        for (int i = 0; listList != null && i < listList.size(); i++) {
                            if (listList.get(i) != null && !listList.get(i).isEmpty()) {
                                keywords.add(listList.get(i).get(0));
                            }
                        }
                        showSuggestions(keywords);
                    }
                });
            }
        });
    }

    /**
     * 展示联想
     */
    private void showSuggestions(List<String> keywords) {
        // An empty list hides the suggestion panel. Otherwise, after the real entries, ten empty
        // strings are appended as padding rows.
        if (keywords.size() > 0) {
            for (int i = 0; i < 10; i++) {
                keywords.add("");
            }
            keywords_recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            keywords_recyclerView.setLayoutManager(mLayoutManager);
            // A new adapter and layout manager are made on every response. Tapping an empty
            // padding row only hides the panel.
            KeywordsAdapter adapter = new KeywordsAdapter(mContext, keywords, new KeywordsAdapter.SearchPopOnclickListener() {
                @Override
                public void onKeywordClick(String keyword) {
                    keywords_recyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(keyword)) {
                        search_et.setText(keyword);
                        // The chosen keyword needs no suggestions: the request setText made is dropped.
                        suggestionCall = null;
                        search_et.setSelection(keyword.length());
                        search(keyword);
                    }
                }
            });
            keywords_recyclerView.setAdapter(adapter);
        } else {
            keywords_recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * 执行搜索
     */
    private void search(String key) {
        // An empty key shows a toast and does nothing else. Callers trim input first, so
        // whitespace-only text also ends here.
        if (key.equals("")) {
            ToastUtils.show(mContext, "搜索内容不能为空哦");
            return;
        }
        // Reads history from the cache again instead of using the field, so the saved list
        // reflects what is stored.
        searchHistory = DataCacheUtils.readCacheList(mContext, SearchHistoryBean.class);
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        boolean isRepeat = false;
        for (SearchHistoryBean bean : searchHistory) {
            if (TextUtils.equals(bean.getKey(), key)) {
                isRepeat = true;
            }
        }
        // A new key goes to the front of the saved list. A repeated key is neither moved nor saved
        // again. The field itself is not updated here, and onResume reloads it.
        if (!isRepeat) {
            List<SearchHistoryBean> li = new ArrayList<>();
            li.add(new SearchHistoryBean(key));
            li.addAll(searchHistory);
            DataCacheUtils.saveCacheList(mContext, li);
        }
        // The result page always opens, whether or not the key was new.
        PageManager.openSearchResultPage(mContext, "", "", true, key);
    }

    /**
     * 清空历史记录
     */
    private void clearHistory() {
        // Deletes the stored list and resets the in-memory copy, so the history view hides at
        // once.
        DataCacheUtils.deleteList(mContext, SearchHistoryBean.class);
        searchHistory = new ArrayList<>();
        refreshHistoryView();
    }

    /**
     * 刷新历史记录
     */
    private void refreshHistoryView() {
        // Rebuilt from searchHistory on every call; the flow layout is hidden when there are no
        // entries.
        historyKeywords = new ArrayList<>();
        for (int i = 0; i < searchHistory.size(); i++) {
            historyKeywords.add(searchHistory.get(i).getKey());
        }
        if (historyKeywords.size() > 0) {
            flowLayout1.setVisibility(View.VISIBLE);
            historyTagAdapter = new TagAdapter<String>(historyKeywords) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View flowView = getLayoutInflater().inflate(R.layout.flowlayout_item, flowLayout1, false);
                    TextView textView = flowView.findViewById(R.id.fl_item_tv);
                    textView.setText(s);
                    return flowView;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    // Tapping a tag searches its text; for a repeated key the order of the history
                    // does not change.
                    search(historyKeywords.get(position));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

            };
            flowLayout1.setAdapter(historyTagAdapter);
        } else {
            flowLayout1.setVisibility(View.GONE);
        }
    }


    /**
     * 加载热门搜索
     */
    private void loadHotKeywords() {
        RequestManager.searchHotKey(1, new SimpleHttpCallback(mContext) {
            @Override
            public void success(BaseEntity entity) {
                showHotKeys((SearchHotKeyEntity) entity);
            }

            public void showHotKeys(SearchHotKeyEntity entity) {
                // Calls the base success handler with the typed entity, because success delegates
                // here without super.
                super.success(entity);
                // A reply after the page is gone (its views unbound) changes nothing.
                if (flowLayout2 == null) {
                    return;
                }
                List<SearchHotKeyEntity.KeyInfo> items = entity.getData();
                // A null data list is treated as empty, which leaves the hot-keyword flow layout
                // with no tags.
                if (items == null) {
                    items = new ArrayList<>();
                }
                hotKeywords = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    hotKeywords.add(items.get(i).getKeyword());
                }
                hotTagAdapter = new TagAdapter<String>(hotKeywords) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View flowView = getLayoutInflater().inflate(R.layout.flowlayout_item, flowLayout2, false);
                        TextView textView = flowView.findViewById(R.id.fl_item_tv);
                        textView.setText(s);
                        return flowView;
                    }

                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        search(hotKeywords.get(position));
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                    }

                };
                flowLayout2.setAdapter(hotTagAdapter);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page-timing event that onResume started, using the same page name.
        StatisticsManager.onFragmentPause(mContext, "CustomShopSearchActivity");
    }
}
