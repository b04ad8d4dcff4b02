/*
 * Connects PersonalIntroductionActivity's introduction and count fields, and its cancel and save
 * toolbar buttons, to views from the layout, then releases them. The two-argument constructor
 * looks up each required view and fails if one is missing or has the wrong type. It routes both
 * clicks through debouncing listeners to the same onViewClicked. The button views are kept so that
 * unbind can remove their listeners, and unbind works only once per binding.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class PersonalIntroductionActivity_ViewBinding implements Unbinder {
  private PersonalIntroductionActivity target;

  private View viewToolbarCancel;

  private View viewToolbarSave;

  @UiThread
  public PersonalIntroductionActivity_ViewBinding(PersonalIntroductionActivity target) {
    // Searches the activity's whole window decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalIntroductionActivity_ViewBinding(final PersonalIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", UnPasteFormatEditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_cancel, "method 'onViewClicked'");
    viewToolbarCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_save, "method 'onViewClicked'");
    viewToolbarSave = view;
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
    PersonalIntroductionActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introduction = null;
    target.count = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // the anonymous classes.
    viewToolbarCancel.setOnClickListener(null);
    viewToolbarCancel = null;
    viewToolbarSave.setOnClickListener(null);
    viewToolbarSave = null;
  }
}
