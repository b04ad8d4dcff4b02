/*
 * Lists the device's phone contacts and filters them as the user types. initData asks for the
 * contacts permission; once it is granted, showContacts reads every phone row through the content
 * resolver and shows the list in the RecyclerView. The search watcher filters the stored list into
 * the adapter. An empty query result, or a permanent denial, leads to a dialog pointing the user
 * to the app settings.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.AddressListItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.response.tribe.ContactsInfo;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AddressListFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.search)
    UnPasteFormatEditText search;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the full, unfiltered contact list; it stays null until showContacts runs, and the
     * search watcher does nothing until then.
     */
    private List<ContactsInfo> contacts;

    /**
     * Created only once contacts are found, so the filter code checks for null before using it.
     */
    private BaseRvAdapter<ContactsInfo> adapter;

    public static AddressListFragment newInstance() {
        AddressListFragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_address_list;
    }

    @Override
    public void initEvent() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (contacts != null) {
                    // Both the key and the fields are upper-cased, so matching ignores case. For
                    // example, "ab" matches a contact named "Abby", and "138" matches any phone
                    // number containing those digits.
                    String key = s.toString().toUpperCase();
                    // Clearing the search box restores the full list.
                    if (TextUtils.isEmpty(key)) {
                        if (adapter != null) {
                            adapter.setData(contacts);
                        }
                    } else {
                        List<ContactsInfo> result = new ArrayList<>();
                        // The loop variable hides the contacts field inside the loop.
                        for (ContactsInfo contacts : contacts) {
                            if ((contacts.name != null && contacts.name.toUpperCase().contains(key)) || (contacts.phone != null && contacts.phone.toUpperCase().contains(key))) {
                                result.add(contacts);
                            }
                        }
                        if (adapter != null) {
                            adapter.setData(result);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        readContactsPerm();
    }

    /**
     * With this annotation, EasyPermissions calls this method again after request 102 is granted,
     * which leads on to showContacts.
     */
    @AfterPermissionGranted(102)
    private void readContactsPerm() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.READ_CONTACTS)) {
            showContacts();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.hint_read_contacts_perm),
                    102,
                    Manifest.permission.READ_CONTACTS
            );
        }
    }

    private void showContacts() {
        contacts = queryContacts();
        // An empty result is treated like a missing permission, so a device with no contacts also
        // gets the settings dialog.
        if (contacts == null || contacts.size() == 0) {
            showPermissionSettingsDialog();
        } else {
            adapter = new BaseRvAdapter<ContactsInfo>(contacts) {
                @Override
                protected RvConvertViewHolder.Converter<ContactsInfo> createConverter(int viewType) {
                    return new AddressListItem(AddressListFragment.this);
                }
            };
            // The adapter's empty view is hidden.
            adapter.getHelper().setEmptyViewVisible(false);
            // A divider decoration is added on every call, so repeat calls stack dividers.
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(adapter);
        }
    }

    private void showPermissionSettingsDialog() {
        // Request code 102 matches the permission request, so the result of returning from
        // settings is linked to the same flow.
        new AppSettingsDialog.Builder(this)
                .setTitle("权限必需")
                .setRationale("这个程序可能无法正确工作没有请求读取联系人的权限。打开应用程序设置修改应用程序的权限。")
                .setPositiveButton(getString(R.string.ok))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(102)
                .build().show();
    }

    private List<ContactsInfo> queryContacts() {
        List<ContactsInfo> result = new ArrayList<>();
        Cursor phones = null;
        try {
            // Queries all phone-number rows without a projection, filter or sort, so a contact
            // with two numbers gives two entries.
            phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, null, null, null);
            // moveToFirst is false when there are no rows, which leaves the result empty.
            if (phones.moveToFirst()) {
                do {
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                    // Dashes and spaces are removed, so "138-0013 8000" becomes "13800138000"
                    // before it is stored and searched.
                    if(phone!=null){
                        phone = phone.replaceAll("-", "");
                        phone = phone.replaceAll(" ", "");
                    }
                    long photoId = phones.getLong(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID));
                    long contactId = phones.getLong(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    result.add(new ContactsInfo(name, phone, photoId, contactId));
                } while (phones.moveToNext());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released even when the read loop fails.
            if (phones != null) {
                phones.close();
            }
        }
        return result;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only after a permanent denial; a plain denial lets the app
        // ask again next time.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionSettingsDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to EasyPermissions, which then calls the callbacks above and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
