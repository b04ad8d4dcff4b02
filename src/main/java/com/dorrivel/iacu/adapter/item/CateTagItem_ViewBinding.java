/*
 * Binds the six views of a CateTagItem row and routes clicks on add, name and remove to its
 * onClick through DebouncingOnClickListener. Each of those three views is both a field and a click
 * source. It is found once with findRequiredView, cast to its field type, and kept in viewSource,
 * viewSource1 or viewSource2 for unbind. unbind sets every field to null, removes the three
 * listeners, and throws IllegalStateException on a second call.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class CateTagItem_ViewBinding implements Unbinder {
  private CateTagItem target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public CateTagItem_ViewBinding(final CateTagItem target, View source) {
    this.target = target;

    target.singleTitle = Utils.findRequiredViewAsType(source, R.id.single_title, "field 'singleTitle'", TextView.class);
    // Reused for each view that is both a field and a click source. The description names both
    // uses, so an error for a missing id reports both.
    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    // castView fails if the found view is not of the field's type, here ImageView.
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onClick'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectArea = Utils.findRequiredViewAsType(source, R.id.select_area, "field 'selectArea'", LinearLayout.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateTagItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleTitle = null;
    target.add = null;
    target.name = null;
    target.remove = null;
    target.selectArea = null;
    target.single = null;

    // The listeners are removed through the saved views, because the fields that pointed at the
    // same views were already set to null.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
