/*
 * Binds the hobby fragment's title, save button and recycler view, and sends clicks on save and
 * back to its onViewClicked(View). The save view and back view are also kept here so unbind can
 * detach their listeners after it nulls the fragment's fields.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BasicHobbyFragment_ViewBinding implements Unbinder {
  private BasicHobbyFragment target;
  
  private View saveView;
  
  /**
   * Back is bound only for its click, and the fragment has no field for it.
   */
  private View backView;
  
  @UiThread
  public BasicHobbyFragment_ViewBinding(final BasicHobbyFragment target, View source) {
    this.target = target;
    
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing or non-TextView save view throws here, and the description names the field and
    // handler involved.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Both listeners pass the clicked view, so the fragment switches on its id to decide between
    // save and back.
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
    BasicHobbyFragment target = this.target;
    // Calling unbind a second time throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.title = null;
    target.save = null;
    target.recyclerView = null;
    
    // Listeners are cleared so the views no longer hold the fragment through these anonymous
    // classes.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
