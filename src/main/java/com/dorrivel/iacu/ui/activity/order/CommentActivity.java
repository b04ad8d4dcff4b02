/*
 * Hosts the order comment screen: on init it puts a new OrderCommentFragment into the layout's
 * container, and it reports its layout and toolbar ids to BaseActivity.
 */
package com.dorrivel.iacu.ui.activity.order;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderCommentFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class CommentActivity extends BaseActivity {

  @Override
  public void init(Bundle savedInstanceState) {
    FragmentUtils.replace(R.id.container, getSupportFragmentManager(), OrderCommentFragment.newInstance());
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_comment_n;
  }

  @Override
  public void initEvent() {

  }

  @Override
  protected int getToolbarId() {
    return R.id.toolbar;
  }
}
