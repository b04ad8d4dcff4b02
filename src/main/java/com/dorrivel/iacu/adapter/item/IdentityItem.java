/*
 * Fills one row of a list of Identity entries by copying a logo image, a name and a role name into
 * three views bound by id from the row layout.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.Identity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class IdentityItem extends BaseConvertHelper<Identity> {

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.label)
    TextView label;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribes_identity;
    }

    @Override
    public void convert(Identity item, int pos) {
        // The logo field is turned into a full image address before loading, and the same small
        // default image shows both while loading and when loading fails.
        ImageLoader.withContext(icon.getContext()).load(ImageUrlUtils.getImageUrl(item.logo))
                .placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small)
                .into(icon);
        name.setText(item.name);
        label.setText(item.roleName);
    }
}
