/*
 * Shows one category of messages: the MessageType in the starting Intent picks the toolbar title,
 * and a MessageListFragment fills the container on the first creation.
 */
package com.dorrivel.iacu.ui.activity.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.message.MessageType;
import com.dorrivel.iacu.ui.fragment.message.MessageListFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * 消息分类列表
 */
public class MessageListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private MessageType messageType;

    @Override
    public void init(Bundle savedInstanceState) {
        // The "message_type" extra is required, because the switch below reads messageType.type
        // right away and fails on a missing extra.
        messageType = getIntent().getParcelableExtra("message_type");
        // Type codes "1" to "4" map to four tab title strings; any other code leaves the title as
        // the layout sets it.
        switch (messageType.type){
            case "1":
                toolbarTitle.setText(R.string.tab_message_system);
                break;
            case "2":
                toolbarTitle.setText(R.string.tab_message_order);
                break;
            case "3":
                toolbarTitle.setText(R.string.tab_message_wealth);
                break;
            case "4":
                toolbarTitle.setText(R.string.tab_message_commerce);
                break;
        }
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the old one and a second would stack on top.
        if (savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(),
                    MessageListFragment.newInstance());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initEvent() {

    }

}
