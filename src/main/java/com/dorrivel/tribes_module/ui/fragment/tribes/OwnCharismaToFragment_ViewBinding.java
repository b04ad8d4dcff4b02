/*
 * Connects OwnCharismaToFragment's annotated fields to views in the source layout and to a string
 * resource, and sends clicks on the upload button to onViewClicked through a debouncing click
 * listener. unbind clears the view fields and the click listener. It can run only once, because a
 * second call finds the target already cleared and throws IllegalStateException.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 个人风采,本职相关
 */
public class OwnCharismaToFragment_ViewBinding implements Unbinder {
  private OwnCharismaToFragment target;

  private View uploadPhotoBtnView;

  @UiThread
  public OwnCharismaToFragment_ViewBinding(final OwnCharismaToFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The button is kept both as the fragment's field and in uploadPhotoBtnView, so unbind can
    // remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.upload_photo_btn, "field 'uploadPhotoBtn' and method 'onViewClicked'");
    target.uploadPhotoBtn = Utils.castView(view, R.id.upload_photo_btn, "field 'uploadPhotoBtn'", Button.class);
    uploadPhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Read once from resources; unbind does not clear this string field.
    target.formatPhotoTotal = res.getString(R.string.format_photo_total);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnCharismaToFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.uploadPhotoBtn = null;

    // Removing the listener stops later clicks from calling into a fragment whose views are gone.
    uploadPhotoBtnView.setOnClickListener(null);
    uploadPhotoBtnView = null;
  }
}
