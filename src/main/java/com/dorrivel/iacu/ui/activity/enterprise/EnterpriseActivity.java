/*
 * Toolbar container for enterprise lists. The title getter reads the list type from the intent,
 * and the content fragment gets that type along with a label id extra.
 */
package com.dorrivel.iacu.ui.activity.enterprise;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.enterprise.EnterpriseFragment;

public class EnterpriseActivity extends SimpleToolbarContainerActivity {

    /**
     * List kinds passed as the "type" extra; any value except TYPE_FAMOUS, TYPE_VIP included, gets
     * the elite title.
     */
    public static final int TYPE_FAMOUS = 1;
    public static final int TYPE_ELITE = 2;
    public static final int TYPE_VIP = 3;
    private int type ;

    @NonNull
    @Override
    protected String getTitleText() {
        // createContentFragment reads the field set here, so it gets the intent value only if
        // getTitleText ran before it; otherwise it passes 0.
        type = getIntent().getIntExtra("type", TYPE_FAMOUS);
        return type == TYPE_FAMOUS ? "知名企业" : "企业精英";
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        // The default "1" is overwritten by getStringExtra, which returns null when the extra is
        // absent.
        String label = "1" ;
        try {
            label = getIntent().getStringExtra("label_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return EnterpriseFragment.newInstance(type ,label) ;
    }
}
