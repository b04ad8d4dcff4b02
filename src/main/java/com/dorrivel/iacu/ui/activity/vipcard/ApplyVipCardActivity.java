/*
 * Membership card application screen that shows ApplyVipCardFragment, with a toolbar title chosen
 * from the intent's "type" extra.
 */
package com.dorrivel.iacu.ui.activity.vipcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.vipcard.ApplyVipCardFragment;

public class ApplyVipCardActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getTitleText() {
        // Title choice: type "1" returns the first literal, any other non-empty value such as "2"
        // returns the second, and a missing or empty extra returns the fallback title.
        String type = getIntent().getStringExtra("type");
        if(!TextUtils.isEmpty(type)){
            return type.equals("1")?"组织卡申领":"商会卡申领";
        }else {
            return "会员卡申领";
        }
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return ApplyVipCardFragment.newInstance();
    }
}
