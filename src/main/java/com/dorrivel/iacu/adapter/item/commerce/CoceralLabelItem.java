/*
 * Shows one commerce label as a banner image and reports taps with the label's id to an optional
 * listener. The image is loaded as a bitmap from a URL built from bannerImg, and the small default
 * image is shown while it loads and when loading fails.
 */
package com.dorrivel.iacu.adapter.item.commerce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.commerce.CommerceLabelTab;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class CoceralLabelItem extends BaseConvertHelper<CommerceLabelTab> {

	@BindView(R.id.item_label_img)
	ImageView itemLabelImg;
	@BindView(R.id.item_label_name)
	TextView itemLabelName;

	private LabelClickListener listener;

	public CoceralLabelItem(LabelClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.rv_item_coceral_label;
	}

	@Override
	public void convert(final CommerceLabelTab label, int position) {

		ImageLoader
				.withContext(itemLabelImg.getContext())
				.asBitmap()
				.load(ImageUrlUtils.getImageUrl(label.bannerImg))
				.placeholder(R.mipmap.default_img_small)
				.error(R.mipmap.default_img_small)
				.into(itemLabelImg);
		// The listener is checked on each tap, so with a null listener a tap on the row does
		// nothing.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onLabelClick(label.id);
				}
			}
		});
	}

	public interface LabelClickListener {
		void onLabelClick(String label);
	}
}
