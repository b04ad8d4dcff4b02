/*
 * Binds ReleaseInfoFragment's view fields and click handling to an inflated view tree. The
 * constructor looks up each required view by id and assigns it to the fragment. Five clickable
 * views (start time, end time, cover image, reception staff, release button) get a debouncing
 * listener that forwards to the fragment's onViewClicked, and they are kept in this object's own
 * fields. Two resources are also loaded onto the fragment. unbind reverses the view work and can
 * run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.editor.RichEditor;

public class ReleaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null once unbind runs, and that null is how a repeated unbind
   * is detected.
   */
  private ReleaseInfoFragment target;

  /**
   * These five references exist only so unbind can detach listeners, because by then the
   * fragment's typed fields for the same views have already been nulled.
   */
  private View startTimeView;

  private View endTimeView;

  private View coverImgView;

  private View receptionStaffView;

  private View releaseButtonView;

  /**
   * Runs on the UI thread. A missing id makes the Butterknife lookup throw, and the quoted
   * description names the field in that error.
   */
  @UiThread
  public ReleaseInfoFragment_ViewBinding(final ReleaseInfoFragment target, View source) {
    this.target = target;

    View view;
    target.llCopyMenu = Utils.findRequiredViewAsType(source, R.id.llCopyMenu, "field 'llCopyMenu'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", UnPasteFormatEditText.class);
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editorView'", RichEditor.class);
    // One lookup serves both the typed field and the click listener: the view is found once, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick, so a double tap
    // cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this one handler, so onViewClicked has to tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.longTermLayout = Utils.findRequiredViewAsType(source, R.id.long_term_layout, "field 'longTermLayout'", RelativeLayout.class);
    target.dayLayout = Utils.findRequiredViewAsType(source, R.id.day_layout, "field 'dayLayout'", RelativeLayout.class);
    target.coverText = Utils.findRequiredViewAsType(source, R.id.cover_text, "field 'coverText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_img, "field 'coverImg' and method 'onViewClicked'");
    target.coverImg = Utils.castView(view, R.id.cover_img, "field 'coverImg'", ImageView.class);
    coverImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.receptionBtn = Utils.findRequiredViewAsType(source, R.id.reception_btn, "field 'receptionBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.reception_staff, "field 'receptionStaff' and method 'onViewClicked'");
    target.receptionStaff = Utils.castView(view, R.id.reception_staff, "field 'receptionStaff'", RelativeLayout.class);
    receptionStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memberNumTv = Utils.findRequiredViewAsType(source, R.id.member_num, "field 'memberNumTv'", TextView.class);
    target.releaseReceptionLayout = Utils.findRequiredViewAsType(source, R.id.release_reception_layout, "field 'releaseReceptionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
    target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", Button.class);
    releaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvRichEditorMenu = Utils.findRequiredViewAsType(source, R.id.rvRichEditorMenu, "field 'rvRichEditorMenu'", RecyclerView.class);
    target.rvRichEditorMenuCopy = Utils.findRequiredViewAsType(source, R.id.rvRichEditorMenuCopy, "field 'rvRichEditorMenuCopy'", RecyclerView.class);
    target.isLongTerm = Utils.findRequiredViewAsType(source, R.id.is_long_term, "field 'isLongTerm'", SwitchButton.class);
    target.whetherPublicSwitch = Utils.findRequiredViewAsType(source, R.id.whether_public_switch, "field 'whetherPublicSwitch'", SwitchButton.class);

    // Resources come from the source view's context, so no separate Context has to be passed in.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These two values are resources, not views, so unbind leaves them on the fragment.
    target.richEditorMenu = res.obtainTypedArray(R.array.rich_editor_menu);
    target.selectMemberNumHint = res.getString(R.string.select_member_num);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseInfoFragment target = this.target;
    // A second unbind fails here, because the first call set target to null before doing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the fragment's references to the view tree it no longer
    // shows.
    target.llCopyMenu = null;
    target.nestedScrollView = null;
    target.titleName = null;
    target.editorView = null;
    target.startTime = null;
    target.endTime = null;
    target.longTermLayout = null;
    target.dayLayout = null;
    target.coverText = null;
    target.coverImg = null;
    target.picture = null;
    target.receptionBtn = null;
    target.receptionStaff = null;
    target.memberNumTv = null;
    target.releaseReceptionLayout = null;
    target.releaseButton = null;
    target.rvRichEditorMenu = null;
    target.rvRichEditorMenuCopy = null;
    target.isLongTerm = null;
    target.whetherPublicSwitch = null;

    // The retained View fields are used here because the fragment's matching fields were nulled
    // just above.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    coverImgView.setOnClickListener(null);
    coverImgView = null;
    receptionStaffView.setOnClickListener(null);
    receptionStaffView = null;
    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
