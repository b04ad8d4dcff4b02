/*
 * Connects ActivityTabActivity to its layout. The constructor looks up three fields by id and
 * routes clicks from seven views to the activity's single onClick, keeping each clicked view in a
 * field. unbind reverses this: it clears the activity's fields and every listener so the views no
 * longer reach the activity. It must run once, after the constructor.
 */
package com.dorrivel.iacu.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.iacu.R;

public class ActivityTabActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ActivityTabActivity target;

    private View viewBack;
    private View viewLabel1;
    private View viewLabel2;
    private View viewLabel3;
    private View viewLabel4;
    private View viewLabel5;
    private View viewSearch;


    @UiThread
    public ActivityTabActivity_ViewBinding(ActivityTabActivity target) {
        // When no root view is given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityTabActivity_ViewBinding(final ActivityTabActivity target, View source) {
        this.target = target;
        // Each findRequired call throws if the id is missing from source. The AsType and castView
        // forms also throw when the view has a different class, so a layout change shows up at
        // bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.label_group, "field 'tabLayout'", LinearLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        // iv_search is both a field and a click source, so it is looked up once and then cast
        // rather than searched for twice.
        View view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        viewSearch = view;
        // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself
        // after the previous one, so rapid repeat taps do not each reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back and the five labels are bound only for clicks, and the activity keeps no field for
        // them. These binding fields are the only handles unbind has for clearing their listeners.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label1, "method 'onClick'");
        viewLabel1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label2, "method 'onClick'");
        viewLabel2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label3, "method 'onClick'");
        viewLabel3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label4, "method 'onClick'");
        viewLabel4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.label5, "method 'onClick'");
        viewLabel5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityTabActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.pager = null;
        target.mIvSearch = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLabel1.setOnClickListener(null);
        viewLabel1 = null;
        viewLabel2.setOnClickListener(null);
        viewLabel2 = null;
        viewLabel3.setOnClickListener(null);
        viewLabel3 = null;
        viewLabel4.setOnClickListener(null);
        viewLabel4 = null;
        viewLabel5.setOnClickListener(null);
        viewLabel5 = null;
    }
}
