/*
 * Binds the user's own published topics: time, expandable text, nine-grid images, praise and
 * comment counts, a tribe label and an optional shared-content card. Taps on the text or the row
 * open the topic detail screen, and the tribe label opens either a tribe picker or a single tribe
 * page. Praise and delete taps go to an OnTopicActionListener with action 1 or 2 and the adapter
 * position. Praise changes can be applied without a full rebind by notifying with the payload
 * upvoteTrue or upvoteFalse, which onBindViewHolder handles. The listener has to be set through
 * setOnMyTopicItemClickListener before praise or delete is tapped.
 */
package com.dorrivel.iacu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.tribes.SelectTribeActivity;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class MinePublicshTopicAdapter extends BaseQuickAdapter<TopicDetailsInfo, BaseViewHolder>
                implements SkinCompatSupportable {

        /**
         * Used for starting activities and reading the gray color; it is the context given to the
         * constructor, apart from the base adapter's mContext, which Glide and the share routing
         * use.
         */
        private Context context;
        /**
         * Stays null until setOnMyTopicItemClickListener is called.
         */
        private OnTopicActionListener listener;

        /**
         * Only the row layout is given here; no data list is passed to the base adapter.
         */
        public MinePublicshTopicAdapter(int layoutResId, Context context) {
                super(layoutResId);
                this.context = context;
        }

        /*
         *跳转话题详情
         */
        private void openTopicDetails(TopicDetailsInfo info) {
                // The detail screen receives the topic, tribe, customer and record ids, plus type
                // 1.
                Intent intent = new Intent(this.context, CircleTopicDetailsActivity.class);
                intent.putExtra("topic_id", info.topicId);
                intent.putExtra("tribe_id", info.TribeId);
                intent.putExtra("customer_id", info.customerId);
                intent.putExtra("id", info.id);
                intent.putExtra("type", 1);
                this.context.startActivity(intent);
        }

        @Override
        protected void convert(final BaseViewHolder holder,
                                                   final TopicDetailsInfo item) {
                String content;
                holder.setText(R.id.head_time, item.createdAt);

                ExpandableTextView expandableTextView = holder
                                .getView(R.id.circle_content);
                TextView praise = ((TextView) holder.getView(R.id.praise));
                expandableTextView.setContent(item.content);
                // The image grid is shown only when there is at least one image; thumbnails are
                // passed alongside the full images.
                if (item.images != null && item.images.size() >= 1) {
                        holder.setGone(R.id.layout_nine_grid, true);
                        NineGridRecyclerView r_v = holder
                                        .getView(R.id.layout_nine_grid);
                        r_v.setImagesWithThumbs(item.images, item.imagesThumb);
                } else {
                        holder.setGone(R.id.layout_nine_grid, false);
                }
                // upvoteNum is shown as it stands; onBindViewHolder later parses this text back
                // into an int to adjust it in place.
                praise.setText(item.upvoteNum);
                // Only an upvoteId of exactly "1" counts as praised, giving the skin accent color
                // and the filled icon; anything else, including empty, gets gray text and the
                // empty icon.
                if (!StringUtils.isEmpty(item.upvoteId) && item.upvoteId.equals("1")) {
                        int color = SkinCompatResources.getInstance()
                                        .getColor(R.color.colorAccent);
                        praise.setTextColor(color);
                        praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
                } else {
                        int color = this.context.getResources().getColor(R.color.gray_9);
                        praise.setTextColor(color);
                        praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
                }
                holder.setText(R.id.comment, item.commentNum);
                if (TextUtils.isEmpty(item.TribeName)) {
                        content = "";
                } else {
                        // Tribe names longer than six characters are cut to their first six plus
                        // "...", e.g. an eight-character name loses its last two characters;
                        // shorter names are shown whole.
                        content = item.TribeName.length() > 6
                                        ? item.TribeName.substring(0, 6) + "..." : item.TribeName;
                }
                holder.setText(R.id.label, content);
                // TribeNum decides the label extras: exactly "1" hides the count and the arrow,
                // any other non-empty value shows a count and a right arrow, and an empty value
                // hides both.
                if (!TextUtils.isEmpty(item.TribeNum)) {
                        if (item.TribeNum.equals("1")) {
                                holder.getView(R.id.label_count).setVisibility(View.GONE);
                                ((TextView) holder.getView(R.id.label_num))
                                                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        } else {
                                holder.getView(R.id.label_count).setVisibility(View.VISIBLE);
                                // Counts longer than two characters show as 99+, e.g. "150"
                                // becomes "99+" while "42" stays "42".
                                String num = item.TribeNum.length() > 2 ? "99+" : item.TribeNum;
                                holder.setText(R.id.label_count, num);
                                ((TextView) holder.getView(R.id.label_num))
                                                .setCompoundDrawablesWithIntrinsicBounds(null, null, MinePublicshTopicAdapter.this.context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp),
                                                                null);
                        }
                } else {
                        holder.getView(R.id.label_count).setVisibility(View.GONE);
                        ((TextView) holder.getView(R.id.label_num))
                                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // One listener serves the label, its number and its count: a non-empty TribeNum
                // other than "1" opens the tribe picker with the topic id, exactly "1" opens that
                // tribe's page through ARouter, and an empty TribeNum does nothing.
                View.OnClickListener labelListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (!TextUtils.isEmpty(item.TribeNum) && !item.TribeNum.equals("1")) {
                                        MinePublicshTopicAdapter.this.context.startActivity(
                                                        new Intent(MinePublicshTopicAdapter.this.context, SelectTribeActivity.class).putExtra("id", item.id));
                                        return;
                                }
                                if (!TextUtils.isEmpty(item.TribeNum) && item.TribeNum.equals("1")) {
                                        ARouter.getInstance().build("/iacu/DivisionTribeActivity")
                                                        .withString("tribal_id", item.TribeId).navigation();
                                }
                        }
                };
                holder.getView(R.id.label).setOnClickListener(labelListener);
                holder.getView(R.id.label_num).setOnClickListener(labelListener);
                holder.getView(R.id.label_count).setOnClickListener(labelListener);
                expandableTextView
                                .setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
                                        @Override
                                        public void onPerformClick() {
                                                MinePublicshTopicAdapter.this.openTopicDetails(item);
                                        }
                                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                MinePublicshTopicAdapter.this.openTopicDetails(item);
                        }
                });
                holder.getView(R.id.praise)
                                .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                                // The position is read when the tap happens, not at
                                                // bind time, so it follows the item if rows above it
                                                // are inserted or removed.
                                                MinePublicshTopicAdapter.this.listener.onTopicAction(
                                                                item, 1, holder.getAdapterPosition());
                                        }
                                });
                holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                MinePublicshTopicAdapter.this.listener.onTopicAction(
                                                item, 2, holder.getAdapterPosition());
                        }
                });
                // Any non-empty ftType marks the topic as sharing content and shows the share
                // card; image paths without "://" are expanded through ImageUrlUtils before Glide
                // loads them.
                if (!TextUtils.isEmpty(item.ftType)) {
                        holder.setGone(R.id.llShare, true);
                        String imgUrl = item.activityImg;
                        if (imgUrl != null && !imgUrl.contains("://")) {
                                imgUrl = ImageUrlUtils.getImageUrl(imgUrl);
                        }
                        Glide.with(this.mContext).load(imgUrl)
                                        .apply(new RequestOptions().placeholder(R.mipmap.default_img_small)
                                                        .error(R.mipmap.default_img_small))
                                        .into((ImageView) holder.getView(R.id.ivImage));
                        holder.setText(R.id.tvTitle, item.activityTitle);
                } else {
                        holder.setGone(R.id.llShare, false);
                }
                // The listener is attached even while the card is gone; a tap routes by ftType
                // with the article id, the detail URL and the topic's coordinates.
                holder.getView(R.id.llShare).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                RouteDispatcher.Coordinate coor = new RouteDispatcher.Coordinate(item.latitude, item.longitude);
                                TopicDetailsInfo topicDetailsInfo = item;
                                RouteDispatcher.navigateByType(mContext,
                                                topicDetailsInfo.ftType,
                                                topicDetailsInfo.articleId,
                                                topicDetailsInfo.detaileUrl, coor);
                        }
                });
        }

        /**
         * An empty payload list means a full bind. Otherwise only the first payload is checked:
         * upvoteTrue or upvoteFalse updates the praise view in place, and any other payload falls
         * back to the base binding.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
                                                                 @NonNull List<Object> payloads) {
                if (payloads.isEmpty()) {
                        super.onBindViewHolder(holder, position, payloads);
                        return;
                }
                int color;
                TextView praise = ((TextView) holder.getView(R.id.praise));
                int praiseNum = 0;
                // The count starts from the text currently shown, e.g. "5" becomes "6" on
                // upvoteTrue; text that does not parse leaves it at 0, so the result is 1 or -1.
                try {
                        praiseNum = Integer.valueOf(praise.getText().toString())
                                        .intValue();
                } catch (Exception e) {
                        e.printStackTrace();
                }
                if (payloads.get(0).equals("upvoteTrue")) {
                        praiseNum++;
                        praise.setText(String.valueOf(praiseNum));
                        color = SkinCompatResources.getInstance().getColor(R.color.colorAccent);
                        praise.setTextColor(color);
                        praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
                        return;
                } else {
                        if (payloads.get(0).equals("upvoteFalse")) {
                                praiseNum--;
                                praise.setText(String.valueOf(praiseNum));
                                color = this.context.getResources().getColor(R.color.gray_9);
                                praise.setTextColor(color);
                                praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
                                return;
                        }
                }
                super.onBindViewHolder(holder, position, payloads);
        }

        //话题操作点击事件回调
        public void setOnMyTopicItemClickListener(OnTopicActionListener listener) {
                this.listener = listener;
        }


        /**
         * Does nothing on a skin change, so praise colors already bound change only when rows are
         * bound again.
         */
        @Override
        public void applySkin() {
        }

        /**
         * Receives praise taps as action 1 and delete taps as action 2, each with the tapped item
         * and its adapter position at tap time.
         */
        public interface OnTopicActionListener {

                /**
                 * 话题操作点击事件
                 */
                public void onTopicAction(TopicDetailsInfo group, int action,
                                                                  int position);

        }
}
