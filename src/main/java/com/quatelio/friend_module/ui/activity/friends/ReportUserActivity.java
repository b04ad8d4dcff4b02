/*
 * Lets a user report another chat user by picking one of six fixed reasons. init reads the
 * reported account id from the intent and, without one, closes the screen with an error toast.
 * Otherwise it shows the reasons in a list: tapping a row records its index and redraws the list
 * so only that row is checked. The report button sends the account id and the chosen reason text
 * to the chat API with a loading indicator, and closes the screen on success.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.chat.params.ChatUserReportParam;

import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 聊天室 - 举报用户
 */
public class ReportUserActivity extends BaseActivity {
    /**
     * The caller must set this intent extra to the reported user's account id.
     */
    public static final String ACC_ID = "accId";
    @BindView(3949)
    TextView tvTitle;
    @BindView(3678)
    RecyclerView recyclerView;
    @BindView(3681)
    SmartRefreshLayout refresh;
    @BindView(3693)
    Button reportBtn;
    private BaseRvAdapter adapter;
    private String userAccId;

    //选中的position
    private int selectedIndex = -1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_report_user;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //设置toolbar标题
        tvTitle.setText("举报用户");

        //获取传递过来的userAccId
        userAccId = getIntent().getStringExtra(ACC_ID);
        // A null or empty id closes the screen before the list is built, so the adapter is never
        // created on that path.
        if (!TextUtils.isEmpty(userAccId)) {

            // The reason list is fixed, so loading more items is turned off.
            refresh.setEnableLoadMore(false);
            //初始化数据
            List<String> contents = Arrays.asList("发布色情骚扰信息",
                    "存在欺诈骗钱行为",
                    "发布暴力恐怖信息",
                    "发布政治敏感信息",
                    "发布仿冒品信息",
                    "发布其他违法信息");

            adapter = new BaseRvAdapter<String>(contents) {
                @Override
                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                    return new BaseConvertHelper<String>() {

                        @Override
                        public void convert(String item, final int position) {
                            TextView view = (TextView) holder.itemView.findViewById(R.id.report_content);
                            view.setText(item);
                            CheckBox checkbox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
                            // The check state comes only from selectedIndex. For example, tapping
                            // the third row sets the index to 2, and after the rebind only that
                            // row shows as checked.
                            checkbox.setChecked(selectedIndex == position);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectedIndex = position;
                                    // A full refresh is needed because the row that was checked
                                    // before must also be redrawn as unchecked.
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        protected int getLayoutRes() {
                            return R.layout.rv_item_report_user;
                        }
                    };
                }
            };

            recyclerView.setAdapter(adapter);
            // The empty-state view stays hidden, since the list always holds six items.
            adapter.getHelper().setEmptyViewVisible(false);
        } else {
            finish();
            ToastUtil.showText("用户信息异常");
        }

    }


    @OnClick(3693)
    public void onViewClicked() {
        // While nothing is chosen (index -1), the tap does nothing and no request is sent.
        if (selectedIndex != -1) {
            // The reason is sent as its displayed text: index 0 sends "发布色情骚扰信息". It is serialized
            // to JSON together with the account id before the call.
            RequestBuilderImpl.create(this)
                    .bindWithLoading(RetrofitFactory.createService(ChatApi.class).reportChatUser(
                            JsonUtil.toJson(new ChatUserReportParam(userAccId, adapter.getData().get(selectedIndex).toString()))), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtil.showText("举报成功");
                            finish();
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            ToastUtil.showText(exception.getErrorMessage());
                        }
                    });
        }

    }
}
