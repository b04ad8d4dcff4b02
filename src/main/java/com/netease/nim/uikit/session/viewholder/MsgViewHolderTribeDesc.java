/*
 * Shows a tribe-description chat message with a title, content and a logo image, and on tap hands
 * the attachment's id to the notification module. Unlike the goods holders it keeps no attachment
 * field. Both bindContentView and onItemClick read the attachment from the current message each
 * time and return early when the message or attachment is null.
 */
package com.netease.nim.uikit.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.extension.TribeDescAttachment;
import com.dorrivel.lib.callback.ModuleManager;
import com.dorrivel.lib.module.notification.Notification;
import com.dorrivel.lib.util.ImageUrlUtils;

public class MsgViewHolderTribeDesc extends MsgViewHolderBase {

    private TextView tvTitle;
    private TextView tvDes;
    private TextView tvTribes;
    private ImageView ivThum;
    private ImageView ivLogo;

    public MsgViewHolderTribeDesc(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        if (message == null || message.getAttachment() == null) {
            return;
        }

        // Requires a TribeDescAttachment; any other attachment type throws ClassCastException.
        TribeDescAttachment tribeDescAttachment =
                (TribeDescAttachment) message.getAttachment();

        tvTitle.setText(tribeDescAttachment.getTitle());
        tvDes.setText(tribeDescAttachment.getContent());

        String url = tribeDescAttachment.getLogo();

        // Relative paths are turned into full image URLs
        if (url != null && !url.contains("://")) {
            url = ImageUrlUtils.getImageUrl(url);
        }

        // The logo goes into ivThum; the placeholder shows while loading, and the same small
        // default image shows on failure.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .error(R.mipmap.default_img_small))
                .into(ivThum);
    }

    @Override
    public int getContentResId() {
        // The layout must provide the tvTitle, tvDes, tvTribes, ivThum and ivLogo ids that
        // inflateContentView looks up.
        return R.layout.nim_message_item_tribe_desc;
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
        // The base click handling runs first, before the null checks, so it happens even when
        // there is no attachment.
        super.onItemClick();
        if (message == null || message.getAttachment() == null) {
            return;
        }

        TribeDescAttachment tribeDescAttachment =
                (TribeDescAttachment) message.getAttachment();

        // ModuleManager may have no NotificationModule registered; in that case the tap has no
        // effect beyond the base handling.
        Notification.NotificationModule module =
                ModuleManager.getModule(Notification.NotificationModule.class);

        if (module != null) {
            module.handle(context, tribeDescAttachment.getId());
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_audio_playing_right_white_bg;
    }
}
