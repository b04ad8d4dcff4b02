/*
 * Shows a tribe map chat message with a title, content, tribe name and logo, and on tap opens a
 * routed map screen. Both bindContentView and onItemClick read the attachment from the current
 * message and return early when it is missing. The tap passes tribe details to the map screen as a
 * JSON string only when the attachment has both a name and a tribe id.
 */
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.TribeMapAttachment;
import com.dorrivel.lib.data.MapInfo;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;

public class MsgViewHolderTribeMap extends MsgViewHolderBase {

    private TextView tvTitle;
    private TextView tvDes;
    private TextView tvTribes;
    private ImageView ivThum;
    private ImageView ivLogo;

    public MsgViewHolderTribeMap(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        if (message == null || message.getAttachment() == null) {
            return;
        }

        // Requires a TribeMapAttachment; any other attachment type throws ClassCastException.
        TribeMapAttachment tribeMapAttachment =
                (TribeMapAttachment) message.getAttachment();

        tvTitle.setText(tribeMapAttachment.getTitle());
        tvDes.setText(tribeMapAttachment.getContent());
        tvTribes.setText(tribeMapAttachment.getName());

        // Here the logo is always passed through ImageUrlUtils.getImageUrl, with no check for an
        // existing "://" scheme as in the other holders.
        String url = ImageUrlUtils.getImageUrl(tribeMapAttachment.getLogo());

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .error(R.mipmap.default_img_small))
                .into(ivThum);

        // The same logo URL is loaded a second time into ivLogo, so ivThum and ivLogo show the
        // same image.
        String logoUrl = ImageUrlUtils.getImageUrl(tribeMapAttachment.getLogo());
        Glide.with(context)
                .load(logoUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .error(R.mipmap.default_img_small))
                .into(ivLogo);

        // For example, an empty or null tribe id hides ivLogo with GONE, which removes it from the
        // layout, though its image request above was still issued.
        ivLogo.setVisibility(TextUtils.isEmpty(tribeMapAttachment.getTribeId()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_tribe_map;
    }

    @Override
    public void inflateContentView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvDes = findViewById(R.id.tvDes);
        tvTribes = findViewById(R.id.tvTribes);
        ivThum = findViewById(R.id.ivThum);
        ivLogo = findViewById(R.id.ivLogo);
    }

    @Override
    public void onItemClick() {
        // The base click handling runs before the null checks.
        super.onItemClick();

        if (message == null || message.getAttachment() == null) {
            return;
        }

        TribeMapAttachment tribeMapAttachment =
                (TribeMapAttachment) message.getAttachment();

        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/iacu/EpidemicMapActivity");

        // Tribe details are only passed when both name and id are known
        if (!TextUtils.isEmpty(tribeMapAttachment.getName()) &&
                !TextUtils.isEmpty(tribeMapAttachment.getTribeId())) {
            MapInfo mapInfo = new MapInfo();
            mapInfo.lat = tribeMapAttachment.getLatitude();
            mapInfo.log = tribeMapAttachment.getLongitude();
            mapInfo.tribeId = tribeMapAttachment.getTribeId();
            mapInfo.tribeName = tribeMapAttachment.getName();
            // JsonUtil serializes the MapInfo, and it is sent as one string extra under
            // tribe_detail.
            postcard.withString("tribe_detail", JsonUtil.toJson(mapInfo));
        }

        // Navigation happens in every case that passes the null checks, so without a name and id
        // the map screen opens with no tribe_detail extra.
        postcard.navigation();
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }
}
