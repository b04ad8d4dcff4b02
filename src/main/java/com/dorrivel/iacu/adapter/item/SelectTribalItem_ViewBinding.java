/*
 * Attaches a SelectTribalItem to its row by finding its four required views by id and reading the
 * member-count format string from resources. unbind clears those view fields and may be called
 * only once.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class SelectTribalItem_ViewBinding implements Unbinder {
    private SelectTribalItem target;

    @UiThread
    public SelectTribalItem_ViewBinding(SelectTribalItem target, View source) {
        this.target = target;

        // Fails with the quoted description when the view is missing or has another type.
        target.selectTribeImg = Utils.findRequiredViewAsType(source, R.id.select_tribe_img, "field 'selectTribeImg'", ImageView.class);
        target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
        target.tribeIntroduce = Utils.findRequiredViewAsType(source, R.id.tribe_introduce, "field 'tribeIntroduce'", TextView.class);
        target.tribePeopleNumber = Utils.findRequiredViewAsType(source, R.id.tribe_people_number, "field 'tribePeopleNumber'", TextView.class);

        Resources res = source.getContext().getResources();
        target.tribeMembershipNumber = res.getString(R.string.tribe_membership_number);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTribalItem target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectTribeImg = null;
        target.tribeName = null;
        target.tribeIntroduce = null;
        target.tribePeopleNumber = null;
    }
}
