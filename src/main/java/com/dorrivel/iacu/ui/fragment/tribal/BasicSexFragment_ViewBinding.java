/*
 * Connects BasicSexFragment to its inflated layout. The constructor looks up each required view by
 * id, casts and stores the ones that have fields, and attaches a debouncing click listener that
 * forwards every tap to onViewClicked. It keeps a reference to each clickable view so unbind can
 * detach the listeners later. unbind runs once: it nulls the fragment's view fields and the stored
 * views, so neither side keeps holding the other.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class BasicSexFragment_ViewBinding implements Unbinder {
  private BasicSexFragment target;

  /**
   * Kept only so unbind can remove the listeners. back, man and lady have no field in the fragment
   * and are reachable only through these.
   */
  private View saveView;
  private View manBtnView;
  private View ladyBtnView;
  private View backView;
  private View manView;
  private View ladyView;

  @UiThread
  public BasicSexFragment_ViewBinding(final BasicSexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout, so
    // a renamed layout id must be matched here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // The debouncing listener drops a tap that arrives before the previous one's frame has been
    // handled, so a quick double tap on save is passed on once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.man_btn, "field 'manBtn' and method 'onViewClicked'");
    target.manBtn = Utils.castView(view, R.id.man_btn, "field 'manBtn'", RadioButton.class);
    manBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lady_btn, "field 'ladyBtn' and method 'onViewClicked'");
    target.ladyBtn = Utils.castView(view, R.id.lady_btn, "field 'ladyBtn'", RadioButton.class);
    ladyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.man, "method 'onViewClicked'");
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lady, "method 'onViewClicked'");
    ladyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicSexFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws rather than
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.save = null;
    target.manBtn = null;
    target.ladyBtn = null;

    // Clearing the listeners drops the anonymous objects that capture target, so the views stop
    // referencing the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
    manBtnView.setOnClickListener(null);
    manBtnView = null;
    ladyBtnView.setOnClickListener(null);
    ladyBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    manView.setOnClickListener(null);
    manView = null;
    ladyView.setOnClickListener(null);
    ladyView = null;
  }
}
