/*
 * Binds one post row. It shows the author's avatar, name, organization line and time, the
 * expandable text and image grid, the upvote and comment counts, the upvoters' names and a nested
 * comment list. Taps on the avatar, store entry, praise, comment and delete views are sorted by
 * view id in onViewClicked. That method either opens a screen itself or hands the post id and row
 * position to the ShowItemListener. The nested list's adapter receives this item, so comment rows
 * reach the same listener and current user id.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;
import com.dorrivel.tribes_module.e.FallbackUtils;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * [工商贴]条目
 */
public class EnterpriseShowItem extends BaseConvertHelper<TribePost> implements SkinCompatSupportable {
    /**
     * Package-visible so that CommentCallback can call it. It must be set before any praise,
     * comment or delete tap, since onViewClicked uses it without a null check.
     */
    ShowItemListener listener;
    @BindView(3380)
    ImageView headImg;
    @BindView(3382)
    TextView headName;
    @BindView(3498)
    NineGridRecyclerView layoutNineGrid;
    @BindView(3256)
    ExpandableTextView detailContent;
    @BindView(3225)
    TextView cpyName;
    @BindView(3385)
    TextView headTime;
    @BindView(4000)
    TextView storeImage;
    @BindView(3775)
    TextView praise;
    @BindView(3181)
    TextView comment;
    @BindView(3834)
    TextView report;
    @BindView(3244)
    TextView delete;
    @BindView(3776)
    TextView praiseText;
    @BindView(3962)
    TextView sort;
    @BindView(3185)
    RecyclerView commentList;

    /**
     * Read once from LoginPrefs at construction; compared with post and comment author ids to
     * decide what may be deleted.
     */
    String currentUserId = "";
    private String tribeId;
    /**
     * Only the value "is_tribe" lets an avatar tap open the author's page.
     */
    private String source = "";

    public EnterpriseShowItem(String source, Context context,String tribeId) {
        this.source = source;
        this.tribeId = tribeId;
        currentUserId = LoginPrefs.getUserId(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_enterprise_show;
    }

    @Override
    public void convert(final TribePost post, int position) {
        // A failure inside setContent is printed, and the rest of the row still binds.
        try {
            detailContent.setContent(StringUtils.isEmpty(post.content) ? "" : post.content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the post's author sees the delete action.
        delete.setVisibility(currentUserId.equals(post.customerId) ? View.VISIBLE : View.GONE);

        layoutNineGrid.setImageList(post.images);
        headName.setText(FallbackUtils.chooseFirstValid(post.realName, post.memberName, ""));
        headTime.setText(StringUtils.isEmpty(post.createdAt) ? "" : post.createdAt);

        // Example: organization "Acme" and duties "Sales" give "Acme,Sales", and organization
        // alone gives "Acme". The comma is added whenever duties are present.
        StringBuffer fcName = new StringBuffer();

        if (!StringUtils.isEmpty(post.organizationName)){
            fcName.append(post.organizationName);
        }
        if (!StringUtils.isEmpty(post.organizationDuties)){
            fcName.append(",");
            fcName.append(post.organizationDuties);
        }

        cpyName.setText(fcName.toString());


        // An empty or "0" count shows the word label instead, while "12" shows as "12". The upvote
        // count below follows the same rule.
        if (!StringUtils.isEmpty(post.commentNum)&&!post.commentNum.equals("0")){
            comment.setText(post.commentNum);
        }else{
            comment.setText("评论");
        }
        if (!StringUtils.isEmpty(post.upvoteNum)&&!post.upvoteNum.equals("0")){
            praise.setText(post.upvoteNum);
        }else{
            praise.setText("赞");
        }
        // The liked color is read through SkinCompatResources, so it follows the active skin; the
        // unliked grey is fixed.
        if (post.myUpvote) {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
            ColorStateList drawable = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
            praise.setTextColor(drawable);
        } else {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
            praise.setTextColor(Color.parseColor("#888888"));
        }
        // The text is cleared first because the row may be recycled. Names are then joined by
        // commas, so three upvoters give "A,B,C"; a null or empty list hides the line.
        if (post.upvoteInfo != null && post.upvoteInfo.size() > 0) {
            praiseText.setVisibility(View.VISIBLE);
            praiseText.setText("");
            for (int i = 0; i < post.upvoteInfo.size(); i++) {
                if (i != 0) {
                    praiseText.append(",");
                }
                praiseText.append(
                        FallbackUtils.chooseFirstValid(
                                post.upvoteInfo.get(i).real_name,
                                post.upvoteInfo.get(i).member_name,
                                post.upvoteInfo.get(i).name
                        ));
            }
        } else {
            praiseText.setVisibility(View.GONE);
        }

        ImageLoader
                .withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(FallbackUtils.resolveUrl(post.briefAvatar,post.wechatAvatar))
                .into(headImg);

        // A new adapter is built on every bind over post.comments. Nested scrolling is off so the
        // inner list moves with the outer one, and the empty view is hidden so a post without
        // comments shows nothing below it.
        CommentListAdapter commentListAdapter = new CommentListAdapter(this, post.comments, post);
        commentList.setAdapter(commentListAdapter);
        commentList.setNestedScrollingEnabled(false);
        commentList.setFocusable(false);
        commentListAdapter.getHelper().setEmptyViewVisible(false);
    }

    public void setListener(ShowItemListener listener) {
        this.listener = listener;
    }

    /**
     * The post is looked up from the adapter at the holder's current position rather than captured
     * in convert, so a tap acts on what the row shows now.
     */
    @OnClick({3380, 4000, 3775, 3181, 3244})
    public void onViewClicked(View view) {

        Intent intent = null;
        TribePost item = adapter.getItem(holder.getLayoutPosition());

        int id = view.getId();
        // Without source "is_tribe" the intent stays null, and an avatar tap does nothing.
        if (id == R.id.head_img) {
            if (source.equals("is_tribe")) {
                intent = new Intent(getContext(), EnterpriseShowActivity.class);
                intent.putExtra("tribe_id",tribeId);
                intent.putExtra("user_id", item.customerId);
            }
        } else if (id == R.id.store_image) {
            ARouter.getInstance().build("/iacu/ShopInfoActivity").withString("corporation_id",item.corpId).navigation();
        } else if (id == R.id.praise) {//点赞
            // Praise passes the adapter position, while the other actions pass the layout
            // position.
            listener.onPraise(item.id, holder.getAdapterPosition());
        } else if (id == R.id.comment) {//评论
            listener.onComment(item.id, "", false, "", holder.getLayoutPosition());
        } else if (id == R.id.delete) {//删帖
            listener.onDelete(item.id, holder.getLayoutPosition());
        }
        if (intent != null) {
            getContext().startActivity(intent);
        }


    }

    @Override
    public void applySkin() {
    }

    /**
     * 动作回调接口
     */
    public interface ShowItemListener {
        //删除帖子
        void onDelete(String id, int currentPosition);
        //点赞
        void onPraise(String id, int viewHolderPosition);
        //评论
        void onComment(String id, String toCustomerId, boolean isReply, String nickName, int currentPosition);
        //删除评论
        void onDeleteComment(String id, String commentId, int currentPosition);
    }
}
