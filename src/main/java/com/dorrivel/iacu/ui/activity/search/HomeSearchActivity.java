/*
 * Runs the home search screen: a keyword box, a history of past keywords kept as JSON in shared
 * preferences, hot-search shortcuts and a results list. A keyword reaches startSearch from the
 * launch extras, the keyboard search action or a tapped history chip, and doSearch then checks it,
 * records it in the history and sends the request. A successful reply goes through bindSearchData
 * into the three result lists, and refreshAdapter hands them to a SearchAdapter that is created on
 * first use. The searchRecords list is replaced from storage on each history read, and every
 * history write ends by rebuilding the chip views. init reads the launch extras that initData
 * relies on, so init must run first.
 */
package com.dorrivel.iacu.ui.activity.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.SearchAdapter;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.KeyWord;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.model.response.search.PreEntryTribeStaff;
import com.dorrivel.iacu.data.model.response.search.SearchData;
import com.dorrivel.iacu.data.model.response.search.SearchEnterpriseInfo;
import com.dorrivel.iacu.data.model.response.search.SearchTribeInfo;
import com.dorrivel.iacu.data.model.response.search.SearchVipInfo;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.data.service.CommerceService;
import com.dorrivel.iacu.ui.activity.commerce.CommerceListActivity;
import com.dorrivel.iacu.ui.activity.oiling.OilingWebActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.OilingBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.HomeFlowLayout;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * The activity is its own text watcher and editor-action listener, and initEvent registers it on
 * the search box.
 */
public class HomeSearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.search)
    UnPasteFormatEditText editSearch;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.hotGroup)
    LinearLayout hotGroup;
    @BindView(R.id.tvSearchQGSL)
    TextView tvSearchQGSL;
    @BindView(R.id.tvSearchXASGSL)
    TextView tvSearchXASGSL;
    @BindView(R.id.tvSearchGSL)
    TextView tvSearchGSL;
    @BindView(R.id.tvSearchJY)
    TextView tvSearchJY;
    @BindView(R.id.secordGroup)
    LinearLayout secordGroup;
    @BindView(R.id.searchRecordDelete)
    ImageView searchRecordDelete;
    @BindView(R.id.searchRecordGroup)
    LinearLayout searchRecordGroup;
    @BindView(R.id.searchRecordItem)
    HomeFlowLayout searchRecordItem;
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;

    /**
     * The result lists are null until the first successful search, and bindSearchData builds new
     * ones for each reply.
     */
    private List<SearchTribeInfo> tribeResults;
    private List<SearchEnterpriseInfo> corporationResults;
    private List<SearchVipInfo> customerResults;
    /**
     * In-memory copy of the stored history, newest first. Reads replace the reference rather than
     * filling it, so after trimming it can be a subList view.
     */
    private List<String> searchRecords = new ArrayList<>();           //搜索记录
    private String searchTag;           //文本框输入
    /**
     * Set from the "search" extra, and it decides whether the results list or the hot/history
     * group is shown first.
     */
    private boolean searchOnly = false;         //是否只是搜索
    /**
     * Cap on stored keywords. Because the newest keyword sits at index 0, trimming drops the
     * oldest ones.
     */
    private int maxSearchRecords = 30;   //历史搜索的最大个数

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_search;    //布局
    }

    /**
     * Built once and given to the adapter as the view to show when a search finds nothing, placed
     * 10dp below the top.
     */
    private View createEmptyView(Context context) {
        TextView emptyView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
        emptyView.setLayoutParams(params);
        emptyView.setTextSize(15);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setTextColor(Color.parseColor("#999999"));
        emptyView.setText("没有相关结果");
        return emptyView;
    }

    /**
     * count is the number of non-empty categories (tribes, enterprises, customers). Exactly one
     * category found sets isShowHint, which is passed on to refreshAdapter.
     */
    private void bindSearchData(SearchData data) {
        boolean isShowHint = false;
        int count = 0;
        tribeResults = new ArrayList<>();
        corporationResults = new ArrayList<>();
        customerResults = new ArrayList<>();
        List<SearchTribeInfo> trbeList = data.tribeList;
        // A category is kept only when its list is non-null and its reported count is positive. A
        // list whose count is 0 is skipped.
        if (trbeList != null && data.tribeCount > 0) {
            tribeResults.addAll(trbeList);
            count++;
        }

        List<SearchEnterpriseInfo> corporationList = data.corporationList;
        if (corporationList != null && data.corporationCount > 0) {
            corporationResults.addAll(corporationList);
            count++;
        }

        List<SearchVipInfo> customerList = data.customerList;

        // && binds tighter than ||, so the customer category is used when there are registered
        // customers, or pre-entry staff, or both.
        if (customerList != null && data.customerCount > 0 || data.preEntryTribeStaff != null && data.preEntryTribeStaffCount > 0) {

            // Each pre-entry staff entry becomes a SearchVipInfo flagged isNoRegist, with the
            // staff id as tribalFamilyId. These entries are appended after the registered
            // customers, so 2 customers plus 3 staff give 5 entries.
            if (data.preEntryTribeStaff != null) {
                // With staff present but no customer list, a list is created on data so that the
                // appends and the later addAll have a target.
                if (customerList == null) {
                    data.customerList = new ArrayList<>();
                }
                for (PreEntryTribeStaff staff :data.preEntryTribeStaff){
                    SearchVipInfo  vipInfo = new SearchVipInfo();
                    vipInfo.isNoRegist = true;
                    vipInfo.tribalFamilyId = staff.id;
                    vipInfo.id = staff.customerId;
                    vipInfo.name = staff.memberName;
                    vipInfo.briefAvatar = staff.logo;
                    vipInfo.tribeList = staff.tribeList;
                    data.customerList.add(vipInfo);

                }
            }
            // Reads data.customerList rather than the local variable, so it also sees a list
            // created just above.
            customerResults.addAll(data.customerList);
            count++;
        }
        // Results replace the hot/history group on screen.
        listView.setVisibility(View.VISIBLE);
        secordGroup.setVisibility(View.GONE);
        // Example: a reply with only tribes gives count 1 and isShowHint true, while tribes plus
        // enterprises gives count 2 and false.
        if (count == 1) {
            isShowHint = true;
        }
        refreshAdapter(isShowHint);
    }

    /***
     * 跳转至内嵌H5的加油页
     */
    private static void openOilingPage(final Context context) {

        // Asks the user API for the oil page link and opens OilingWebActivity with it under
        // "extra_link". A null reply does nothing, and an error shows its message as a toast.
        RequestBuilderImpl.create(context).setFlowable(
                RetrofitFactory
                        .createService(UserApiHolder.UserApi.class, ApiConfig.getSiteUrl())
                        .jumpGroupOil())
                .subscribe(new BaseResultCallback<OilingBean>() {
                    @Override
                    public void onSuccess(OilingBean bean) {

                        if (bean == null) {
                            return;
                        }
                        Intent intent = new Intent(context, OilingWebActivity.class);
                        intent.putExtra("extra_link", bean.url);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Rebuilds the chip views from the stored history. saveSearchRecord calls it after each write.
     */
    private void refreshSearchRecordView() {
        searchRecordItem.removeAllViews();
        searchRecords.clear();
        searchRecords = getSearchRecord();
        if (searchRecords == null)
            return;
        for (String item : searchRecords) {
            searchRecordItem.addView(getRecordItem(item));
        }
    }

    /**
     * Hides the keyboard, then rejects empty text and text shorter than 2 characters with a toast:
     * "a" is refused, "ab" is searched. Only accepted text is recorded and sent.
     */
    private void doSearch(String text) {
        KeyboardUtil.hideKeyboard(HomeSearchActivity.this, HomeSearchActivity.this.getWindow().getDecorView());
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showText("请输入搜索内容");
            return;
        }
        boolean isTextShort = text.length() < 2;
        if (isTextShort) {
            ToastUtil.showText("您输入的关键词过于简单,请输入至少2个字");
            return;
        }
        // The keyword is stored before the request, so it stays in the history even when the
        // search fails.
        addSearchRecord(text);
        CommerceService commerceService = RetrofitFactory.createService(CommerceService.class);

        // The keyword is wrapped in KeyWord and sent as a JSON body, with a loading indicator
        // bound to this activity.
        RequestBuilderImpl.create(this).bindWithLoading(commerceService.searchData(JsonUtil.toJson(new KeyWord(text))), this).execute(new BaseResultCallback<SearchData>() {
            @Override
            public void onSuccess(SearchData data) {
                // A null reply leaves the previous results and views as they were.
                if (data != null) {
                    bindSearchData(data);
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                // After a failure, the history group is shown again if it was hidden and there are
                // records to show.
                if (searchRecordGroup.getVisibility() == View.GONE && searchRecords.size() > 0) {
                    searchRecordGroup.setVisibility(View.VISIBLE);
                }

                ToastUtil.showText(exception.getErrorMessage());
            }
        });
    }

    private SearchAdapter adapter;

    /**
     * The adapter and its click listener are created only on the first call. Later calls just push
     * the newly built lists.
     */
    private void refreshAdapter(boolean isShowHint) {
        if (adapter == null) {
            adapter = new SearchAdapter();

            adapter.setOnMoreClickListener(new SearchAdapter.MoreClickListener() {
                @Override
                public void onMoreClick() {
                }

                @Override
                public void onTribeClick(String tribeId) {
                    // Checks the user's join status for the tapped tribe before opening it, with
                    // the loading indicator on whichever activity is on top of the stack.
                    // openTribe chooses the screen from the returned status.
                    RequestBuilderImpl.create(HomeSearchActivity.this).bindWithLoading(
                            CommercePort.getCheckJoinStatus(
                                    JsonUtil.toJson(new TribeId(tribeId))), ActivityStack.getInstance().getTopActivity())
                            .execute(new BaseResultCallback<CheckStatus>() {
                                @Override
                                public void onSuccess(CheckStatus checkStatus) {
                                    openTribe(checkStatus,tribeId);
                                }

                                @Override
                                public void onError(RequestResultException e) {
                                    ToastUtil.showText(e.getErrorMessage());
                                }
                            });
                }

                @Override
                public void onVipClick(String vipId) {
                    // A registered member opens the personal homepage route with only the user id.
                    ARouter.getInstance().build("/iacu/PersonalHomepageActivity")
                            .withString("tribal_user_id", vipId)
                            .navigation();
                }

                @Override
                public void onVipRegisterClick(String vipId, String tribalFamilyId) {
                    // An unregistered entry opens the same route with personal_homepage_type 335
                    // and also passes the family id taken from the pre-entry staff record.
                    ARouter.getInstance().build("/iacu/PersonalHomepageActivity")
                            .withInt("personal_homepage_type", 335)
                            .withString("tribal_user_id", vipId)
                            .withString("tribal_family_id", tribalFamilyId)
                            .navigation();
                }

            });

            // The adapter is attached to the list before its empty view is set.
            listView.setAdapter(adapter);
            adapter.setEmptyView(createEmptyView(this));

        }

        if (!isShowHint) {
            adapter.setTribes(tribeResults);
            adapter.setEnterprises(corporationResults);
            adapter.setVips(customerResults);

        } else {
            adapter.setTribes(tribeResults);
            adapter.setEnterprises(corporationResults);
            adapter.setVips(customerResults);


        }
    }

    // 已分部落（status 为 2）进入分部落页，否则进入部落详情页
    private void openTribe(CheckStatus checkStatus, String tribeId) {
        Intent intent;
        if (checkStatus.status == 2) {
            intent = new Intent(this, DivisionTribeActivity.class);
            intent.putExtra("tribal_id", tribeId);
            intent.putExtra("page_tag", "tribe_home");
        } else {
            intent = new Intent(this, TribesDetailsActivity.class);
            intent.putExtra("tribe_id", tribeId);
            // The detail screen gets both the tribe id and a detail URL built from it. The
            // division screen instead gets "tribal_id" and a fixed page tag.
            intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(tribeId));
        }
        startActivity(intent);
    }


    /**
     * Shared entry point for searches started from initData, the keyboard search action and
     * history chips.
     */
    private void startSearch(String text) {
        doSearch(text);

    }


    // 将文本框内的内容添加到搜索历史列表中
    private void addSearchRecord(String text) {
        // Reloads from storage first so the write starts from the persisted list, then removes and
        // reinserts the keyword at the front to avoid duplicates. Example: [b, a, c] plus "a"
        // gives [a, b, c].
        searchRecords.clear();
        searchRecords = getSearchRecord();
        if (searchRecords == null) {
            searchRecords = new ArrayList<String>();
        }
        searchRecords.remove(text);
        searchRecords.add(0, text);      //始终将最新的记录显示在前端
        int size = searchRecords.size();
        // Example: a 31st keyword makes size 31, and the list is cut to its first 30 entries,
        // which drops the oldest.
        if (size > maxSearchRecords) {
            searchRecords = searchRecords.subList(0, maxSearchRecords);
        }
        saveSearchRecord(searchRecords);
    }

    //删除所有的搜索记录
    private void deleteSearchRecord() {
        // Saves an empty list instead of removing the key, so saveSearchRecord also clears the
        // chips.
        List<String> data = new ArrayList<>();
        saveSearchRecord(data);
        searchRecordGroup.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation first; only the positive button clears the history, and both buttons
     * close the dialog.
     */
    private void deleteTip() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        MessageDialog dialog = builder.setMessage("是否清空历时搜索记录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteSearchRecord();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Builds one history chip with 13dp side padding and 9dp right and 12dp bottom margins for the
     * flow layout. Tapping it copies the chip's own text into the box and searches with it.
     */
    private TextView getRecordItem(String content) {
        TextView textView = new TextView(this);
        textView.setText(content);

        int dp13 = AutoSizeUtils.dp2px(this, 13);
        textView.setPadding(dp13, 0, dp13, 0);
        textView.setBackground(getResources().getDrawable(R.drawable.home_search_record_bg));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setTextColor(getResources().getColor(R.color.gray));

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        int rightMargin = AutoSizeUtils.dp2px(this, 9);
        int bottomMargin = AutoSizeUtils.dp2px(this, 12);
        params.rightMargin = rightMargin;
        params.bottomMargin = bottomMargin;

        textView.setLayoutParams(params);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ((TextView) v).getText().toString();
                editSearch.setText(text);
                searchTag = text;
                startSearch(searchTag);
            }
        });

        return textView;
    }

    // 获取搜索历史
    private List<String> getSearchRecord() {
        // History is stored as a JSON string array under "home_search_record". A null parse result
        // becomes an empty list, so callers get a non-null list.
        SharedPrefs preferences = SharedPrefs.getDefault(this);
        String json = preferences.getString("home_search_record", "");
        List<String> list = null;
        list = JsonUtil.fromJson(json, new TypeToken<List<String>>() {});
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Does the same as refreshSearchRecordView and also shows the history group when records
     * exist. onResume calls it.
     */
    private void initSearchRecord() {
        searchRecordItem.removeAllViews();
        searchRecords.clear();
        searchRecords = getSearchRecord();
        if (searchRecords == null) {
            return;
        }
        if (searchRecords.size() > 0) {
            searchRecordGroup.setVisibility(View.VISIBLE);
        }
        for (String item : searchRecords) {
            searchRecordItem.addView(getRecordItem(item));
        }
    }

    // 将历史记录存储到SharedPreference中
    private void saveSearchRecord(List<String> list) {
        // Writes the JSON and then refreshes the chips, so the screen matches what was stored.
        SharedPrefs preferences = SharedPrefs.getDefault(this);
        String json = JsonUtil.toJson(list);
        preferences.putString("home_search_record", json);
        refreshSearchRecordView();
    }


    /**
     * 启动首页搜索
     *
     * @param context 上下文
     */
    public final static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动首页搜索
     *
     * @param context   上下文
     * @param isSearch 是否直接显示搜索结果列表
     * @param searchTag 搜索关键词
     */
    public final static void start(Context context, boolean isSearch, String searchTag) {
        // The extras set here are read back in init, where "search" feeds searchOnly and
        // "search_tag" prefills the box.
        Intent intent = new Intent();
        intent.setClass(context, HomeSearchActivity.class);
        intent.putExtra("search", isSearch);
        intent.putExtra("search_tag", searchTag);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Missing extras give a null tag and false for searchOnly.
        searchTag = intent.getStringExtra("search_tag");
        searchOnly = intent.getBooleanExtra("search", false);

        if (TextUtils.isEmpty(searchTag)) {
            clear.setVisibility(View.GONE);
        } else {
            // Prefills the box with the cursor at the end, and shows the clear button only when
            // there is text.
            editSearch.setText(searchTag);
            editSearch.setSelection(searchTag.length());
            clear.setVisibility(View.VISIBLE);
        }

        listView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {

        // Launching with a tag runs the search at once, so the keyword also goes into the history.
        if (!TextUtils.isEmpty(searchTag)) {
            startSearch(searchTag);
        }

    }

    @Override
    public void initEvent() {
        // The flow layout reports when its limited rows cannot show every chip, and the "more" row
        // is shown only in that case.
        searchRecordItem.setIsOverflowListener(new HomeFlowLayout.OverflowListener() {
            @Override
            public void onOverflowChanged(boolean isOverflow) {
                // 收起状态，则显示更多
                mRlMore.setVisibility(isOverflow ? View.VISIBLE : View.GONE);
            }
        });
        searchRecordItem.setIsLimitLine(true);
        editSearch.addTextChangedListener(this);
        editSearch.setOnEditorActionListener(this);
        searchRecordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteTip();
                // After the delete prompt opens, the chips return to the line-limited layout.
                searchRecordItem.setIsLimitLine(true);
            }
        });
        // searchOnly shows the results list first; otherwise the hot/history group is shown.
        secordGroup.setVisibility(searchOnly ? View.GONE : View.VISIBLE);
        listView.setVisibility(searchOnly ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back clears non-blank text first, and only a blank or whitespace-only box leaves the
        // screen.
        String searchKey = editSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(searchKey)) {
            editSearch.setText("");
            return;
        }
        super.onBackPressed();
    }

    /**
     * Hot-search buttons open CommerceListActivity with a fixed keyword, or with label id "17" and
     * the old_api flag for tvSearchGSL. tvSearchJY opens the oil page instead. An intent is
     * started only when a case built one.
     */
    @OnClick({R.id.back, R.id.clear, R.id.tvSearchQGSL, R.id.tvSearchXASGSL, R.id.tvSearchGSL, R.id.tvSearchJY,R.id.rl_more})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                editSearch.setText("");
                // Clearing the box brings back the history group if it has records.
                clear.setVisibility(View.GONE);
                if (searchRecords.size() > 0) {
                    searchRecordGroup.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_more:
                // Expands the chips to all lines and hides the "more" row.
                mRlMore.setVisibility(View.GONE);
                searchRecordItem.setIsLimitLine(false);
                break;
            case R.id.tvSearchQGSL:
                intent = new Intent(this, CommerceListActivity.class);
                intent.putExtra("type", R.string.commerce_member_search);
                intent.putExtra("is_hot_search", true);
                intent.putExtra("search_tag", "行业协会");
                break;
            case R.id.tvSearchXASGSL:
                intent = new Intent(this, CommerceListActivity.class);
                intent.putExtra("type", R.string.commerce_member_search);
                intent.putExtra("is_hot_search", true);
                intent.putExtra("search_tag", "异地商会");
                break;
            case R.id.tvSearchGSL:
                intent = new Intent(this, CommerceListActivity.class);
                intent.putExtra("type", R.string.commerce_member_list);
                intent.putExtra("is_hot_search", true);
                intent.putExtra("tribe_label_id", "17");
                intent.putExtra("old_api", true);

                break;
            case R.id.tvSearchJY:
                openOilingPage(this);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed by returning true; other actions fall
        // through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchTag = v.getText().toString();
            startSearch(searchTag);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history on every resume, so changes made while the screen was hidden appear.
        initSearchRecord();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied box hides the clear button and the results and shows the hot/history group
        // again.
        if (TextUtils.isEmpty(s)) {
            clear.setVisibility(View.GONE);
            if (searchRecords.size() > 0) {
                searchRecordGroup.setVisibility(View.VISIBLE);
            }
            secordGroup.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            String text = s.toString();
            // 删除搜索内容中的空格和换行
            if (text.contains(" ") || text.contains("\n")) {
                text = text.replace(" ", "");
                text = text.replace("\n", "");
                editSearch.setText(text);
                editSearch.setSelection(text.length());
            }
            clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
