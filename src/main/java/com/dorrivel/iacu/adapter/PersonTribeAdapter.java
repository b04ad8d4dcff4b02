/*
 * Lays out joined tribes as cells in fragment_home_nav_item, each cell a quarter of the display
 * wide, with a circular logo of fixed square size and a two-line name. The activity passed in
 * supplies both the display size and the image-loading context. The icon size is converted from dp
 * once in the constructor and is 70 dp unless another size is given. Taps on the cell root are
 * registered as child clicks for the owner's listener.
 */
package com.dorrivel.iacu.adapter;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.user.JoinTribeInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;

public class PersonTribeAdapter extends BaseQuickAdapter<JoinTribeInfo, BaseViewHolder> {

    private FragmentActivity activity;

    private int itemSizePx;


    public PersonTribeAdapter(FragmentActivity context) {
        this(context, 70);
    }

    public PersonTribeAdapter(FragmentActivity context, int itemSizeDp) {
        super(R.layout.fragment_home_nav_item);
        this.activity = context;
        this.itemSizePx = DensityUtil.dp2px(context, itemSizeDp);
    }

    /**
     * getRealMetrics reports the whole display, including system bar areas. On a 1080-pixel-wide
     * display each cell therefore gets 1080 / 4 = 270 pixels.
     */
    private int getScreenWidth(FragmentActivity activity) {
        int widthPixels; // 宽度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        widthPixels = dm.widthPixels;
        return widthPixels;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JoinTribeInfo item) {
        // 屏幕宽度的1/4
        ViewGroup.LayoutParams param = baseViewHolder.itemView.getLayoutParams();
        // The holder's existing layout params are edited and reapplied on every bind, so a
        // recycled cell always gets the current quarter width.
        param.width = getScreenWidth(activity) / 4;
        baseViewHolder.itemView.setLayoutParams(param);

        ImageView homeNavImg = baseViewHolder.getView(R.id.home_nav_img);
        // New LinearLayout params replace the ones from the layout file. Any margins or gravity
        // declared there for the image are lost, and only the square size remains.
        homeNavImg.setLayoutParams(new LinearLayout.LayoutParams(itemSizePx, itemSizePx));
        ImageLoader.with(activity).load(ImageUrlUtils.getImageUrl(item.logo))
                .placeholder(R.mipmap.default_img_circle)
                .error(R.mipmap.default_img_circle)
                .transform(new CircleTransform(activity))
                .into(homeNavImg);

        TextView homeNavText = baseViewHolder.getView(R.id.home_nav_text);
        homeNavText.setText(item.tribeName);
        // A fixed two-line height keeps every cell the same height, whether the name is short or
        // wraps.
        homeNavText.setLines(2);

        baseViewHolder.addOnClickListener(R.id.home_nav_item);
    }

}
