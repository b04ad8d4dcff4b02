/*
 * Form for adding a new delivery address or editing an existing one. init decodes an Address from
 * the JSON argument, fills in the fields and the three-level regions list, and puts that list into
 * the host Intent. The area click opens a region dialog, and its submit rewrites the area text
 * from regions. save validates the fields, then calls updateAddress or addAddress. If the default
 * flag must change, setDefaultAddress runs next; when a callback is set and the address becomes
 * default, loadAddressDetail fetches the saved address and hands it to the callback. Each success
 * path ends with a toast and a back-stack pop.
 */
package com.dorrivel.iacu.ui.fragment.addressManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.RequirementRegion;
import com.dorrivel.iacu.data.model.params.user.AddressParams;
import com.dorrivel.iacu.data.model.params.user.UpdateDefaultAddressParams;
import com.dorrivel.iacu.data.model.response.user.Address;
import com.dorrivel.iacu.data.model.response.user.AddressId;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementRegionDialogFragment;
import com.dorrivel.iacu.util.AppStrUtils;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增收获地址/编辑
 */
public class AddressEditFragment extends BaseFragment {
    /**
     * This is the argument key; a null or "{}" value opens the form in add mode.
     */
    public static final String ARG_JSON_DATA = "json_data";
    /**
     * This is the key under which init stores the regions list in the host activity's Intent.
     */
    public static final String EXTRA_REGION_LIST = "region_list";

    @BindView(R.id.ae_name)
    UnPasteFormatEditText name;
    @BindView(R.id.ae_phone)
    UnPasteFormatEditText phone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.ae_address)
    UnPasteFormatEditText address;
    @BindView(R.id.def_btn)
    SwitchButton defBtn;
    @BindView(R.id.def_layout)
    FrameLayout defLayout;

    /**
     * A null value means add mode; a non-null value means the fields were filled from an existing
     * address and save updates that address by id.
     */
    private Address editingAddress;

    /**
     * The dialog is created on the first area click and reused afterwards, so its submit listener
     * is attached only once.
     */
    private RequirementRegionDialogFragment regionDialog;


    /**
     * This field is optional; when set, it receives the freshly loaded address after that address
     * is made default.
     */
    private AddressCallback callback;

    /**
     * 切换默认收货地址或者删除默认收货地址
     */
    private void setDefaultAddress(final Address address) {
        // Sends the address id and its isDefault flag ("1" or "0"). On success, a set callback
        // together with isDefault "1" leads to loadAddressDetail, which then shows the toast and
        // pops the back stack; otherwise those two steps happen here.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(UserService.class)
                        .updateDefaultAddress(JsonUtil.toJson(new UpdateDefaultAddressParams(address.id, address.isDefault))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> response) {
                        if (callback != null && address.isDefault.equals("1")) {
                            loadAddressDetail(address.id);
                        } else {
                            // editingAddress is still non-null in edit mode, so the message tells
                            // an edit apart from an add.
                            ToastUtil.showText(editingAddress != null ? "地址修改成功" : "成功添加新地址");
                            FragmentUtils.popBackStackIfNotEmpty(getActivity().getSupportFragmentManager());
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    /**
     * 加载默认地址信息
     */
    private void loadAddressDetail(String addressId) {
        // Fetches the saved address by id without a loading indicator; the toast and back-stack
        // pop run before the callback receives the address.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(UserService.class).getAddressDetail(JsonUtil.toJson(new AddressId(addressId))), this)
                .execute(new BaseResultCallback<Address>() {
                    @Override
                    public void onSuccess(Address response) {
                        ToastUtil.showText(editingAddress != null ? "地址修改成功" : "成功添加新地址");
                        FragmentUtils.popBackStackIfNotEmpty(getActivity().getSupportFragmentManager());
                        callback.onAddressLoaded(response);
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtil.showText(ex.getErrorMessage());
                    }
                });
    }

    private View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(address.getWindowToken(), 0);
            return false;
        }
    };


    private void save() {
        // valid is reset on each call, so an earlier failed attempt does not block this one.
        valid = true;
        String message = "";
        // The checks run in order and stop at the first failure, so only one message is shown; for
        // example, an empty name and an empty phone give only the name message.
        if (!AppStrUtils.isNotEmpty(name.getText().toString().trim())) {
            valid = false;
            message = "请填写收货人";
        } else if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            valid = false;
            message = "请填写正确联系电话";
        } else if (!AppStrUtils.isNotEmpty(address.getText().toString().trim())) {
            valid = false;
            message = "请填写地址";
        } else if (regions.size() != 3) {
            valid = false;
            message = "请选择地区";
        }
        if (valid) {
            // In add mode the id is sent as an empty string. The region ids come from positions 0,
            // 1 and 2, which the size check above guarantees exist.
            AddressParams params = new AddressParams(
                    editingAddress == null ? "" : editingAddress.id,
                    name.getText().toString(),
                    String.valueOf(regions.get(0).regionId),
                    String.valueOf(regions.get(1).regionId),
                    String.valueOf(regions.get(2).regionId),
                    address.getText().toString(),
                    phone.getText().toString(),
                    "",

                    "510000");
            String json = JsonUtil.toJson(params);
            if (editingAddress != null) {//编辑收货地址
                RequestBuilderImpl.create(getContext())
                        .bindNoLoading(RetrofitFactory.createService(UserService.class).updateAddress(json), this)
                        .execute(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> response) {
                                // The switch state is mapped to "1" or "0" and compared with the
                                // stored flag, and only a change starts a second request; e.g. a
                                // stored "0" with the switch on sets isDefault to "1" and calls
                                // setDefaultAddress.
                                String status = defBtn.isChecked() ? "1" : "0";
                                if (!editingAddress.isDefault.equals(status)) {
                                    editingAddress.isDefault = status;
                                    setDefaultAddress(editingAddress);
                                } else {
                                    ToastUtil.showText(editingAddress != null ? "地址修改成功" : "成功添加新地址");
                                    FragmentUtils.popBackStackIfNotEmpty(getActivity().getSupportFragmentManager());
                                }
                            }

                            @Override
                            public void onError(RequestResultException ex) {
                                ToastUtil.showText(ex.getErrorMessage());
                            }
                        });

            } else {//新增收货地址
                RequestBuilderImpl.create(getContext())
                        .bindNoLoading(RetrofitFactory.createService(UserService.class).addAddress(json), this)
                        .execute(new BaseResultCallback<AddressId>() {
                            @Override
                            public void onSuccess(AddressId response) {
                                String status = defBtn.isChecked() ? "1" : "0";
                                // A new address is made default when the default row is hidden
                                // (init hides it when the argument has first equal to "1") or when
                                // the switch is on; otherwise the form closes right away.
                                if (defLayout.getVisibility() == View.GONE || !status.equals("0")) {
                                    // Only id and isDefault are filled, which are the two fields
                                    // setDefaultAddress sends.
                                    Address address1 = new Address();
                                    address1.id = response.addressId;
                                    address1.isDefault = "1";
                                    setDefaultAddress(address1);
                                } else {
                                    ToastUtil.showText(editingAddress != null ? "地址修改成功" : "成功添加新地址");
                                    FragmentUtils.popBackStackIfNotEmpty(getActivity().getSupportFragmentManager());
                                }
                            }

                            @Override
                            public void onError(RequestResultException ex) {
                                ToastUtil.showText(ex.getErrorMessage());
                            }
                        });
            }
        } else {
            ToastUtil.showText(message);
        }
    }

    private ArrayList<RequirementRegion> regions = new ArrayList<>();



    @OnClick({R.id.address_save, R.id.area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_save:
                save();
                break;
            case R.id.area:
                if (regionDialog == null) {
                    regionDialog = RequirementRegionDialogFragment.newInstance();
                    regionDialog.setSubmitListener(new RequirementRegionDialogFragment.OnSubmitListener() {
                        @Override
                        public void onSubmit() {
                            // updateAreaText rebuilds the area label from regions before the
                            // dialog is dismissed.
                            updateAreaText();
                            regionDialog.dismiss();
                        }
                    });
                }
                regionDialog.show(getFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    private void updateAreaText() {
        // Names are joined with no separator, e.g. regions named "A" and "B" give "AB"; an empty
        // list clears the text.
        String ar = "";
        for (int i = 0; i < regions.size(); i++) {
            ar += regions.get(i).regionName;
        }
        area.setText(ar);

    }


    /**
     * Receives the address that loadAddressDetail fetched after it was set as default.
     */
    public interface AddressCallback {
        void onAddressLoaded(Address address);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_address_edit;
    }

    @Override
    public void initData() {
        super.initData();
    }

    public static AddressEditFragment newInstance(String jsonData) {
        Bundle args = new Bundle();
        args.putString(ARG_JSON_DATA, jsonData);
        AddressEditFragment fragment = new AddressEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String jsonData = getArguments().getString(ARG_JSON_DATA);
        // "{}" is treated like a missing argument: editingAddress stays null and the form stays in
        // add mode.
        if (jsonData != null && !jsonData.equals("{}")) {
            editingAddress = JsonUtil.fromJson(jsonData, Address.class);
        }

        // When the decoded address has first equal to "1", the default row is hidden, the switch
        // is forced on and editingAddress is dropped. The form then behaves as a new address that
        // save will make default.
        if (editingAddress != null && !TextUtils.isEmpty(editingAddress.first) && editingAddress.first.equals("1")) {
            defLayout.setVisibility(View.GONE);
            defBtn.setChecked(true);
            editingAddress = null;
        }
        if (editingAddress != null) {
            name.setText(editingAddress.consignee);
            phone.setText(editingAddress.mobile);
            area.setText(editingAddress.addressForName);
            address.setText(editingAddress.address);
            // Integer.parseInt throws NumberFormatException for a non-numeric id; the three
            // entries fill the slots that save reads.
            regions.add(new RequirementRegion(Integer.parseInt(editingAddress.provinceId), editingAddress.provinceName));
            regions.add(new RequirementRegion(Integer.parseInt(editingAddress.cityId), editingAddress.cityName));
            regions.add(new RequirementRegion(Integer.parseInt(editingAddress.districtId), editingAddress.districtName));
            // isDefault must be non-null here, or equals throws.
            defBtn.setChecked(editingAddress.isDefault.equals("1"));
        }
        // The list stored here is either the filled-in regions or an empty list in add mode.
        getActivity().getIntent().putParcelableArrayListExtra(EXTRA_REGION_LIST, regions);
    }


    @Override
    public void initEvent() {
    }

    /**
     * A callback must be set before save for the load-after-default path to run; without one,
     * setDefaultAddress closes the form itself.
     */
    public void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    private int pickerMode = 1;

    private boolean valid = true;
}
