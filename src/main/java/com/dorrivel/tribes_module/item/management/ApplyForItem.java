/*
 * Binds one join-application record to a list row: it loads the applicant's avatar, fills the
 * name, company, time and reason text, and colours a status label. It also wires two taps. Tapping
 * the avatar routes to a friend details screen by accid, and tapping the whole row opens
 * ApplyForJoinDetailsActivity for the application. All values come from the ApplyInfo passed to
 * convert.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.manage.bean.ApplyInfo;
import com.dorrivel.tribes_module.ui.activity.management.ApplyForJoinDetailsActivity;
import com.dorrivel.tribes_module.e.FallbackUtils;

public class ApplyForItem extends BaseConvertHelper<ApplyInfo> {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.corp_name)
    TextView corpName;
    @BindView(R.id.apply_for_status)
    TextView applyForStatus;
    @BindView(R.id.apply_time)
    TextView applyTime;
    @BindView(R.id.apply_reason)
    TextView applyReason;


    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_apply_for;
    }

    @Override
    public void convert(final ApplyInfo applyInfo, int position) {
        // The avatar URL is whatever FallbackUtils.resolveUrl returns for the two avatar fields.
        // The default member image shows while loading and on error.
        ImageLoader.withContext(getContext())
                .asBitmap()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(FallbackUtils.resolveUrl(applyInfo.briefAvatar, applyInfo.wechatAvatar))
                .into(headImg);

        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an accid there is nothing to route to, so the tap does nothing.
                if (!TextUtils.isEmpty(applyInfo.accid)) {
                    ARouter.getInstance()
                            .build("/friend/FriendParticularsActivity")
                            .withString("yun_xin_id", applyInfo.accid)
                            .navigation();
                }
            }
        });

        // The display name falls back in order through realName, memberName and mobile, and is
        // cleared if all three are empty. For example, an empty realName with memberName set shows
        // memberName.
        String name = "";
        if (!StringUtils.isEmpty(applyInfo.realName)) {
            name = applyInfo.realName;
        } else if (!StringUtils.isEmpty(applyInfo.memberName)) {
            name = applyInfo.memberName;
        } else if (!StringUtils.isEmpty(applyInfo.mobile)) {
            name = applyInfo.mobile;
        }
        this.name.setText(name);

        String corpName = "";
        if (!StringUtils.isEmpty(applyInfo.corpName)) {
            corpName = applyInfo.corpName;
        }
        this.corpName.setText(corpName);

        String applyTime = "";
        if (!TextUtils.isEmpty(applyInfo.createdAt)) {
            applyTime = applyInfo.createdAt;
        }
        this.applyTime.setText(applyTime);

        // applyReason is set as given, unlike the fields above, which default to an empty string.
        this.applyReason.setText(applyInfo.applyReason);

        // Statuses 1, 2 and 3 each get their own label and colour. Any other value leaves the
        // label's text and colour unchanged.
        switch (applyInfo.status) {
            case 1:
                applyForStatus.setText("待审核");
                applyForStatus.setTextColor(Color.parseColor("#eebc3b"));
                break;
            case 2:
                applyForStatus.setText("已添加");
                applyForStatus.setTextColor(Color.parseColor("#72d27e"));
                break;
            case 3:
                applyForStatus.setText("审核不通过");
                applyForStatus.setTextColor(Color.parseColor("#fd0404"));
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ApplyForJoinDetailsActivity.class);
                // The details screen receives the application id and the tribe id as extras named
                // id and tribe_id.
                intent.putExtra("id", applyInfo.itemId);
                intent.putExtra("tribe_id", applyInfo.tribeId);
                getContext().startActivity(intent);
            }
        });
    }
}
