/*
 * Runs a home search screen that takes a keyword from one of three sources: the host activity's
 * search_tag extra, the search box, or a tapped history chip. Each accepted keyword is stored in a
 * history list kept as JSON in shared preferences, then sent to the commerce search service. The
 * response is merged into tribe, enterprise and customer lists for a SearchAdapter. The screen
 * switches between the history group and the result list depending on whether anything came back.
 * Order matters: init fills the box, initData runs the first search, initEvent wires the
 * listeners, and onResume rebuilds the history chips from storage. Hot-search labels open a
 * commerce list or an oiling web page, and result taps open tribe or personal pages.
 */
package com.dorrivel.iacu.ui.fragment.search;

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
import com.dorrivel.iacu.base.BaseFragment;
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

public class HomeSearchFragment extends BaseFragment implements TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.list_view)
    RecyclerView listView;

    @BindView(R.id.searchRecordGroup)
    LinearLayout searchRecordGroup;

    @BindView(R.id.searchRecordDelete)
    ImageView searchRecordDelete;

    @BindView(R.id.searchRecordItem)
    HomeFlowLayout searchRecordItem;
    @BindView(R.id.tvSearchJY)
    TextView tvSearchJY;
    @BindView(R.id.tvSearchGSL)
    TextView tvSearchGSL;
    @BindView(R.id.tvSearchXASGSL)
    TextView tvSearchXASGSL;
    @BindView(R.id.tvSearchQGSL)
    TextView tvSearchQGSL;

    @BindView(R.id.rl_more)
    RelativeLayout mRlMore;

    /**
     * Keyword read from the host activity's intent under search_tag. When it is non-empty, init
     * prefills the box with it and initData searches it once.
     */
    private String searchTag;

    /**
     * In-memory copy of the search history, newest first. Every refresh replaces it with what is
     * loaded from storage, so the preference value is what really counts.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Cap on stored history: addSearchRecord keeps only the first 30 entries, so the oldest fall
     * off the end.
     */
    private int maxRecordCount = 30;

    private SearchAdapter searchAdapter;

    /**
     * Rebuilt from scratch by showSearchResults on each response and then handed to the adapter.
     */
    private List<SearchTribeInfo> tribeResults;
    private List<SearchEnterpriseInfo> enterpriseResults;
    private List<SearchVipInfo> vipResults;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void init(Bundle saveInstanceState) {
        // The fragment must already be attached here. A missing extra gives null, which
        // TextUtils.isEmpty treats like an empty string.
        searchTag = getActivity().getIntent().getStringExtra("search_tag");

        if (TextUtils.isEmpty(searchTag)) {
            clear.setVisibility(View.GONE);
        } else {
            search.setText(searchTag);
            // Places the cursor after the prefilled text, e.g. a two-character tag puts it at
            // position 2.
            search.setSelection(searchTag.length());

            clear.setVisibility(View.VISIBLE);
        }
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        // A search runs on entry only when a tag was passed in. Otherwise the screen opens on the
        // history chips.
        if (!TextUtils.isEmpty(searchTag)) {
            doSearch(searchTag);
        }
    }

    @Override
    public void initEvent() {
        // The flow layout reports whether the chips spill past its line limit, and the more row is
        // shown only while they do.
        searchRecordItem.setIsOverflowListener(new HomeFlowLayout.OverflowListener() {
            @Override
            public void onOverflowChanged(boolean isOverflow) {
                mRlMore.setVisibility(isOverflow ? View.VISIBLE : View.GONE);
            }
        });
        // The chips start collapsed; tapping rl_more in onClick lifts the limit.
        searchRecordItem.setIsLimitLine(true);
        search.addTextChangedListener(this);
        search.setOnEditorActionListener(this);
        searchRecordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearRecordDialog();
                // This runs as soon as the dialog is shown, not after the user confirms, because
                // show does not block.
                searchRecordItem.setIsLimitLine(true);
            }
        });
    }

    @OnClick({R.id.back, R.id.tvSearchJY, R.id.tvSearchGSL, R.id.tvSearchXASGSL, R.id.tvSearchQGSL, R.id.clear, R.id.rl_more})
    public void onClick(View v) {
        // Only the three commerce-list cases set an intent. The other cases act directly and leave
        // it null, so nothing is started at the end.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.clear:
                // setText also fires onTextChanged, which applies the same visibility changes for
                // an empty box.
                search.setText("");
                clear.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);

                if (recordList.size() > 0) {
                    searchRecordGroup.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSearchJY:
                openOilingPage(getContext());
                break;
            case R.id.tvSearchGSL:
                intent = new Intent(getContext(), CommerceListActivity.class);
                // The type extra carries a string resource id as an int. These keys and value
                // types must match what CommerceListActivity reads.
                intent.putExtra("type", R.string.commerce_member_list);
                intent.putExtra("tribe_label_id", "17");
                intent.putExtra("old_api", true);
                intent.putExtra("is_hot_search", true);
                break;
            case R.id.tvSearchXASGSL:
                intent = new Intent(getContext(), CommerceListActivity.class);
                intent.putExtra("type", R.string.commerce_member_search);
                intent.putExtra("is_hot_search", true);
                intent.putExtra("search_tag", "异地商会");
                break;
            case R.id.tvSearchQGSL:
                intent = new Intent(getContext(), CommerceListActivity.class);
                intent.putExtra("type", R.string.commerce_member_search);
                intent.putExtra("is_hot_search", true);
                intent.putExtra("search_tag", "行业协会");
                break;
            case R.id.rl_more:
                mRlMore.setVisibility(View.GONE);
                // Lets the flow layout show every history row. The more row stays hidden until the
                // layout reports an overflow again.
                searchRecordItem.setIsLimitLine(false);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Static, so the callback keeps only the passed context and not the fragment. It asks the user
     * API for a link and opens it in OilingWebActivity. A null result is ignored without notice,
     * and a failure shows the server message as a toast.
     */
    private static void openOilingPage(final Context context) {
        RequestBuilderImpl.create(context)
                .setFlowable(RetrofitFactory.createService(UserApiHolder.UserApi.class, ApiConfig.getSiteUrl())
                        .jumpGroupOil())
                .subscribe(new BaseResultCallback<OilingBean>() {
                    @Override
                    public void onSuccess(OilingBean result) {
                        if (result == null) {
                            return;
                        }
                        Intent intent = new Intent(context, OilingWebActivity.class);
                        intent.putExtra("extra_link", result.url);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Confirming saves an empty list, and through saveSearchRecords that also clears the chips.
     * Cancelling only closes the dialog.
     */
    private void showClearRecordDialog() {
        new MessageDialog.Builder(getActivity())
                .setMessage("是否清空历时搜索记录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        saveSearchRecords(new ArrayList<String>());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Returning true consumes it, while
        // false leaves other actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch(v.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the chips every time the screen returns to the foreground, so history changed
        // while it was away shows up.
        refreshRecordView();
    }

    /**
     * Unlike refreshRecordItem, this also shows the history group when entries exist. It never
     * hides the group, so an empty history leaves the visibility as it was.
     */
    private void refreshRecordView() {
        searchRecordItem.removeAllViews();
        recordList.clear();
        recordList = loadSearchRecords();
        if (recordList == null) {
            return;
        }
        if (recordList.size() > 0) {
            searchRecordGroup.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < recordList.size(); i++) {
            String text = recordList.get(i);
            TextView textView = createRecordView(text);
            searchRecordItem.addView(textView);
        }
    }

    /**
     * Builds one history chip with dp sizes converted through AutoSizeUtils and 14sp gray text.
     * Tapping it copies the text into the box and searches it, which also moves that keyword to
     * the front of the history.
     */
    private TextView createRecordView(String text) {
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        int padding = AutoSizeUtils.dp2px(getActivity(), 13F);
        textView.setPadding(padding, 0, padding, 0);
        textView.setBackground(getResources().getDrawable(R.drawable.home_search_record_bg));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
        textView.setTextColor(getResources().getColor(R.color.gray));
        // Margin params let the flow layout read the right and bottom gaps between chips.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams
                (ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = AutoSizeUtils.dp2px(getActivity(), 9f);
        layoutParams.bottomMargin = AutoSizeUtils.dp2px(getActivity(), 12f);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ((TextView) v).getText().toString();
                search.setText(text);
                doSearch(text);
            }
        });
        return textView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Emptying the box hides the clear button and the results, and falls back to the history
        // group when history exists. Non-empty text only shows the clear button; typing never
        // starts a search.
        if (TextUtils.isEmpty(s)) {
            clear.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            if (recordList.size() > 0) {
                searchRecordGroup.setVisibility(View.VISIBLE);
            }
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Checks the input, then sends the request. Example: "a" fails the two-character rule and is
     * neither recorded nor sent, while "ab" passes both checks.
     */
    private void doSearch(final String keyword) {
        // The keyboard is hidden first, even when the input is then rejected.
        KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showText("请输入搜索内容");
            return;
        }
        boolean isKeywordTooShort = keyword.length() < 2;
        if (isKeywordTooShort) {
            ToastUtil.showText("您输入的关键词过于简单,请输入至少2个字");
            return;
        }

        // The keyword is recorded before the request, so failed or empty searches still enter the
        // history.
        addSearchRecord(keyword);

        // The request body is the keyword wrapped in a KeyWord object and serialised to JSON.
        String json = JsonUtil.toJson(new KeyWord(keyword));
        // The loading indicator is bound to this fragment for the life of the request.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(CommerceService.class).searchData(json), this)
                .execute(new BaseResultCallback<SearchData>() {
                    @Override
                    public void onSuccess(SearchData result) {
                        if (result != null) {
                            showSearchResults(result);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure, the history group comes back if it was hidden and there is
                        // history to show. The result list is left unchanged.
                        if (searchRecordGroup.getVisibility() == View.GONE && recordList.size() > 0) {
                            searchRecordGroup.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * countTotal counts non-empty categories, not items: 3 tribes and 5 companies give 2. Zero
     * hides the list, shows the history group and a toast; anything above zero hides the history
     * group.
     */
    private void showSearchResults(SearchData result) {
        tribeResults = new ArrayList<>();
        enterpriseResults = new ArrayList<>();
        vipResults = new ArrayList<>();
        int countTotal = 0;

        // A category counts only when its list is non-null and the server's count for it is above
        // zero.
        if (result.tribeList != null && result.tribeCount > 0) {
            countTotal = countTotal + 1;

            tribeResults.addAll(result.tribeList);
        }
        if (result.corporationList != null && result.corporationCount > 0) {
            countTotal = countTotal + 1;

            enterpriseResults.addAll(result.corporationList);
        }

        // The customer category counts if either customers or pre-entry staff came back. Staff are
        // turned into SearchVipInfo entries and appended after the customers, which changes the
        // response object itself.
        if ((result.customerList != null && result.customerCount > 0) || (result.preEntryTribeStaff != null && result.preEntryTribeStaffCount > 0)) {
            countTotal = countTotal + 1;

            // Unregistered tribe members are shown together with the customers
            if (result.preEntryTribeStaff != null) {
                // Creates the list when only staff came back, so the appends and the addAll below
                // have a list to work on.
                if (result.customerList == null) {
                    result.customerList = new ArrayList<>();
                }

                // Each staff entry is marked isNoRegist. Its own id goes to tribalFamilyId and its
                // customerId to id.
                for (PreEntryTribeStaff temp : result.preEntryTribeStaff) {
                    SearchVipInfo info = new SearchVipInfo();
                    info.isNoRegist = true;
                    info.tribalFamilyId = temp.id;
                    info.id = temp.customerId;
                    info.name = temp.memberName;
                    info.briefAvatar = temp.logo;
                    info.tribeList = temp.tribeList;

                    result.customerList.add(info);
                }
            }

            vipResults.addAll(result.customerList);
        }

        searchRecordGroup.setVisibility(countTotal > 0 ? View.GONE : View.VISIBLE);

        listView.setVisibility(countTotal > 0 ? View.VISIBLE : View.GONE);

        if (countTotal > 0) {
            showResultList(countTotal == 1);
        } else {
            ToastUtil.showText("没有相关结果");
        }
    }

    /**
     * The adapter, its click listener and its empty view are created once, on the first results.
     * Later searches only replace the three lists.
     */
    private void showResultList(boolean isAllInfo) {
        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter();
            searchAdapter.setOnMoreClickListener(new SearchAdapter.MoreClickListener() {
                @Override
                public void onMoreClick() {

                }

                @Override
                public void onTribeClick(final String tribeId) {
                    // A tribe's join status is fetched before its page opens. The loading dialog
                    // is bound to the top activity from ActivityStack, not to this fragment.
                    RequestBuilderImpl.create(getContext())
                            .bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(tribeId))),
                                    ActivityStack.getInstance().getTopActivity())
                            .execute(new BaseResultCallback<CheckStatus>() {
                                @Override
                                public void onSuccess(CheckStatus checkStatus) {
                                    openTribePage(checkStatus, tribeId);
                                }

                                @Override
                                public void onError(RequestResultException e) {
                                    ToastUtil.showText(e.getErrorMessage());
                                }
                            });
                }

                @Override
                public void onVipClick(String id) {
                    // The route path and extra keys must match what the personal homepage activity
                    // reads.
                    ARouter.getInstance().build("/iacu/PersonalHomepageActivity").withString("tribal_user_id", id)
                            .navigation();
                }

                @Override
                public void onVipRegisterClick(String id, String memberId) {
                    // Unregistered entries pass 335 under personal_homepage_type along with both
                    // the user id and the family id.
                    ARouter.getInstance().build("/iacu/PersonalHomepageActivity").withInt("personal_homepage_type",
                            335).withString("tribal_user_id", id)
                            .withString("tribal_family_id", memberId).navigation();
                }
            });

            listView.setAdapter(searchAdapter);

            View emptyView = createEmptyView(getContext());
            searchAdapter.setEmptyView(emptyView);
        }

        if (isAllInfo) {
            searchAdapter.setTribes(tribeResults);
            searchAdapter.setEnterprises(enterpriseResults);
            searchAdapter.setVips(vipResults);
        } else {
            searchAdapter.setTribes(tribeResults);
            searchAdapter.setEnterprises(enterpriseResults);
            searchAdapter.setVips(vipResults);
        }
    }

    private List<String> loadSearchRecords() {
        // Nothing saved yet reads as an empty list, as the screen's size checks need a list.
        return JsonUtil.fromJson(SharedPrefs.getDefault(getActivity()).getString("home_search_record", "[]"), new TypeToken<List<String>>() {
        });
    }

    private void removeLatestRecord() {
        // Drops index 0, the newest entry given addSearchRecord's ordering, then saves. It throws
        // on an empty list.
        recordList.remove(0);
        saveSearchRecords(recordList);
    }

    /**
     * Reloads from storage rather than relying on recordList, removes any equal entry, then
     * inserts at the front. A repeated keyword therefore moves up instead of appearing twice.
     * Example: [b, a] plus "a" becomes [a, b], and a 31st distinct entry is cut off at 30.
     */
    private void addSearchRecord(String text) {
        if (recordList != null) {
            recordList.clear();
        }
        recordList = loadSearchRecords();
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        recordList.remove(text);
        recordList.add(0, text);
        if (recordList.size() > maxRecordCount) {
            // subList returns a view over the loaded list, and it is saved right away.
            recordList = recordList.subList(0, maxRecordCount);
        }
        saveSearchRecords(recordList);
    }

    private void saveSearchRecords(List<String> records) {
        // Saving also redraws the chips through refreshRecordItem, so callers need not refresh
        // them.
        SharedPrefs.getDefault(getActivity()).putString("home_search_record", JsonUtil.toJson(records));
        refreshRecordItem();
    }

    /**
     * Same chip rebuild as refreshRecordView, but it leaves the history group's visibility
     * untouched.
     */
    private void refreshRecordItem() {
        searchRecordItem.removeAllViews();
        recordList.clear();
        recordList = loadSearchRecords();
        if (recordList == null) {
            return;
        }
        for (int i = 0; i < recordList.size(); i++) {
            String text = recordList.get(i);
            TextView textView = createRecordView(text);
            searchRecordItem.addView(textView);
        }
    }

    public static HomeSearchFragment newInstance() {
        // The bundle stays empty, because the fragment reads its tag from the host activity's
        // intent instead of from arguments.
        Bundle args = new Bundle();

        HomeSearchFragment fragment = new HomeSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openTribePage(CheckStatus checkStatus, String id) {
        Intent intent;
        // Status 2 opens DivisionTribeActivity; any other status opens the details page with a URL
        // built from the tribe id.
        if (checkStatus.status == 2) {
            intent = new Intent(getContext(), DivisionTribeActivity.class);
            intent.putExtra("tribal_id", id);
            intent.putExtra("page_tag", "tribe_home");
        } else {
            intent = new Intent(getContext(), TribesDetailsActivity.class);
            intent.putExtra("tribe_id", id);
            intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(id));
        }
        startActivity(intent);
    }

    /**
     * Shown by the adapter when it has no rows: 15sp gray text, centred horizontally, with a 10dp
     * top margin.
     */
    private View createEmptyView(Context context) {
        TextView textView = new TextView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, DensityUtil.dp2px(context, 10), 0, 0);
        textView.setLayoutParams(params);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("没有相关结果");

        return textView;
    }

}
