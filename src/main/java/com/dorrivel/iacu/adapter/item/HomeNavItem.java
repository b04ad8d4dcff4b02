/*
 * Shows one home navigation entry as an icon and a caption, using a small default image while
 * loading or on error. A tap anywhere on the row goes to HomeFragment.openLink with the entry's
 * app flag, link, name and label id.
 */
package com.dorrivel.iacu.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.fragment.main.HomeFragment;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.HomeNav;
import com.dorrivel.lib.util.ImageUrlUtils;

public class HomeNavItem extends BaseConvertHelper<HomeNav> {
    @BindView(R.id.home_nav_img)
    ImageView homeNavImg;
    @BindView(R.id.home_nav_text)
    TextView homeNavText;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_nav_item;
    }


    @Override
    public void convert(HomeNav homeNav, int position) {
        homeNavText.setText(homeNav.name);

        ImageLoader.withContext(homeNavImg.getContext())
                .asBitmap().load(ImageUrlUtils.getImageUrl(homeNav.image))
                .error(R.mipmap.default_img_small)
                .placeholder(R.mipmap.default_img_small)
                .into(homeNavImg);


        holder.itemView.setOnClickListener(view -> HomeFragment.openLink(view.getContext(), homeNav.loadApp, homeNav.link, homeNav.name, homeNav.labelId));
    }

}
