/*
 * Reads the phone's contacts once READ_CONTACTS is granted, filters and sorts them, uploads their
 * numbers in batches, and lists the server's answers grouped under label headers, with a side
 * index bar and a search box. initData asks for the permission, loadContacts reads and sorts the
 * contacts, and uploadContacts sends one request per 50 numbers, run in sequence. Each response
 * item is matched by position to the sorted contacts, and a header is inserted whenever the label
 * changes. The adapter receives the list only after all batches complete. Typing filters that list
 * by number, contact name or realName, and headers are rebuilt for the matches.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.PhoneInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.LoadingDialog;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.adapter.PhoneAddressAdapter;
import com.quatelio.friend_module.api.ChatApi;
import com.quatelio.friend_module.data.PhoneAddressInfo;
import com.quatelio.friend_module.data.PhoneListParams;
import com.quatelio.friend_module.ui.view.IndexBarView;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhoneListFragment extends BaseFragment implements TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.phone_list)
    RecyclerView phoneList;
    @BindView(R.id.index_view)
    IndexBarView indexView;
    private PhoneAddressAdapter adapter;
    /**
     * Rows shown when the search is empty: header rows (indexType 1) and contact rows (indexType
     * 0) in display order. In sortContacts, loadContacts and uploadContacts a parameter with the
     * same name hides this field, so the field is reached there as
     * PhoneListFragment.this.phoneAddressList.
     */
    private List<PhoneAddressInfo> phoneAddressList;
    private LoadingDialog progressDialog;
    /**
     * Reused between searches; it is cleared and refilled on each non-empty query.
     */
    private List<PhoneAddressInfo> filteredList;
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public static final int REQUEST_CODE = 17;

    /**
     * Also the position in the sorted contacts where the next batch response begins; reset to 0 at
     * each upload.
     */
    public int syncedCount = 0;//已完成的数量

    private void setSearchClearVisible(boolean isSearching) {
        searchClear.setVisibility(isSearching ? View.VISIBLE : View.GONE);
    }

    /**
     * Label of the last header added while building rows from upload responses; it is kept across
     * batches so that a label spanning two batches gets only one header.
     */
    String lastLabel = "";

    /**
     * Edits the given list in place: it drops the user's own number, repeated numbers (keeping the
     * first) and numbers containing a comma, then sorts the rest. Any exception shows a toast with
     * the exception text and leaves the list at whatever stage it had reached.
     */
    private void sortContacts(List<PhoneInfo> phoneAddressList) {
        try {
            Set<String> filter = new HashSet<>();
            List<PhoneInfo> removes = new ArrayList<>();
            for (PhoneInfo info : phoneAddressList) {
                String tel = info.getTelPhone();
                if (tel.equals(LoginManager.getUserSimpleInfo().mobile)) {//信息过滤
                    removes.add(info);
                    continue;
                }
                boolean isAdd = filter.add(tel);
                // Numbers containing a comma are dropped because uploadContacts joins numbers with
                // commas.
                if (!isAdd || tel.contains(",")) {
                    removes.add(info);
                }
            }
            // Removal is done after the loop because removing inside the for-each would throw
            // ConcurrentModificationException.
            phoneAddressList.removeAll(removes);

            // "#" labels go last; within one label, names are compared by the pinyin of each character
            Collections.sort(phoneAddressList, new Comparator<PhoneInfo>() {
                @Override
                public int compare(PhoneInfo o1, PhoneInfo o2) {
                    // Entries with equal names compare as equal whatever their labels.
                    if (o1.equals(o2) || o1.getName().equals(o2.getName())) {
                        return 0;
                    }
                    if (o1.getLabel().equals("#") || o2.getLabel().equals("#")) {
                        if (o1.getLabel().equals("#") && o2.getLabel().equals("#")) {
                            return 0;
                        } else {
                            return o1.getLabel().equals("#") ? 1 : -1;
                        }
                    }
                    if (!o1.getLabel().equals(o2.getLabel())) {
                        // Different labels are ordered by their first character, e.g. "A" before
                        // "B".
                        return Character.compare(o1.getLabel().charAt(0), o2.getLabel().charAt(0));
                    } else {
                        int need = Math.min(o1.getName().length(), o2.getName().length());
                        for (int i = 0; i < need; i++) {
                            String py1 = PinYin.getPinYin(o1.getName().charAt(i));
                            String py2 = PinYin.getPinYin(o2.getName().charAt(i));
                            // Characters where neither side has pinyin are skipped; when only one
                            // side's pinyin is null, that name sorts after the other.
                            if (!TextUtils.isEmpty(py1) || !TextUtils.isEmpty(py2)) {
                                if (py1 == null)
                                    return 1;
                                else if (py2 == null)
                                    return -1;
                                if (!py1.equals(py2)) {
                                    // Example: "li" and "liu" share their first two letters, so
                                    // the loop ends without a decision and the shorter "li" sorts
                                    // first.
                                    int need2 = Math.min(py1.length(), py2.length());
                                    for (int j = 0; j < need2; j++) {
                                        int result = Character.compare(py1.charAt(j), py2.charAt(j));
                                        if (result != 0) {
                                            return result;
                                        }
                                    }
                                    return Integer.compare(py1.length(), py2.length());
                                }
                            }

                        }
                        // If every compared character ties, the shorter name comes first.
                        return Integer.compare(o1.getName().length(), o2.getName().length());
                    }
                }
            });
        } catch (Exception e) {
            ToastUtil.showText("发生异常：" + e.toString());
        }
    }

    /**
     * Appends a header row with indexType 1 and the label as its index, carrying no contact data.
     */
    private void addIndexHeader(List<PhoneAddressInfo> list, String lastLabel) {
        PhoneAddressInfo info = new PhoneAddressInfo();
        info.setIndex(lastLabel);
        info.setIndexType(1);
        list.add(info);
    }
    /**
     * Called with the permission result, and a denial only shows a toast. If filtering leaves no
     * contacts, a toast is shown and nothing is uploaded.
     */
    private void loadContacts(boolean permission) {
        if (!permission) {
            ToastUtil.showText("未获得权限获取通讯录");
            return;
        }
        List<PhoneInfo> phoneAddressList = PhoneUtils.getPhoneContacts(getContext());
        sortContacts(phoneAddressList);
        if (phoneAddressList.size() == 0) {
            ToastUtil.showText("手机通讯录无联系人，请添加");
            return;
        } else {
            uploadContacts(phoneAddressList);
        }

    }

    private void uploadContacts(List<PhoneInfo> phoneAddressList) {
        if (progressDialog == null) {
            // The dialog is created once and reused for later uploads.
            progressDialog = LoadingDialog.newInstance(getContext(), false, "通讯录上传0%");
        }
        progressDialog.show();
        // Reset so that the first batch response maps back to contact 0.
        syncedCount = 0;
        // numbers are sent in comma separated batches of 50
        List<String> phoneStrings = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        int len1 = phoneAddressList.size();
        for (int j = 0; j < len1; j++) {
            // Example: 120 numbers give batches of 50, 50 and 20, flushed at j = 50, at j = 100
            // and after the loop; the trailing comma is cut off before each flush.
            if (j != 0 && j % 50 == 0) {
                sb.deleteCharAt(sb.length() - 1);
                phoneStrings.add(sb.toString());
                sb = new StringBuffer();
            }
            sb.append(phoneAddressList.get(j).getTelPhone()).append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            phoneStrings.add(sb.toString());
        }
        List obList = new ArrayList<>();
        int len2 = phoneStrings.size();
        for (int i = 0; i < len2; i++) {
            PhoneListParams params = new PhoneListParams(phoneStrings.get(i));
            // One syncAddressBook request per batch, each carrying its batch string wrapped in
            // PhoneListParams as JSON.
            obList.add(RetrofitFactory.createService(ChatApi.class).syncAddressBook(JsonUtil.toJson(params)));
        }

        // The shown list is rebuilt from scratch on every upload.
        if (this.phoneAddressList == null) {
            this.phoneAddressList = new ArrayList<>();
        } else {
            this.phoneAddressList.clear();
        }

        lastLabel="";
        // concat runs the batch requests one at a time in order, so responses arrive in batch
        // order and syncedCount can map each one back to contacts by position.
        Flowable s = Flowable.concat(obList);

        RequestBuilderImpl.create(getContext())
                .bindNoLoading(s, this)
                .execute(new BaseResultCallback<List<PhoneAddressInfo>>() {
                    @Override
                    public void onSuccess(List<PhoneAddressInfo> result) {
                        if (result == null) return;
                        int added = 0;
                        for (int i = 0; i < result.size(); i++) {
                            // Response item i pairs with sorted contact syncedCount + i, which
                            // requires one item per number in request order. Example: with
                            // syncedCount at 50, result item 0 belongs to contact 50.
                            int j = i + syncedCount;
                            // Stops when a response has more items than there are contacts left.
                            if(j==phoneAddressList.size()){
                                break;
                            }
                            PhoneInfo phoneInfo = phoneAddressList.get(j);
                            if (!lastLabel.equals(phoneInfo.getLabel())) {
                                lastLabel = phoneInfo.getLabel();
                                addIndexHeader(PhoneListFragment.this.phoneAddressList, lastLabel);
                            }
                            // The index bar gets each label once, added the first time a contact
                            // with that label appears.
                            if (!indexView.containsIndex(lastLabel)) {
                                indexView.addIndexView(lastLabel);
                            }
                            PhoneAddressInfo info = result.get(i);
                            String name = phoneInfo.getName();
                            String phone = phoneInfo.getTelPhone();
                            // The contact name is stored without spaces, and the device's number
                            // and label are set on the server item.
                            info.mobileName = name.replace(" ", "");
                            info.mobile = phone;
                            info.setIndex(phoneInfo.getLabel());
                            info.setIndexType(0);
                            PhoneListFragment.this.phoneAddressList.add(info);
                            added++;
                        }
                        // Progress is measured against the total contact count, e.g. 50 of 120
                        // done shows 41% through integer division.
                        syncedCount += added;
                        progressDialog.setMessage("通讯录上传" + (syncedCount * 100 / len1) + "%");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The adapter gets the rebuilt list only once every batch has finished.
                        adapter.setNewData(PhoneListFragment.this.phoneAddressList);
                        progressDialog.dismissDialog();

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                        // On error the dialog closes and the adapter keeps its old data; the
                        // partly rebuilt field list appears only if a search is later cleared.
                        progressDialog.dismissDialog();
                    }
                });
    }

    public static PhoneListFragment newInstance() {
        Bundle args = new Bundle();
        PhoneListFragment fragment = new PhoneListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_phone_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        search.addTextChangedListener(this);
        search.setOnEditorActionListener(this);
        phoneList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PhoneAddressAdapter();
        adapter.setFragment(this);
        phoneList.setAdapter(adapter);
        indexView.bindRecyclerView(phoneList, adapter);
        indexView.addOnIndexChangeListener(new IndexBarView.OnIndexChangeListener() {
            @Override
            public void onIndexChanged(String index, boolean hasScroll) {

            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Contacts are read only after the permission request answers, and loadContacts receives
        // true or false.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        loadContacts(aBoolean);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The returned accid is matched against the adapter rows; only the first match gets
            // status "2", and only that row is redrawn.
            String accid = data.getStringExtra("yun_xin_id");
            if (TextUtils.isEmpty(accid)) {
                return;
            }
            List<PhoneAddressInfo> list = adapter.getData();
            int len = list.size();
            for (int i = 0; i < len; i++) {
                if (accid.equals(list.get(i).accid)) {
                    list.get(i).status = "2";
                    adapter.notifyItemRangeChanged(i, 1);
                    break;
                }
            }
        }
    }

    private void filterContacts(CharSequence s) {
        // An empty query restores the full list, headers included.
        if (TextUtils.isEmpty(s)) {
            adapter.setNewData(phoneAddressList);
            return;
        }

        if (filteredList == null) {
            filteredList = new ArrayList<>();
        } else {
            filteredList.clear();
        }
        // With nothing loaded yet, filteredList stays empty and the adapter keeps what it was
        // showing.
        if (phoneAddressList == null || phoneAddressList.size() <= 0) {
            return;
        }
        String lastIndex = "";
        // Headers are rebuilt here: a new one is added before the first match under each index, so
        // indexes with no matches get no header.
        for (PhoneAddressInfo info : phoneAddressList) {
            if (matchesAny(s, info.mobile, info.mobileName, info.realName)) {
                if (!lastIndex.equals(info.getIndex())) {
                    lastIndex = info.getIndex();
                    addIndexHeader(filteredList, lastIndex);
                }
                filteredList.add(info);
            }
        }
        adapter.setNewData(filteredList);

    }

    /**
     * Case-sensitive substring test; a null or empty field never matches.
     */
    private boolean matchesAny(CharSequence s, String... keywords) {
        for (String keyword : keywords) {
            if (!TextUtils.isEmpty(keyword) && keyword.contains(s)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.search_clear)
    public void onClick(View v) {
        search.setText("");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The search key only hides the keyboard, since filtering already runs on every text
            // change.
            KeyboardUtil.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setSearchClearVisible(!TextUtils.isEmpty(s));
        String str = s.toString();
        // Spaces and newlines are removed by rewriting the text. setText fires onTextChanged again
        // with the cleaned text, and that call does the filtering, so this one returns early.
        if (str.contains(" ") || str.contains("\n")) {
            str = str.replace(" ", "").replace("\n", "");
            search.setText(str);
            search.setSelection(str.length());
            return;
        }
        filterContacts(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
