/*
 * Connects a ReleaseDynamicsActivity to its layout and tears that link down again. The constructor
 * finds each required view under a root view and stores it in the activity's fields. It also wires
 * the release_button click to the activity's onViewClicked. unbind reverses this by nulling those
 * fields and detaching the listener, and it may run only once per binding. The activity must not
 * touch a bound field before the constructor has run or after unbind.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.NineGridChooseImage;

public class ReleaseDynamicsActivity_ViewBinding implements Unbinder {
  private ReleaseDynamicsActivity target;

  private View releaseButtonView;

  @UiThread
  public ReleaseDynamicsActivity_ViewBinding(ReleaseDynamicsActivity target) {
    // With only an activity given, the window's decor view is the root, so the lookups search the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseDynamicsActivity_ViewBinding(final ReleaseDynamicsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is not of
    // the requested class. A layout change therefore fails at bind time instead of leaving a null
    // for later.
    target.releaseEdit = Utils.findRequiredViewAsType(source, R.id.release_edit, "field 'releaseEdit'", UnPasteFormatEditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.nineGridChooseImage, "field 'imageRecyclerView'", NineGridChooseImage.class);
    target.releaseCheckbox = Utils.findRequiredViewAsType(source, R.id.release_checkbox, "field 'releaseCheckbox'", SwitchButton.class);
    target.topNewsLayout = Utils.findRequiredViewAsType(source, R.id.top_news_layout, "field 'topNewsLayout'", RelativeLayout.class);
    target.releaseTribeGroup = Utils.findRequiredViewAsType(source, R.id.release_tribe_group, "field 'releaseTribeGroup'", FrameLayout.class);
    target.releaseTribeList = Utils.findRequiredViewAsType(source, R.id.release_tribe_list, "field 'releaseTribeList'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.release_button, "method 'onViewClicked'");
    // The button is kept here only so unbind can remove its listener, because the activity has no
    // field for it.
    releaseButtonView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap reaches onViewClicked once.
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
    ReleaseDynamicsActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseEdit = null;
    target.imageRecyclerView = null;
    target.releaseCheckbox = null;
    target.topNewsLayout = null;
    target.releaseTribeGroup = null;
    target.releaseTribeList = null;
    target.llShare = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.frameLayout = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity
    // through the button.
    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
