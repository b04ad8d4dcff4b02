/*
 * Connects ReleasePersonalDemeanourActivity to its layout. Each bound field is looked up by id and
 * cast to its type, and both release controls are wired to onViewClicked through debouncing
 * listeners. unbind clears the fields and detaches the listeners.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.view.NineGridChooseImage;

public class ReleasePersonalDemeanourActivity_ViewBinding implements Unbinder {
    private ReleasePersonalDemeanourActivity target;

    private View btReleaseView;
    private View releaseButtonView;


    @UiThread
    public ReleasePersonalDemeanourActivity_ViewBinding(ReleasePersonalDemeanourActivity target) {
        // Binds against the window's decor view, so the views must already be in the content view
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleasePersonalDemeanourActivity_ViewBinding(ReleasePersonalDemeanourActivity target, View source) {
        this.target = target;
        // A required lookup fails with an exception naming the field when the id is missing or the
        // view is of another type.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", UnPasteFormatEditText.class);
        target.editNineGridRecyclerView = Utils.findRequiredViewAsType(source, R.id.nineGridChooseImage, "field 'editNineGridRecyclerView'", NineGridChooseImage.class);
        View view;
        // btRelease and release_button share one handler; each view is kept so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btRelease, "field 'btRelease' and method 'onViewClicked'");
        target.btRelease = Utils.castView(view, R.id.btRelease, "field 'btRelease'", Button.class);
        this.btReleaseView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // dispatched, which limits double releases.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_button, "field 'release_button' and method 'onViewClicked'");
        target.release_button = Utils.castView(view, R.id.release_button, "field 'release_button'", TextView.class);
        this.releaseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleasePersonalDemeanourActivity target = this.target;
        // A second unbind call throws rather than clearing the bindings twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etRemark = null;
        target.editNineGridRecyclerView = null;
        target.btRelease = null;
        target.release_button = null;
        target.frameLayout = null;
        // Listeners are detached so the views no longer refer back to the activity.
        this.btReleaseView.setOnClickListener(null);
        this.btReleaseView = null;
        this.releaseButtonView.setOnClickListener(null);
        this.releaseButtonView = null;
    }
}
