package com.dorrivel.lib.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrivel.lib.R;
import com.dorrivel.lib.page.BasePage;

/**
 * Sets the page layout, makes its R.id.toolbar (when there is one) the action bar with an up
 * arrow, then runs init, initEvent and initData.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements BasePage {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init(savedInstanceState);
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    /**
     * Up goes back like the back key: the fragment back stack first, then the activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
