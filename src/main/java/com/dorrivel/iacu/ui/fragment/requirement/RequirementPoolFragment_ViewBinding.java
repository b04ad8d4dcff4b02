/*
 * Binds RequirementPoolFragment's view fields to its inflated layout and routes six clickable
 * views to the fragment's onClick. The constructor looks up each required view and casts it to its
 * field type. For the clickable views it keeps the view in a field of its own and installs a
 * DebouncingOnClickListener that forwards to onClick. unbind reverses this: it nulls each fragment
 * field and removes each of the six listeners, which is why the screening and clear buttons are
 * held here even though the fragment has no field for them.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RequirementPoolFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, so a second unbind throws.
     */
    private RequirementPoolFragment target;

    /**
     * Clickable views are kept only so that unbind can remove their listeners.
     */
    private View fpSearchView;
    private View cleanView;
    private View releaseTimeView;
    private View countDownSortView;
    private View screeningView;
    private View clearView;

    @UiThread
    public RequirementPoolFragment_ViewBinding(RequirementPoolFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error message.
        View view = Utils.findRequiredView(source, R.id.fp_search, "field 'fpSearch' and method 'onClick'");
        // castView checks the found view against the field's type and reports the same id and
        // field name on a mismatch.
        target.fpSearch = Utils.castView(view, R.id.fp_search, "field 'fpSearch'", UnPasteFormatEditText.class);
        fpSearchView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view
        // to the fragment's onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept here.
        target.tagArea = Utils.findRequiredViewAsType(source, R.id.tag_area, "field 'tagArea'", LinearLayout.class);
        // The clean view is wired to onClick like the other clickable views, and it is also stored
        // on the fragment.
        view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onClick'");
        target.clean = Utils.castView(view, R.id.clean, "field 'clean'", ImageView.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // RecyclerView, refresh layout and text views are required as well, so a layout lacking
        // any of them fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.fhRequirementListInfo = Utils.findRequiredViewAsType(source, R.id.fg_requirement_list_info, "field 'fhRequirementListInfo'", TextView.class);
        target.listEmptyMessage = Utils.findRequiredViewAsType(source, R.id.list_empty_message, "field 'listEmptyMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.requirement_release_time, "field 'requirementReleaseTime' and method 'onClick'");
        target.requirementReleaseTime = Utils.castView(view, R.id.requirement_release_time, "field 'requirementReleaseTime'", LinearLayout.class);
        releaseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.requirementReleaseText = Utils.findRequiredViewAsType(source, R.id.requirement_release_text, "field 'requirementReleaseText'", TextView.class);
        target.requirementTimeUp = Utils.findRequiredViewAsType(source, R.id.requirement_release_time_up, "field 'requirementTimeUp'", ImageView.class);
        target.requirementTimeDown = Utils.findRequiredViewAsType(source, R.id.requirement_release_time_down, "field 'requirementTimeDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.requirement_countdown_sort, "field 'requirementCountDownSort' and method 'onClick'");
        target.requirementCountDownSort = Utils.castView(view, R.id.requirement_countdown_sort, "field 'requirementCountDownSort'", LinearLayout.class);
        countDownSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.requirementSortText = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_text, "field 'requirementSortText'", TextView.class);
        target.requirementSortUp = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_up, "field 'requirementSortUp'", ImageView.class);
        target.requirementSortDown = Utils.findRequiredViewAsType(source, R.id.requirement_countdown_sort_down, "field 'requirementSortDown'", ImageView.class);
        // The screening and clear buttons exist here only as click targets: they are found but
        // neither cast nor stored on the fragment.
        view = Utils.findRequiredView(source, R.id.fp_search_screening, "method 'onClick'");
        screeningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementPoolFragment target = this.target;
        // Throws on a second call, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field on the fragment is set to null, so the fragment no longer holds these
        // views.
        target.fpSearch = null;
        target.tagArea = null;
        target.clean = null;
        target.recyclerView = null;
        target.refresh = null;
        target.fhRequirementListInfo = null;
        target.listEmptyMessage = null;
        target.requirementReleaseTime = null;
        target.requirementReleaseText = null;
        target.requirementTimeUp = null;
        target.requirementTimeDown = null;
        target.requirementCountDownSort = null;
        target.requirementSortText = null;
        target.requirementSortUp = null;
        target.requirementSortDown = null;

        // Each listener is removed before its view is dropped; the listener refers to the
        // fragment, so the view no longer reaches the fragment through it.
        fpSearchView.setOnClickListener(null);
        fpSearchView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        releaseTimeView.setOnClickListener(null);
        releaseTimeView = null;
        countDownSortView.setOnClickListener(null);
        countDownSortView = null;
        screeningView.setOnClickListener(null);
        screeningView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
