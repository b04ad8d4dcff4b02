/*
 * Binds three posts into SupplyInfoAdapter inside a measured RecyclerView and reads the row views.
 * Type "1" shows as demand, "2" as supply, and "3" hides the type label. needFocus "1" shows the
 * followed label and "0" the follow label.
 */
package com.dorrivel.iacu.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.bean.SupplyDemandInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The supply-and-demand board shows each post's poster, title, kind and follow state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SupplyInfoAdapterTest {

    /**
     * createAt gets a fixed value because no assertion reads it.
     */
    private static SupplyDemandInfoBean.ListdateBean post(String name, String title, String type, String needFocus) {
        SupplyDemandInfoBean.ListdateBean bean = new SupplyDemandInfoBean.ListdateBean();
        bean.realName = name;
        bean.title = title;
        bean.type = type;
        bean.needFocus = needFocus;
        bean.createAt = "2023-02-01";
        return bean;
    }

    /**
     * Expects the view with that id to be a TextView in the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsEachPost() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the application context an AppCompat theme before rows are inflated from it.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        SupplyInfoAdapter adapter = new SupplyInfoAdapter();
        // Names and titles differ per post, so a wrong position binding would show in the asserts.
        adapter.setNewData(Arrays.asList(
                post("张三", "求购钢材", "1", "1"),
                post("李四", "供应水泥", "2", "0"),
                post("王五", "其他", "3", "0")));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A 4000-pixel height leaves room for all three rows, so getChildAt(2) exists after
        // layout.
        list.layout(0, 0, 1080, 4000);

        View demand = list.getChildAt(0);
        assertEquals("张三", text(demand, R.id.tvName));
        assertEquals("求购钢材", text(demand, R.id.tvTitle));
        assertEquals("需求", text(demand, R.id.tvType));
        assertEquals("已关注", text(demand, R.id.tvMenu2));

        View supply = list.getChildAt(1);
        assertEquals("供应", text(supply, R.id.tvType));
        assertEquals("关注", text(supply, R.id.tvMenu2));

        // Type "3" is neither supply nor demand, and its type label is hidden.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tvType).getVisibility());
    }
}
