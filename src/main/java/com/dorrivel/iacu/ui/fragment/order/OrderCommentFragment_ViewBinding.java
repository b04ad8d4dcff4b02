/*
 * Connects OrderCommentFragment to its layout. The constructor assigns recyclerView by id. It also
 * looks up the comment_submit view once, which serves both as the typed commentSubmit field and as
 * the click source routed to onClick. unbind clears the fields and the listener.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class OrderCommentFragment_ViewBinding
        implements Unbinder {

    private OrderCommentFragment target;

    private View view2131296666;

    @UiThread
    public OrderCommentFragment_ViewBinding(final OrderCommentFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup feeds both the field and the click listener. castView checks that the view
        // really is a Button before assigning it.
        target.commentSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.comment_submit, "field 'commentSubmit' and method 'onClick'")
                , R.id.comment_submit, "field 'commentSubmit'", Button.class);
        view2131296666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCommentFragment target = this.target;
        // Calling unbind again after the first time throws, because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.commentSubmit = null;

        view2131296666.setOnClickListener(null);
        view2131296666 = null;
    }
}
