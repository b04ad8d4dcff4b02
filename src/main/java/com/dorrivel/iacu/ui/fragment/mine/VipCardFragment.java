/*
 * Shows the member-card screen, gated by a real-name check. Each onResume either asks the server
 * whether the current user has an ID card on record, or loads the card list directly once that
 * check has passed. If the check returns no ID, a dialog that cannot be dismissed otherwise offers
 * two choices: open the verification page, or close the host activity. loadVipList shows the
 * search bar, clears needIdCheck and fills the adapter. The vipZuzhi card goes into a header view
 * that is reused, and the vipTribe list becomes the rows. An editor action on the search box
 * filters the stored vipCards by name.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.uikit.business.contact.core.query.TextSearcher;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.VipCardAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.CustomerIdParams;
import com.dorrivel.iacu.data.model.response.vipcard.CheckIdCard;
import com.dorrivel.iacu.data.model.response.vipcard.VipCard;
import com.dorrivel.iacu.data.model.response.vipcard.VipCardResponse;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.users.UserInfoActivity;
import com.dorrivel.iacu.ui.activity.vipcard.ApplyVipCardActivity;
import com.dorrivel.iacu.ui.activity.vipcard.VipCardInfoActivity;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员卡
 */
public class VipCardFragment extends BaseFragment implements TextView.OnEditorActionListener {

    /**
     * Assigned by VipCardFragment_ViewBinding from the fragment's layout before init runs.
     */
    @BindView(R.id.search) UnPasteFormatEditText search;
    @BindView(R.id.card_list) RecyclerView cardList;
    @BindView(R.id.search_layout) FrameLayout searchLayout;

    /**
     * Starts true so the first onResume runs checkIdCard. Only loadVipList sets it false and
     * nothing here sets it back, so after one pass every later resume reloads the list without
     * checking again.
     */
    private boolean needIdCheck = true;//是否需要实名检查
    private VipCardAdapter adapter;
    /**
     * Built on first need and reused. loadVipList dismisses it if it is still up when the list
     * loads.
     */
    private MessageDialog realNameDialog;
    /**
     * The full list from the last successful load; search always filters from this, so it must
     * keep every card, not the filtered result.
     */
    private List<VipCard> vipCards;

    /**
     * Inflated once and kept so searches can remove the header and add the same view back.
     */
    private View headerView;

    /**
     * 显示实名弹窗
     */
    private void showRealNameDialog() {

        if (realNameDialog == null) {
            // Built with cancelable false, so the user has to pick one of the two buttons. Later
            // calls just show the same instance again.
            realNameDialog = new MessageDialog.Builder(getContext())
                    .setTitle("请先完成实名验证")
                    .setTitleColor(Color.BLACK)
                    .setTitleSize(16)
                    .setTitleTypeface(Typeface.DEFAULT_BOLD)
                    .setMessage("该卡由示例协会制发\n需完成实名验证后才可申领")
                    .setMessageSize(13)
                    .setMessageColor(Color.parseColor("#888888"))
                    .setCancelable(false)
                    .setPositiveButton("去实名", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Opens UserInfoActivity on the site's authentication page, passed as
                            // the "link" extra.
                            Intent intent = new Intent(getContext(), UserInfoActivity.class);
                            intent.putExtra("link", ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Member/info/AuthenticationView?mac_type=APP&authentication=true&isneedsetpaypassword=true");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancelling closes the whole host activity, not only the dialog.
                            getActivity().finish();
                        }
                    })
                    .setPositiveColor(Color.parseColor("#0fcf00"))
                    .create();
        }
        realNameDialog.show();
    }

    /**
     * 检验是否实名
     */
    private void checkIdCard() {
        // Sends the logged-in user's ID as JSON and binds the request to this fragment.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).checkIdCard(JsonUtil.toJson(new CustomerIdParams(LoginPrefs.getUserId(getContext())))), this)
                .execute(new BaseResultCallback<CheckIdCard>() {

                    @Override
                    public void onSuccess(CheckIdCard checkIdCard) {
                        // A null result or an empty idCard both count as not verified.
                        if (checkIdCard != null && !TextUtils.isEmpty(checkIdCard.idCard)) {
                            loadVipList();
                        } else {
                            showRealNameDialog();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure only a toast is shown. needIdCheck stays true, so the next
                        // resume runs the check again.
                        ToastUtil.showText(e.getErrorMessage());
                    }

                });
    }

    //获取会员卡列表
    private void loadVipList() {
        // The search bar is revealed here, once the check has passed or is being skipped.
        searchLayout.setVisibility(View.VISIBLE);
        // Cleared before the request is sent, so later resumes skip the check even if this list
        // load fails.
        needIdCheck = false;

        // Covers the case where the dialog is still up when verification succeeds on a later
        // resume.
        if (realNameDialog != null && realNameDialog.isShowing()) {
            realNameDialog.dismiss();
        }

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).getTribeVipList(""), this)
                .execute(new BaseResultCallback<VipCardResponse>() {

                    @Override
                    public void onSuccess(VipCardResponse response) {
                        if (response != null) {
                            // Without vipZuzhi the empty view is set, even when vipTribe rows
                            // follow.
                            if (response.vipZuzhi != null) {
                                bindTribeCard(response.vipZuzhi);
                            } else {
                                adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
                            }
                            // A null or empty vipTribe leaves the adapter and vipCards as they
                            // were.
                            if (response.vipTribe != null && !response.vipTribe.isEmpty()) {
                                vipCards = response.vipTribe;
                                // Only the first row gets showHead.
                                vipCards.get(0).showHead = true;
                                adapter.setNewData(vipCards);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the empty view is set and the error message is toasted.
                        adapter.setEmptyView(ViewHelper.createEmptyView(getContext(), "暂无数据"));
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }


    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static VipCardFragment newInstance() {
        Bundle args = new Bundle();
        VipCardFragment fragment = new VipCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_vip_card;
    }

    //绑定组织会员数据
    private void bindTribeCard(final VipCard vipCard) {
        // Reused for the logo URL and then for the background URL.
        String imageUrl;
        if (headerView == null) {
            // Inflated without a parent, and only on the first call.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.rv_item_vip_card, null);
        }
        // Set on every call, because the list reloads on each resume.
        adapter.setHeaderView(headerView);

        TextView cardName = (TextView) headerView.findViewById(R.id.card_name);
        TextView cardRelease = (TextView) headerView.findViewById(R.id.card_release);
        ImageView cardImg = (ImageView) headerView.findViewById(R.id.card_img);
        ImageView cardBg = (ImageView) headerView.findViewById(R.id.card_bg);
        TextView cardTypeName = (TextView) headerView.findViewById(R.id.card_type_name);
        TextView statu = (TextView) headerView.findViewById(R.id.state);

        imageUrl = vipCard.logo.contains("://") ? vipCard.logo : ImageUrlUtils.getImageUrl(vipCard.logo);
        ImageLoader.withContext(getContext()).load(imageUrl).placeholder(R.mipmap.default_img_circle).error(R.mipmap.default_img_circle).transform(new CircleTransform(getContext())).into(cardImg);

        imageUrl = vipCard.bg.contains("://") ? vipCard.bg : ImageUrlUtils.getImageUrl(vipCard.bg);
        ImageLoader.withContext(getContext()).load(imageUrl).error(R.mipmap.default_img_zuixian).into(cardBg);

        // An empty field leaves whatever text the view already had.
        if (!TextUtils.isEmpty(vipCard.name)) {
            cardName.setText(vipCard.name);
        }

        if (!TextUtils.isEmpty(vipCard.nameSub2)) {
            cardRelease.setText(vipCard.nameSub2);
        }

        if (!TextUtils.isEmpty(vipCard.nameSub1)) {
            cardTypeName.setText(vipCard.nameSub1);
        }

        // The listener is replaced on each bind, so it always captures the latest card.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转界面
                if ("1".equals(vipCard.status)) {
                    // Status "1" opens VipCardInfoActivity with tribe ID, type and name. Any other
                    // value, null included, opens ApplyVipCardActivity with tribe ID and type.
                    startActivity(new Intent(getContext(), VipCardInfoActivity.class)
                            .putExtra("tribe_id", vipCard.tribeId)
                            .putExtra("type",vipCard.cardType)
                            .putExtra("page_tag", vipCard.name));
                } else {
                    startActivity(new Intent(getContext(), ApplyVipCardActivity.class)
                            .putExtra("tribe_id", vipCard.tribeId)
                            .putExtra("type", vipCard.cardType));
                }

            }
        });

        // Converts 15 dp to pixels for equal top and bottom padding.
        int padainView = DensityUtil.dp2px(getContext(), 15);
        headerView.setPadding(0, padainView, 0, padainView);

        // The badge is hidden for an empty status or "1". Status "2" shows fixed text, and any
        // other status shows the server's statusName.
        if (TextUtils.isEmpty(vipCard.status) || vipCard.status.equals("1")) {
            statu.setVisibility(View.GONE);
        } else {
            statu.setVisibility(View.VISIBLE);
            if ("2".equals(vipCard.status)) {
                statu.setText("待申领");
            } else {
                statu.setText(vipCard.statusName);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Starts empty, so a search before any load filters nothing and shows an empty list.
        vipCards = new ArrayList<>();
        adapter = new VipCardAdapter();
        cardList.setLayoutManager(new LinearLayoutManager(getContext()));
        cardList.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Any editor action on the search box runs onEditorAction.
        search.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // All headers are removed first. The org card comes back only for an empty query, so a
        // non-empty search hides it. With an empty query every name contains "", so all cards are
        // shown again.
        String trim = v.getText().toString().trim();
        adapter.removeAllHeaderView();
        if (TextUtils.isEmpty(trim)) {
            if (headerView != null) {
                adapter.addHeaderView(headerView);
            }
            trim = "";
        }
        List<VipCard> vipCards1 = new ArrayList<>();
        for (int i = 0; i < vipCards.size(); i++) {
            String name = vipCards.get(i).name;
            // A card matches by plain substring or by TextSearcher.contains. For example, the
            // query "abc" matches the name "xabcx" by substring alone.
            if (name.contains(trim) || TextSearcher.contains(true, name, trim)) {
                // Moves showHead to the first match. With matches at indexes 2 and 5, card 2 gets
                // true and card 5 gets false. These are the same objects held in vipCards, so
                // their flags change there too.
                vipCards.get(i).showHead = vipCards1.size() == 0;
                vipCards1.add(vipCards.get(i));
            }
        }
        adapter.setNewData(vipCards1);
        // The keyboard is hidden only while the fragment is attached to an activity.
        if (getActivity() != null) {
            KeyboardUtil.hideKeyboard(getActivity(), v);
        }
        // Returning true marks the action as handled.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Chooses between the ID check and a direct list reload, based on needIdCheck.
        if (needIdCheck) {
            checkIdCard();
        } else {
            loadVipList();
        }
    }
}
