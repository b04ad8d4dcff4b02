/*
 * A global search screen that switches between a grid of saved search keywords and a list of
 * matching recent chats, teams, friends and message records. The launch intent sets the starting
 * mode and query in onCreate. onCreateOptionsMenu then finds the search field, and
 * layoutChangeAndQuery swaps the two views on the isSearch flag. Keyword history is kept as a JSON
 * string list in SharedPrefs, newest first and capped at maxHistoryNum. Every save re-reads it
 * into the grid. Tapping a result stores the current query and opens the matching session or
 * detail screen.
 */
package com.netease.nim.uikit.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.MenuItemCompat;

import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.adapter.GlobalSearchAdapter;
import com.netease.nim.uikit.api.helper.SessionHelper;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.MsgHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.SearchContactHolder;
import com.netease.nim.uikit.business.contact.core.viewholder.SearchLabelHolder;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.dorrivel.lib.ui.view.SearchView;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 搜索主页面
 * <p/>
 * 包括搜索框，结果列表
 */

public class GlobalSearchActivity extends UI implements AdapterView.OnItemClickListener {
    private ContactDataAdapter contactDataAdapter;
    private ListView lvContacts;
    /**
     * Mode flag: true shows the result list and hides the history group, false does the reverse;
     * back, collapse and submit all flip it.
     */
    private boolean isSearch = false;
    /**
     * Query to apply to the search field when entering search mode; set from the intent extra or
     * from a submitted query.
     */
    private String queryText = "";

    public SearchView searchView;
    private GridView searchRecordItem;	//关键词历史记录
    private LinearLayout searchRecordGroup;	//关键词历史记录及清空按钮组

    /**
     * History currently bound to the grid; the grid click listener maps a tapped position to its
     * keyword through this list, so it must be replaced together with the adapter.
     */
    private List<String> list; //输入关键词历史记录
    private int maxHistoryNum = 30; //限制可见历史记录最大显示数

    /**
     * Puts the mode and query into the "search" and "query" extras that onCreate reads back.
     */
    public static final void start(Context context, boolean isSearch, String query) {
        Intent intent = new Intent();
        intent.setClass(context, GlobalSearchActivity.class);
        intent.putExtra("search", isSearch);
        intent.putExtra("query", query);
        context.startActivity(intent);
    }

    /**
     * Sends no extras, so onCreate reads isSearch as false and queryText as null and the screen
     * opens on the history grid.
     */
    public static final void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GlobalSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Saves whatever text is in the search field; used before leaving for a tapped result, and
     * skipped while the field does not exist yet.
     */
    public void addSearchRecordInterface() {
		AppCompatEditText editText = searchView.getSearchView();
		if (editText != null) {
			this.addSearchRecord(editText.getText().toString());
		}
    }

    /**
     * 保存已输入的关键词到历史记录
     */
    private void addSearchRecord(String text) {
        List<String> records = getSearchRecord();
        if (records == null) {
            records = new ArrayList<>();
        }

        // Removing first keeps keywords unique: with [a, b, c], adding "b" gives [a, c] and then
        // [b, a, c].
        records.remove(text);	//已存在相同的关键词则删除
        records.add(0, text);	//新加入的关键词始终保存在记录首位

        //只显示设定条数的历史记录
        if (records.size() > maxHistoryNum) {
            List<String> list = records.subList(0, maxHistoryNum);
            saveSearchRecord(list);
        } else {
            saveSearchRecord(records);
        }
    }

    /**
     * 获取历史记录
     */
    private List<String> getSearchRecord() {
        SharedPrefs prefs = SharedPrefs.getDefault(GlobalSearchActivity.this);
        // An empty string is the default when nothing has been saved yet; the null check below
        // turns a failed parse into an empty list, so callers always get a list.
        String content = prefs.getString("chat_search_record", "");

        List<String> records = JsonUtil.fromJson(content, new TypeToken<List<String>>() {
        });

        if (records == null) {
            records = new ArrayList<>();
        }

        return records;
    }

    /**
     * 保存历史记录
     */
    private void saveSearchRecord(List<String> records) {
        SharedPrefs prefs = SharedPrefs.getDefault(GlobalSearchActivity.this);
        // The whole list is written again as JSON under the same key that getSearchRecord reads.
        prefs.putString("chat_search_record", JsonUtil.toJson(records));
        //保存完历史记录后，立即更新Gridview
        initSearchRecord();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves result mode for the history grid, and only closes the screen when no
        // search is shown, matching the collapse handler.
        if (isSearch) {
            isSearch = false;
            layoutChangeAndQuery();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_global_search_result);
        isSearch = getIntent().getBooleanExtra("search", false);
        queryText = getIntent().getStringExtra("query");

        // toolbar
        NimToolBarOptions options = new NimToolBarOptions();
        // The search field is not available here; it is created later in onCreateOptionsMenu.
        setToolBar(R.id.toolbar, options);

        //历史记录和清空按钮组
        searchRecordGroup = (LinearLayout) findViewById(R.id.searchRecordGroup);
        //历史记录
        searchRecordItem = (GridView) findViewById(R.id.searchRecordItem);
        //清空按钮
        View deleteRecord = findViewById(R.id.searchRecordDelete);
        deleteRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteTip();
            }
        });

        // contacts
        lvContacts = (ListView) findViewById(R.id.searchResultList);
        ContactGroupStrategy groupStrategy = new SearchGroupStrategy();

        // These item types match the view holders registered below, the cases in onItemClick and
        // the groups in SearchGroupStrategy.
        ContactDataProvider dataProvider = new ContactDataProvider(5,	//最近聊天
                1,	//好友
                2,	//群
                4	//聊天记录
        );
        contactDataAdapter = new ContactDataAdapter(this, groupStrategy, dataProvider);

        // Type -1 rows are group labels; each other type is bound to the holder that draws
        // contacts or message records.
        contactDataAdapter.addViewHolder(-1, SearchLabelHolder.class);
        contactDataAdapter.addViewHolder(1, SearchContactHolder.class);
        contactDataAdapter.addViewHolder(2, SearchContactHolder.class);
        contactDataAdapter.addViewHolder(5, SearchContactHolder.class);
        contactDataAdapter.addViewHolder(4, MsgHolder.class);

        lvContacts.setAdapter(contactDataAdapter);
        lvContacts.setOnItemClickListener(this);
        lvContacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change in scroll state hides the soft keyboard so it does not cover the
                // results.
                showKeyboard(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        findViewById(R.id.global_search_root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the root while the history grid is shown closes the screen and
                // consumes the event; in result mode the touch passes through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isSearch) {
                        return false;
                    } else {
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });

        //点击历史记录，将其填入搜索框
        searchRecordItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int prosition, long l) {
                // Clicks copy the tapped keyword into the search field, which fires onTextChange
                // and runs the query.
                if (null == list) {
                    return;
                }
                String query = list.get(prosition);
                searchView.setQuery(query);
            }
        });

        //搜索框和组件的显示与未搜索状态相反
        layoutChangeAndQuery();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nim_global_search_new_menu, menu);
        // init search view
        final MenuItem item = menu.findItem(R.id.action_search);
        // expand immediately
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                MenuItemCompat.expandActionView(item);
            }
        });


        // listening expand/collapse
        MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            // Returning false keeps the item from collapsing; the screen either goes back to the
            // history grid or closes.
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (isSearch) {
                    isSearch = false;
                    layoutChangeAndQuery();
                } else {
                    finish();
                }
                return false;
            }
        });

        // 获取searchView对象
        searchView = (SearchView) MenuItemCompat.getActionView(item);

        // 设置监听事件
        searchView.setOnSearchChangeListener(new SearchView.OnSearchChangeListener() {
            @Override
            public void onTextChange(String newText) {
                // Empty text shows the history grid and non-empty text the results; the adapter is
                // queried on every change, including with empty text.
                if (StringUtil.isEmpty(newText)) {
                    lvContacts.setVisibility(View.GONE);
                    searchRecordGroup.setVisibility(View.VISIBLE);
                } else {
                    lvContacts.setVisibility(View.VISIBLE);
                    searchRecordGroup.setVisibility(View.GONE);
                }
                contactDataAdapter.query(newText);
            }

            @Override
            public void onSearchSubmit(String query) {
                // In result mode a submit only re-queries; otherwise it stores the query and
                // switches mode, so layoutChangeAndQuery can pass the query to the search field.
                if (isSearch) {
                    contactDataAdapter.query(query);
                } else {
                    isSearch = true;
                    queryText = query;
                    layoutChangeAndQuery();
                }
                // Each submitted query goes to the front of the history, including one submitted
                // again.
                addSearchRecord(query);
            }
        });

        // Runs again now that searchView exists, so a screen started with search=true gets its
        // query applied to the field.
        layoutChangeAndQuery();

        return true;
    }

    private void layoutChangeAndQuery() {
        //isSearch为true不显示，false显示，反之相反
        searchRecordGroup.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        lvContacts.setVisibility(isSearch ? View.VISIBLE : View.GONE);

        // The null check covers the call from onCreate, which runs before the options menu is
        // created.
        if (isSearch && searchView != null) {
            searchView.applyQuery(queryText, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The current query is saved before the switch, so it is recorded even when the item type
        // matches no case.
        AbsContactItem item = (AbsContactItem) contactDataAdapter.getItem(position);
        addSearchRecordInterface();
        switch (item.getItemType()) {
            case 1:
                SessionHelper.startP2PSession(this, ((ContactItem) item).getContact().getContactId());
                break;
            case 2:
                SessionHelper.startTeamSession(this, ((ContactItem) item).getContact().getContactId());
                break;
            case 5:
                ContactItem contactItem = (ContactItem) item;
                // Contact type 1 opens a P2P session and type 2 a team session; any other contact
                // type does nothing.
                if (contactItem.getContact().getContactType() == 1) {
                    SessionHelper.startP2PSession(this, contactItem.getContact().getContactId());
                } else if (contactItem.getContact().getContactType() == 2) {
                    SessionHelper.startTeamSession(this, contactItem.getContact().getContactId());
                }
                break;
            case 4:
                MsgIndexRecord record = ((MsgItem) item).getRecord();
                // A record with more than one match opens the detail list; a single match opens
                // its session at that message, and session types other than P2P and Team are
                // ignored.
                if (record.getCount() > 1) {
                    GlobalSearchDetailActivity2.start(this, record);
                } else {
                    if (record.getSessionType() == SessionTypeEnum.P2P) {
                        SessionHelper.startP2PSession(this, record.getSessionId(), record.getMessage());
                    } else if (record.getSessionType() == SessionTypeEnum.Team) {
                        SessionHelper.startTeamSession(this, record.getSessionId(), record.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Gives each result row its group key, so rows are split under the recent chat, team, friend
     * and message record titles.
     */
    private static class SearchGroupStrategy extends ContactGroupStrategy {

        public static final String GROUP_FRIEND = "FRIEND";
        public static final String GROUP_MSG = "MSG";
        public static final String GROUP_RECENT = "RECENT";
        public static final String GROUP_TEAM = "TEAM";

        SearchGroupStrategy() {
            // Registers a "?" key with order 0 and an empty title next to the four titled groups.
            add("?", 0, "");
            add(GROUP_RECENT, 1, "最近聊天");
            add(GROUP_TEAM, 2, "群组");
            add("FRIEND", 3, "好友");
            add(GROUP_MSG, 4, "聊天记录");
        }

        @Override
        public String belongs(AbsContactItem item) {
            // Item types not listed return null, so only the four types the provider is built with
            // get a group key.
            switch (item.getItemType()) {
                case 5:
                    return "RECENT";
                case 2:
                    return "TEAM";
                case 1:
                    return "FRIEND";
                case 4:
                    return GROUP_MSG;
                default:
                    return null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history on each resume, so the grid shows the keywords saved while another
        // screen was open.
        initSearchRecord();
    }

    /**
     * 通过序列化历史记录初始化Gridview展示
     */
    private void initSearchRecord() {
        list = getSearchRecord();

        if (list == null) {
            searchRecordGroup.setVisibility(View.GONE);
            return;
        } else {
            searchRecordGroup.setVisibility(View.VISIBLE);
        }

        //若一条记录都没有，则隐藏《历史记录》
        if (list.size() == 0) {
            searchRecordGroup.setVisibility(View.GONE);
        } else {
            searchRecordGroup.setVisibility(isSearch ? View.GONE : View.VISIBLE);
            // A new adapter is built from the same list the click listener reads, so grid
            // positions match keywords.
            GlobalSearchAdapter adapter = new GlobalSearchAdapter(this, list);
            searchRecordItem.setAdapter(adapter);
        }
    }

    /**
     * 清空历史记录
     */
    private void deleteSearchRecord() {
        // Saving an empty list also refreshes the grid through initSearchRecord.
        saveSearchRecord(new ArrayList<String>());
        searchRecordGroup.setVisibility(View.GONE);
    }

    /**
     * 清空历史询问提示框
     */
    private void deleteTip() {
        // The history is cleared only after the positive button is pressed; the negative button
        // just closes the dialog.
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
                }).create().show();
    }

    /**
     * Builds a single keyword chip: dp sizes are converted to pixels for the padding and margins,
     * and a click puts the chip's text into the search field.
     */
    private TextView getRecordItem(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        int padding = AutoSizeUtils.dp2px(this, 13F);
        textView.setPadding(padding, 0, padding, 0);
        textView.setBackground(getResources().getDrawable(R.drawable.search_record_bg));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F);
        textView.setTextColor(getResources().getColor(R.color.gray_6a));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        params.rightMargin = AutoSizeUtils.dp2px(this, 14F);
        params.bottomMargin = AutoSizeUtils.dp2px(this, 29F);

        textView.setLayoutParams(params);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = ((TextView) view).getText().toString();
                searchView.setQuery(str);
            }
        });

        return textView;
    }
}
