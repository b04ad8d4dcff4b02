/*
 * Looks up the required style_character_list view in the given root and assigns it to the
 * fragment's field, failing if it is missing or is not a RecyclerView. unbind nulls the field and
 * its stored target, so a later unbind call throws IllegalStateException.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class StyleCharacterFragment_ViewBinding implements Unbinder {
  private StyleCharacterFragment target;

  @UiThread
  public StyleCharacterFragment_ViewBinding(StyleCharacterFragment target, View source) {
    this.target = target;

    target.styleCharacterList = Utils.findRequiredViewAsType(source, R.id.style_character_list, "field 'styleCharacterList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleCharacterFragment target = this.target;
    // Guards against unbinding twice, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.styleCharacterList = null;
  }
}
