/*
 * Shows the user's shipping addresses in a list and routes the add, edit, delete and set-default
 * actions. Each onResume reloads the list from UserService, so changes made in the host's edit
 * screen appear on return. A first-page result builds a fresh adapter whose rows call back into
 * deleteAddress, setDefaultAddress or the host's showEditFragment; other pages only hand new data
 * to the existing adapter. Delete and set-default send a request and, on success, update the
 * adapter's data in place rather than reloading. The host activity must be an
 * AddressManagerActivity, since both the add and edit paths cast to it.
 */
package com.dorrivel.iacu.ui.fragment.addressManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.AddressItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.user.UpdateDefaultAddressParams;
import com.dorrivel.iacu.data.model.response.user.Address;
import com.dorrivel.iacu.data.model.response.user.AddressId;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.iacu.ui.activity.address.AddressManagerActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

public class AddressListFragment extends BaseFragment {
	private static final String TAG = "AddressListFragment";
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.no_data)
	RelativeLayout noData;

	/**
	 * Built only when a page-1 result arrives; setDefaultAddress and deleteAddress read it, so
	 * they depend on a list having loaded first.
	 */
	private BaseRvAdapter<Address> adapter;

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_address_list;
	}

	public static AddressListFragment newInstance() {
		Bundle args = new Bundle();
		AddressListFragment fragment = new AddressListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void init(Bundle savedInstanceState) {
	}

	@Override
	public void initEvent() {
	}

	/**
	 * A blank Address is passed to the edit screen to start a new entry; the footer row calls this
	 * same method.
	 */
	@OnClick(R.id.new_address)
	public void onClick() {
		((AddressManagerActivity) getActivity()).showEditFragment(new Address());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here rather than in init refreshes the list each time the fragment becomes
		// visible again, including after returning from the edit screen.
		loadAddresses();
	}

	private void loadAddresses() {
		UserService userService = RetrofitFactory.createService(UserService.class);
		RequestBuilderImpl.create(getContext())
				.bindNoLoading(userService.getAddress(), this)
				.execute(new BaseResultCallback<ListData<Address>>() {
					@Override
					public void onSuccess(ListData<Address> addressListData) {
						// An empty list shows the no-data layout and hides the list; for example 0
						// items gives noData VISIBLE and recyclerView GONE, while 3 items gives
						// the reverse.
						noData.setVisibility(addressListData.list.size() == 0 ? View.VISIBLE : View.GONE);
						recyclerView.setVisibility(addressListData.list.size() == 0 ? View.GONE : View.VISIBLE);
						// Page 1 replaces the adapter entirely and drops the previous instance;
						// other pages reuse the adapter already set on the RecyclerView.
						if (addressListData.currentPage == 1) {
							adapter = new BaseRvAdapter<Address>(addressListData.list) {
								@Override
								protected RvConvertViewHolder.Converter createConverter(int viewType) {
									// A new AddressItem is made for each view holder, each with
									// its own listener forwarding to this fragment's methods.
									AddressItem addressItem = new AddressItem();
									addressItem.setOnAddressOperatingListener(new AddressItem.AddressOperatingListener() {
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
											((AddressManagerActivity) getActivity()).showEditFragment(address);
										}
									});
									return addressItem;
								}
							};
							// The adapter's own empty view stays hidden, since emptiness is shown
							// through noData above; the add-address footer is placed after the
							// address rows.
							adapter.getHelper().setEmptyViewVisible(false);
							adapter.getHelper().addFooterView(createAddFooterView());
							recyclerView.setAdapter(adapter);

						} else {
							adapter.setData(addressListData.list);
						}
					}

					@Override
					public void onError(RequestResultException exception) {
						// A failure only shows the server's message; the current list and the view
						// visibility stay unchanged.
						ToastUtil.showText(exception.getErrorMessage());
					}
				});

	}

	/**
	 * 添加收货地址footerview
	 */
	private View createAddFooterView() {
		// Inflated without a parent; clicks on it go to the same handler as the new-address
		// button.
		final View footerView = LayoutInflater.from(getContext()).inflate(R.layout.rv_item_add_address, null, false);
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AddressListFragment.this.onClick();
			}
		});
		return footerView;
	}

	/**
	 * 设置默认收货地址
	 *
	 * @param address 当前选中地址
	 */
	private void setDefaultAddress(final Address address) {
		UserService userService = RetrofitFactory.createService(UserService.class);
		// The address's current isDefault value is sent along with its id.
		UpdateDefaultAddressParams params = new UpdateDefaultAddressParams(address.id, address.isDefault);
		RequestBuilderImpl.create(AddressListFragment.this.getContext())
				.bindNoLoading(userService.updateDefaultAddress(JsonUtil.toJson(params)), AddressListFragment.this)
				.execute(new BaseResultCallback<List<String>>() {
					@Override
					public void onSuccess(List<String> strings) {
						// After success every other address in the adapter gets isDefault "0",
						// while the chosen one, matched by equals, keeps the value it already had;
						// notifyDataSetChanged then redraws all rows.
						for (Address item : adapter.getData()) {
							if (item.equals(address)) {
								continue;
							}
							item.isDefault = "0";
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onError(RequestResultException exception) {
						ToastUtil.showText(exception.getErrorMessage());
					}
				});
	}

	/**
	 * 删除收货地址
	 *
	 * @param address 当前选中地址
	 */
	private void deleteAddress(final Address address) {
		UserService userService = RetrofitFactory.createService(UserService.class);
		// Only the id is sent, wrapped in AddressId and serialized to JSON.
		AddressId addressId = new AddressId(address.id);
		RequestBuilderImpl.create(AddressListFragment.this.getContext())
				.bindNoLoading(userService.deleteAddress(JsonUtil.toJson(addressId)), AddressListFragment.this)
				.execute(new BaseResultCallback<List<String>>() {
					@Override
					public void onSuccess(List<String> strings) {
						// The row is removed locally instead of reloading the whole list.
						adapter.removeItem(address);
						// Compares with 1 rather than 0, counting the one footer view added in
						// loadAddresses alongside the address rows.
						noData.setVisibility(adapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);
						recyclerView.setVisibility(adapter.getItemCount() == 1 ? View.GONE : View.VISIBLE);
					}

					@Override
					public void onError(RequestResultException exception) {
						ToastUtil.showText(exception.getErrorMessage());
					}
				});
	}
}
