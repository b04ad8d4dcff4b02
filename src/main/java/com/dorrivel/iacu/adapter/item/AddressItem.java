/*
 * Shows one saved delivery address in a list row and forwards its default, delete and edit taps to
 * a listener. convert fills the row and remembers the bound Address. onClick, wired up by the
 * generated binding, hands that same object to the AddressOperatingListener. Call
 * setOnAddressOperatingListener before any row can be tapped, because onClick calls the listener
 * directly.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.user.Address;
import com.dorrivel.lib.base.BaseConvertHelper;

/**
 * 编辑地址item
 */

public class AddressItem extends BaseConvertHelper<Address> {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.default_address)
    CheckBox defaultAddress;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.def_text)
    TextView defText;

    /**
     * Holds the Address last passed to convert. Clicks act on this object, so after a rebind they
     * follow the row's current data.
     */
    private Address selectedAddress;
    private AddressOperatingListener listener;

    @Override
    public void convert(Address data, int position) {
        selectedAddress = data;
        name.setText(data.consignee);
        phone.setText(data.mobile);
        // Shows addressForName and address joined by a single space.
        address.setText(data.addressForName + " " + data.address);
        // isDefault is a string flag where "1" means default and any other value means not
        // default. It must not be null, because equals is called on it.
        defaultAddress.setChecked(data.isDefault.equals("1"));
        if (data.isDefault.equals("1")) {
            defText.setVisibility(View.VISIBLE);
        } else {
            defText.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_address;
    }

    @OnClick({R.id.default_address, R.id.del, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.default_address:
                // The checkbox has already toggled by the time the click arrives. Its new state is
                // written into the Address before the listener sees it; for example, tapping an
                // unchecked box stores "1".
                selectedAddress.isDefault = defaultAddress.isChecked() ? "1" : "0";
                listener.onSetDefaultAddress(selectedAddress);
                break;
            case R.id.del:
                listener.onDeleteAddress(selectedAddress);
                break;
            case R.id.edit:
                listener.onEditAddress(selectedAddress);
                break;
        }
    }

    public void setOnAddressOperatingListener(AddressOperatingListener listener) {
        this.listener = listener;
    }

    public interface AddressOperatingListener {
        /**
         * 设置默认地址
         *
         * @param address 选中设置默认的地址
         */
        void onSetDefaultAddress(Address address);

        /**
         * 删除地址
         *
         * @param address 选中删除的地址对象
         */
        void onDeleteAddress(Address address);

        /**
         * 编辑地址
         *
         * @param data 选中编辑的地址对象
         */
        void onEditAddress(Address data);
    }
}
