/*
 * Shows one album photo from an AlbumInfo as a center-cropped bitmap. On tap it opens the charisma
 * screen with the tribe, user and staff ids and the user type given to the constructor. Those
 * values live on the helper, not on the item, so the click intent carries nothing from the
 * AlbumInfo itself.
 */
package com.dorrivel.iacu.adapter.item.tribe;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.AlbumInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.ui.activity.tribes.OwnCharismaToActivity;

public class AlbumItem extends BaseConvertHelper<AlbumInfo> {
    public AlbumItem(String tribeId, String userId, String staffId, int userType) {
        this.tribeId = tribeId;
        this.userId = userId;
        this.staffId = staffId;
        this.userType = userType;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_album;
    }

    @BindView(R.id.album_img)
    ImageView albumImg;

    public String tribeId;
    public String userId;
    public String staffId;
    private int userType;

    @Override
    public void convert(final AlbumInfo item, int position) {
        ImageLoader.withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .load(ImageUrlUtils.getImageUrl(item.path))
                .centerCrop()
                .into(albumImg);
        // The listener reads the fields when tapped, not when bound, so changing the public id
        // fields after binding changes what a later click sends.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "tag" extra is an int string-resource id, not text: pre_entry when
                // StringUtils.isEmpty reports userId empty, normal_input otherwise.
                getContext().startActivity(new Intent(getContext(), OwnCharismaToActivity.class)
                        .putExtra("tribe_id", tribeId)
                        .putExtra("user_type", userType)
                        .putExtra("tag", StringUtils.isEmpty(userId) ? R.string.pre_entry : R.string.normal_input)
                        .putExtra("user_id", userId)
                        .putExtra("staff_id", staffId));
            }
        });
    }
}
