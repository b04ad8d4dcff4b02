/*
 * Binds one Activities record into a list row: an image and tribe name chosen by whether tribeId
 * is "-1", a shortened update time, the title, and a click handler. On click, rows whose actionRes
 * is R.string.commerce_activity first ask TribeService.checkActivity for a URL, while other rows
 * use item.url directly. Both paths end in openDetails, which either opens TribesDetailsActivity
 * or shows a one-button notice dialog when the URL is empty.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.TribeVisitorId;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;

public class TribesActivityItem<T> extends BaseConvertHelper<Activities> {
    @BindView(R.id.tribes_activity_img)
    ImageView tribesActivityImg;
    @BindView(R.id.tribes_activity_title)
    TextView tribesActivityTitle;
    @BindView(R.id.tribes_activity_time)
    TextView tribesActivityTime;
    @BindView(R.id.tribes_activity_name)
    TextView tribeName;

    /**
     * String resource id from the constructor; it selects the click path and, outside the commerce
     * case, supplies the details screen title.
     */
    private int actionRes;
    /**
     * String resource id; only its equality with R.string.caller matters, becoming the boolean
     * sent to checkActivity.
     */
    private int visitorType;


    public TribesActivityItem(int title, int visitorType) {
        this.actionRes = title;
        this.visitorType = visitorType;
    }

    /**
     * An empty URL shows a dismiss-only notice dialog and no navigation, so both click paths get
     * this guard.
     */
    private void openDetails(View v, String url, String title) {
        if (StringUtils.isEmpty(url)) {
            new MessageDialog.Builder(getContext())
                    .setSingleButton(true)
                    .setTitle("温馨提示")
                    .setMessage("该文章仅限部落成员查看，请加入部落！")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                    ).create().show();
        } else {
            // The title and URL travel to TribesDetailsActivity under the extras "title" and
            // "tribal_h5_url".
            Intent intent = new Intent(v.getContext(), TribesDetailsActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("tribal_h5_url", url);
            v.getContext().startActivity(intent);
        }
    }

    @Override
    public void convert(final Activities item, int position) {
        // A tribeId of "-1" marks a sample row: a bundled image and a fixed name are shown, and
        // bannerImg and trName are ignored.
        if (item.tribeId.equals("-1")) {
            Glide.with(tribesActivityImg.getContext()).asBitmap().load(R.mipmap.activity_img_default).into(tribesActivityImg);
            tribeName.setText("示例商城");
        } else {
            // An empty bannerImg is passed as "" to getImageUrl; default_img_small covers both
            // loading and failure.
            ImageLoader.withContext(tribesActivityImg.getContext()).asBitmap().placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small).load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(item.bannerImg) ? "" : item.bannerImg)).into(tribesActivityImg);
            String trName = item.trName;
            if (TextUtils.isEmpty(trName)) {
                trName = "";
            } else if (trName.length() > 10) {
                trName = trName.substring(0, 10) + "...";
            }
            tribeName.setText(trName);
        }
        // Dropping the first five characters of updateAt shows the rest, so a 16-character value
        // shows its last 11; a null or shorter value throws, is caught, and leaves the time blank.
        try {
            tribesActivityTime.setText(item.updateAt.substring(5));
        } catch (Exception e) {
            e.printStackTrace();
            tribesActivityTime.setText("");
        }

        tribesActivityTitle.setText(item.name);
        // The listener is replaced on every convert, so a recycled row always acts on the item it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // 线上商务活动需要校验权限
                if (actionRes == R.string.commerce_activity) {
                    //调取后台校验接口
                    RequestBuilderImpl.create(getContext()).bindNoLoading(RetrofitFactory.createService(TribeService.class)
                            .checkActivity(JsonUtil.toJson(new TribeVisitorId(item.id, visitorType == R.string.caller))), ActivityStack.getInstance().getTopActivity())
                            .execute(new BaseResultCallback<SimpleURL>() {
                                @Override
                                public void onSuccess(SimpleURL url) {
                                    // The server-returned URL is used with the
                                    // tribes_activity_details title; if it is empty, openDetails
                                    // still shows the notice dialog.
                                    openDetails(view, url.url, view.getContext().getString(R.string.tribes_activity_details));
                                }

                                @Override
                                public void onError(RequestResultException error) {
                                    // On failure the server's error message is shown and nothing
                                    // is opened.
                                    new MessageDialog.Builder(TribesActivityItem.this.getContext())
                                            .setSingleButton(true)
                                            .setTitle("温馨提示")
                                            .setMessage(error.getErrorMessage())
                                            .setPositiveButton("确定",
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                            ).create().show();
                                }
                            });
                } else {
                    // Non-commerce rows need no server check and use actionRes as the screen
                    // title.
                    openDetails(view, item.url, view.getContext().getString(actionRes));
                }
            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_activity;
    }
}
