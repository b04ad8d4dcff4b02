package com.dorrivel.shop_module.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.testsupport.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The complaint form checks its fields in order and shows the first problem only. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderComplainActivityTest {
    private Activity activity;

    @Before
    public void open() {
        ToastUtil.cancel();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderComplainActivity.class)
                .putExtra("tribal_id", "1").putExtra("order_id", "1");
        activity = Robolectric.buildActivity(ShopOrderComplainActivity.class, intent).setup().get();
    }

    private String submit() {
        AccountScreens.click(activity.findViewById(R.id.confirm));
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void emptyPhoneIsReportedFirst() {
        ((EditText) activity.findViewById(R.id.email_address)).setText("bad");
        assertEquals("请填写联系电话", submit());
    }

    @Test
    public void malformedEmailIsReportedAfterAValidPhone() {
        ((EditText) activity.findViewById(R.id.phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.email_address)).setText("no-at-sign");
        assertEquals("请输入正确的邮箱地址", submit());
    }
}
