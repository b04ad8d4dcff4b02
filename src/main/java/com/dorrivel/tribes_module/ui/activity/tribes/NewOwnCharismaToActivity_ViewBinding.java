/*
 * Connects NewOwnCharismaToActivity's @BindView fields and @OnClick method to its views. The
 * constructor looks up the refresh layout and upload button, stores them in the activity's fields
 * and sets a debounced click listener that calls onViewClicked. unbind undoes all of this and may
 * run only once.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewOwnCharismaToActivity_ViewBinding implements Unbinder {
    private NewOwnCharismaToActivity target;

    private View uploadPhotoBtnView;

    @UiThread
    public NewOwnCharismaToActivity_ViewBinding(NewOwnCharismaToActivity target) {
        // With no root view given, lookups start from the window's decor view, which covers the
        // activity's whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOwnCharismaToActivity_ViewBinding(final NewOwnCharismaToActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // A required lookup fails at bind time if the id is not in the layout, and the description
        // string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.upload_photo_btn, "field 'uploadPhotoBtn' and method 'onViewClicked'");
        target.uploadPhotoBtn = Utils.castView(view, R.id.upload_photo_btn, "field 'uploadPhotoBtn'", Button.class);
        // The view is kept so unbind can remove its listener after the activity's field has been
        // set to null.
        uploadPhotoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        NewOwnCharismaToActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running the clean-up twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.uploadPhotoBtn = null;

        uploadPhotoBtnView.setOnClickListener(null);
        uploadPhotoBtnView = null;

    }
}
