/*
 * Attaches the views of a TribeUserManageFragment's layout to its fields by id and sends clicks on
 * the manage entry and the quit entry to the fragment's single onViewClicked, which tells them
 * apart by view id. Each lookup is required, so a layout missing any of these ids fails during
 * construction rather than later. unbind reverses this once: it drops the fragment reference,
 * nulls every bound field and removes both click listeners.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;

public class TribeUserManageFragment_ViewBinding implements Unbinder {
    private TribeUserManageFragment target;

    /**
     * The two clickable views are held here, apart from the fragment's fields, so that their
     * listeners can still be removed in unbind.
     */
    private View tribalManageView;
    private View dropOutTribalView;

    @UiThread
    public TribeUserManageFragment_ViewBinding(final TribeUserManageFragment target, View source) {
        this.target = target;

        View view;
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTribalName = Utils.findRequiredViewAsType(source, R.id.tv_tribal_name, "field 'tvTribalName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextView.class);
        view = Utils.findRequiredView(source, R.id.tribal_manage, "field 'tribalManage' and method 'onViewClicked'");
        target.tribalManage = Utils.castView(view, R.id.tribal_manage, "field 'tribalManage'", TextView.class);
        tribalManageView = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap does not open the management screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tribalManageGroup = Utils.findRequiredViewAsType(source, R.id.tribal_manage_group, "field 'tribalManageGroup'", FrameLayout.class);
        target.tribalManageCount = Utils.findRequiredViewAsType(source, R.id.tribal_manage_count, "field 'tribalManageCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.drop_out_tribal, "field 'dropOutTribal' and method 'onViewClicked'");
        target.dropOutTribal = Utils.castView(view, R.id.drop_out_tribal, "field 'dropOutTribal'", TextView.class);
        dropOutTribalView = view;
        // Shares the same debounce as the manage entry, so a double tap on the quit entry opens
        // only one confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentHint = Utils.findRequiredViewAsType(source, R.id.content_hint, "field 'contentHint'", TextView.class);
        target.receiveTribeMessage = Utils.findRequiredViewAsType(source, R.id.receive_tribe_message, "field 'receiveTribeMessage'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TribeUserManageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw above instead of clearing the
        // fields a second time.
        this.target = null;

        target.ivHead = null;
        target.tvTribalName = null;
        target.tvTime = null;
        target.content = null;
        target.tribalManage = null;
        target.tribalManageGroup = null;
        target.tribalManageCount = null;
        target.dropOutTribal = null;
        target.contentHint = null;
        target.receiveTribeMessage = null;

        tribalManageView.setOnClickListener(null);
        tribalManageView = null;
        dropOutTribalView.setOnClickListener(null);
        dropOutTribalView = null;
    }
}
