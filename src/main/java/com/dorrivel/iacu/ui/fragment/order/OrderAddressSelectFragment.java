/*
 * Lets the user pick a delivery address for an order and hands the choice back through the host
 * activity's intent extra "select_address", stored as JSON. Every resume calls initData, which
 * calls loadAddresses and fetches the list again. The first page builds an adapter with an
 * add-address footer. Each row highlights the address stored in the extra, and tapping a row
 * writes that address to the extra and pops the back stack. Row actions go through the AddressItem
 * listener: delete and set-default call the server and then patch the local list and the extra,
 * while edit and add open AddressEditFragment in the same container.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.AddressItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.user.UpdateDefaultAddressParams;
import com.dorrivel.iacu.data.model.response.user.Address;
import com.dorrivel.iacu.data.model.response.user.AddressId;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.fragment.addressManager.AddressEditFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

@Route(path = "/iacu/OrderAddressSelectFragment")
public class OrderAddressSelectFragment
        extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    private BaseRvAdapter<Address> adapter;

    private AddressEditFragment.AddressCallback addressEditListener = address -> {
    };

    /**
     * The adapter's item count includes the add-address footer, so a count of 1 means no addresses
     * are left. In that case the list is hidden, the no-data view is shown, and the extra is set
     * to "[]". Nothing happens while the adapter is still null, that is, before the first load
     * succeeds.
     */
    private void refreshEmptyView() {
        if (adapter != null) {
            // Only the add-address view is left, so there is no address
            if (adapter.getItemCount() == 1) {
                getActivity().getIntent().putExtra("select_address", "[]");
            }
            noData.setVisibility(adapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(adapter.getItemCount() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    public static OrderAddressSelectFragment newInstance() {

        Bundle args = new Bundle();

        OrderAddressSelectFragment fragment = new OrderAddressSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_address_select;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setDataLoadable(false);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Sends the address id and its current isDefault flag as the item passed them. Local state
     * changes only after the server succeeds.
     */
    private void setDefaultAddress(Address selectedAddress) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(UserService.class).updateDefaultAddress(JsonUtil.toJson(new UpdateDefaultAddressParams(selectedAddress.id, selectedAddress.isDefault))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // Every other address loses its default flag, matched through
                        // Address.equals. This keeps at most one default in the local list.
                        for (Address address : adapter.getData()) {
                            if (address.equals(selectedAddress)) {
                                continue;
                            }
                            address.isDefault = "0";
                        }
                        // Only a new default ("1") is moved and auto-selected. For example, with
                        // [A, B, C] and C set to "1", A and B become "0", the list becomes [C, A,
                        // B], C is stored as the selection, and the screen pops back.
                        if (selectedAddress.isDefault.equals("1")) {
                            if (adapter.getData().size() > 1) {
                                adapter.getData().remove(selectedAddress);
                                adapter.getData().add(0, selectedAddress);
                            }
                            getActivity().getIntent().putExtra("select_address", JsonUtil.toJson(selectedAddress));
                            FragmentUtils.popBackStackIfNotEmpty(getActivity().getSupportFragmentManager());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Runs without a loading indicator and changes nothing locally if the request fails.
     */
    private void deleteAddress(final Address address) {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(UserService.class).deleteAddress(JsonUtil.toJson(new AddressId(address.id))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // If the deleted address is the current selection, the extra is removed so
                        // the caller is never handed an address that no longer exists.
                        Address selected = JsonUtil.fromJson(getActivity().getIntent().getStringExtra("select_address"), Address.class);
                        if (address.equals(selected)) {
                            getActivity().getIntent().removeExtra("select_address");
                        }
                        adapter.removeItem(address);
                        refreshEmptyView();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    /**
     * Inflated with no parent so it can be added as an adapter footer. Tapping it goes down the
     * same path as the new_address button.
     */
    private View createAddAddressView() {
        View addAddressView = LayoutInflater.from(getContext()).inflate(R.layout.rv_item_add_address, null, false);
        addAddressView.setOnClickListener(v -> onClick());
        return addAddressView;
    }

    /**
     * Reloads the list from the server on each call. When the server returns exactly one address,
     * that address is preselected before any row is drawn.
     */
    private void loadAddresses() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(UserService.class).getAddress(), this)
                .execute(new BaseResultCallback<ListData<Address>>() {
                    @Override
                    public void onSuccess(ListData<Address> data) {
                        if (data.list.size() == 1) {
                            getActivity().getIntent().putExtra("select_address", JsonUtil.toJson(data.list.get(0)));
                        }
                        // Page 1 replaces the whole adapter, including its footer and listeners.
                        // Any later page only swaps the data into the existing adapter.
                        if (data.currentPage == 1) {
                            adapter = new BaseRvAdapter<Address>(data.list) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int position) {
                                    AddressItem item = new AddressItem() {
                                        TextView nameView;
                                        TextView phoneView;

                                        @Override
                                        public void attach(RecyclerView.ViewHolder holder) {
                                            super.attach(holder);
                                            nameView = holder.itemView.findViewById(R.id.name);
                                            phoneView = holder.itemView.findViewById(R.id.phone);
                                        }

                                        @Override
                                        public void convert(Address address, int position) {
                                            super.convert(address, position);
                                            // The selection is read again from the extra on each
                                            // bind, so notifyDataSetChanged is enough to move the
                                            // highlight. Colors are set only when some selection
                                            // exists.
                                            Address address2 = JsonUtil.fromJson(getActivity().getIntent().getStringExtra("select_address"), Address.class);
                                            // Highlight the currently selected address
                                            if (address2 != null) {
                                                nameView.setTextColor(address.equals(address2) ? Color.RED : 0xFF333333);
                                                phoneView.setTextColor(address.equals(address2) ? Color.RED : 0xFF333333);
                                            }
                                            // The clickable row is the grandparent of the name
                                            // view, so the cast depends on the row layout nesting
                                            // those views inside a LinearLayout.
                                            LinearLayout parent = (LinearLayout) nameView.getParent().getParent();
                                            parent.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Choosing a row overwrites the selection with that
                                                    // address and returns to the previous screen.
                                                    getActivity().getIntent().putExtra("select_address", JsonUtil.toJson(address));
                                                    FragmentUtils.popBackStackIfNotEmpty(getActivity().getSupportFragmentManager());
                                                }
                                            });
                                        }
                                    };
                                    item.setOnAddressOperatingListener(new AddressItem.AddressOperatingListener() {
                                        @Override
                                        public void onDeleteAddress(Address address) {
                                            deleteAddress(address);
                                        }

                                        @Override
                                        public void onSetDefaultAddress(Address address) {
                                            setDefaultAddress(address);
                                        }

                                        @Override
                                        public void onEditAddress(Address address) {
                                            // Opens the editor on a JSON copy of the address. The
                                            // list shows the result only after onResume reloads
                                            // it.
                                            AddressEditFragment fragment = AddressEditFragment.newInstance(JsonUtil.toJson(address));
                                            fragment.setCallback(addressEditListener);
                                            FragmentUtils.replaceWithBackStack(R.id.container, getActivity().getSupportFragmentManager(), fragment, "地址管理");
                                        }
                                    });

                                    return item;
                                }
                            };
                            // Hiding the adapter's own empty view leaves refreshEmptyView and the
                            // no_data layout in charge of the empty state.
                            adapter.getHelper().setEmptyViewVisible(false);
                            adapter.getHelper().addFooterView(createAddAddressView());
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.setData(data.list);
                        }
                        refreshEmptyView();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        loadAddresses();
    }

    @OnClick(R.id.new_address)
    public void onClick() {
        Address address = new Address();
        // "first" is set only when the list is loaded and holds no addresses. Before the first
        // load the adapter is null and the flag stays unset.
        if (adapter != null && adapter.getData().size() == 0) {
            address.first = "1";
        }
        AddressEditFragment fragment = AddressEditFragment.newInstance(JsonUtil.toJson(address));
        fragment.setCallback(addressEditListener);
        FragmentUtils.replaceWithBackStack(R.id.container, getActivity().getSupportFragmentManager(), fragment, "地址管理");
    }

    /**
     * Reloading here means returning from the address editor always shows fresh server data.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
