/*
 * Binds RequirementPoolActivity's search field and routes clicks on four views to its onClick
 * through DebouncingOnClickListener: the search field, the filter button, the clear button and the
 * back button. The clicked view is passed on, so onClick tells them apart by id. The four views
 * are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

public class RequirementPoolActivity_ViewBinding implements Unbinder {
    private RequirementPoolActivity target;

    /**
     * Held only so unbind can remove the listeners it set.
     */
    private View fpSearchView;
    private View screeningView;
    private View clearView;
    private View backView;

    @UiThread
    public RequirementPoolActivity_ViewBinding(RequirementPoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequirementPoolActivity_ViewBinding(RequirementPoolActivity target, View source) {
        this.target = target;

        View view;
        // The search field is both a bound field and a click source, so it is found once as a
        // View, then cast for the field.
        view = Utils.findRequiredView(source, R.id.fp_search, "field 'fpSearch' and method 'onClick'");
        target.fpSearch = Utils.castView(view, R.id.fp_search, "field 'fpSearch'", UnPasteFormatEditText.class);
        fpSearchView = view;
        // ButterKnife's debouncing listener drops a click arriving before it re-enables after the
        // previous one, so a double tap reaches onClick once; this comes before the activity's own
        // ClickThrottle check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The filter, clear and back views get no field on the activity, only a click listener.
        view = Utils.findRequiredView(source, R.id.fp_search_screening, "method 'onClick'");
        screeningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pool_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementPoolActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fpSearch = null;

        // Listeners are removed before the references are dropped, so after unbind no click
        // reaches the released activity.
        fpSearchView.setOnClickListener(null);
        fpSearchView = null;
        screeningView.setOnClickListener(null);
        screeningView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
