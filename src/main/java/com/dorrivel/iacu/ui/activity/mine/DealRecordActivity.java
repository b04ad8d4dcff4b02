/*
 * Shows cash records or deal records, with a matching title, depending on the boolean "type"
 * extra.
 */
package com.dorrivel.iacu.ui.activity.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.mine.CashRecordFragment;
import com.dorrivel.iacu.ui.fragment.mine.DealRecordFragment;

public class DealRecordActivity extends SimpleToolbarContainerActivity {

    public static final String OLD_TRANSACTION_RECORD_ACTION = "ACTION_OLD_TRANSACTION_RECORD";

    private boolean isCashRecord = false;

    @NonNull
    @Override
    protected String getTitleText() {
        // isCashRecord is set only here, so the base class has to call getTitleText before
        // createContentFragment; in the other order the deal records fragment appears whatever the
        // extra says.
        isCashRecord = getIntent().getBooleanExtra("type", false);
        return isCashRecord ? "\u73b0\u91d1\u660e\u7ec6" : "\u4ea4\u6613\u8bb0\u5f55";
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return isCashRecord ? CashRecordFragment.newInstance() : DealRecordFragment.newInstance();
    }
}
