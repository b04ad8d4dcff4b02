/*
 * Hosts the address screens in one container. The list fragment is placed when the activity
 * starts, and showEditFragment swaps in an editor for a given address as a back-stack transaction,
 * so the list sits under the editor.
 */
package com.dorrivel.iacu.ui.activity.address;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.response.user.Address;
import com.dorrivel.iacu.ui.fragment.addressManager.AddressEditFragment;
import com.dorrivel.iacu.ui.fragment.addressManager.AddressListFragment;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;

@Route(path = "/iacu/AddressManagerActivity")
public class AddressManagerActivity extends BaseActivity {
    private static final String TAG = "AddressManagerActivity";

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Unlike showEditFragment, this uses the plain replace call with no back-stack tag.
        FragmentUtils.replace(R.id.container,getSupportFragmentManager(), AddressListFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    /**
     * 显示编辑的地址的Fragment
     */
    public void showEditFragment(Address address){
        // The address reaches the fragment as a JSON string, so the editor works on a serialized
        // form rather than on the caller's object.
        Fragment fragment=AddressEditFragment.newInstance(JsonUtil.toJson(address));
        // The editor's simple class name is passed as the tag for this back-stack transaction.
        FragmentUtils.replaceWithBackStack(R.id.container,getSupportFragmentManager(),fragment,AddressEditFragment.class.getSimpleName());
    }
}
