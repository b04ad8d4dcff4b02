/*
 * Lets the user pick one complaint reason for a topic and submit it. The reasons come from the
 * report_info_list string array and are shown as a fixed single-choice list. selectedPosition is
 * shared by the row click handlers and the report button; it records the choice, with -1 meaning
 * none. The button sends the chosen text together with the tribe and topic ids read from the host
 * activity's intent, then closes the activity on success or shows the error message otherwise.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIdContents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class ReportInfoFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.report_btn)
    Button reportBtn;

    /**
     * init overwrites these empty defaults with the intent extras, which are null when an extra is
     * absent.
     */
    private String tribeId = "";
    private String topicId = "";

    private BaseRvAdapter adapter;

    /**
     * -1 means nothing has been picked yet; any other value is an index into the reason list.
     */
    private int selectedPosition = -1;

    private void initReportList() {
        // The list is fixed, so load-more is turned off.
        refresh.setEnableLoadMore(false);
        List<String> reportItem = Arrays.asList(getResources().getStringArray(R.array.report_info_list));
        adapter = new BaseRvAdapter<String>(reportItem) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new BaseConvertHelper<String>() {
                    @Override
                    public void convert(String data, final int position) {
                        TextView report_content = holder.itemView.findViewById(R.id.report_content);
                        report_content.setText(data);

                        CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
                        // Only the row at selectedPosition is shown as checked, which makes the
                        // list single-choice.
                        checkBox.setChecked((selectedPosition == position));

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Redraws every row so the previous check clears; the position
                                // used here is captured at bind time and refreshed by each rebind.
                                selectedPosition = position;

                                adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    protected int getLayoutRes() {
                        return R.layout.rv_item_report_info;
                    }
                };
            }
        };

        recyclerView.setAdapter(adapter);

        // The empty view is hidden for this fixed list.
        adapter.getHelper().setEmptyViewVisible(false);
    }

    public static ReportInfoFragment newInstance() {

        Bundle args = new Bundle();
        ReportInfoFragment fragment = new ReportInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_report_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both ids come from the host activity's intent rather than from the empty arguments
        // bundle.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        topicId = getActivity().getIntent().getStringExtra("topic_id");
    }

    @Override
    public void initData() {
        initReportList();
    }



    @OnClick(R.id.report_btn)
    public void onViewClicked() {
        //选择了条目
        if (selectedPosition != -1) {
            // The displayed text of the reason is itself sent as the complaint content.
            String content = adapter.getData().get(selectedPosition).toString();
            TribeTopicIdContents tribeTopicIdContents = new TribeTopicIdContents(tribeId, topicId, content);
            RequestBuilderImpl.create(getContext())
                    .bindNoLoading(RetrofitFactory.createService(TribeCircleService.class).addTopicComplaint(JsonUtil.toJson(tribeTopicIdContents)), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtil.showText(getResultMessage());
                            // Closes the whole host activity once the complaint is accepted.
                            getActivity().finish();
                        }

                        @Override
                        public void onError(RequestResultException error) {
                            // The selection is kept, so the user can tap the button again to
                            // retry.
                            ToastUtil.showText(error.getErrorMessage());
                        }
                    });
        }
    }
}
