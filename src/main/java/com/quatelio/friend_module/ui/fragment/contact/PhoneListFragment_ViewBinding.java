/*
 * Connects PhoneListFragment's view fields and its clear-button handler to a view tree, and
 * detaches them again. The constructor looks up phone_list, index_view, search and search_clear in
 * source, casting each to its field type, and sends search_clear clicks through a debouncing
 * listener to onClick. unbind nulls all four fields and removes the listener, and it throws if it
 * is called a second time.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.view.IndexBarView;

public class PhoneListFragment_ViewBinding implements Unbinder {
  private PhoneListFragment target;

  private View view;

  @UiThread
  public PhoneListFragment_ViewBinding(final PhoneListFragment target, View source) {
    this.target = target;

    View clickable;
    target.phoneList = Utils.findRequiredViewAsType(source, R.id.phone_list, "field 'phoneList'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", IndexBarView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", UnPasteFormatEditText.class);
    // search_clear is both a field and a click target, so it is looked up once and kept in view so
    // that unbind can remove its listener.
    clickable = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClick'");
    target.searchClear = Utils.castView(clickable, R.id.search_clear, "field 'searchClear'", ImageView.class);
    view = clickable;
    clickable.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneListFragment target = this.target;
    // A second unbind finds target already null and fails rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneList = null;
    target.indexView = null;
    target.search = null;
    target.searchClear = null;

    view.setOnClickListener(null);
    view = null;
  }
}
