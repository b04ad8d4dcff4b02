/*
 * Shows one points record as a row with its title, its time and a point value that carries a sign
 * and a color; the sign and color come from the type given to the constructor, so every row built
 * by one instance is styled alike.
 */
package com.dorrivel.iacu.adapter.item.accumulate;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.accumulate.RecordBean;
import com.dorrivel.lib.base.BaseConvertHelper;

public class RecordItem extends BaseConvertHelper<RecordBean> {

	private int pointType;

	public RecordItem(int type) {
		this.pointType = type;
	}

	@BindView(R.id.type)
	TextView title;
	@BindView(R.id.time)
	TextView time;
	@BindView(R.id.point)
	TextView point;

	@Override
	protected int getLayoutRes() {
		return R.layout.rv_item_record_jifen;
	}

	@Override
	public void convert(RecordBean bean, int position) {
		title.setText(bean.title);
		time.setText(bean.time);
		String s = String.valueOf(bean.point);
		// Type 1 gives "+" in red and type 2 gives "-" in green, so point 20 with type 2 shows
		// "-20". Any other type shows the bare number and leaves the text color as the view
		// already had it.
		switch (pointType) {
			case 1:
				s = "+" + s;
				int color = getContext().getResources().getColor(R.color.red);
				point.setTextColor(color);
				break;
			case 2:
				s = "-" + s;
				color = getContext().getResources().getColor(R.color.green);
				point.setTextColor(color);
				break;
		}
		point.setText(s);
	}
}
