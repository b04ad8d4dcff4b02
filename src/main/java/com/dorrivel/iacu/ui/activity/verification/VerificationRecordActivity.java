/*
 * Screen for verification records: init puts a VerificationRecordByDateFragment into
 * R.id.container, and setTitle(int) is overridden so string-resource titles go to the bound title
 * TextView of the activity_verification_record layout.
 */
package com.dorrivel.iacu.ui.activity.verification;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.verification.VerificationRecordByDateFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class VerificationRecordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentUtils.<VerificationRecordByDateFragment>replace(R.id.container, getSupportFragmentManager(), VerificationRecordByDateFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    /**
     * Writes into the custom title view instead of the platform title; title is filled by the view
     * binding, so this only works after binding has run.
     */
    @Override
    public void setTitle(int id) {
        title.setText(id);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_verification_record;
    }
}
