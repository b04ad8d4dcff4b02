/*
 * Shows one user's photo album entries in a paged, pull-to-refresh list under a header with the
 * user's name, photo total and picture, and lets the viewer upload, edit or delete entries. The
 * host activity's intent extras, read in init, set the mode: tagType picks the staff endpoints
 * (preview) or the user endpoints (normal input) for both loading and deleting, and userType can
 * hide the upload button. setupAdapter must run before the first load, because onAlbumsLoaded
 * writes into the header views that setupAdapter inflates. Pull-to-refresh, load-more and both
 * error callbacks share pageParams, and a successful delete triggers a reload from page one
 * through the event bus.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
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
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.api.TribeApi;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.AlbumId;
import com.dorrivel.tribes_module.data.request.tribe.AlbumListData;
import com.dorrivel.tribes_module.data.request.tribe.StaffId;
import com.dorrivel.tribes_module.data.request.tribe.TribeUserIds;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.item.tribe.OwnCharismaToItem;
import com.dorrivel.tribes_module.ui.activity.tribes.ReleasePersonalDemeanourActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 个人风采,本职相关
 */
public class OwnCharismaToFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.upload_photo_btn)
    Button uploadPhotoBtn;

    /**
     * Compared against the resource id R.string.caller rather than a plain constant; it stays 0
     * when the intent has no "user_type" extra.
     */
    private int userType;
    private BaseRvAdapter adapter;
    /**
     * Shared paging state: refresh and event 128 reset it, load-more advances it, and a failed
     * load-more steps it back.
     */
    private PageParams pageParams = new PageParams();
    /**
     * Starts as "" and init turns a missing extra back into "", so the equals calls on userId
     * never run on null.
     */
    private String userId = "";
    private String loginUserId = "";
    private String tribeId;
    private int tagType; // R.string.pre_entry:预览; R.string.normal_input:正常浏览
    /**
     * Read from the intent without a null check and sent only by the preview (staff) album request
     * and to the editor activity.
     */
    private String staffId;
    @BindString(R.string.format_photo_total)
    String formatPhotoTotal;

    /* below fields for bindHeader*/
    private TextView photoTotal;
    private TextView topName;
    private ImageView topImage;

    /**
     * 设置 顶部数据
     * @param realName
     * @param albumsListCount
     * @param bgImg
     */
    private void bindHeader(String realName, int albumsListCount, String bgImg) {
        // The total comes from the server's albumsListCount, not from the number of rows loaded so
        // far.
        photoTotal.setText( String.format(formatPhotoTotal, albumsListCount));
        topName.setText(realName);
        //头部形象
        if (tagType == R.string.pre_entry) {
            ImageLoader.withContext(getContext()).asBitmap()
                    .load(R.mipmap.default_img_zuixian).into(topImage);
        } else if (tagType == R.string.normal_input) {
            ImageLoader.withContext(getContext()).asBitmap()
                    .placeholder(R.mipmap.default_img_zuixian).error(R.mipmap.default_img_zuixian)
                    .load(ImageUrlUtils.getImageUrl(bgImg))
                    .into(topImage);
        }
    }

    private void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A caller never sees the upload button; everyone else gets a label that depends on the
        // mode and on who is being viewed.
        if (userType == R.string.caller) {//领取人
            uploadPhotoBtn.setVisibility(View.GONE);
        } else {//非领取人
            uploadPhotoBtn.setVisibility(View.VISIBLE);
            if (tagType == R.string.pre_entry) {//预览
                uploadPhotoBtn.setText("帮他添加形象");
            } else if (tagType == R.string.normal_input) {//正常浏览
                // Example: in normal mode, viewing your own page (userId equals loginUserId) shows
                // "上传图片"; viewing someone else shows "帮他添加形象".
                uploadPhotoBtn.setText(userId.equals(loginUserId) ? "上传图片" : "帮他添加形象");
            }
        }
        adapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int index) {
                // Each converter gets its own item carrying the tribe, viewed-user and
                // logged-in-user ids, with the edit and delete callbacks wired back into this
                // fragment.
                OwnCharismaToItem item = new OwnCharismaToItem(tribeId, userId, loginUserId);
                item.setListener(new OwnCharismaToItem.ItemActionListener() {

                    @Override
                    public void onRevise(AlbumItemInfo item) {
                        openAlbumActivity(ReleasePersonalDemeanourActivity.editAlbumAction, item);
                    }

                    @Override
                    public void onDelete(final String albumId, final int position) {
                        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                        builder.setTitle("提示");
                        builder.setMessage("确定删除吗?");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The delete request is sent only after the positive button, and
                                // the dialog is dismissed first.
                                deleteAlbum(albumId, position);
                            }
                        });

                        builder.create().show();
                    }

                    @Override
                    public void onToggleTop(AlbumItemInfo item, int position) {
                    }
                });
                return item;
            }
        };
        recyclerView.setAdapter(adapter);
        // Load-more advances the page before requesting it, so onAlbumsLoaded sees currPage
        // greater than 1 and appends.
        adapter.getHelper().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageParams.nextPage();
                loadAlbums();
            }
        });

        //顶部view
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.own_charisma_to_top_view, null);
        photoTotal = topView.findViewById(R.id.photo_total);
        topName = topView.findViewById(R.id.top_name);
        topImage = topView.findViewById(R.id.own_charisma_top_img);
        //添加顶部view
        adapter.getHelper().addHeaderView(topView);

    }

    private void openAlbumActivity(String action, AlbumItemInfo item) {
        Intent intent = new Intent(getContext(), ReleasePersonalDemeanourActivity.class);
        // The action string is picked from three inputs: upload or edit, own page or not, and
        // tagType. Example: editing an entry on someone else's page in normal mode sets "500". On
        // someone else's page with a tagType matching neither mode, no action is set.
        if (ReleasePersonalDemeanourActivity.uploadAlbumAction.equals(action)) {
            if (loginUserId.equals(userId)) {
                //自己上传照片
                intent.setAction("100");
            } else {
                if (tagType == R.string.normal_input) {
                    //别人为自己上传照片
                    intent.setAction("200");
                } else if (tagType == R.string.pre_entry) {
                    intent.setAction("300");
                    //预览模式：帮他添加形象
                }
            }
        } else if (ReleasePersonalDemeanourActivity.editAlbumAction.equals(action)) {
            if (loginUserId.equals(userId)) {
                //修改自己上传照片
                intent.setAction("400");
            } else {
                if (tagType == R.string.normal_input) {
                    //修改别人为自己上传照片
                    intent.setAction("500");
                } else if (tagType == R.string.pre_entry) {
                    //修改预览模式:帮他添加形象
                    intent.setAction("600");
                }
            }
        }

        // For uploads the item is null. Every request also carries the ids the editor needs to
        // tell whose album it changes.
        intent.putExtra("album_item_info", item);
        intent.putExtra("login_user_id", loginUserId);
        intent.putExtra("user_id", userId);
        intent.putExtra("tribe_id", tribeId);
        intent.putExtra("staff_id", staffId);
        startActivity(intent);
    }

    public static OwnCharismaToFragment newInstance() {
        OwnCharismaToFragment fragment = new OwnCharismaToFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * 拉取 形象
     */
    private void loadAlbums() {
        // With a tagType matching neither mode, nothing is requested and the refresh indicator is
        // never finished here.
        if (tagType == R.string.pre_entry) {
            loadStaffAlbums();//帮TA添加的返回
        } else if (tagType == R.string.normal_input) {
            loadUserAlbums();//自己添加的返回
        }
    }

    /**
     * 获取个人风采数据进行展示
     *
     * @param returnData
     */
    private void onAlbumsLoaded(AlbumListData<AlbumItemInfo> returnData) {
        try {
            List<AlbumItemInfo> albumList = returnData.listDate;
            // Page 1 comes from the first load, a pull-to-refresh or event 128. It rebinds the
            // header and replaces the whole list rather than appending.
            if (pageParams.currPage == 1) {
                bindHeader(returnData.realName, returnData.albumsListCount, returnData.bgImg);
                adapter.setData(albumList);
                adapter.getHelper().setEmptyViewVisible(albumList.size() == pageParams.perPage);//如果小于每页数,表示加载更多结束
            } else {
                // Later pages are appended to the existing data, and only the new range is
                // announced to the RecyclerView.
                int size = adapter.getItemCount();
                adapter.getData().addAll(albumList);
                adapter.notifyItemRangeInserted(size, albumList.size());
            }
            if(adapter != null){
                // The second argument tells the helper whether more pages remain. Example:
                // totalCount 25 with 10 per page; after the third page the data holds 25 rows, 25
                // < 25 is false, and loading stops.
                adapter.getHelper().loadComplete(false, adapter.getData().size() < returnData.totalCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //停止刷新加载
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    /**
     * 删除个人风采
     *
     * @param albumId
     */
    private void deleteAlbum(String albumId, final int position) {
        // Stays null if tagType matches neither mode; then no request is sent and nothing happens.
        Flowable<HttpResult<String>> stream = null;
        if (tagType == R.string.pre_entry) {
                stream = RetrofitFactory.createService(TribeApi.class).deleteStaffAlbum(JsonUtil.toJson(new AlbumId(albumId)));
        } else if (tagType == R.string.normal_input) {
                stream = RetrofitFactory.createService(TribeApi.class).deleteAlbum(JsonUtil.toJson(new AlbumId(albumId)));
        }
        if (stream != null) {
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(stream, this)
                    .subscribe(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtil.showText(getResultMessage());
                            // After a successful delete, event 128 makes onMessage reset paging,
                            // reload from page 1 instead of removing the row locally, and set
                            // RESULT_OK on the activity.
                            EventBusUtils.post(new EvenBusBean(128));
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtil.showText(e.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * 预览（为他人添加，即为staff添加）个人风采数据
     */
    private void loadStaffAlbums() {
        //用户请求参数
        StaffId staffId = new StaffId(this.staffId);
        // The id and the paging state go out as two separate JSON strings built from the current
        // pageParams.
        String json1 = JsonUtil.toJson(staffId);
        String json2 = JsonUtil.toJson(pageParams);
        //用户请求数据
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeApi.class).getStaffAlbumInfo(json1, json2), this)
                .subscribe(new BaseResultCallback<AlbumListData<AlbumItemInfo>>() {

                    @Override
                    public void onSuccess(AlbumListData<AlbumItemInfo> returnData) {
                        onAlbumsLoaded(returnData);
                        //停止刷新加载
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        //数据加载失败，也停止刷新加载
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // Rolls a failed load-more back one page so the next attempt asks for the
                        // same page again. Example: page 3 fails, currPage becomes 2, and the next
                        // load-more requests 3 again. A failure on page 1 leaves the page
                        // unchanged.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                    }
                });
    }

    /**
     * 获取用户个人风采数据
     */
    private void loadUserAlbums() {
        //用户请求参数
        TribeUserIds userParam = new TribeUserIds(userId, tribeId);
        String json1 = JsonUtil.toJson(userParam);
        String json2 = JsonUtil.toJson(pageParams);
        //用户请求数据
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeApi.class).listAlbums(json1, json2), this)
                .subscribe(new BaseResultCallback<AlbumListData<AlbumItemInfo>>() {

                    @Override
                    public void onSuccess(AlbumListData<AlbumItemInfo> returnData) {
                        onAlbumsLoaded(returnData);
                        //停止刷新加载
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        //数据加载失败，也停止刷新加载
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // Same rollback as in the staff request: the failed page is undone and
                        // load-more stays enabled.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            if (adapter != null) {
                                adapter.getHelper().loadComplete(false, true);
                            }
                        }
                    }
                });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_own_charisma_to;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The "tag" and "user_type" extras default to 0 and are then compared against string
        // resource ids to pick the mode.
        tagType = getActivity().getIntent().getIntExtra("tag", 0);
        staffId = getActivity().getIntent().getStringExtra("staff_id");
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        userType = getActivity().getIntent().getIntExtra("user_type", 0);
        //防止Intent出现null
        tribeId = StringUtils.isEmpty(tribeId) ? "" : tribeId;
        userId = getActivity().getIntent().getStringExtra("user_id");
        userId = StringUtils.isEmpty(userId) ? "" : userId;
        loginUserId = LoginPrefs.getUserId(getContext());
    }

    @Override
    public void initData() {
        // The adapter and header must exist before the first load, because the response handler
        // binds into them.
        setupAdapter();
        loadAlbums();
    }

    @Override
    public void initEvent() {
        //下拉监听
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to the first page and reloads through the same mode
                // switch as the first load.
                pageParams.resetPage();
                loadAlbums();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessage(EvenBusBean bus) {
        // Reacts to any event 128 on the bus, wherever it was posted, not only to deletes from
        // this fragment.
        if (bus != null && bus.getBusInt() == 128) {
            pageParams.resetPage();
            loadAlbums();
            // Each reload triggered this way marks the host activity's result as RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @OnClick(R.id.upload_photo_btn)
    public void onViewClicked() {
        // The upload path passes no album item; openAlbumActivity picks the upload action code
        // from the mode and the viewer.
        openAlbumActivity(ReleasePersonalDemeanourActivity.uploadAlbumAction, null);
    }
}
