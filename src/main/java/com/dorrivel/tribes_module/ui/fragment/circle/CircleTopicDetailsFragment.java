/*
 * Shows one circle topic or dynamic as a header above a paged comment list, and lets the user
 * praise it, comment on it, delete it, report it or follow its links. init reads the mode and ids
 * from the host activity's intent. initData builds the adapter and header views, then loads the
 * details and the first page of comments; pull-to-refresh repeats both loads. Each server call
 * runs through RequestBuilderImpl with a loading state bound to this fragment. Successful writes
 * reload the affected data, send a broadcast named after this class and post EventBus events. The
 * shared pendingTopicIds list keeps a delete from being started twice while its dialog or request
 * is still open.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.TopicDetailsInfo;
import com.dorrivel.lib.bean.UpvoteInfo;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.RouteDispatcher;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeCircleService;
import com.dorrivel.tribes_module.activity.bean.ReplyMessage;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.circle.CommentId;
import com.dorrivel.tribes_module.data.request.circle.DetailId;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIdContents;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.e.FallbackUtils;
import com.dorrivel.tribes_module.item.circle.CircleTopicCommentItem;
import com.dorrivel.tribes_module.ui.activity.circle.ReportInfoActivity;
import com.dorrivel.tribes_module.ui.view.NineGridRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * desc  圈子 主题 评论列表
 */
public class CircleTopicDetailsFragment extends BaseFragment implements View.OnClickListener, SkinCompatSupportable {

    /**
     * Read from the "type" extra, defaulting to TYPE_TOPIC. Topic mode calls the endpoints keyed
     * by tribeId and topicId; dynamic mode calls the ones keyed by dynamicId.
     */
    public static final int TYPE_TOPIC = 0;
    public static final int TYPE_DYNAMIC = 1;

    /**
     * The pull-to-refresh container. Its listener reloads details and the first comment page, and
     * both loaders call finishRefresh only when a refresh is actually running.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Input whose trimmed text is sent by the release button; it is cleared after a successful
     * send.
     */
    @BindView(R.id.comment_text)
    UnPasteFormatEditText commentText;
    @BindView(R.id.release_tv)
    TextView releaseTv;
    @BindView(R.id.reviews)
    RecyclerView reviews;

    /**
     * The header views are looked up in initAdapter from the inflated header layout. They stay
     * null until then, so bindDetails can only run after initAdapter.
     */
    private TextView praiseListView;
    private TextView deleteView;
    private TextView reportView;
    private TextView commentView;
    private TextView praiseView;
    private NineGridRecyclerView imageGrid;
    private ExpandableTextView detailContent;
    private ImageView storeImage;
    private TextView headTime;
    private TextView corpName;
    private TextView headName;
    private ImageView headImage;
    private TextView labelView;
    private TextView labelNumView;
    private TextView labelCountView;
    private LinearLayout shareLayout;
    private ImageView shareImage;
    private TextView titleView;

    /**
     * The last successful result of loadDetails. It is null before the first load returns, and the
     * click handlers and praiseTopic read it without a check, so they depend on the header having
     * been bound.
     */
    private TopicDetailsInfo details;

    /**
     * Holds the comment rows and carries the header view through its helper, which also drives
     * load-more and the empty view.
     */
    private BaseRvAdapter adapter;

    /**
     * Paging cursor shared by every comment load. resetPage comes before a reload from the start,
     * nextPage comes before a load-more, and currPage == 1 decides between replacing and appending
     * rows.
     */
    private PageParams   pageParams = new PageParams();
    /**
     * Compared with details.customerId to choose between the delete and report actions. It
     * defaults to "" so that the equals call in bindDetails has a non-null receiver.
     */
    private String       customerId = "";
    /**
     * Set only in dynamic mode; the dynamic endpoints send it as the item id.
     */
    private String       dynamicId;
    private String       tribeId    = "";
    private String       topicId    = "";
    private int          type;
    /**
     * Created on first need and reused, so repeated reloads of a deleted item show one dialog.
     */
    private MessageDialog deleteDialog;
    /**
     * When true, the detail query for a dynamic carries type "DynamicTopic".
     */
    private boolean circleDynamics;

    //存放正在进行删除的申请的topicId
    List<String> pendingTopicIds = new ArrayList<>();

    /**
     * Arguments are an empty Bundle. All ids come from the host activity's intent in init.
     */
    public static CircleTopicDetailsFragment newInstance() {
        CircleTopicDetailsFragment fragment = new CircleTopicDetailsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Upvotes a dynamic using dynamicId plus the topic and tribe ids from the loaded details, so
     * details must be non-null. On success it reloads details with loadImage false, so the image
     * grid is not rebound. It then broadcasts and posts an "add" praise_topic event carrying
     * dynamicId.
     */
    private void praiseTopic() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .addUpvote(JsonUtil.toJson(new DetailId(dynamicId, details.topicId, details.TribeId))), CircleTopicDetailsFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        loadDetails(false);
                        // The action string is this class's name, so any receiver registered for
                        // that action learns that the data changed.
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                        EventBusUtils.post(new EvenBusBean<String>("add", "praise_topic", dynamicId));
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Upvotes a topic identified by tribeId and topicId. onClick reaches this only in topic mode.
     * The praised look is not changed here; it is redrawn from the reloaded details.
     */
    private void praiseTribeTopic() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .upvoteTopic(JsonUtil.toJson(new TribeTopicIds(tribeId, topicId))), CircleTopicDetailsFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        loadDetails(false);
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                        if (type == TYPE_DYNAMIC) {
                            EventBusUtils.post(new EvenBusBean<String>("add", "praise_topic", dynamicId));
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Removes the current user's upvote on a dynamic. It posts the "remove" event before
     * reloading, so listeners see the change without waiting for the new details.
     */
    private void cancelPraise() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .cancelUpvote(JsonUtil.toJson(new DetailId(dynamicId))), CircleTopicDetailsFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        EventBusUtils.post(new EvenBusBean<String>("remove", "praise_topic", dynamicId));
                        loadDetails(false);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    private void deleteComment(String commentId) {
        // The response is only a message string. On success the header is reloaded, because the
        // comment count changes, and the list is rebuilt from page one.
        Flowable<HttpResult<String>> observable = null;
        String json = JsonUtil.toJson(new CommentId(commentId));
        // Dynamic comments and topic comments are removed through different
        // service calls.
        if (type == TYPE_DYNAMIC) {
            observable = RetrofitFactory.createService(TribeCircleService.class)
                    .deleteComment(json);
        } else {
            observable = RetrofitFactory.createService(TribeCircleService.class)
                    .deleteTopicComment(json);
        }

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(observable, CircleTopicDetailsFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Releases the pending delete mark for the current topic. Removing an
                        // absent entry does nothing, so this holds whether or not a topic delete
                        // was in progress.
                        if(pendingTopicIds.contains(topicId)){
                            pendingTopicIds.remove(topicId);
                        }
                        ToastUtil.showText(getResultMessage());
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                        loadDetails(false);
                        // The request is asynchronous, so the rows are cleared before the
                        // first-page response arrives. That response then replaces the list
                        // through setData because currPage is back at 1.
                        pageParams.resetPage();
                        loadComments();
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        if(pendingTopicIds.contains(topicId)){
                            pendingTopicIds.remove(topicId);
                        }
                        loadDetails(false);
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Deletes a topic from this tribe only ("0") or from all tribes ("1"), as chosen in
     * showDeleteChoiceDialog. On success it finishes the host activity instead of reloading, after
     * posting delete_topic with topicId. On failure it reloads details and shows the server
     * message.
     */
    private void deleteTopic(boolean isBatch) {
        TribeTopicIds tribeTopicIds = new TribeTopicIds(tribeId, topicId);
        tribeTopicIds.isBatch=isBatch?"1":"0";
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory
                        .createService(TribeCircleService.class)
                        .deleteTopic(JsonUtil.toJson(tribeTopicIds)), CircleTopicDetailsFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if(pendingTopicIds.contains(topicId)){
                            pendingTopicIds.remove(topicId);
                        }
                        ToastUtil.showText(getResultMessage());
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                        EventBusUtils.post(new EvenBusBean<String>("circle_dynamics", "delete_topic", topicId));
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        if(pendingTopicIds.contains(topicId)){
                            pendingTopicIds.remove(topicId);
                        }
                        loadDetails(false);
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Confirmation dialog for deleting a dynamic, which is removed through deleteCircleTopic with
     * dynamicId. The pending mark is released when the dialog is cancelled or when the request
     * finishes either way.
     */
    private void showDeleteTopicDialog(){
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage("是否删除该话题?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // cancel(), unlike dismiss(), fires the OnCancelListener set below, and that
                // listener releases the pending mark. The positive button dismisses instead, so
                // the mark stays until the request's callback runs.
                dialog.cancel();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RequestBuilderImpl.create(getContext())
                        .bindWithLoading(RetrofitFactory
                                .createService(TribeCircleService.class)
                                .deleteCircleTopic(JsonUtil.toJson(new DetailId(dynamicId))), CircleTopicDetailsFragment.this)
                        .execute(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                if(pendingTopicIds.contains(topicId)){
                                    pendingTopicIds.remove(topicId);
                                }
                                ToastUtil.showText(getResultMessage());
                                // delete_topic carries dynamicId here, while deleteTopic sends
                                // topicId, so listeners match on the id of whichever kind was
                                // removed.
                                EventBusUtils.post(new EvenBusBean<String>("circle_dynamics", "delete_topic", dynamicId));
                                getActivity().finish();
                            }

                            @Override
                            public void onError(RequestResultException exception) {
                                if(pendingTopicIds.contains(topicId)){
                                    pendingTopicIds.remove(topicId);
                                }
                                ToastUtil.showText(exception.getErrorMessage());
                            }
                        });
            }
        });
        // The cancel listener also covers back presses and outside taps, which would otherwise
        // leave the delete button locked.
        Dialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i("moduleCustomDialog","CircleTopicDetailsFragment OnCancelListener");
                if(pendingTopicIds.contains(topicId)){
                    pendingTopicIds.remove(topicId);
                }
            }
        });
        dialog.show();
    }

    /**
     * Topic-mode delete dialog. The negative button deletes from all tribes and the positive
     * button deletes from the current tribe only. Both buttons dismiss rather than cancel, so the
     * pending mark is released later, by deleteTopic's callbacks.
     */
    private void showDeleteChoiceDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage("删除当前部落的该话题,还是从全部部落中删除?");
        builder.setNegativeButton("删除全部", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteTopic(true);
            }
        });
        builder.setPositiveButton("只删除当前", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteTopic(false);
            }
        });
        Dialog dialog = builder.create();
        // Back or an outside tap also releases the pending mark, as in showDeleteTopicDialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // List.remove(Object) returns false when the id is absent, so no contains check is
                // needed.
                pendingTopicIds.remove(topicId);
            }
        });
        dialog.show();
    }

    /**
     * Wraps the whole name in one clickable span that opens the friend page for yunxinId. An empty
     * id or "0" makes the tap do nothing.
     */
    private SpannableString createMentionSpan(String name, String yunxinId) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(yunxinId) || yunxinId.equals("0")) {
                    return;
                }
                ARouter.getInstance().build("/friend/FriendParticularsActivity")
                        .withString("yun_xin_id", yunxinId)
                        .navigation();
            }
        };
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ClickListenerSpan(onClickListener), 0, name.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan. Taps reach it only because the praise list
     * TextView gets LinkMovementMethod in bindDetails.
     */
    class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View view) {
            listener.onClick(view);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Draws the span text in a fixed color without the default underline, so names look
            // like plain colored text rather than links.
            ds.setColor(Color.parseColor("#69719e"));
            ds.setUnderlineText(false);
        }

    }

    /**
     * Loads one page of comments from the topic endpoint or the dynamic endpoint, with pageParams
     * serialized alongside the id payload. Page one replaces the rows and installs the load-more
     * listener; later pages are appended.
     */
    private void loadComments() {
        Flowable<HttpResult<ListData<ReplyMessage>>> observable = null;
        if (type == TYPE_TOPIC) {
            observable = RetrofitFactory.createService(TribeCircleService.class)
                    .getTopicCommentList(JsonUtil.toJson(new TribeTopicIds(tribeId, topicId)), JsonUtil.toJson(pageParams));
        } else {
            observable = RetrofitFactory.createService(TribeCircleService.class)
                    .getTopicComments(JsonUtil.toJson(new DetailId(dynamicId)), JsonUtil.toJson(pageParams));
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(observable, CircleTopicDetailsFragment.this)
                .execute(new BaseResultCallback<ListData<ReplyMessage>>() {

                    @Override
                    public void onSuccess(ListData<ReplyMessage> data) {
                        List<ReplyMessage> comments = data.listDate;
                        if (comments != null) {
                            // The load-more listener is installed again on every first-page load.
                            // It advances the cursor and calls this method again, which makes
                            // paging a chain of single requests.
                            if (pageParams.currPage == 1) {
                                adapter.setData(comments);
                                adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        pageParams.nextPage();
                                        loadComments();
                                    }
                                });
                            } else {
                                // Appended pages are announced as a range insert, so rows already
                                // on screen are not rebound.
                                int positionStart = adapter.getItemCount() - 1;
                                adapter.getData().addAll(comments);
                                int itemCount = comments.size();
                                adapter.notifyItemRangeInserted(positionStart, itemCount);
                            }
                            // More pages remain while fewer rows are held than the server's
                            // totalCount. For example, 20 of 25 gives true, so load-more stays
                            // enabled; after the next page, 25 of 25 gives false. The same flag
                            // sets empty-view visibility.
                            adapter.getHelper().setEmptyViewVisible(adapter.getData().size() < data.totalCount);
                            adapter.getHelper().loadComplete(false, adapter.getData().size() < data.totalCount);
                        } else {
                            // A null list from the server hides the empty view and leaves the
                            // existing rows and load-more state untouched.
                            adapter.getHelper().setEmptyViewVisible(false);
                        }

                        // The initial load uses the same callback as a pull refresh, so the
                        // refresh is finished only when one is active.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Fetches the header data. Topics use tribeId and topicId; dynamics use dynamicId, tagged when
     * circleDynamics is set. Every call first clears pendingTopicIds, so any reload releases all
     * delete marks. The loadImage flag is passed on to bindDetails so that reloads after small
     * changes skip rebinding the image grid.
     */
    private void loadDetails(boolean loadImage) {
        pendingTopicIds.clear();
        TribeCircleService service = RetrofitFactory.createService(TribeCircleService.class);
        Flowable<HttpResult<TopicDetailsInfo>> observable = null;
        if (type == TYPE_TOPIC) {
            observable = service.getTopicDetail(JsonUtil.toJson(new TribeTopicIds(tribeId, topicId)));
        } else {
            DetailId detailId = new DetailId(dynamicId);
            if (circleDynamics) {
                detailId.type = "DynamicTopic";
            }
            observable = service.getTopicDetailByQuery(JsonUtil.toJson(detailId));
        }

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(observable, CircleTopicDetailsFragment.this)
                .execute(new BaseResultCallback<TopicDetailsInfo>() {

                    @Override
                    public void onSuccess(TopicDetailsInfo result) {
                        details = result;
                        if (details != null) {
                            //当topicID为空时，说明这条动态已经被删除
                            if (TextUtils.isEmpty(details.id)) {
                                // An empty id on a returned result marks a deleted item. The
                                // dialog can't be cancelled, and its only button finishes the host
                                // activity.
                                if (deleteDialog == null) {
                                    deleteDialog = new MessageDialog.Builder(getContext())
                                            .setCancelable(false)
                                            .setSingleButton(true)
                                            .setTitle("提示")
                                            .setMessage("该话题已被删除")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    getActivity().finish();
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                }
                                // Repeated reloads can return the deleted state again, and the
                                // isShowing check keeps a second show() from running on the same
                                // dialog.
                                if (!deleteDialog.isShowing()) {
                                    deleteDialog.show();
                                }
                                return;
                            } else {
                                // Redraws the header, then posts the fresh details so other
                                // screens can update their copy.
                                bindDetails(loadImage);
                                EventBusUtils.post(new EvenBusBean<TopicDetailsInfo>("circle_dynamics", "update_topic", details));
                            }
                        }

                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_circle_topic_details;
    }

    @Override
    public void init(Bundle bundle) {
        Intent intent = getActivity().getIntent();
        topicId = intent.getStringExtra("topic_id");
        tribeId = intent.getStringExtra("tribe_id");
        customerId = intent.getStringExtra("customer_id");
        if (customerId == null) {
            customerId = "";
        }
        type = intent.getIntExtra("type", TYPE_TOPIC);
        if (type == TYPE_DYNAMIC) {
            dynamicId = getActivity().getIntent().getStringExtra("id");
            circleDynamics = getActivity().getIntent().getBooleanExtra("circle_dynamics", false);
        }
    }

    @Override
    public void initData() {
        initAdapter();
        loadDetails(true);
        loadComments();
    }

    @Override
    public void initEvent() {
        // A pull refresh reloads the details with images and restarts comments from page one.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDetails(true);
                pageParams.resetPage();
                loadComments();
            }
        });
    }

    /**
     * Creates the comment adapter, a layout manager, and the header view with its click wiring. A
     * converter is built per view type; it receives customerId and the mode, and routes comment
     * deletes to deleteComment.
     */
    private void initAdapter() {
        adapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                // customerId is read when the converter is created, not when the adapter is built.
                CircleTopicCommentItem item = new CircleTopicCommentItem(customerId);
                item.setOnDeleteCommentListener(new CircleTopicCommentItem.OnDeleteCommentListener() {
                    @Override
                    public void onDeleteComment(String commentId) {
                        deleteComment(commentId);
                    }
                });
                item.setType(type);
                return item;
            }
        };
        // Exceptions thrown while laying out children are caught and printed, so the list does not
        // crash the screen when layout fails.
        reviews.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        reviews.setAdapter(adapter);

        // Inflated without a parent. The view is handed to the adapter helper as a header, so it
        // scrolls together with the comments.
        View headContent = LayoutInflater.from(getContext())
                .inflate(R.layout.rv_item_cirle_detail, null);
        praiseListView = headContent.findViewById(R.id.praise_text);
        deleteView = headContent.findViewById(R.id.delete);
        reportView = headContent.findViewById(R.id.report);
        commentView = headContent.findViewById(R.id.comment);
        praiseView = headContent.findViewById(R.id.praise);

        imageGrid = headContent.findViewById(R.id.layout_nine_grid);
        detailContent = headContent.findViewById(R.id.detail_content);
        storeImage = headContent.findViewById(R.id.store_image);
        headTime = headContent.findViewById(R.id.head_time);
        corpName = headContent.findViewById(R.id.cpy_name);
        headName = headContent.findViewById(R.id.head_name);
        headImage = headContent.findViewById(R.id.head_img);
        labelView = headContent.findViewById(R.id.label);
        labelNumView = headContent.findViewById(R.id.label_num);
        labelCountView = headContent.findViewById(R.id.label_count);
        shareLayout = headContent.findViewById(R.id.llShare);
        shareImage = headContent.findViewById(R.id.ivImage);
        titleView = headContent.findViewById(R.id.tvTitle);

        deleteView.setOnClickListener(this);
        headImage.setOnClickListener(this);
        reportView.setOnClickListener(this);
        storeImage.setOnClickListener(this);
        praiseView.setOnClickListener(this);
        // releaseTv lives in the fragment layout, not in the header, but it shares the same click
        // handler.
        releaseTv.setOnClickListener(this);
        commentView.setOnClickListener(this);

        // bindDetails may later replace labelView's listener with a direct tribe link when the
        // dynamic belongs to one tribe.
        labelView.setOnClickListener(this);
        labelNumView.setOnClickListener(this);
        labelCountView.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        adapter.getHelper().addHeaderView(headContent);
    }

    /**
     * Fills the header from details. The owner sees delete and everyone else sees report.
     * Counters, praised state, praiser names, tribe labels and the share card are all derived
     * here. needBindImage only controls whether the grid's image list is replaced; the grid's
     * visibility is updated on every call.
     */
    private void bindDetails(boolean needBindImage) {
        deleteView.setVisibility(customerId.equals(details.customerId) ? View.VISIBLE : View.GONE);
        reportView.setVisibility(customerId.equals(details.customerId) ? View.GONE : View.VISIBLE);

        // Setting the content is wrapped so that an exception from the expandable text view is
        // only printed and does not abort the rest of the binding.
        try {
            if (StringUtils.isEmpty(details.content)) {
                detailContent.setVisibility(View.GONE);
            } else {
                detailContent.setContent(details.content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        headName.setText(FallbackUtils.chooseFirstValid(details.realName, details.memberName, ""));
        corpName.setText(StringUtils.isEmpty(details.corporationName) ? "" : details.corporationName);

        if (details.images != null &&
                details.images.size() >= 1) {
            imageGrid.setVisibility(View.VISIBLE);
            if (needBindImage) {
                imageGrid.setImageList(details.images);
            }
        } else {
            imageGrid.setVisibility(View.GONE);
        }

        headTime.setText(details.createdAt);
        // An empty count or "0" shows the action word instead of a number. For example, commentNum
        // "3" shows "3", and "0" shows the comment label.
        if (StringUtils.isEmpty(details.commentNum) || details.commentNum.equals("0")) {
            commentView.setText("评论");
        } else {
            commentView.setText(details.commentNum);
        }

        if (StringUtils.isEmpty(details.upvoteNum) || details.upvoteNum.equals("0")) {
            praiseView.setText("赞");
        } else {
            praiseView.setText(details.upvoteNum);
        }

        // Topics report the user's upvote in myUpvote and dynamics in upvoteId. An empty value or
        // "0" means not praised and gives the grey icon; anything else gives the accent-colored
        // icon.
        String upVoteId = type == TYPE_TOPIC ? details.myUpvote : details.upvoteId;
        if (StringUtils.isEmpty(upVoteId) || upVoteId.equals("0")) {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
            praiseView.setTextColor(Color.parseColor("#888888"));
        } else {
            praiseView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
            ColorStateList color = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
            praiseView.setTextColor(color);
        }

        ImageLoader.withContext(getContext()).asBitmap()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(FallbackUtils.chooseOverride(details.briefAvatar, details.wechatAvatar, details.logoAvatar)).into(headImage);

        // Builds a comma-separated, clickable list of praisers: real_name in dynamic mode,
        // member_name in topic mode. The comma is appended before the name is checked, so names A,
        // "" and B produce "A,,B".
        List<UpvoteInfo> upvoteInfo = details.upvoteInfo;
        if (upvoteInfo != null && upvoteInfo.size() > 0) {
            praiseListView.setVisibility(View.VISIBLE);
            praiseListView.setText("");
            for (int i = 0; i < details.upvoteInfo.size(); i++) {
                String name = "";
                if (i != 0) {
                    praiseListView.append(",");
                }

                if (type == TYPE_DYNAMIC) {
                    name = details.upvoteInfo.get(i).real_name;
                } else {
                    name = details.upvoteInfo.get(i).member_name;
                }
                String yunxinId = details.upvoteInfo.get(i).accid;
                if (TextUtils.isEmpty(name)) {
                    praiseListView.append("");
                } else {
                    SpannableString test = createMentionSpan(name, yunxinId);
                    praiseListView.append(test);
                }
            }
            // Without LinkMovementMethod the ClickableSpan taps would not be delivered.
            praiseListView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            praiseListView.setVisibility(View.GONE);
        }

        // Dynamic mode shows the tribe label. Names longer than 6 characters are cut to the first
        // 6 plus "...", so an 8-character name shows 6 characters and the ellipsis.
        if (type == TYPE_DYNAMIC) {
            labelNumView.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
            String labelName = "";
            if (!TextUtils.isEmpty(details.TribeName)) {
                if (details.TribeName.length() > 6) {
                    labelName = details.TribeName.substring(0, 6) + "...";
                } else {
                    labelName = details.TribeName;
                }
            }
            labelView.setText(labelName);

            if (!TextUtils.isEmpty(details.TribeNum)) {
                // With exactly one tribe the arrow drawable is removed and tapping the label opens
                // that tribe. Otherwise the count badge shows the number, and any value longer
                // than two characters, such as "150", shows "99+".
                if (details.TribeNum.equals("1")) {
                    labelNumView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    labelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/iacu/DivisionTribeActivity")
                                    .withString("tribal_id", details.TribeId)
                                    .navigation();
                        }
                    });
                } else {
                    labelCountView.setVisibility(View.VISIBLE);
                    labelCountView.setText(details.TribeNum.length() > 2 ? "99+" : details.TribeNum);
                }
            } else {
                labelNumView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        // A non-empty ftType turns on the share card. An image path without "://" is treated as
        // relative and resolved through ImageUrlUtils before Glide loads it.
        if (!TextUtils.isEmpty(details.ftType)) {
            shareLayout.setVisibility(View.VISIBLE);
            String linkImgUrl = details.activityImg;
            if (linkImgUrl != null && !linkImgUrl.contains("://")) {
                linkImgUrl = ImageUrlUtils.getImageUrl(linkImgUrl);
            }
            Glide.with(getContext())
                    .load(linkImgUrl)
                    .apply(new RequestOptions()
                            .placeholder(com.netease.nim.uikit.R.mipmap.default_img_small)
                            .error(com.netease.nim.uikit.R.mipmap.default_img_small))
                    .into(shareImage);
            titleView.setText(details.activityTitle);
        } else {
            shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void applySkin() {
    }

    /**
     * Dispatches every header button and the send button by view id. Most branches read details,
     * so they rely on a completed load.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.store_image) {
            ARouter.getInstance().build("/iacu/ShopInfoActivity")
                    .withString("corporation_id", details.corpId)
                    .navigation();
        } else if (id == R.id.delete) {
            // A topicId already in the pending list means a delete dialog or request is still
            // open, so the tap is ignored.
            if(pendingTopicIds !=null&&pendingTopicIds.size()>0){
                for (int i = 0; i < pendingTopicIds.size(); i++) {
                    if(pendingTopicIds.get(i).equals(topicId)){

                        return;
                    }
                }
            }
            // Marks the topic as pending before showing the dialog. Cancelling the dialog, the
            // delete callbacks, or the next loadDetails releases the mark.
            if(!pendingTopicIds.contains(topicId)){
                pendingTopicIds.add(topicId);
            }
            if (type == TYPE_DYNAMIC) {
                showDeleteTopicDialog();
            } else {
                showDeleteChoiceDialog();
            }
        } else if (id == R.id.comment) {
            KeyboardUtil.showKeyboard(getContext(), commentText);
        } else if (id == R.id.report) {
            Intent intent = new Intent(getContext(), ReportInfoActivity.class);
            intent.putExtra("tribe_id", tribeId);
            intent.putExtra("topic_id", topicId);
            startActivity(intent);
        } else if (id == R.id.praise) {
            if (type == TYPE_DYNAMIC) {
                // For dynamics a non-empty upvoteId other than "0" is treated as already praised,
                // as the header shows it, so the tap cancels. Topics always go through
                // praiseTribeTopic.
                if (!StringUtils.isEmpty(details.upvoteId) && !details.upvoteId.equals("0")) {
                    cancelPraise();
                } else {
                    praiseTopic();
                }
            } else {
                praiseTribeTopic();
            }
        } else if (id == R.id.release_tv) {
            String content = commentText.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                ToastUtil.showText("评论内容不能为空");
                return;
            }
            sendComment(content);
        } else if (id == R.id.head_img) {
            if (!TextUtils.isEmpty(details.accid)) {
                ARouter.getInstance().build("/friend/FriendParticularsActivity")
                        .withString("yun_xin_id", details.accid)
                        .navigation();
            }
        } else if (id == R.id.label || id == R.id.label_num || id == R.id.label_count) {
            // The tribe selector opens unless TribeNum is exactly "1". In that case labelView has
            // its own direct listener, and taps on the number views do nothing.
            if (TextUtils.isEmpty(details.TribeNum) || !"1".equals(details.TribeNum)) {
                ARouter.getInstance().build("/iacu/SelectTribeActivity")
                        .withString("id", dynamicId)
                        .navigation();
            }
        } else if (id == R.id.llShare) {
            // The share card navigates according to ftType, passing the article id, detail URL and
            // coordinates from details.
            RouteDispatcher.Coordinate coordinate = new RouteDispatcher.Coordinate(details.latitude, details.longitude);
            RouteDispatcher.navigateByType(getContext(), details.ftType, details.articleId, details.detaileUrl, coordinate);
        }
    }

    /**
     * Posts a new comment with tribeId, topicId and the text in both modes; only the endpoint
     * differs. On success it clears the input, reloads comments from page one and updates the
     * counter locally instead of reloading details.
     */
    private void sendComment(String content) {
        Flowable<HttpResult<String>> observable = null;
        String json = JsonUtil.toJson(new TribeTopicIdContents(tribeId, topicId, content));
        if (type == TYPE_DYNAMIC) {
            observable = RetrofitFactory.createService(TribeCircleService.class)
                    .addCircleTopicComment(json);
        } else {
            observable = RetrofitFactory.createService(TribeCircleService.class)
                    .addTopicComment(json);
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(observable, CircleTopicDetailsFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showText(getResultMessage());
                        commentText.setText("");
                        pageParams.resetPage();
                        loadComments();
                        // If the counter still shows the label word, the new count is 1; otherwise
                        // it is the stored count plus one, so "4" becomes "5". The result is
                        // written back into details before the update is broadcast and posted.
                        if (!commentView.getText().toString().equals("评论")) {
                            commentView.setText(String.valueOf((Integer.parseInt(details.commentNum) + 1)));
                        } else {
                            commentView.setText("1");
                        }
                        details.commentNum = commentView.getText().toString();
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                        EventBusUtils.post(new EvenBusBean<TopicDetailsInfo>("circle_dynamics", "comment_on", details));
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(getResultMessage());
                    }
                });
    }
}
