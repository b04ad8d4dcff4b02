package com.dorrivel.tribes_module.ui.activity.management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Editing a tribe's info starts from what the server holds for it; an editor changes only its own field. */
@RunWith(RobolectricTestRunner.class)
public class TribeInfoEditTest {

    @Test
    public void formShowsTheTribe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        Intent intent = new Intent(app, TribeInfoEditActivity.class).putExtra("tribe_id", "1");
        Activity activity = Robolectric.buildActivity(TribeInfoEditActivity.class, intent).setup().get();
        AccountScreens.await(() -> "深圳外贸商会".equals(AccountScreens.text(activity.getWindow().getDecorView(), R.id.tribe_name)));

        // the area editor offers the provinces with their cities; the chosen one is saved and nothing else changes
        AccountScreens.click(activity.findViewById(R.id.tribal_area));
        AccountScreens.await(() -> activity.findViewById(R.id.address_edit_text) != null);
        // the picker opens once the area list has come (before that a tap says 点击过快)
        AccountScreens.await(() -> {
            AccountScreens.click(activity.findViewById(R.id.address_edit_text));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        View picker = AccountScreens.latestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        assertEquals("广东省", wheels.get(0).getDisplayedValues()[0]);
        wheels.get(1).setValue(1);
        AccountScreens.click(picker, "确定");
        assertEquals("广东省-广州市", AccountScreens.text(activity.getWindow().getDecorView(), R.id.address_edit_text));
        AccountScreens.click(activity.findViewById(R.id.save_btn));
        AccountScreens.await(() -> "保存成功".equals(AccountScreens.lastToast()));
        Activity again = Robolectric.buildActivity(TribeInfoEditActivity.class, intent).setup().get();
        AccountScreens.await(() -> "广东省-广州市".equals(AccountScreens.text(again.getWindow().getDecorView(), R.id.tribe_address)));
        assertEquals("深圳外贸商会", AccountScreens.text(again.getWindow().getDecorView(), R.id.tribe_name));

        // The industry row opens its editor; what is typed there is saved and shown back on the form.
        AccountScreens.click(again.findViewById(R.id.tribal_hang));
        EditText industry = again.findViewById(R.id.edit_text);
        industry.setText("跨境电商");
        AccountScreens.click(again.getWindow().getDecorView(), "保存");
        AccountScreens.awaitToast("保存成功");
        AccountScreens.await(() -> "跨境电商".equals(AccountScreens.text(again.getWindow().getDecorView(), R.id.tribe_trade)));
    }

    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
