/*
 * Renders one row of a topic message history from a TopicMessage: the sender's avatar and name, a
 * short reply or a praise icon, the time, and a preview of the topic. The preview shows the
 * topic's first image or a shortened text, depending on ftType and images. Tapping the row opens
 * CircleTopicDetailsActivity with the topic id, the sender's id and the tribe id given to the
 * constructor, so one item instance serves a single tribe.
 */
package com.dorrivel.tribes_module.item.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.activity.bean.TopicMessage;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;

public class MessageHistoryItem extends BaseConvertHelper<TopicMessage> {

    /**
     * Passed as the "tribe_id" extra on every launch from this item.
     */
    private String tribeId;

    public MessageHistoryItem(String tribeId) {
        this.tribeId=tribeId;
    }

    @BindView(R.id.history_logo_img)
    ImageView historyLogoImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.praise)
    ImageView praise;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.message_text)
    TextView messageText;
    @BindView(R.id.message_img)
    ImageView messageImg;

    @Override
    public void convert(final TopicMessage topic, int pos) {

        // Uses the first non-empty value of real name, member name and mobile, and falls back to
        // an empty string when all three are empty.
        String nameStr = "";
        if (!StringUtils.isEmpty(topic.realName)) {
            nameStr = topic.realName;
        } else if (!StringUtils.isEmpty(topic.memberName)) {
            nameStr = topic.memberName;
        } else if (!StringUtils.isEmpty(topic.mobile)) {
            nameStr = topic.mobile;
        }

        name.setText(nameStr);

        String contentText = topic.reply;
        // Replies longer than 10 characters are cut to 10 plus "...". A 15-character reply shows
        // as 13 characters.
        if (!TextUtils.isEmpty(contentText) && contentText.length() > 10) {
            contentText = contentText.substring(0, 10) + "...";
        }

        content.setText(contentText);
        ImageLoader.withContext(getContext())
                .asBitmap()
                .error(R.mipmap.member_default)
                .placeholder(R.mipmap.member_default)
                .load(topic.logoAvatar)
                .into(historyLogoImg);

        // An empty ftType selects the plain-topic preview, where an image wins over text. Any
        // other ftType shows the activity title as text.
        if (TextUtils.isEmpty(topic.ftType)) {
            if (StringUtils.isEmpty(topic.images)) {
                messageImg.setVisibility(View.GONE);
                String text = topic.simpleTopicContent;
                // The length check uses 12 but the cut keeps 10. An 11- or 12-character text is
                // shown whole, while a 13-character text becomes its first 10 characters plus
                // "...".
                if (!TextUtils.isEmpty(text) && text.length() > 12) {
                    text = text.substring(0, 10) + "...";
                }
                messageText.setText(text);
                messageText.setVisibility(View.VISIBLE);
            } else {
                messageText.setVisibility(View.GONE);
                messageImg.setVisibility(View.VISIBLE);
                // The images value is converted by ImageUrlUtils before loading, and the small
                // default image covers both the loading and the error state.
                ImageLoader.withContext(getContext())
                        .asBitmap()
                        .error(R.mipmap.default_img_small)
                        .placeholder(R.mipmap.default_img_small)
                        .load(ImageUrlUtils.getImageUrl(topic.images)).into(messageImg);
            }
        } else {
            messageImg.setVisibility(View.GONE);
            String text = topic.activityTitle;
            if (!TextUtils.isEmpty(text) && text.length() > 12) {
                text = text.substring(0, 10) + "...";
            }
            messageText.setText(text);
            messageText.setVisibility(View.VISIBLE);
        }
        // Type 2 shows the praise icon in place of the reply text; every other type shows the text
        // and removes the icon from the layout.
        praise.setVisibility(topic.type == 2 ? View.VISIBLE : View.GONE);
        content.setVisibility(topic.type == 2 ? View.GONE : View.VISIBLE);
        time.setText(topic.createdAt);
        // The listener is replaced on each bind so a recycled row opens the topic it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CircleTopicDetailsActivity.class);
                intent.putExtra("topic_id", topic.objId);
                intent.putExtra("tribe_id", tribeId);
                intent.putExtra("customer_id", topic.formCustomerId);
                getContext().startActivity(intent);
            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.rv_tribes_module_item_message_history;
    }
}
