/*
 * Binds SearchAddFriendsFragment's fields to the views found by id in the inflated layout. The
 * empty_text, friend_info and phone_address_list views each get a debouncing click listener that
 * passes the tapped view to onViewClicked, which then tells them apart by id. The three clickable
 * views are also held in fields of their own so that unbind can detach their listeners after
 * clearing the fragment's fields.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.EaseImageView;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.quatelio.friend_module.R;

public class SearchAddFriendsFragment_ViewBinding implements Unbinder {
    private SearchAddFriendsFragment target;

    private View emptyTextView;

    private View friendInfoView;

    private View phoneAddressListView;

    @UiThread
    public SearchAddFriendsFragment_ViewBinding(final SearchAddFriendsFragment target, View
            source) {
        this.target = target;

        // A single local is reused for each clickable view, so the same lookup feeds both the
        // typed field and the stored listener target.
        View view;
        target.searchFriend = Utils.findRequiredViewAsType(source, R.id.search_friend,
                "field 'searchFriend'", UnPasteFormatEditText.class);
        view = Utils.findRequiredView(source, R.id.empty_text,
                "field 'emptyText' and method 'onViewClicked'");
        // castView converts the view that was already found into the field's type, so the view is
        // not looked up a second time.
        target.emptyText = Utils.castView(view, R.id.empty_text, "field 'emptyText'",
                ImageView.class);
        emptyTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchStatus = Utils.findRequiredViewAsType(source, R.id.search_status,
                "field 'searchStatus'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'",
                EaseImageView.class);
        target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name,
                "field 'friendName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.friend_info,
                "field 'friendInfo' and method 'onViewClicked'");
        target.friendInfo = Utils.castView(view, R.id.friend_info, "field 'friendInfo'",
                RelativeLayout.class);
        friendInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.friendRecycler = Utils.findRequiredViewAsType(source, R.id.friend_recycler,
                "field 'friendRecycler'", RecyclerView.class);
        // phoneList is declared as a plain View, so no cast is needed.
        target.phoneList = Utils.findRequiredView(source, R.id.phone_list, "field 'phoneList'");
        // phone_address_list has no field in the fragment; it only needs a listener, and the view
        // is kept here so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.phone_address_list, "method 'onViewClicked'");
        phoneAddressListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAddFriendsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything makes any later unbind call fail at the check
        // above.
        this.target = null;

        target.searchFriend = null;
        target.emptyText = null;
        target.searchStatus = null;
        target.image = null;
        target.friendName = null;
        target.friendInfo = null;
        target.friendRecycler = null;
        target.phoneList = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, and nulling
        // the stored views releases them.
        emptyTextView.setOnClickListener(null);
        emptyTextView = null;
        friendInfoView.setOnClickListener(null);
        friendInfoView = null;
        phoneAddressListView.setOnClickListener(null);
        phoneAddressListView = null;
    }
}
