/*
 * Runs one activity in two modes chosen by the "search" intent flag. Without the flag, the screen
 * shows up to two headline activities, which are either passed in through "topActivities" or
 * fetched. It also shows the search history, kept as a JSON list in shared preferences. Submitting
 * a keyword there starts a second instance in search mode, with the keyword as "search_tag". In
 * search mode, initData submits that keyword, which saves it to history and requests matching
 * activities page by page through listParams; SearchResultCallback fills headlinesAdapter and
 * LoadMoreListener asks for later pages.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.ActivitiesHistoryItem;
import com.dorrivel.iacu.adapter.item.TribesActivityItem;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.KeyWord;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.params.tribes.TribeVisitorId;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own TextWatcher and editor-action listener; initEvent registers it on the search
 * field for both roles.
 */
public class CommerceHeadlinesSearchActivity extends BaseActivity implements TextWatcher,
        TextView.OnEditorActionListener {


    @BindView(R.id.search_headlines)
    TextView mSearchHeadlines;
    @BindView(R.id.tv_history_expand)
    TextView mTvHistoryExpand;
    @BindView(R.id.iv_history_expand)
    ImageView mIvHistoryExpand;
    @BindView(R.id.rl_history_expand)
    RelativeLayout mRlHistoryExpand;
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.ll_headlines)
    LinearLayout mLlHeadlines;
    @BindView(R.id.tv_new_title1)
    TextView tvNewTitle1;
    @BindView(R.id.tv_new_title2)
    TextView tvNewTitle2;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.secordGroup)
    LinearLayout secordGroup;
    @BindView(R.id.searchRecordGroup)
    LinearLayout searchRecordGroup;
    @BindView(R.id.searchRecordDelete)
    ImageView searchRecordDelete;
    @BindView(R.id.rv_searchRecord)
    RecyclerView mRvSearchRecord;

    /**
     * A string resource id naming the activity kind, read from the "type" extra with
     * R.string.commerce_activity as the default, and handed to each result row's
     * TribesActivityItem.
     */
    private int type;
    /**
     * Keyword history with the most recent first, reloaded from preferences by initSearchRecord
     * and addSearchRecord; its size decides whether the history group is shown.
     */
    private List<String> searchRecords = new ArrayList<>();
    /**
     * Package-private so SearchResultCallback can fill it with result pages and reveal its empty
     * view.
     */
    BaseRvAdapter headlinesAdapter;
    private BaseRvAdapter searchRecordAdapter;
    private String searchTag;
    /**
     * True in the results instance started by start(context, true, value); it routes submitSearch
     * and decides which groups initEvent shows.
     */
    private boolean fromSearch = false;
    /**
     * Headlines handed in through the intent; when the list is present but empty, loadHeadlines
     * refills it with the fetched data.
     */
    private ArrayList<Activities> topActivities;

    /**
     * 历史搜索 展开/收起 状态
     */
    private boolean historyExpanded = false;
    /**
     * 历史搜索条目数大于历史展示的最大个数, 可展开
     */
    private boolean historyExpandable = false;
    /**
     * 历史搜索 收起时最多展示条数
     */
    private int historyLimit = 10;

    /**
     * Placeholder text shown by the result adapter, filling its parent with gravity
     * CENTER_HORIZONTAL.
     */
    private View createEmptyView(Context context) {
        TextView textView = new TextView(context);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, DensityUtil.dp2px(context, 10.0f), 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(15.0f);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("没有相关结果");
        return textView;
    }

    /**
     * Paging state shared with SearchResultCallback and LoadMoreListener: currPage 1 means a fresh
     * result list, and each load-more calls nextPage before the next request.
     */
    ListParams listParams;
    @OnClick({R.id.back, R.id.clear, R.id.rl_history_expand,R.id.search_headlines})
    public void onClick(View v) {
        // Receives clicks from the four views that the view binding wires up through its
        // debouncing listener.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                // Clearing the text also fires onTextChanged, which hides the clear icon and shows
                // the history in the same way.
                search.setText("");
                clear.setVisibility(View.GONE);
                if (searchRecords.size()>0){
                    searchRecordGroup.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_history_expand:
                // Toggling only has an effect with more than historyLimit records; for example,
                // with 12 records the expanded state shows all 12 and the collapsed state shows
                // the first 10 once initSearchRecord re-reads them.
                if (historyExpandable) {
                    if (!historyExpanded) {
                        historyExpanded = true;
                        mIvHistoryExpand.setSelected(true);
                    } else {
                        historyExpanded = false;
                        mIvHistoryExpand.setSelected(false);
                    }
                    initSearchRecord();
                }
                break;
            case R.id.search_headlines:
                // Reads the live field text, so whatever the user has typed is what gets
                // submitted.
                searchTag = search.getText().toString();
                submitSearch(searchTag);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the keyboard's search action and returns true to consume it; other actions
        // return false so the field's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchTag = v.getText().toString();
            submitSearch(searchTag);
            return true;
        }
        return false;
    }

    /**
     * Sends the keyword and the current listParams page as JSON to tribeLabelList with a loading
     * indicator; each request gets its own SearchResultCallback carrying the keyword, so load-more
     * repeats the same search.
     */
    final void searchActivities(String keyword) {

        RequestBuilderImpl.create(this)
                .bindWithLoading(RetrofitFactory.createService(TribeService.class)
                                .tribeLabelList(JsonUtil.toJson(new KeyWord(keyword)), JsonUtil.toJson(listParams)),
                        CommerceHeadlinesSearchActivity.this)
                .execute(new SearchResultCallback(this, keyword));
    }
    @Override
    public void onResume() {
        // Re-reads history from preferences on every resume, so entries saved by another instance,
        // such as the results screen, appear when the user returns here.
        super.onResume();
        initSearchRecord();
    }
    /**
     * Asks the server to check the clicked activity; on success the returned URL opens the detail
     * page, and on failure a one-button dialog shows the server's error message.
     */
    private void onHeadlineClick(Activities activities, View view) {
        RequestBuilderImpl.create(this)
                .bindNoLoading(RetrofitFactory.createService(TribeService.class)
                        .checkActivity(JsonUtil.toJson(new TribeVisitorId(activities.id, false))),ActivityStack.getInstance().getTopActivity())
                .execute(new BaseResultCallback<SimpleURL>() {
                    @Override
                    public void onSuccess(SimpleURL data) {
                         // The page title comes from a string resource, resolved through the
                         // clicked view's context.
                         openDetailPage(data.url, view.getContext().getString(R.string.tribes_activity_details));
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        new MessageDialog.Builder(CommerceHeadlinesSearchActivity.this)
                                .setSingleButton(true)
                                .setTitle("温馨提示")
                                .setMessage(exception.getErrorMessage())
                                .setPositiveButton("确定",new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                });
    }

    /**
     * Fetches headlines when none were passed in, using the same tribeLabelList call and
     * listParams as the search; on an error the headline block is left unchanged.
     */
    private void loadHeadlines() {
        RequestBuilderImpl.create(this)
                .bindWithLoading(RetrofitFactory.createService(TribeService.class)
                        .tribeLabelList((JsonUtil.toJson(new Id("")) )  , JsonUtil.toJson(listParams)),
                                CommerceHeadlinesSearchActivity.this)
                .execute(new BaseResultCallback<List<Activities>>() {
                    @Override
                    public void onSuccess(List<Activities> data) {
                        // Only refills a list supplied by the intent; a null topActivities stays
                        // null and the fetched data is shown directly.
                        if (topActivities != null) {
                            topActivities.clear();
                            topActivities.addAll(data);
                        }
                        showHeadlines(data);
                    }

                    @Override
                    public void onError(RequestResultException exception) {

                    }
                });
    }

    /**
     * Shows at most two headlines: nothing for an empty list, the first name for one item, and the
     * first two for two or more, with later items ignored; each title's click passes its own
     * captured item to onHeadlineClick.
     */
    private void showHeadlines(List<Activities> data) {
        if (data.size() > 0) {
            final Activities headline = data.get(0);
            tvNewTitle1.setText(headline.name);
            tvNewTitle1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onHeadlineClick(headline, v);
                }
            });
            // The container becomes visible only once at least one headline exists.
            mLlHeadlines.setVisibility(View.VISIBLE);
            if(data.size() > 1) {
                final Activities headline2 = data.get(1);
                tvNewTitle2.setText(headline2.name);
                tvNewTitle2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onHeadlineClick(headline2, v);
                    }
                });
            }
        }
    }

    private static long lastClickTime;

    /**
     * Returns true for a call within 500 ms of the last accepted one, without moving that time;
     * for example, calls at 1000, 1300 and 1600 ms return false, true and false, because 1600 is
     * 600 ms after 1000.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 搜索
     */
    private void performSearch(String search) {
        // Hides the keyboard before the empty check, so it closes even when a blank input is
        // rejected with a toast.
        KeyboardUtil.hideKeyboard(this, this.getWindow().getDecorView());
        // Whitespace-only input counts as empty; otherwise the keyword is stored untrimmed, so "a"
        // and "a " become separate history entries.
        if (TextUtils.isEmpty(search.trim().toString())) {
            ToastUtil.showText("请输入搜索内容");
            return;
        }

        // Saving the record re-renders the history list through saveSearchRecord before the
        // request goes out.
        addSearchRecord(search);
        //搜索
        searchActivities(searchTag);
    }
    private void openDetailPage(String url, String title) {
        // A non-empty URL opens TribesDetailsActivity with "title" and "tribal_h5_url" extras; an
        // empty URL instead shows a one-button notice that the article is for tribe members only.
        if (!StringUtils.isEmpty(url)){
            final Intent intent = new Intent(this, TribesDetailsActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("tribal_h5_url", url);
            startActivity(intent);
        }else {
            new MessageDialog.Builder(this)
                    .setSingleButton(true)
                    .setTitle("温馨提示")
                    .setMessage("该文章仅限部落成员查看，请加入部落！")
                    .setPositiveButton("确定",new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }



    private void submitSearch(String str) {
        // In the results instance the keyword is searched in place; otherwise a non-blank keyword
        // starts a new results instance on top of this screen.
        if (fromSearch) {
            performSearch(str);
            return;
        }
        if (TextUtils.isEmpty(str.trim().toString())) {
            ToastUtil.showText("请输入搜索内容");
            return;
        }
        CommerceHeadlinesSearchActivity.start(this, true, str);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_commerce_headlines_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the extra, type holds the R.string.commerce_activity resource id.
        type = intent.getIntExtra("type", R.string.commerce_activity);
        searchTag = intent.getStringExtra("search_tag");
        fromSearch = intent.getBooleanExtra("search",false);
        // Null when the activity is launched through either start method, since neither puts this
        // extra; init then falls back to loadHeadlines.
        topActivities = intent.getParcelableArrayListExtra("topActivities");
        int length;
        if(TextUtils.isEmpty(searchTag)) {
            clear.setVisibility(View.GONE);
        } else {
            search.setText(searchTag);
            length = searchTag.length();
            // Places the cursor after the prefilled keyword, for example at 4 for a four-character
            // tag.
            search.setSelection(length);
            clear.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // History renders as a two-column grid, and results render as a vertical list.
        mRvSearchRecord.setLayoutManager(new GridLayoutManager(CommerceHeadlinesSearchActivity.this, 2));

        listParams = new ListParams();
        // The results instance never shows or loads headlines.
        if(!fromSearch){
            if(topActivities != null && topActivities.size() > 0) {
                showHeadlines(topActivities);
            } else {
                loadHeadlines();
            }
        }
    }

    @Override
    public void initData() {
        // Every history row uses ActivitiesHistoryItem whatever the view type; the adapter's empty
        // view stays hidden because the whole history group is hidden instead.
        searchRecordAdapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int type) {
                return new ActivitiesHistoryItem(CommerceHeadlinesSearchActivity.this);
            }
        };
        mRvSearchRecord.setAdapter(searchRecordAdapter);
        searchRecordAdapter.getHelper().setEmptyViewVisible(false);
        // Uses the searchTag read from the intent in init; a non-empty tag is submitted at once,
        // which in the results instance runs the first search.
        if(!TextUtils.isEmpty(searchTag)) {
            submitSearch(searchTag);
        }

        headlinesAdapter = new BaseRvAdapter<Activities>() {


            @Override
            protected RvConvertViewHolder.Converter createConverter(int type) {
                return new TribesActivityItem(CommerceHeadlinesSearchActivity.this.type, R.string.normal_user);
            }
        };
        // The "no results" view is attached now but hidden, so it does not appear before the first
        // response; SearchResultCallback makes it visible.
        headlinesAdapter.getHelper().setEmptyView(createEmptyView(this));
        if(headlinesAdapter.getHelper().getEmptyView() != null) {
            headlinesAdapter.getHelper().getEmptyView().setVisibility(View.GONE);
        }
        recyclerView.setAdapter(headlinesAdapter);
    }

    @Override
    public void initEvent() {
        search.addTextChangedListener(this);
        search.setOnEditorActionListener(this);
        searchRecordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteTip();
            }
        });
        // Search mode hides the history group and shows the refresh layout and result list;
        // headline mode does the opposite.
        secordGroup.setVisibility(fromSearch ? View.GONE:View.VISIBLE);
        refresh.setVisibility(fromSearch ? View.VISIBLE: View.GONE);
        recyclerView.setVisibility(fromSearch ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied field brings the history back when records exist; typing text does not hide
        // the group again.
        if(TextUtils.isEmpty(s)) {
            clear.setVisibility(View.GONE);
            if (searchRecords.size()>0){
                searchRecordGroup.setVisibility(View.VISIBLE);
            }
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 添加搜索记录
     */
    private void addSearchRecord(String keyWord) {
        // Reloads from preferences before changing anything, so records saved by other instances
        // are kept; for example, stored [a, b, c] with keyword b becomes [b, a, c], and a new
        // keyword d gives [d, a, b, c]; the stored list is not trimmed, and only the display is
        // capped.
        searchRecords.clear();
        searchRecords = getSearchRecord();
        if(null==searchRecords){
            searchRecords = new ArrayList<>();
        }
        searchRecords.remove(keyWord);
        searchRecords.add(0, keyWord);
        saveSearchRecord(searchRecords);
    }
    /**
     * Clears history by saving an empty list, which also re-runs initSearchRecord, and then hides
     * the history group and the expand arrow.
     */
    private void deleteSearchRecord() {
        historyExpandable = false;
        mIvHistoryExpand.setVisibility(View.GONE);
        saveSearchRecord(new ArrayList<String>());
        searchRecordGroup.setVisibility(View.GONE);
    }
    /**
     * Asks for confirmation first; only the positive button deletes, while the negative one just
     * closes the dialog.
     */
    private void deleteTip() {
        new MessageDialog.Builder(this)
                .setMessage("是否清空历时搜索记录")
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
                .create()
                .show();
    }
    /**
     * 读取搜索记录
     */
    private List<String> getSearchRecord() {
        // History lives as a JSON string array under "activity_search_record" in the default
        // preferences; a null parse result becomes an empty list, so callers always receive a
        // list.
        String string = SharedPrefs.getDefault(this).getString("activity_search_record", "");
        List<String> records = JsonUtil.fromJson(string, new TypeToken<List<String>>() {
        });
        if(null == records) {
            records = new ArrayList<>();
        }
        return records;
    }

    /**
     * 初始化 搜索历史记录 列表显示状态
     */
    private void initSearchRecord() {
        // Recomputes expandability from the record count against historyLimit, then gives the
        // adapter either a subList view of the first historyLimit records or the whole list; for
        // example, 15 collapsed records show indexes 0 to 9, expanded they show all 15, and 10
        // records are never expandable.
        searchRecords.clear();
        searchRecords = getSearchRecord();
        if(null==searchRecords){
            historyExpandable = false;
            mIvHistoryExpand.setVisibility(View.GONE);
        }else{
            if (searchRecords.size() > historyLimit) {
                historyExpandable = true;
                mIvHistoryExpand.setVisibility(View.VISIBLE);
            } else {
                historyExpandable = false;
                mIvHistoryExpand.setVisibility(View.GONE);
            }
        }

        if (null == searchRecords) {
            searchRecordAdapter.notifyDataSetChanged();
            return;
        }
        // The group is only ever shown here and never hidden, so an empty history leaves its
        // visibility as it was.
        if (searchRecords.size() > 0) {
            searchRecordGroup.setVisibility(View.VISIBLE);
        }
        if (searchRecords.size() > historyLimit && !historyExpanded) {
            List<String> data = searchRecords.subList(0, historyLimit);
            searchRecordAdapter.setData(data);
        } else {
            searchRecordAdapter.setData(searchRecords);
        }
        searchRecordAdapter.notifyDataSetChanged();
    }

    /**
     * 保存搜索记录
     */

    private void saveSearchRecord(List<String> keyWords) {
        // Every write is followed by initSearchRecord, which keeps the on-screen history in step
        // with preferences.
        SharedPrefs.getDefault(this).putString("activity_search_record", JsonUtil.toJson(keyWords));
        initSearchRecord();
    }

    /**
     * Starts the screen with the "search" flag and a keyword; submitSearch passes true to open the
     * results instance.
     */
    public static final void start(Context context, boolean fromSearch , String value) {
        Intent intent = new Intent();
        intent.setClass(context, CommerceHeadlinesSearchActivity.class);
        intent.putExtra("search", fromSearch);
        intent.putExtra("search_tag", value);
        context.startActivity(intent);
    }
    /**
     * Starts headline mode with no extras, so init takes its defaults: fromSearch false, an empty
     * field, and headlines fetched from the server.
     */
    public static final void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CommerceHeadlinesSearchActivity.class);
        context.startActivity(intent);
    }
}
