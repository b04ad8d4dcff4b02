/*
 * Wires the head-portrait fragment's image, next button and back button into the fragment's
 * fields. A click on any of the three goes to the same target.onViewClicked(View), so the fragment
 * must tell them apart from the view it is passed. The constructor fills everything in one pass
 * over the inflated layout, and unbind undoes that work once.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class CreateEditTribeHeadPortraitFragment_ViewBinding implements Unbinder {
  private CreateEditTribeHeadPortraitFragment target;

  /**
   * Kept beside the target field so unbind can still detach this view's listener after the
   * fragment's own field has been cleared.
   */
  private View viewTribeImg;

  private View viewNext;

  private View viewBack;

  @UiThread
  public CreateEditTribeHeadPortraitFragment_ViewBinding(
      final CreateEditTribeHeadPortraitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message if the layout has no tribe_img,
    // and castView throws if the view found is not an ImageView.
    view =
        Utils.findRequiredView(
            source, R.id.tribe_img, "field 'tribeImg' and method 'onViewClicked'");
    target.tribeImg =
        Utils.castView(
            view,
            R.id.tribe_img,
            "field 'tribeImg'",
            ImageView.class);
    viewTribeImg = view;
    // The debouncing listener drops a further click that arrives before the main thread has
    // re-enabled clicks after the previous one.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(
                v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next =
        Utils.castView(
            view,
            R.id.next,
            "field 'next'",
            Button.class);
    viewNext = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(
                v);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back =
        Utils.castView(
            view,
            R.id.back,
            "field 'back'",
            Button.class);
    viewBack = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(
                v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEditTribeHeadPortraitFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call hit the exception above instead of clearing
    // the fields twice.
    this.target = null;

    target.tribeImg = null;
    target.next = null;
    target.back = null;

    // Detaching each listener drops the anonymous class's reference to the fragment.
    viewTribeImg.setOnClickListener(null);
    viewTribeImg = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
