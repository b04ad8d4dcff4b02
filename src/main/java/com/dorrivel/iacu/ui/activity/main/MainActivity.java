/*
 * Hosts the five bottom-tab fragments in one container and switches between them by hiding and
 * showing, so each fragment is created once and keeps its state. init builds a TextView tab for
 * each title in home_tab_title and takes back any fragments the FragmentManager restored under
 * their index tags. initEvent and onNewIntent route the intent through handleIntent, which ends in
 * selectTab. selectTab creates a missing fragment via createFragment, marks the chosen tab view
 * selected and records the index in current.
 */
package com.dorrivel.iacu.ui.activity.main;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.main.DiscoverFragment;
import com.dorrivel.iacu.ui.fragment.main.HomeFragment;
import com.dorrivel.iacu.ui.fragment.main.NewMineFragment;
import com.dorrivel.lib.util.IntentKeys;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quatelio.friend_module.ui.fragment.contact.ContactListFragment;

/**
 * 主页：底部五个标签（首页、消息、通讯录、发现、我的），"position" 指定打开的标签
 */
@Route(path = "/iacu/MainActivity")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    @BindArray(R.array.home_tab_title)
    TypedArray tabTitles;
    @BindArray(R.array.home_tab_icon)
    TypedArray tabIcons;
    @BindString(R.string.local_default)
    String localDefault;

    private Fragment[] fragments;
    /**
     * Stays -1 until the first selectTab, so handleIntent's fallback is 0 on first launch and the
     * shown tab afterwards.
     */
    private int current = -1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // One slot per title, and the index doubles as the fragment tag, so tabTitles, tabIcons
        // and createFragment must all follow the same order.
        fragments = new Fragment[tabTitles.length()];
        for (int i = 0; i < tabTitles.length(); i++) {
            // After recreation the FragmentManager has already re-added fragments under tags "0"
            // to "4". Reusing them here avoids adding a second copy.
            fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            TextView tab = new TextView(this);
            tab.setText(tabTitles.getString(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tab.setTextColor(ContextCompat.getColorStateList(this, R.color.home_tab_text));
            tab.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons.getResourceId(i, 0), 0, 0);
            // The lambda needs an effectively final copy of i.
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    public void initEvent() {
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still return the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * "position" 选中标签（默认首页）；云信通知带来的消息切到消息标签并打开其会话
     */
    private void handleIntent(Intent intent) {
        IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (message != null) {
            // Tab 1 is the messages tab. The return after opening the session means the "position"
            // extra is ignored for notifications.
            selectTab(1);
            if (message.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(this, message.getSessionId());
            } else {
                NimUIKit.startP2PSession(this, message.getSessionId());
            }
            return;
        }
        // With no "position" extra the shown tab is kept. For example, current 3 reselects 3,
        // while the first launch (current -1) uses 0.
        selectTab(intent.getIntExtra(IntentKeys.keyPosition, current < 0 ? 0 : current));
    }

    /**
     * 按标题切换标签，如 switchTab(R.string.chat)
     */
    public void switchTab(int titleRes) {
        String title = getString(titleRes);
        // Matches on the displayed text, so a title that is not in the array changes nothing.
        for (int i = 0; i < tabTitles.length(); i++) {
            if (title.equals(tabTitles.getString(i))) {
                selectTab(i);
                return;
            }
        }
    }

    private void selectTab(int position) {
        // An out-of-range index, such as 7 from an intent, falls back to the home tab.
        if (position < 0 || position >= fragments.length) position = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != position && fragments[i] != null) transaction.hide(fragments[i]);
        }
        if (fragments[position] == null) {
            fragments[position] = createFragment(position);
            // Tagged with its index so that init can find it after recreation.
            transaction.add(R.id.container, fragments[position], String.valueOf(position));
        } else {
            transaction.show(fragments[position]);
        }
        // commitAllowingStateLoss lets this run from onNewIntent after state has been saved. A
        // change made then may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Child views were added in title order, so child i is tab i.
            tabLayout.getChildAt(i).setSelected(i == position);
        }
        current = position;
    }

    private Fragment createFragment(int position) {
        // Cases must match the home_tab_title order. Any other index, including 0, gives the home
        // fragment.
        switch (position) {
            case 1:
                return new RecentContactsFragment();
            case 2:
                return ContactListFragment.newInstance();
            case 3:
                return DiscoverFragment.newInstance();
            case 4:
                return NewMineFragment.newInstance();
            default:
                return new HomeFragment();
        }
    }
}
