/*
 * Binds TribesCommentActivity's input field, counter and two click targets. The one-argument
 * constructor searches the window's decor view, so it needs the activity's content view to be set
 * already. Taps on back and publish both go to onViewClicked, and unbind clears the fields and
 * listeners and throws if run twice.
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

public class TribesCommentActivity_ViewBinding implements Unbinder {
  private TribesCommentActivity target;

  private View viewToolbarBack;

  private View viewPublish;

  @UiThread
  public TribesCommentActivity_ViewBinding(TribesCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TribesCommentActivity_ViewBinding(final TribesCommentActivity target, View source) {
    this.target = target;

    View view;
    // Missing or wrongly typed views throw here, with the field name in the message.
    target.evaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'evaluate'", UnPasteFormatEditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
    viewPublish = view;
    // Debounced like the back button, so a quick double tap on publish sends one request.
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
    // Clearing target first makes a second unbind throw instead of detaching listeners again.
    TribesCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluate = null;
    target.count = null;

    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
