/*
 * Binds AdTencentActivity's view fields to views found in a source layout and wires the skip
 * view's click to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. It also keeps the skip view so that unbind can remove its
 * listener. unbind clears the target's fields and that listener, and a second call throws.
 */
package com.velrozo.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrozo.R;

public class AdTencentActivity_ViewBinding implements Unbinder {
  private AdTencentActivity target;

  private View skipViewClick;

  @UiThread
  public AdTencentActivity_ViewBinding(final AdTencentActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'skipView' and method 'onViewClicked'");
    target.skipView = Utils.castView(view, R.id.skip_view, "field 'skipView'", TextView.class);
    skipViewClick = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.splashHolder = Utils.findRequiredViewAsType(source, R.id.splash_holder, "field 'splashHolder'", ImageView.class);
    target.ad_layout_bottom = Utils.findRequiredViewAsType(source, R.id.ad_layout_bottom, "field 'ad_layout_bottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTencentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.container = null;
    target.skipView = null;
    target.splashHolder = null;
    target.ad_layout_bottom = null;

    skipViewClick.setOnClickListener(null);
    skipViewClick = null;
  }
}
