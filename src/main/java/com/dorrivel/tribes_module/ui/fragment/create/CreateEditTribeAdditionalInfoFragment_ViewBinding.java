/*
 * Binds the views and click handling of CreateEditTribeAdditionalInfoFragment, and unbind undoes
 * both. The constructor finds each required view in the given root and casts it into the
 * fragment's field. For area, next and back it also installs a debouncing listener that forwards
 * to onViewClicked; industry and briefIntroduction are bound without a listener. unbind may run
 * only once per binding.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;

public class CreateEditTribeAdditionalInfoFragment_ViewBinding implements Unbinder {
    private CreateEditTribeAdditionalInfoFragment target;

    /**
     * Kept so unbind can detach the listeners after the fragment fields are cleared.
     */
    private View areaView;
    private View nextView;
    private View backView;

    @UiThread
    public CreateEditTribeAdditionalInfoFragment_ViewBinding(
            final CreateEditTribeAdditionalInfoFragment target, View source) {
        this.target = target;

        View view;
        target.industry = Utils
                .findRequiredViewAsType(source, R.id.industry, "field 'industry'",
                        UnPasteFormatEditText.class);
        view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
        target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
        areaView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.briefIntroduction = Utils
                .findRequiredViewAsType(source, R.id.brief_introduction,
                        "field 'briefIntroduction'", UnPasteFormatEditText.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateEditTribeAdditionalInfoFragment target = this.target;
        // A second call finds target already cleared and throws here rather than failing on the
        // nulled views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so this binding no longer holds the fragment and a repeated unbind hits
        // the check above.
        this.target = null;

        target.industry = null;
        target.area = null;
        target.briefIntroduction = null;
        target.next = null;
        target.back = null;

        // Removing the listeners drops the anonymous classes that capture the fragment.
        areaView.setOnClickListener(null);
        areaView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
