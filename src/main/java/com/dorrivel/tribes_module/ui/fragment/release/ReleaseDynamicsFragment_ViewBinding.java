/*
 * Attaches the fragment's nine views from an inflated layout by id and type, and detaches them
 * again. The constructor fills every @BindView field and unbind nulls the same fields, so both
 * must stay in step with the fragment's annotations.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.EditNineGridRecyclerView;

public class ReleaseDynamicsFragment_ViewBinding implements Unbinder {
  private ReleaseDynamicsFragment target;

  @UiThread
  public ReleaseDynamicsFragment_ViewBinding(ReleaseDynamicsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout lacks the id or the view
    // has another type, so layout mismatches show up at binding time.
    target.releaseEdit = Utils.findRequiredViewAsType(source, R.id.release_edit, "field 'releaseEdit'", UnPasteFormatEditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", EditNineGridRecyclerView.class);
    target.releaseCheckbox = Utils.findRequiredViewAsType(source, R.id.release_checkbox, "field 'releaseCheckbox'", SwitchButton.class);
    target.topNewsLayout = Utils.findRequiredViewAsType(source, R.id.top_news_layout, "field 'topNewsLayout'", RelativeLayout.class);
    target.releaseTribeGroup = Utils.findRequiredViewAsType(source, R.id.release_tribe_group, "field 'releaseTribeGroup'", FrameLayout.class);
    target.releaseTribeList = Utils.findRequiredViewAsType(source, R.id.release_tribe_list, "field 'releaseTribeList'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicsFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its views without holding on to them.
    target.releaseEdit = null;
    target.imageRecyclerView = null;
    target.releaseCheckbox = null;
    target.topNewsLayout = null;
    target.releaseTribeGroup = null;
    target.releaseTribeList = null;
    target.llShare = null;
    target.ivImage = null;
    target.tvTitle = null;
  }
}
