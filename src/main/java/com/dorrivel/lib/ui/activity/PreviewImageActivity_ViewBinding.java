/*
 * Binds PreviewImageActivity's views by id and routes clicks on the back and delete views to
 * onViewClicked, and unbind reverses all of it. The one-argument constructor searches the window's
 * decor view, while the other takes any root view that contains these ids.
 */
package com.dorrivel.lib.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  private View pagerBackView;

  private View deleteImageView;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has the wrong
    // type.
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'imagePager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.pager_back, "field 'pagerBack' and method 'onViewClicked'");
    target.pagerBack = Utils.castView(view, R.id.pager_back, "field 'pagerBack'", ImageView.class);
    // The clicked views are kept here so unbind can still detach their listeners after the
    // target's fields are cleared.
    pagerBackView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_image, "field 'deleteImage' and method 'onViewClicked'");
    target.deleteImage = Utils.castView(view, R.id.delete_image, "field 'deleteImage'", ImageView.class);
    deleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePager = null;
    target.pagerBack = null;
    target.hintText = null;
    target.deleteImage = null;

    pagerBackView.setOnClickListener(null);
    pagerBackView = null;
    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
  }
}
