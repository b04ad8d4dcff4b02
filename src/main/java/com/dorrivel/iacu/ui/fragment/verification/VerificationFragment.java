/*
 * Shows a fixed list of verification services read from the verification_list array resource,
 * without any request or click handling. init adds a divider, then builds the adapter once from
 * the array, which the binding has already filled. Each row is given one resource id taken from
 * that array.
 */
package com.dorrivel.iacu.ui.fragment.verification;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.VerificationServiceItem;
import com.dorrivel.iacu.adapter.itemdecoration.LinearDividerItemDecoration;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class VerificationFragment extends BaseFragment {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindArray(R.array.verification_list)
  TypedArray verificationList;

  private void initAdapter() {
    // Converts the TypedArray into a list of resource ids. An entry that is not a resource
    // reference gets the default 0.
    List<Integer> temp = new ArrayList<>();
    for (int i = 0; i < verificationList.length(); i++) {
      temp.add(verificationList.getResourceId(i, 0));
    }
    // Each item is an Integer resource id, which VerificationServiceItem turns into a row.
    BaseRvAdapter adapter = new BaseRvAdapter<Integer>(temp) {
      @Override
      protected RvConvertViewHolder.Converter createConverter(int viewType) {
        return new VerificationServiceItem();
      }
    };
    // The empty view is hidden, so an empty array shows a blank list.
    adapter.getHelper()
           .setEmptyViewVisible(false);
    recyclerview.setAdapter(adapter);
  }

  public static VerificationFragment newInstance() {
    Bundle args = new Bundle();
    VerificationFragment fragment = new VerificationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initEvent() {

  }

  @Override
  public void init(Bundle savedInstanceState) {
    LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(getContext(),
                                                                             LinearLayoutManager.VERTICAL);
    recyclerview.addItemDecoration(decoration);
    // Runs after the divider is added. It depends on verificationList already being bound when
    // init is called.
    initAdapter();
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_verification;
  }
}
