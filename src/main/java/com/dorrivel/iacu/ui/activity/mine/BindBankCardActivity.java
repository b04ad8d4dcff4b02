/*
 * Hosts BindBankCardFragment as the routed screen /iacu/BindBankCardActivity. The fragment reports
 * status changes through StatusListener, and the activity recolors the status bar with each value
 * it receives, so the fragment must pass a color.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.fragment.mine.BindBankCardFragment;
import com.dorrivel.lib.helper.status.StatusBars;
import com.dorrivel.lib.util.FragmentUtils;

@Route(path = "/iacu/BindBankCardActivity")
public class BindBankCardActivity extends AppCompatActivity implements BindBankCardFragment.StatusListener{

    @Override
    public void onStatusChanged(int newStatus) {
        setStatusToolbarColor(newStatus);
    }

    /**
     * Resets the configuration to defaults on every resource lookup, so the user's font scale and
     * other settings do not change text sizes on this screen.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(),
                    BindBankCardFragment.newInstance());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        // init is called here directly because AppCompatActivity never calls it; it adds the
        // fragment only when there is no saved state, leaving a restored fragment in place.
        this.init(savedInstanceState);
    }

    public void setStatusToolbarColor(int color) {
        StatusBars.getStatusBar(this).setColor(color);
    }
}
