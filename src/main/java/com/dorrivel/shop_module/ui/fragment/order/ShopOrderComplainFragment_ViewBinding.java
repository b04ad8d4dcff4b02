/*
 * Connects ShopOrderComplainFragment's annotated fields to views found under a given root view,
 * and routes clicks on the three reason buttons, the other-reason edit box and the confirm button
 * to its onViewClicked. The constructor must run after the layout is inflated, since every lookup
 * requires its view to exist. unbind undoes this work: it nulls the fragment's fields and detaches
 * the five click listeners, and it can succeed only once.
 */
package com.dorrivel.shop_module.ui.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.shop_module.R;
import com.dorrivel.tribes_module.ui.view.EditNineGridRecyclerView;

public class ShopOrderComplainFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private ShopOrderComplainFragment target;
    /**
     * Kept so unbind can remove their click listeners after the fragment's own fields have been
     * nulled.
     */
    private View viewQuality;
    private View viewExpressage;
    private View viewOtherReasons;
    private View viewEditOtherReasons;
    private View viewConfirm;

    @UiThread
    public ShopOrderComplainFragment_ViewBinding(final ShopOrderComplainFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", UnPasteFormatEditText.class);
        target.emailAddress = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailAddress'", UnPasteFormatEditText.class);

        View view;
        // Clickable views are first found as plain View and then cast, so one reference serves as
        // both the field and the listener target.
        int quality = R.id.quality;
        view = Utils.findRequiredView(source, quality, "field 'quality' and method 'onViewClicked'");
        target.quality = Utils.castView(view, quality, "field 'quality'", RadioButton.class);
        viewQuality = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });

        int expressage = R.id.expressage;
        view = Utils.findRequiredView(source, expressage, "field 'expressage' and method 'onViewClicked'");
        target.expressage = Utils.castView(view, expressage, "field 'expressage'", RadioButton.class);
        viewExpressage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });

        int otherReasons = R.id.other_reasons;
        view = Utils.findRequiredView(source, otherReasons, "field 'otherReasons' and method 'onViewClicked'");
        target.otherReasons = Utils.castView(view, otherReasons, "field 'otherReasons'", RadioButton.class);
        viewOtherReasons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });

        // The edit box also gets a click listener, so tapping it reaches onViewClicked and selects
        // the other-reasons option.
        int editOtherReasons = R.id.edit_other_reasons;
        view = Utils.findRequiredView(source, editOtherReasons, "field 'editOtherReasons' and method 'onViewClicked'");
        target.editOtherReasons = Utils.castView(view, editOtherReasons, "field 'editOtherReasons'", UnPasteFormatEditText.class);
        viewEditOtherReasons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });

        target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", UnPasteFormatEditText.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", EditNineGridRecyclerView.class);

        int confirm = R.id.confirm;
        view = Utils.findRequiredView(source, confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, confirm, "field 'confirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopOrderComplainFragment target = this.target;
        // A second call fails immediately instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the check above catches any later call.
        this.target = null;

        target.phone = null;
        target.emailAddress = null;
        target.quality = null;
        target.expressage = null;
        target.otherReasons = null;
        target.editOtherReasons = null;
        target.complaintContent = null;
        target.imageRecyclerView = null;
        target.confirm = null;

        // Listeners are removed so the views no longer hold references back to the fragment
        // through the click callbacks.
        viewQuality.setOnClickListener(null);
        viewQuality = null;
        viewExpressage.setOnClickListener(null);
        viewExpressage = null;
        viewOtherReasons.setOnClickListener(null);
        viewOtherReasons = null;
        viewEditOtherReasons.setOnClickListener(null);
        viewEditOtherReasons = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
