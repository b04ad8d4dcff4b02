/*
 * Lists the tribes the user has joined, each with a shortened name, a role name and a logo.
 * Tapping a row asks CommercePort for the join status while a loading indicator shows, then opens
 * either DivisionTribeActivity or the tribe's H5 detail page. The destination is therefore decided
 * by the server response at tap time, not at bind time.
 */
package com.dorrivel.iacu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.model.response.vipcard.VipRoleInfo;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;

/**
 * 用户已加入商圈列表
 */
public class TribeVipRoleAdapter extends BaseQuickAdapter<VipRoleInfo, BaseViewHolder> {

    /**
     * Reassigned from each bound row's view in convert, so it holds the context of the most
     * recently bound row; the click and request callbacks use it.
     */
    private Context context;


    public TribeVipRoleAdapter() {
        super(R.layout.rv_item_tribe_vip_role);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final VipRoleInfo item) {
        context = helper.itemView.getContext();
        String tribeName = TextUtils.isEmpty(item.tribeName) ? "" : item.tribeName;
        // A name longer than eight characters keeps its first eight followed by "...", so a
        // ten-character name shows as eight characters and the ellipsis. Names of eight characters
        // or fewer stay whole, and a null name becomes "".
        tribeName = tribeName.length() > 8 ? tribeName.substring(0, 8)+"..." : tribeName;
        helper.setText(R.id.tribe_name, tribeName);
        helper.setText(R.id.tribe_role, TextUtils.isEmpty(item.tribeRoleName) ? "" : item.tribeRoleName);
        ImageLoader.withContext(context)
                .load(ImageUrlUtils.getImageUrl(item.logo))
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into((ImageView) helper.getView(R.id.tribe_logo));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestBuilderImpl.create(context)
                        .bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(item.tribeId))), ActivityStack.getInstance().getTopActivity())
                        .execute(new BaseResultCallback<CheckStatus>() {
                            @Override
                            public void onSuccess(CheckStatus result) {
                                Intent intent;
                                // A status of 2 clears every activity except the bottom one from
                                // ActivityStack, then opens DivisionTribeActivity with
                                // "tribe_home" as the page tag. Any other status opens
                                // TribesDetailsActivity with the url built by
                                // ApiEndpoints.getTribeDetailUrl.
                                if (result.status == 2) {
                                    ActivityStack.getInstance().finishAllButBottom();
                                    intent = new Intent(context, DivisionTribeActivity.class);
                                    intent.putExtra("tribal_id", item.tribeId);
                                    intent.putExtra("page_tag", "tribe_home");
                                } else {
                                    intent = new Intent(context, TribesDetailsActivity.class);
                                    intent.putExtra("tribe_id", item.tribeId);
                                    intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(item.tribeId));
                                }
                                context.startActivity(intent);
                            }

                            @Override
                            public void onError(RequestResultException ex) {
                                // On failure only the error message is shown as a toast, and no
                                // page opens.
                                ToastUtil.showText(ex.getErrorMessage());
                            }
                        });
            }
        });
    }

}
