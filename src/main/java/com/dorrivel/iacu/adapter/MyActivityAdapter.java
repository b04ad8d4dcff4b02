/*
 * Binds a user's activity entries, labeling each one by comparing the current time with its parsed
 * start and end times. Entries starting within one day show an icon instead of the state text;
 * in-progress entries show red text and other states gray.
 */
package com.dorrivel.iacu.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.bean.MyActivityList;
import com.dorrivel.lib.util.DateUtil;

public class MyActivityAdapter extends BaseQuickAdapter<MyActivityList.ListdateBean, BaseViewHolder> {

        public MyActivityAdapter() {
                super(R.layout.item_my_activity);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyActivityList.ListdateBean item) {
                String state = "";
                // More than a day before start is not started, within a day is about to start,
                // from start to end inclusive is in progress, after end is over; e.g. a start two
                // hours ahead is 7,200,000 ms away, at most 86,400,000, so it is about to start.
                long currentTime = DateUtil.currentMillis();
                long startTime = DateUtil.parseMillis(item.startTime);
                long endTime = DateUtil.parseMillis(item.endTime);
                // 86400000 ms = one day
                if ((currentTime < startTime) && (startTime - currentTime > 86400000L)) {
                        state = "未开始";
                } else if ((currentTime < startTime) && ((startTime - currentTime <= 86400000L))) {
                        state = "即将开始";
                } else if ((currentTime >= startTime) && (currentTime <= endTime)) {
                        state = "进行中";
                } else if (currentTime > endTime){
                        state = "已结束";
                }

                helper.setText(R.id.tvTitle, item.title);
                helper.setText(R.id.tvTime, item.meetData.tag);
                helper.setText(R.id.tvAddress, item.address);
                // The about-to-start case shows the ivBeing image and hides the state text; every
                // other state hides the image and shows the colored text.
                if (state.equals("即将开始")) {
                        helper.setGone(R.id.ivBeing, true);
                        helper.setGone(R.id.tvState, false);
                } else {

                        if (state.equals("进行中")) {
                                helper.setTextColor(R.id.tvState, Color.parseColor("#ed0000"));
                        } else {
                                helper.setTextColor(R.id.tvState, ContextCompat.getColor(mContext, R.color.gray_9d));
                        }
                        helper.setText(R.id.tvState, state);
                        helper.setGone(R.id.ivBeing, false);
                        helper.setGone(R.id.tvState, true);
                }
        }
}
