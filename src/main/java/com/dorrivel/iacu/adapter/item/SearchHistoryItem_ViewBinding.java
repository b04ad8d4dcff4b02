/*
 * Binds SearchHistoryItem's searchHistoryKey to the simple_text view and sends that view's clicks,
 * through a debouncing listener, to onClick. unbind() clears the field and the listener and throws
 * if it is called a second time.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class SearchHistoryItem_ViewBinding implements Unbinder {
  private SearchHistoryItem target;

  private View view2131298218;

  @UiThread
  public SearchHistoryItem_ViewBinding(final SearchHistoryItem target, View source) {
    this.target = target;

    View view;
    // A single lookup gives both the text field and the click target, since they are the same
    // view.
    view = Utils.findRequiredView(source, R.id.simple_text, "field 'searchHistoryKey' and method 'onClick'");
    target.searchHistoryKey = Utils.castView(view, R.id.simple_text, "field 'searchHistoryKey'", TextView.class);
    view2131298218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryItem target = this.target;
    // A null target means unbind already ran, so this call throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHistoryKey = null;

    view2131298218.setOnClickListener(null);
    view2131298218 = null;
  }
}
