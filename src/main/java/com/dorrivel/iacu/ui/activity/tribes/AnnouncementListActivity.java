/*
 * Shows an announcement list by building an AnnouncementListFragment from four intent extras and
 * placing it in the container view of the fragment_announcement_list layout. The fragment is also
 * kept in listFragment.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.tribal.AnnouncementListFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class AnnouncementListActivity extends BaseActivity {
    @BindView(R.id.release_announcement)
    TextView releaseAnnouncement;

    private AnnouncementListFragment listFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_announcement_list;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing user_type extra becomes 0. The string extras are passed on as they are,
        // possibly null, with the tribe ID read from announcement_list_id.
        int intExtra = getIntent().getIntExtra("user_type", 0);
        String treibeId = getIntent().getStringExtra("announcement_list_id");
        listFragment = AnnouncementListFragment.newInstance(intExtra, getIntent().getStringExtra("type"),
                getIntent().getStringExtra("keyword"), treibeId);
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), listFragment);

    }

}
