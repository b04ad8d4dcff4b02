/*
 * Binds the rows of the personal page list, where each model's item type picks one of three
 * layouts: a header with the logged-in user's name, address and round avatar, a footer with
 * tappable agreement links and version text, or a titled section whose entries go to a nested
 * four-column MineItemAdapter. The adapter itself handles clicks on the header's info area and QR
 * code group. Its onClick checks login first, then either starts an activity or passes an Intent
 * to the shared ItemActionListener. The same listener is handed to every nested adapter, so header
 * and grid taps report login and result requests to one place.
 */
package com.dorrivel.iacu.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.MineItemModel;
import com.dorrivel.iacu.ui.activity.guide.EventWebActivity;
import com.dorrivel.iacu.ui.activity.mine.MyQRCodeActivity;
import com.dorrivel.iacu.ui.activity.tribes.BasicDataActivity;
import com.dorrivel.iacu.ui.fragment.main.NewMineFragment;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.StringUtils;

import java.util.List;

/**
 * 我的列表项
 */
public class MineAdapter extends BaseMultiItemQuickAdapter<MineItemModel, BaseViewHolder>
                implements View.OnClickListener {

        /**
         * Receives login prompts and result-returning launch requests from this adapter and,
         * through convert, from every nested MineItemAdapter; it may be null, which the login
         * branch of onClick checks for.
         */
        private NewMineFragment.ItemActionListener listener;

        /**
         * Each row's layout is chosen by MineItemModel.getItemType(): TYPE_INFO is the user info header,
         * TYPE_BOTTOM the bottom agreement and version block, and TYPE_ITEM a titled grid of entries. The
         * types registered here must match the types the models report.
         */
        public MineAdapter(List<MineItemModel> data,
                                           NewMineFragment.ItemActionListener listener) {
                // The base multi-type adapter looks up each row's layout by matching the model's
                // item type against the types registered just below.
                super(data);
                this.listener = listener;
                addItemType(MineItemModel.TYPE_BOTTOM, R.layout.rv_item_mine_bottom);
                addItemType(MineItemModel.TYPE_INFO, R.layout.rv_item_mine_info);
                addItemType(MineItemModel.TYPE_ITEM, R.layout.rv_item_mine);
        }

        /**
         * Runs for every row the RecyclerView binds, so all of this is redone each time a row
         * scrolls back into view, including fresh click listeners and, for TYPE_ITEM, a fresh
         * nested adapter.
         */
        @Override
        protected void convert(final BaseViewHolder holder, final MineItemModel item) {
                // Any item type other than these three binds nothing and keeps whatever the layout
                // shows by default.
                switch (item.getItemType()) {
                        // Each field is read from a separate LoginManager.getUserSimpleInfo()
                        // call, so the header shows whatever that returns at bind time.
                        case MineItemModel.TYPE_INFO:
                                holder.setText(R.id.user_name,
                                                LoginManager.getUserSimpleInfo().userName);
                                holder.setText(R.id.user_address,
                                                LoginManager.getUserSimpleInfo().address);
                                // An empty wechatAvatar loads the default head resource itself,
                                // otherwise the avatar URL string; placeholder and error both
                                // decode that same default bitmap, round it and wrap it as a
                                // drawable, and the loaded image is cropped by CircleTransform, so
                                // loading, failed and loaded states all show a round head.
                                ImageLoader.withContext(this.mContext)
                                                .asBitmap()
                                                .load(StringUtils.isEmpty(LoginManager
                                                                .getUserSimpleInfo().wechatAvatar) ?
                                                                Integer.valueOf(R.mipmap.default_head_rectangle)
                                                                : LoginManager.getUserSimpleInfo().wechatAvatar)
                                                .placeholder(ImageUrlUtils.bitmapToDrawable(this.mContext
                                                                .getResources(),
                                                                ImageUrlUtils.getRoundedBitmap(BitmapFactory
                                                                                .decodeResource(this.mContext
                                                                                                .getResources(),
                                                                                R.mipmap.default_head_rectangle))))
                                                .error(ImageUrlUtils.bitmapToDrawable(this.mContext
                                                                .getResources(),
                                                                ImageUrlUtils.getRoundedBitmap(BitmapFactory
                                                                                .decodeResource(this.mContext
                                                                                                .getResources(),
                                                                                R.mipmap.default_head_rectangle))))
                                                .transform(new CircleTransform(this.mContext))
                                                .into((ImageView) holder
                                                                .getView(R.id.user_image));
                                // Both views point at this adapter's onClick, which tells them
                                // apart by view id; these two are the only views bound to it.
                                holder.getView(R.id.info_area).setOnClickListener(this);
                                holder.getView(R.id.qrcode_group).setOnClickListener(this);
                                break;
                        // Everything after getPackageInfo runs only if the lookup succeeds: when
                        // it throws NameNotFoundException the agreement links are already set, but
                        // the version texts and the tap toggle on the version line are skipped.
                        case MineItemModel.TYPE_BOTTOM:
                                // The agreement view's highlight color is parsed as fully
                                // transparent ARGB, so a pressed link shows no background tint.
                                try {
                                        ((TextView) holder.getView(R.id.agreement))
                                                        .setHighlightColor(
                                                                        Color.parseColor(
                                                                                        "#00000000"));
                                        // contentOne is the whole agreement sentence; contentTwo
                                        // and contentThre are passed to setClickSpanFor as the
                                        // parts of it to make clickable.
                                        final String contentOne = mContext.getResources()
                                                        .getString(R.string.mine_agreement);
                                        final String contentTwo = mContext.getResources()
                                                .getString(R.string.service_agreement);
                                        final String contentThre = mContext.getResources()
                                                        .getString(R.string.private_agreement);
                                        // One color, read once per bind, is captured by both link
                                        // spans' updateDrawState.
                                        final int color = mContext.getResources().getColor(R.color.blue_0099FF);
                                        SpanBuilder.of(contentOne)
                                                        .setClickSpanFor(contentTwo,
                                                                        new ClickableSpan() {
                                                                                @Override
                                                                                public void onClick(
                                                                                                @NonNull View widget) {
                                                                                        // The page title is the link text with its 《 and 》
                                                                                        // marks removed, e.g. text written as 《X》 is passed
                                                                                        // as X; the page address comes from ApiEndpoints.
                                                                                        mContext.startActivity(new Intent(mContext,
                                                                                                        EventWebActivity.class)
                                                                                                                .putExtra(
                                                                                                                                "event_name",
                                                                                                                                contentTwo.replace("《",
                                                                                                                                                "").replace("》",
                                                                                                                                                                ""))
                                                                                                                .putExtra("event_url", ApiEndpoints.getServiceAgreementUrl()));
                                                                                }

                                                                                @Override
                                                                                public void updateDrawState(
                                                                                                TextPaint paint) {
                                                                                        // Drops the default link underline and paints the
                                                                                        // link in the shared blue instead of the theme's
                                                                                        // link color; the privacy span below does the same.
                                                                                        paint.setUnderlineText(
                                                                                                        false);
                                                                                        paint.setColor(color);
                                                                                }
                                                                        })
                                                        .setClickSpanFor(contentThre,
                                                                        new ClickableSpan() {
                                                                                @Override
                                                                                public void onClick(
                                                                                                @NonNull View widget) {
                                                                                        // Same as the service link, but the page opened is
                                                                                        // the Android privacy policy address.
                                                                                        mContext.startActivity(
                                                                                                        new Intent(
                                                                                                                        mContext,
                                                                                                                        EventWebActivity.class).putExtra(
                                                                                                                                        "event_name",
                                                                                                                                        contentThre.replace("《",
                                                                                                                                                        "").replace("》",
                                                                                                                                                                        ""))
                                                                                                                        .putExtra(
                                                                                                                                        "event_url",
                                                                                                                                        ApiEndpoints
                                                                                                                                                        .getPrivacyPolicyAndroidUrl()));
                                                                                }

                                                                                @Override
                                                                                public void updateDrawState(
                                                                                                TextPaint paint) {
                                                                                        paint.setUnderlineText(
                                                                                                        false);
                                                                                        paint.setColor(color);
                                                                                }
                                                                        })
                                                        .into((TextView) holder
                                                                        .getView(R.id.agreement));

                                        // versionName is read from the installed package's info;
                                        // flag 0 asks for no extra data.
                                        holder.setText(R.id.version,
                                                        "当前版本号: v" + mContext.getPackageManager()
                                                                        .getPackageInfo(mContext.getPackageName(),
                                                                                        0).versionName);

                                        // This label holds a fixed build stamp; the version line's
                                        // tap handler below shows or hides it.
                                        holder.setText(R.id.tvInternalVersion, "Android: v2023.02.22.10.48");
                                        holder.getView(R.id.version).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                        // setGone shows the view when its second argument is
                                                        // true, so each tap on the version line makes a GONE
                                                        // label visible and a visible one GONE.
                                                        holder.setGone(R.id.tvInternalVersion, holder.getView(R.id.tvInternalVersion).getVisibility() == View.GONE);
                                                }
                                        });
                                } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                }

                                break;
                        case MineItemModel.TYPE_ITEM:
                                // The section title is visible only when the model's group name is
                                // non-empty.
                                holder.setGone(R.id.group_name, !TextUtils
                                                .isEmpty(item.getGroupName()));
                                holder.setText(R.id.group_name, item.getGroupName());
                                // A new four-column grid manager and a new MineItemAdapter replace
                                // the previous ones on every bind, so the nested list always shows
                                // the current model's group items.
                                RecyclerView rv = holder.getView(R.id.item_list);
                                rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                                MineItemAdapter mineItemAdapter = new MineItemAdapter(
                                                item.getGroupItem(),this.listener);

                                rv.setAdapter(mineItemAdapter);
                                break;
                }

        }

        /**
         * Until the user is logged in, header taps only ask the listener, if there is one, to
         * prompt for login.
         */
        @Override
        public void onClick(View v) {
                if (!LoginPrefs.isLogin(mContext)) {
                        if (this.listener != null) {
                                this.listener.onLoginRequired();
                        }
                } else {
                        switch (v.getId()) {
                                case R.id.info_area:
                                        // The profile screen receives the logged-in user's id as
                                        // tribal_user_id and is started through the listener with
                                        // request code 111, so the host can receive its result.
                                        Intent intent = new Intent(mContext,
                                                        BasicDataActivity.class).putExtra(
                                                                        "tribal_user_id",
                                                                        LoginPrefs
                                                                                        .getUserId(this.mContext));
                                        this.listener.onActivityResultRequested(intent,111);
                                        break;
                                case R.id.qrcode_group:
                                        // The QR code screen is started directly, with no result
                                        // expected.
                                        Intent intent1 = new Intent(mContext, MyQRCodeActivity.class);
                                        mContext.startActivity(intent1);
                                        break;
                        }
                }
        }
}
