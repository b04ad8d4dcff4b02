/*
 * Binds the single album image view of an AlbumItem by id, and releases it on unbind, which throws
 * if called a second time.
 */
package com.dorrivel.iacu.adapter.item.tribe;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class AlbumItem_ViewBinding implements Unbinder {
    private AlbumItem target;

    @UiThread
    public AlbumItem_ViewBinding(AlbumItem target, View source) {
        this.target = target;

        // Throws if source has no album_img view or that view is not an ImageView.
        target.albumImg = Utils.findRequiredViewAsType(source, R.id.album_img, "field 'albumImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AlbumItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.albumImg = null;
    }
}
