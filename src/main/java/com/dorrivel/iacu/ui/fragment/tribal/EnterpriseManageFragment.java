/*
 * Lists a user's enterprise entries in a pull-to-refresh RecyclerView and lets the user add, view
 * and delete them. init reads the "type" and "user_id" extras, builds the adapter and empty view,
 * and starts the first load. Pull-down gestures and returns from the add screen under request code
 * 1001 both reload through loadEnterpriseList. The manage button either opens an action sheet or
 * leaves delete mode, and its own label text is the only record of which mode is active. Adds and
 * deletes set RESULT_OK on the host activity so its caller can tell the data changed.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.EnterpriseManagerAdapter;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.enterprise.EnterpriseStyleInfo;
import com.dorrivel.iacu.data.enterprise.EnterpriseStyleList;
import com.dorrivel.iacu.data.model.params.tribes.UserId;
import com.dorrivel.iacu.data.service.EnterpriseService;
import com.dorrivel.iacu.ui.activity.tribes.EnterpriseEditActivity;
import com.dorrivel.iacu.ui.view.BottomTipPopup;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EnterpriseManageFragment extends BaseFragment {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.manage_btn)
    TextView manageBtn;

    @BindView(R.id.enterprise_list)
    RecyclerView enterpriseList;


    /**
     * Created in init. The network callbacks and showManageMenu use it without a null check, so
     * init must run before any load or click.
     */
    private EnterpriseManagerAdapter adapter;

    /**
     * Owner whose entries are listed; it is sent with every list request and passed on to
     * EnterpriseEditActivity.
     */
    private String userId;
    /**
     * Built on the first manage tap and reused afterwards; its listener is replaced each time the
     * sheet is shown.
     */
    private BottomTipPopup actionSheet;

    public static EnterpriseManageFragment newInstance() {
        Bundle args = new Bundle();
        EnterpriseManageFragment fragment = new EnterpriseManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_enterprise_manage;
    }

    /**
     * Runs after every load, whether it succeeds or fails. It reveals the empty view that init
     * hid, so the empty hint cannot flash before the first response, and it ends any
     * pull-to-refresh spinner. refresh is nulled by unbind, so its null check keeps a late
     * callback from dereferencing it.
     */
    private void resetListState()
    {
        if (adapter != null && adapter.getEmptyView() != null)
        {
            adapter.getEmptyView().setVisibility(View.VISIBLE);
        }
        if (refresh != null && refresh.isRefreshing())
        {
            refresh.finishRefresh();
        }
    }

    /**
     * position is the adapter index captured when the delete dialog was built. On success that row
     * is removed locally instead of reloading the whole list.
     */
    private void deleteEnterprise(String enterpriseId,int position){
        EnterpriseService enterpriseService=RetrofitFactory.createService(EnterpriseService.class);
        Id id=new Id(enterpriseId);
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(enterpriseService.deleteEnterpriseStyle(JsonUtil.toJson(id)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.showText("删除成功");
                        adapter.remove(position);
                        getActivity().setResult(Activity.RESULT_OK);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });


    }

    private void loadEnterpriseList() {
        EnterpriseService enterpriseService = RetrofitFactory.createService(EnterpriseService.class);
        UserId id=new UserId(userId);
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(enterpriseService.getEnterpriseStyleList(JsonUtil.toJson(id)), this)
                .execute(new BaseResultCallback<EnterpriseStyleList>() {

                    @Override
                    public void onSuccess(EnterpriseStyleList enterpriseStyleList) {
                        // A null response body keeps the rows already shown rather than clearing
                        // them.
                        if (enterpriseStyleList!=null){
                            adapter.setNewData(enterpriseStyleList.list);
                        }
                        resetListState();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        resetListState();
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });


    }


    /**
     * The button label doubles as mode state. The literal set by onNo means delete mode is on, so
     * a tap resets the label to the manage string and switches the adapter back to mode 0;
     * otherwise the action sheet opens.
     */
    private void showManageMenu() {

        if (manageBtn.getText().toString().equals("完成")){
            manageBtn.setText(R.string.manage);
            adapter.setMode(0);

        }else {
            if (actionSheet == null) {
                actionSheet = new BottomTipPopup(getActivity());
                actionSheet.setCloseText("取消");
                actionSheet.setYesText("添加企业");
                actionSheet.setNoText("删除企业");
            }
            // The sheet's hint is shown only when the adapter holds at least one entry.
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                actionSheet.setHintVisibility(View.VISIBLE);
            } else {
                actionSheet.setHintVisibility(View.GONE);
            }
            actionSheet.setItemClickListener(new BottomTipPopup.BottomTipListener() {
                @Override
                public void onNo() {

                    // Mode 1 is undone only by the next manage tap, through the label check above.
                    manageBtn.setText("完成");
                    adapter.setMode(1);
                    actionSheet.dismiss();
                }

                @Override
                public void onYes() {
                    // A rapid repeat tap is ignored so the edit screen is not started twice.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }

                    startActivityForResult(new Intent(getContext(), EnterpriseEditActivity.class).putExtra("type", "enterprise_edit")
                            .putExtra("user_id",userId), 1001);
                    // RESULT_OK is set before the add finishes, so the caller is told of a change
                    // even if the user backs out of the edit screen.
                    getActivity().setResult(Activity.RESULT_OK);
                    actionSheet.dismiss();
                }

                @Override
                public void onClose() {
                    actionSheet.dismiss();
                }
            });
            actionSheet.showAtBottom();

        }


    }


    @Override
    public void init(Bundle savedInstanceState) {
        // 335 is only the fallback when the extra is missing; any value other than 334 leaves the
        // button at its layout visibility.
        int type = getActivity().getIntent().getIntExtra("type", 335);
        // only type 334 shows the manage button
        if (type==334){
            manageBtn.setVisibility(View.VISIBLE);
        }
        userId=getActivity().getIntent().getStringExtra("user_id");
        adapter = new EnterpriseManagerAdapter(getContext());
        enterpriseList.setLayoutManager(new LinearLayoutManager(getContext()));
        enterpriseList.setAdapter(adapter);
        // Adds a 1dp top gap above every row except the first. For example, three rows get gaps
        // above rows 1 and 2 only, which act as dividers.
        enterpriseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                if (position != 0) {
                    outRect.top = DensityUtil.dp2px(getContext(), 1.0F);
                }
            }
        });

        // The plain text passed to createEmptyView is replaced below by a spannable copy of the
        // same sentence.
        TextView emptyView = (TextView) ViewHelper.createEmptyView(getContext(), "您还未添加任何企业信息，请点击 管理 添加信息");
        String keyword="管理";
        SpannableString ss = new SpannableString("您还未添加任何企业信息，请点击 管理 添加信息");
        // The span starts at the prefix length and covers the keyword: the prefix is 16 characters
        // and the keyword 2, so characters 16 to 18 are colored. If the sentence changes, the
        // prefix literal must change with it, or the color lands on the wrong text.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.expandableTextView_blue)), "您还未添加任何企业信息，请点击 ".length(), "您还未添加任何企业信息，请点击 ".length()+keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyView.setText(ss);

        adapter.setEmptyView(emptyView);
        // Hidden until the first load finishes, when resetListState shows it again.
        adapter.getEmptyView().setVisibility(View.GONE);

        adapter.setItemActionClickListener(new EnterpriseManagerAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position, EnterpriseStyleInfo user) {
                // Viewing passes the entry id with type "enterprise_show" and no request code, so
                // returning from it does not reload the list.
                startActivity(new Intent(getContext(),EnterpriseEditActivity.class)
                        .putExtra("type","enterprise_show")
                        .putExtra("id",user.id)
                        .putExtra("user_id",userId));
            }



            @Override
            public void onActionClick(EnterpriseStyleInfo user, int position) {
                // Deletion needs confirmation; the row position is captured now and used once the
                // request succeeds.
                new MessageDialog.Builder(getContext())
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteEnterprise(user.id,position);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveColor(R.color.red)
                        .setMessage("删除后，将清空该企业风采展示记录")
                        .create().show();
            }
        });



        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadEnterpriseList();
            }
        });
        loadEnterpriseList();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add flow started with 1001 triggers a reload; other results are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            loadEnterpriseList();
        }
    }

    @OnClick({R.id.manage_btn, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manage_btn:
                showManageMenu();
                break;
            case R.id.back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
