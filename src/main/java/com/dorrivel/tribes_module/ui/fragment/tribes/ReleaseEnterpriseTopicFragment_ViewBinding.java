/*
 * Binds the publishing fragment's layout views into its fields and routes release button clicks to
 * onViewClicked. The constructor looks up every required view by id and casts it, failing with the
 * quoted field name if one is absent. unbind clears every bound field and the click listener, and
 * may run only once per binding.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.NineGridChooseImage;

public class ReleaseEnterpriseTopicFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call can be detected.
     */
    private ReleaseEnterpriseTopicFragment target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View releaseButtonView;

    @UiThread
    public ReleaseEnterpriseTopicFragment_ViewBinding(final ReleaseEnterpriseTopicFragment target, View source) {
        this.target = target;

        View view;
        target.releaseEdit = Utils.findRequiredViewAsType(source, R.id.release_edit, "field 'releaseEdit'", EditText.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.nineGridChooseImage, "field 'imageRecyclerView'", NineGridChooseImage.class);
        // Looked up without a cast because the view serves both the field and the click handler;
        // it is cast on the next line.
        view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
        target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", Button.class);
        releaseButtonView = view;
        // The debouncing listener drops clicks that arrive in rapid succession, so a double tap
        // submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.releaseTribeGroup = Utils.findRequiredViewAsType(source, R.id.release_tribe_group, "field 'releaseTribeGroup'", FrameLayout.class);
        target.releaseTribeList = Utils.findRequiredViewAsType(source, R.id.release_tribe_list, "field 'releaseTribeList'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseEnterpriseTopicFragment target = this.target;
        // Clearing twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.releaseEdit = null;
        target.imageRecyclerView = null;
        target.releaseButton = null;
        target.releaseTribeGroup = null;
        target.releaseTribeList = null;
        target.frameLayout = null;

        // Detaching the listener drops its reference to the fragment.
        releaseButtonView.setOnClickListener(null);
        releaseButtonView = null;
    }
}
