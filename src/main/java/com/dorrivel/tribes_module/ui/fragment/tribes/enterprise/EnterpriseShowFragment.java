package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.item.tribe.EnterpriseShowItem;
import com.dorrivel.tribes_module.ui.activity.circle.CircleCommentActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseMessageHistoryActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;
import com.dorrivel.tribes_module.ui.fragment.tribes.ReleaseEnterpriseTopicFragment;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter.EnterprisePresenter;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter.EnterprisePresenterImpl;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.view.EnterpriseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EnterpriseShowFragment extends BaseFragment implements View.OnClickListener, EnterpriseView {
    @BindString(R.string.new_message_hint)
    String newMessageHint;
    @BindString(R.string.certain_person_enterprise_show)
    String certainPersonEnterpriseShow;

    public static final String IS_USER = "is_user";
    public static final String IS_TRIBE = "is_tribe";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private BaseRvAdapter adapter;
    private View headerView;
    private EnterpriseBroadcastReceiver receiver;

    private ImageView bgImage;
    private ImageView avatarView;
    private TextView memberNameView;

    private LinearLayout messageLayout;
    private ImageView logoAvatar;
    private TextView messageNumView;

    private int selectedPosition = -1;
    private String selectedObjId = "";
    private EnterprisePresenter presenter;

    private String type = "";

    private String tribeId;

    private void setupAdapter() {
        adapter = new BaseRvAdapter() {

            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                EnterpriseShowItem item = new EnterpriseShowItem(type, EnterpriseShowFragment.this.getContext(), tribeId);
                item.setListener(new EnterpriseShowItem.ShowItemListener() {
                    @Override
                    public void onComment(String objId, String commentId, boolean isReply, String returnedName, int position) {
                        selectedPosition = position;
                        selectedObjId = objId;
                        Intent intent = new Intent(EnterpriseShowFragment.this.getContext(), CircleCommentActivity.class);
                        intent.putExtra("type", R.string.enterprise_show);
                        intent.putExtra("obj_id", objId);
                        if (isReply) {
                            intent.putExtra("comment_type", isReply);
                            intent.putExtra("comment_id", commentId);
                            intent.putExtra("comment_be_returned_name", returnedName);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onPraise(String objId, int position) {
                        selectedPosition = position;
                        presenter.loadTopic(objId);
                    }

                    @Override
                    public void onDelete(String objId, int position) {
                        new MessageDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("删除当前部落的该企业展示,还是从全部部落中删除?")
                                .setNegativeButton("删除全部", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        presenter.deleteTopic(adapter, objId, position, true);
                                    }
                                })
                                .setPositiveButton("只删除当前", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        presenter.deleteTopic(adapter, objId, position, false);
                                    }
                                })
                                .create().show();
                    }

                    @Override
                    public void onDeleteComment(String objId, String commentId, int position) {
                        selectedPosition = position;
                        presenter.deleteComment(objId, commentId);
                    }
                });
                return item;
            }
        };
        recyclerView.setAdapter(adapter);
        if (type.equals(IS_USER)) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_top_enterprise_item, null);
            bgImage = headerView.findViewById(R.id.bg_img);
            avatarView = headerView.findViewById(R.id.head_avatar);
            memberNameView = headerView.findViewById(R.id.member_name_tv);
            messageLayout = headerView.findViewById(R.id.message_layout);
            logoAvatar = headerView.findViewById(R.id.logo_avatar);
            messageNumView = headerView.findViewById(R.id.message_num);

            adapter.getHelper().addHeaderView(headerView);
            adapter.getHelper().setEmptyViewVisible(false);
            bgImage.setOnClickListener(this);
            avatarView.setOnClickListener(this);
            messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), EnterpriseMessageHistoryActivity.class);
                    intent.putExtra("tribe_id", tribeId);
                    startActivity(intent);
                }
            });
        }
    }


    public static EnterpriseShowFragment newInstance(String type, String tribeId) {
        EnterpriseShowFragment fragment = new EnterpriseShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("tribe_id", tribeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showToast(String s) {
        ToastUtil.showText(s);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_enterprise_show;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        receiver = new EnterpriseBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ReleaseEnterpriseTopicFragment.class.getName());
        intentFilter.addAction(EnterpriseShowFragment.class.getName());
        getActivity().registerReceiver(receiver, intentFilter);
        type = getArguments().getString("type");
        tribeId = getArguments().getString("tribe_id");
        getActivity().getIntent().putExtra("tribal_id", tribeId);
        presenter = new EnterprisePresenterImpl(this);
    }

    @Override
    public void initData() {
        setupAdapter();
        presenter.init(type);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.onRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        presenter.choosePicture(v.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    class EnterpriseBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ReleaseEnterpriseTopicFragment.class.getName())) {
                presenter.reloadList();
            } else if (action.equals(EnterpriseShowFragment.class.getName())) {
                presenter.loadDetail(selectedObjId);
            }
        }
    }

    @Override
    public void updateView(Object object, int type) {
        loop:
        switch (type) {
            case EnterprisePresenterImpl.LOAD_LIST:
                ListData listData = (ListData) object;
                if (listData.currentPage == 1) {
                    if (listData.listDate != null && listData.listDate.size() > 0) {
                        adapter.setData(listData.listDate);
                        adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                presenter.loadNextPage();
                            }
                        });
                        adapter.getHelper().setEmptyViewVisible(true);
                    } else {
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                        adapter.getHelper().setEmptyViewVisible(false);
                    }
                } else {
                    int positionStart = adapter.getItemCount() - 1;
                    adapter.getData().addAll(listData.listDate);
                    adapter.notifyItemRangeInserted(positionStart, listData.listDate.size());
                }
                if (adapter != null) {
                    adapter.getHelper().loadComplete(listData.listDate == null || listData.listDate.size() == 0,
                            adapter.getData().size() < listData.totalCount);
                }
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                break loop;
            case EnterprisePresenterImpl.UPLOAD_IMAGE:
                String newBgImg = (String) object;
                ImageLoader.withContext(getContext()).asBitmap().load(newBgImg).into(bgImage);
                break loop;
            case EnterprisePresenterImpl.LOAD_USER_TOPIC:
                EnterpriseUserTopic mEnterpriseUserTopic = (EnterpriseUserTopic) object;
                ImageLoader.withContext(getContext()).asBitmap().load(mEnterpriseUserTopic.bgImg).into(bgImage);
                ImageLoader.withContext(getContext()).asBitmap().placeholder(R.mipmap.member_default).error(R.mipmap.member_default).load(mEnterpriseUserTopic.avatar).into(avatarView);
                memberNameView.setText(StringUtils.isEmpty(mEnterpriseUserTopic.realName) ? "" : mEnterpriseUserTopic.realName);
                if (!StringUtils.isEmpty(mEnterpriseUserTopic.realName)) {
                    ((EnterpriseShowActivity) getActivity()).setToolbarTitle(String.format(certainPersonEnterpriseShow, mEnterpriseUserTopic.realName));
                }
                break loop;
            case EnterprisePresenterImpl.LOAD_TOPIC_INFO:
                TribePost mTribePost = (TribePost) object;
                if (selectedPosition != -1) {
                    // in user mode the header takes the first adapter position
                    TribePost tribePost = (TribePost) adapter.getData().get(this.type.equals(IS_USER) ? selectedPosition - 1 : selectedPosition);
                    tribePost.commentNum = mTribePost.commentNum;
                    tribePost.upvoteNum = mTribePost.upvoteNum;
                    tribePost.comments = mTribePost.comments;
                    tribePost.myUpvote = mTribePost.myUpvote;
                    tribePost.upvoteInfo = mTribePost.upvoteInfo;
                    adapter.notifyItemChanged(selectedPosition, tribePost);
                }
                selectedPosition = -1;
                break loop;
            case EnterprisePresenterImpl.LOAD_UNREAD_NUM:
                EnterpriseNotReadNum enterpriseNotReadNum = (EnterpriseNotReadNum) object;
                if (enterpriseNotReadNum.letterTotal > 0) {
                    messageLayout.setVisibility(View.VISIBLE);
                    messageNumView.setText(String.format(newMessageHint, enterpriseNotReadNum.letterTotal));
                } else {
                    messageLayout.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(enterpriseNotReadNum.avatar)) {
                    ImageLoader.withContext(getContext()).asBitmap().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small).load(URLUtil.isNetworkUrl(enterpriseNotReadNum.avatar) ? enterpriseNotReadNum.avatar : ImageUrlUtils.getImageUrl(enterpriseNotReadNum.avatar)).into(logoAvatar);
                }
                break loop;
        }
    }
}
