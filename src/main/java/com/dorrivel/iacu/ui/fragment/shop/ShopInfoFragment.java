/*
 * Shows one shop's profile page inside ShopInfoActivity and handles the taps on it. init takes the
 * ShopInfo object held by the host activity, and initData then fills the header, the follow
 * button, the grade and medal icon rows and the recommendation list from it. Taps on the bound
 * views all arrive in onClick. The follow button's label doubles as the follow state: toggleFollow
 * asks the activity to add or remove the favourite and changes the label, icon and
 * shopInfo.isFavourites only after the request succeeds. If init leaves shopInfo null,
 * bindShopInfo returns early and the page stays empty.
 */
package com.dorrivel.iacu.ui.fragment.shop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.RecommendItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.response.corporation.ShopInfo;
import com.dorrivel.iacu.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.iacu.ui.activity.shop.ShopRecommentWebActivity;
import com.dorrivel.iacu.ui.view.ConfirmDialog;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.ToastUtil;

import skin.support.widget.SkinCompatSupportable;

public class ShopInfoFragment extends BaseFragment implements SkinCompatSupportable {
    /**
     * Passed to FragmentUtils.popBackStackImmediately as the back-stack entry to pop when the
     * toolbar's back arrow is tapped.
     */
    private static final String TAG = "ShopInfoFragment";

    @BindView(R.id.instant)
    TextView instant;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.grade_area)
    LinearLayout gradeArea;
    @BindView(R.id.medal_area)
    LinearLayout medalArea;
    @BindView(R.id.endorse)
    TextView endorse;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.contact_address)
    TextView contactAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_id)
    TextView shopId;
    @BindView(R.id.shop_member)
    TextView shopMember;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.endorse_view)
    RecyclerView endorseView;

    /**
     * The same object the host activity holds, not a copy, so flipping isFavourites here changes
     * it for the activity too. It stays null when the host is missing or is not a
     * ShopInfoActivity.
     */
    private ShopInfo shopInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_info;
    }

    /**
     * The arguments bundle is left empty because all shop data comes from the host activity in
     * init.
     */
    public static ShopInfoFragment newInstance() {
        Bundle args = new Bundle();

        ShopInfoFragment fragment = new ShopInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle bundle) {
        try {
            // A null activity or a failed cast throws here, the exception is caught, and shopInfo
            // stays null.
            shopInfo = ((ShopInfoActivity) getActivity()).shopInfo;
        } catch (Exception e) {
            e.printStackTrace();

        }


        setDataLoadable(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after init has captured shopInfo, so binding sees the activity's data.
        bindShopInfo();

    }

    @Override
    public void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentUtils.popBackStackImmediately(TAG, getActivity().getSupportFragmentManager());
            }
        });
    }

    @Override
    public void applySkin() {
    }

    /**
     * One handler serves every view listed here and tells them apart by view id.
     */
    @OnClick({R.id.call, R.id.follow, R.id.info_or_list, R.id.endorse, R.id.instant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call:
                // The dialer opens only after the user confirms, and either dialog button
                // dismisses the dialog.
                final ConfirmDialog dialog = new ConfirmDialog(getContext(), "是否拨打电话?");
                dialog.show();
                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onSubmit() {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.follow:
                toggleFollow();
                break;
            case R.id.info_or_list:
                // getActivity returns null once the fragment is detached, so a late tap does
                // nothing instead of crashing.
                if (getActivity() != null) {
                    ((ShopInfoActivity) getActivity()).showProductList();
                }
                break;
            case R.id.instant:
                ToastUtil.showText("功能维护中");
                break;
        }
    }

    /**
     * Picks add or remove from the label, then restyles the button only in the success callback,
     * so a failed request leaves the label and flag unchanged and shows a toast. For example, the
     * label 关注 leads to addFavorite, and on success the label becomes 取消关注 and isFavourites goes
     * from false to true. Both requests go through the top activity in ActivityStack cast to
     * ShopInfoActivity, with this fragment passed as the last argument.
     */
    private void toggleFollow() {
        // The button label tells whether the shop is currently followed
        if (follow.getText().toString().equals("关注")) {
            ((ShopInfoActivity) ActivityStack.getInstance().getTopActivity()).addFavorite(new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // Matches the followed look that bindShopInfo sets; keep the two in step when
                    // changing either.
                    follow.setText("取消关注");
                    follow.setTextColor(getResources().getColor(R.color.colorAccent));
                    follow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.businofollow), null, null, null);
                    follow.setCompoundDrawablePadding(10);
                    // The flag is toggled rather than set, so it stays correct only while it
                    // agrees with the label it was bound from.
                    shopInfo.isFavourites = !shopInfo.isFavourites;
                }

                @Override
                public void onError(RequestResultException e) {
                    ToastUtil.showText("关注失败，请重试");
                }
            }, this);
        } else {
            ((ShopInfoActivity) ActivityStack.getInstance().getTopActivity()).removeFavorite(shopInfo.corporation.id, new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // Matches the unfollowed look in bindShopInfo, including the same grey
                    // 0xff333333.
                    follow.setText("关注");
                    follow.setTextColor(0xff333333);
                    follow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.busifollow), null, null, null);
                    follow.setCompoundDrawablePadding(10);
                    shopInfo.isFavourites = !shopInfo.isFavourites;
                }

                @Override
                public void onError(RequestResultException e) {
                    ToastUtil.showText("取消关注失败，请重试");
                }
            }, this);
        }
    }

    /**
     * Appends one 50x50 pixel diamond icon for each unit of corpAmount.imgAmount; a count of 3
     * gives three icons, and a count of zero or below gives none. The area is not cleared first,
     * so a second call would add a second set.
     */
    private void showGradeIcons() {
        int count = shopInfo.corpAmount.imgAmount;

        for (int i = 0; i < count; i++) {
            ImageView icon = new ImageView(getContext());
            icon.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
            ImageLoader.withContext(getContext())
                    .load(R.mipmap.diamond)
                    .into(icon);
            gradeArea.addView(icon);
        }
    }

    /**
     * Builds the medal row the same way as the grade row, using monthAmount.imgAmount and the
     * honor image.
     */
    private void showMedalIcons() {
        int medalCount = shopInfo.monthAmount.imgAmount;
        for (int i = 0; i < medalCount; i++) {
            ImageView icon = new ImageView(getContext());
            icon.setLayoutParams(new LinearLayout.LayoutParams(50, 50));
            ImageLoader.withContext(getContext())
                    .load(R.mipmap.honor)
                    .into(icon);
            medalArea.addView(icon);
        }
    }

    /**
     * A non-null recommend list hides the endorse placeholder and fills the RecyclerView. A null
     * list shows the placeholder instead. An empty but non-null list also hides the placeholder,
     * and because the adapter's empty view is turned off, the area then shows nothing.
     */
    private void setupEndorseList() {

        if (shopInfo.recommend != null) {
            endorse.setVisibility(View.GONE);
            BaseCommonRvAdapter adapter = new BaseRvAdapter<ShopInfo.RecommendBean>(shopInfo.recommend) {
                @Override
                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                    return new RecommendItem();
                }
            };
            // Turns off the adapter's own empty view so it cannot show alongside or instead of the
            // endorse placeholder.
            adapter.getHelper().setEmptyViewVisible(false);
            endorseView.setAdapter(adapter);
            // Each row gets its click listener as it attaches, and the item is looked up by
            // adapter position at tap time, so a recycled row always opens its current item. For
            // example, tapping the third row gives pos 2 and opens the web page with the shop id
            // and recommend.get(2).id.
            endorseView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = endorseView.getChildAdapterPosition(view);
                            ShopInfo.RecommendBean recommendBean = shopInfo.recommend.get(pos);
                            Intent intent = new Intent(getActivity(), ShopRecommentWebActivity.class);
                            // The extra keys are spelled shop_id and recomment_id.
                            intent.putExtra("shop_id", shopInfo.corporation.id);
                            intent.putExtra("recomment_id", recommendBean.id);
                            startActivity(intent);
                        }
                    });
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
        } else {
            endorse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every view from shopInfo in one pass and does nothing while shopInfo is null.
     */
    private void bindShopInfo() {
        if (shopInfo == null) {
            return;
        }
        // ImageUrlUtils turns the stored image path into the URL to load, and the small default
        // image shows until it loads.
        ImageLoader.withContext(getContext())
                .load(ImageUrlUtils.getImageUrl(shopInfo.corporation.imgUrl))
                .placeholder(R.mipmap.default_img_small)
                .into(shopImg);
        shopName.setText(shopInfo.corporation.corporationName);
        shopId.setText("店铺号:" + shopInfo.corporation.id);
        shopMember.setText(shopInfo.corporationGrade);
        // A followed shop gets the 取消关注 label, accent colour and businofollow icon; an unfollowed
        // shop gets 关注, grey and busifollow. Each icon is set as the left compound drawable
        // despite the variable name.
        if (shopInfo.isFavourites) {
            Drawable topDrawable = getResources().getDrawable(R.mipmap.businofollow);
            follow.setText("取消关注");
            follow.setTextColor(getResources().getColor(R.color.colorAccent));
            follow.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
            follow.setCompoundDrawablePadding(10);
        } else {
            Drawable topDrawable = getResources().getDrawable(R.mipmap.busifollow);
            follow.setText("关注");
            follow.setTextColor(0xff333333);
            follow.setCompoundDrawablesWithIntrinsicBounds(topDrawable, null, null, null);
            follow.setCompoundDrawablePadding(10);
        }
        contactName.setText(shopInfo.corporation.contactName);
        contactAddress.setText(shopInfo.corporation.address);
        showGradeIcons();
        showMedalIcons();
        // The icon rows and list are built last, after the text fields, and none of these steps
        // clears earlier content.
        setupEndorseList();
    }
}
