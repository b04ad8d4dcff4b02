/*
 * Shows a paged list of albums in a RecyclerView and lets each row be deleted, edited or pinned.
 * The int tag argument picks the mode: R.string.pre_entry loads the staff albums for staffId, and
 * R.string.normal_input loads the albums of userId in tribeId. newInstance packs the arguments,
 * init reads them back, and initData builds the adapter and then requests page 1. The shared
 * pageParams cursor is moved by refresh, load-more and sticky FlagHolder events, each of which
 * calls loadData. Results fill the adapter, send the header background to the host activity
 * through OnBackgroundListener, and post EmptyMarker events.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.EventBusUtils;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeApi;
import com.dorrivel.tribes_module.model.EmptyMarker;
import com.dorrivel.tribes_module.model.FlagHolder;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.AlbumId;
import com.dorrivel.tribes_module.data.request.tribe.AlbumListData;
import com.dorrivel.tribes_module.data.request.tribe.AlbumTop;
import com.dorrivel.tribes_module.data.request.tribe.OwnTribeAlbum;
import com.dorrivel.tribes_module.data.request.tribe.StaffId;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.item.tribe.OwnCharismaToItem;
import com.dorrivel.tribes_module.ui.activity.tribes.ReleasePersonalDemeanourActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecyclerViewFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String tribeId;
    private String staffId;
    /**
     * init overwrites these defaults with the bundle values, and openReleaseActivity calls
     * loginUserId.equals, so newInstance must not be given a null loginUserId.
     */
    private String loginUserId = "";
    private String userId = "";
    /**
     * Paging cursor shared by every request. currPage 1 means the list is replaced rather than
     * appended.
     */
    private PageParams pageParams = new PageParams();
    private BaseRvAdapter adapter;
    /**
     * Holds a string resource id used only as a mode selector, not as text. Any value other than
     * pre_entry or normal_input makes loadData, updateHeader and deleteAlbum do nothing.
     */
    private int tag;
    private int type;
    private int userType;
    /**
     * Set in init by casting the host activity. updateHeader calls it with no null check.
     */
    OnBackgroundListener listener;

    public interface OnBackgroundListener {
        void onBackgroundChanged(String backgroundImageUrl);
    }

    /**
     * Each key written here must match the key init reads. Otherwise init gets 0 for the ints and
     * null for the strings.
     */
    public static RecyclerViewFragment newInstance(int type, int tag, String staffId, String tribeId, int userType, String userId, String loginUserId) {
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("tag", tag);
        bundle.putInt("userType", userType);
        bundle.putString("staffId", staffId);
        bundle.putString("tribeId", tribeId);
        bundle.putString("userId", userId);
        bundle.putString("loginUserId", loginUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches one page of staff albums, with a loading indicator bound to this fragment. Success
     * goes through handleListResult, which fills the adapter and the header.
     */
    private void requestStaffAlbums() {
        Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> observable = RetrofitFactory.createService(TribeApi.class)
                .getStaffAlbumInfo(JsonUtil.toJson(new StaffId(staffId)), JsonUtil.toJson(pageParams));
        RequestBuilderImpl.create(getActivity()).bindWithLoading(observable, this).execute(new BaseResultCallback<AlbumListData<AlbumItemInfo>>() {
            @Override
            public void onSuccess(AlbumListData<AlbumItemInfo> result) {
                handleListResult(result);
                EventBus.getDefault().post(new EmptyMarker());
            }

            @Override
            public void onError(RequestResultException requestResultException) {
                // Undoes the page advance made by onLoadMore, so a failed load-more asks for the
                // same page next time. For example, a failed page 3 sets currPage back to 2, and
                // page 1 is never lowered.
                if (pageParams.currPage > 1) {
                    pageParams.currPage--;
                }
                // Posted on failure as well, so subscribers learn that the request finished either
                // way.
                EventBus.getDefault().post(new EmptyMarker());
            }
        });
    }

    /**
     * Same flow as requestStaffAlbums, but against the tribe album list for userId and tribeId,
     * with type sent as a string.
     */
    private void requestOwnAlbums() {
        Flowable<HttpResult<AlbumListData<AlbumItemInfo>>> observable = RetrofitFactory.createService(TribeApi.class)
                .listAlbums(JsonUtil.toJson(new OwnTribeAlbum(userId, tribeId, type + "")), JsonUtil.toJson(pageParams));
        RequestBuilderImpl.create(getActivity()).bindWithLoading(observable, this).execute(new BaseResultCallback<AlbumListData<AlbumItemInfo>>() {
            @Override
            public void onSuccess(AlbumListData<AlbumItemInfo> result) {
                handleListResult(result);
                EventBus.getDefault().post(new EmptyMarker());
            }

            @Override
            public void onError(RequestResultException requestResultException) {
                if (pageParams.currPage > 1) {
                    pageParams.currPage--;
                }
                EventBus.getDefault().post(new EmptyMarker());
            }
        });
    }

    private void loadData() {
        if (tag == R.string.pre_entry) {
            requestStaffAlbums();
        } else if (tag == R.string.normal_input) {
            requestOwnAlbums();
        }
    }

    /**
     * Only img is used. The staff mode clears the background with null, and the tribe mode sends
     * the full image URL built by ImageUrlUtils.
     */
    private void updateHeader(String name, int albumCount, String img) {
        if (tag == R.string.pre_entry) {
            listener.onBackgroundChanged(null);
        } else if (tag == R.string.normal_input) {
            listener.onBackgroundChanged(ImageUrlUtils.getImageUrl(img));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Must run before initData, because the adapter's items and every request read these
        // fields.
        type = getArguments().getInt("type");
        tag = getArguments().getInt("tag");
        userType = getArguments().getInt("userType");
        staffId = getArguments().getString("staffId");
        tribeId = getArguments().getString("tribeId");
        userId = getArguments().getString("userId");
        loginUserId = getArguments().getString("loginUserId");
        // Throws ClassCastException if the host activity does not implement OnBackgroundListener.
        listener = (OnBackgroundListener) getActivity();
    }

    @Override
    public void initData() {
        // The adapter is created before the first request because the callbacks in
        // handleListResult write into it.
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each converter gets its own OwnCharismaToItem carrying the current tribeId, userId and
        // loginUserId. Its listener routes row actions back into this fragment.
        adapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                OwnCharismaToItem item = new OwnCharismaToItem(tribeId, userId, loginUserId);
                item.setListener(new OwnCharismaToItem.ItemActionListener() {
                    @Override
                    public void onDelete(String albumId, int position) {
                        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                        builder.setTitle("提示");
                        builder.setMessage("确定删除吗?");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        // The delete request is sent only from the positive button, after the
                        // dialog is dismissed. Cancelling just closes the dialog.
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteAlbum(albumId, position);
                            }
                        });
                        builder.create().show();
                    }

                    @Override
                    public void onRevise(AlbumItemInfo albumItemInfo) {
                        openReleaseActivity(ReleasePersonalDemeanourActivity.editAlbumAction, albumItemInfo);
                    }

                    @Override
                    public void onToggleTop(AlbumItemInfo albumItemInfo, int position) {
                        toggleTop(albumItemInfo, position);
                    }
                });
                return item;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Chooses the intent action from three inputs: upload versus edit, whether the viewer owns the
     * list (loginUserId equals userId), and the tag mode. For example, editing another user's
     * album under normal_input gives "500". A non-owner with an unmatched tag gets no action.
     */
    private void openReleaseActivity(String action, AlbumItemInfo albumItemInfo) {
        Intent intent = new Intent(getActivity(), ReleasePersonalDemeanourActivity.class);
        if (ReleasePersonalDemeanourActivity.uploadAlbumAction.equals(action)) {
            if (loginUserId.equals(userId)) {
                intent.setAction("100");
            } else {
                if (tag == R.string.normal_input) {
                    intent.setAction("200");
                } else if (tag == R.string.pre_entry) {
                    intent.setAction("300");
                }
            }
        } else if (ReleasePersonalDemeanourActivity.editAlbumAction.equals(action)) {
            if (loginUserId.equals(userId)) {
                intent.setAction("400");
            } else {
                if (tag == R.string.normal_input) {
                    intent.setAction("500");
                } else if (tag == R.string.pre_entry) {
                    intent.setAction("600");
                }
            }
        }
        intent.putExtra("album_item_info", albumItemInfo);
        intent.putExtra("login_user_id", loginUserId);
        intent.putExtra("user_id", userId);
        intent.putExtra("tribe_id", tribeId);
        intent.putExtra("staff_id", staffId);
        startActivity(intent);
    }

    /**
     * Page 1 replaces the data and updates the header, and later pages are appended.
     */
    private void handleListResult(AlbumListData<AlbumItemInfo> result) {
        try {
            List<AlbumItemInfo> list = result.listDate;
            if (pageParams.currPage == 1) {
                updateHeader(result.realName, result.albumsListCount, result.bgImg);
                adapter.setData(list);
                adapter.getHelper().loadComplete(false, list.size() == pageParams.perPage);
            } else {
                // The item count is read before addAll, so the inserted range starts at the first
                // new row. For example, 10 existing rows plus 10 new ones notify the range (10,
                // 10).
                int preSize = adapter.getItemCount();
                adapter.getData().addAll(list);
                adapter.notifyItemRangeInserted(preSize, list.size());
            }
            if (adapter != null) {
                // Whether more pages remain is decided by comparing the loaded count with
                // totalCount. For example, with totalCount 25 and 10 per page, 20 < 25 after page
                // 2 keeps load-more on, and 25 after page 3 turns it off.
                adapter.getHelper().loadComplete(false, adapter.getData().size() < result.totalCount);
            }
        } catch (Exception e) {
            // A failure such as a null list is only printed, and the EmptyMarker below is still
            // posted.
            e.printStackTrace();
        }
        EventBus.getDefault().post(new EmptyMarker());
    }

    private void toggleTop(AlbumItemInfo info, int position) {
        // "1" marks a pinned album; request the opposite state
        String k = "1".equals(info.topStatus) ? "0" : "1";
        // Pinning moves the item to the top locally. Unpinning reloads the list from page 1
        // instead of moving the item back.
        Flowable<HttpResult<String>> observable = RetrofitFactory.createService(TribeApi.class).setTopAlbum(JsonUtil.toJson(new AlbumTop(info.id, k)));
        if (observable != null) {
            RequestBuilderImpl.create(getActivity()).bindWithLoading(observable, RecyclerViewFragment.this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtil.showText(getResultMessage());
                            if (k.equals("1")) {
                                // Removes by object match and reinserts at index 0, so the whole
                                // list is redrawn because two positions changed.
                                adapter.getData().remove(info);
                                info.topStatus = "1";
                                adapter.getData().add(0, info);
                                adapter.notifyDataSetChanged();
                            } else if (k.equals("0")) {
                                pageParams.resetPage();
                                loadData();
                            }
                            // Marks the host activity's result as OK so the screen that started it
                            // can tell a pin state changed.
                            getActivity().setResult(Activity.RESULT_OK);
                        }

                        @Override
                        public void onError(RequestResultException requestResultException) {
                            ToastUtil.showText(requestResultException.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * Picks the delete endpoint by tag, and for any other tag sends nothing. Success does not
     * remove the row here; the list is rebuilt through the event below.
     */
    private void deleteAlbum(String id, int position) {
        Flowable<HttpResult<String>> observable = null;
        if (tag == R.string.pre_entry) {
            observable = RetrofitFactory.createService(TribeApi.class).deleteStaffAlbum(JsonUtil.toJson(new AlbumId(id)));
        } else if (tag == R.string.normal_input) {
            observable = RetrofitFactory.createService(TribeApi.class).deleteAlbum(JsonUtil.toJson(new AlbumId(id)));
        }
        if (observable != null) {
            RequestBuilderImpl.create(getActivity()).bindWithLoading(observable, this).execute(new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ToastUtil.showText(getResultMessage());
                    // After a successful delete, event 128 makes the activity rebuild the list
                    // from page 1, so later pages already loaded are dropped.
                    EventBusUtils.post(new EvenBusBean<>(128, false));
                }

                @Override
                public void onError(RequestResultException requestResultException) {
                    ToastUtil.showText(requestResultException.getErrorMessage());
                }
            });
        }
    }

    /**
     * Called by the host's refresh layout. It advances the page before loading, and the request's
     * onError undoes the advance if the request fails.
     */
    public void onLoadMore(SmartRefreshLayout refreshLayout) {
        pageParams.nextPage();
        loadData();
    }

    /**
     * With isReset the list scrolls to the top first. Either way paging restarts at page 1, so
     * handleListResult replaces the data.
     */
    public void onRefresh(SmartRefreshLayout refreshLayout, boolean isReset) {
        if (isReset) {
            recyclerView.scrollToPosition(0);
        }
        pageParams.resetPage();
        loadData();
    }

    /**
     * Because the subscription is sticky, the last FlagHolder posted before registration is
     * delivered as soon as this fragment registers. An enabled flag restarts from page 1;
     * otherwise the current page is requested again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInitTagPageEvent(FlagHolder holder) {
        if (holder.getEnabled()) {
            pageParams.resetPage();
        }
        loadData();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

}
