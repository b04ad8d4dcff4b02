/*
 * Fills one list row from an AlbumItemInfo: the pin label, the content text, the date, the image
 * grid, the visibility of the delete, revise and pin actions, and an origin line. Which actions
 * appear depends on two comparisons. The first compares currentRole with ownerId or with
 * item.identityId. The second compares currentUserId with the item's userId, which convert stores
 * in creatorId. Clicks on the actions are passed to the ItemActionListener given through
 * setListener. The click handlers call that listener without a null check, so it has to be set
 * before the user taps an action.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OwnCharismaToItem extends BaseConvertHelper<AlbumItemInfo>{

    @BindView(3830)
    ExpandableTextView remarks;
    @BindView(3423)
    NineGridRecyclerView imageRecyclerView;
    @BindView(4084)
    TextView timeTv;
    @BindView(4231)
    TextView tvTop;
    @BindView(3843)
    TextView revise;
    @BindView(3244)
    TextView delete;
    @BindView(3708)
    TextView origin;

    /**
     * Format string resolved from R.string.origin_tribe_name by the binding class. Its argument is
     * item.sourceTribeName, and the result is appended after the content text.
     */
    @BindString(5108)
    String originTribeName;
    /**
     * Format string resolved from R.string.origin_a_certain_person. Its argument is the combined
     * identity text built in convert.
     */
    @BindString(5107)
    String originACertainPerson;

    private ItemActionListener listener;
    /**
     * The constructor overwrites these defaults. A null currentRole or currentUserId would throw
     * at the equals calls in convert.
     */
    private String currentUserId = "";
    private String ownerId = "";
    private String currentRole = "";
    /**
     * Shared state between binds: every convert call overwrites it with the current item's userId
     * before the visibility checks read it.
     */
    private String creatorId = "";

    public OwnCharismaToItem(String currentUserId, String ownerId, String currentRole) {
        this.currentUserId = currentUserId;
        this.ownerId = ownerId;
        this.currentRole = currentRole;
    }

    /**
     * Calls equals on the first argument, so that argument must be non-null. Here it is always
     * currentUserId.
     */
    private boolean isSameId(String mIdentityId, String mUserId) {
        return mIdentityId.equals(mUserId);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_own_charisma_to;
    }

    @Override
    public void convert(final AlbumItemInfo item, final int position) {
        // The label is "置顶" only when topStatus is exactly "0". Any other value, including null,
        // shows "取消置顶".
        if ("0".equals(item.topStatus)) {
            tvTop.setText("置顶");
        } else {
            tvTop.setText("取消置顶");
        }
        // Empty content is shown as an empty string. If setContent throws, the trace is printed
        // and the rest of the row is still bound.
        try {
            remarks.setContent(StringUtils.isEmpty(item.content) ? "" : item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the text before the first space is shown; for example "X Y" displays "X". A value
        // with no space is shown whole.
        String time[] = StringUtils.isEmpty(item.createTime) ? new String[]{""} : item.createTime.split(" ");
        timeTv.setText(StringUtils.isEmpty(item.createTime) ? "" : time[0]);
        creatorId = StringUtils.isEmpty(item.userId) ? "" : item.userId;
        imageRecyclerView.setShowStatus(NineGridRecyclerView.enabled);
        List<String> mImage = new ArrayList<>();
        // item.images must be non-null. The image URLs are collected in their list order for the
        // grid.
        for(int i = 0; i < item.images.size(); i++){
            mImage.add(item.images.get(i).url);
        }
        imageRecyclerView.setImageList(mImage);
        // Rows are rebound, so all three actions start hidden and only the branches below show them
        // again.
        delete.setVisibility(View.GONE);
        revise.setVisibility(View.GONE);
        tvTop.setVisibility(View.GONE);
        // Owner branch: all three actions are shown whether or not the current user created the
        // item. For items created by someone else, the source tribe name is also appended.
        if (currentRole.equals(ownerId)) {
            if (isSameId(currentUserId, creatorId)) {
                delete.setVisibility(View.VISIBLE);
                revise.setVisibility(View.VISIBLE);
                tvTop.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.VISIBLE);
                revise.setVisibility(View.VISIBLE);
                tvTop.setVisibility(View.VISIBLE);
                try {
                    if (!StringUtils.isEmpty(item.sourceTribeName)) {
                        // 在内容后追加来源部落名称（小号灰色字体）
                        int contentLength = remarks.getText().length();
                        // The content length is measured before the suffix is added, so the spans
                        // split exactly at the join. For example, 10 content characters plus a
                        // 6-character suffix gives 18sp for 0 to 10, then 14sp and gray_9 for 10
                        // to 16.
                        Spannable span = new SpannableString(remarks.getText().toString() + String.format(originTribeName, item.sourceTribeName));
                        span.setSpan(new AbsoluteSizeSpan((int) DensityUtil.applyDimension(getContext(), android.util.TypedValue.COMPLEX_UNIT_SP, 18f)), 0, contentLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan((int) DensityUtil.applyDimension(getContext(), android.util.TypedValue.COMPLEX_UNIT_SP, 14f)), contentLength, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gray_9)), contentLength, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        remarks.setText(span);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (currentRole.equals(item.identityId)) {
            if (isSameId(currentUserId, creatorId)) {
                delete.setVisibility(View.VISIBLE);
                revise.setVisibility(View.VISIBLE);
            }
            delete.setVisibility(View.VISIBLE);
            revise.setVisibility(View.VISIBLE);
        }

        // Builds "tribe,group enterprise" from the non-empty parts. For example, "A", "B" and "C"
        // give "A,B C". If tribeName is empty, the result starts with ",B".
        String identityName = "";
        if (!StringUtils.isEmpty(item.tribeName)) {
            identityName += item.tribeName;
        }
        if (!StringUtils.isEmpty(item.groupIdentity)) {
            identityName += "," + item.groupIdentity;
        }
        if (!StringUtils.isEmpty(item.enterpriseIdentity)) {
            identityName += " " + item.enterpriseIdentity;
        }
        if (!StringUtils.isEmpty(identityName)) {
            // Items whose identityId equals ownerId get a blank origin line. Every other item
            // shows the formatted identity text.
            if (ownerId.equals(item.identityId)) {
                origin.setText("");
            } else {
                origin.setText(String.format(originACertainPerson, identityName));
            }
        } else {
            origin.setText("");
        }
        // Each handler captures the item and position from this bind. Rebinding the row replaces
        // all three handlers.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(item.id, position);
            }
        });
        revise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRevise(item);
            }
        });
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onToggleTop(item, position);
            }
        });
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public interface ItemActionListener {
        void onDelete(String id, int position);

        void onToggleTop(AlbumItemInfo info, int position);

        void onRevise(AlbumItemInfo info);
    }
}
