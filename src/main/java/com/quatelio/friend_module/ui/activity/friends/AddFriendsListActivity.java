/*
 * Hosts AddFriendsListFragment in the container view and opens SearchAddFriendsActivity when the
 * add_friends icon is tapped.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.FragmentUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.fragment.friends.AddFriendsListFragment;

public class AddFriendsListActivity extends BaseActivity {

    @BindView(R.id.add_friends)
    ImageView addFriends;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_friends_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A new fragment instance is placed in R.id.container on each init call.
        FragmentUtils.replace(R.id.container,getSupportFragmentManager(),AddFriendsListFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.add_friends)
    public void onViewClicked() {
        // Starts the search screen without waiting for a result, and this activity is not
        // finished, so it stays beneath the search screen.
        startActivity(new Intent(AddFriendsListActivity.this,SearchAddFriendsActivity.class));
    }
}
