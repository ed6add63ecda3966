package com.commonlib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The pages' fragment base: inflates getLayoutResId, binds its views, runs initView then initData,
 * and lazyInitData the first time the fragment is shown.
 */
public abstract class BasePageFragment extends Fragment {
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private boolean lazyLoaded;

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void lazyInitData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding happens before initView, so the bound fields are already set when initView and
        // initData run.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs once per fragment instance, at its first onResume. lazyLoaded outlives
        // onDestroyView, so a recreated view does not load again.
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyInitData();
        }
    }

    public void showProgressDialog() {
        // There is one dialog per fragment, built on first use. It needs mContext, so it works
        // only after onAttach.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes, so it is not left showing over a page that
        // is leaving.
        dismissProgressDialog();
        super.onDestroyView();
        // unbinder is null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Whether the next load is a first load (one that may show a loading placeholder); pages set
     * and clear it themselves.
     */
    protected boolean isFirstLoad = true;
}
