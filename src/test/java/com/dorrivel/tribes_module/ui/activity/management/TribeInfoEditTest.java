package com.dorrivel.tribes_module.ui.activity.management;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.TribesTestEnv;
import com.dorrivel.tribes_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing a tribe's info starts from what the server holds for it. */
@RunWith(RobolectricTestRunner.class)
public class TribeInfoEditTest {

    @Test
    public void formShowsTheTribe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TribesTestEnv.start(app);
        Intent intent = new Intent(app, TribeInfoEditActivity.class).putExtra("tribe_id", "1");
        Activity activity = Robolectric.buildActivity(TribeInfoEditActivity.class, intent).setup().get();
        AccountScreens.await(() -> "深圳外贸商会".equals(AccountScreens.text(activity.getWindow().getDecorView(), R.id.tribe_name)));

        // The industry row opens its editor; what is typed there is saved and shown back on the form.
        AccountScreens.click(activity.findViewById(R.id.tribal_hang));
        EditText industry = activity.findViewById(R.id.edit_text);
        industry.setText("跨境电商");
        AccountScreens.click(activity.getWindow().getDecorView(), "保存");
        AccountScreens.awaitToast("保存成功");
        AccountScreens.await(() -> "跨境电商".equals(AccountScreens.text(activity.getWindow().getDecorView(), R.id.tribe_trade)));
    }
}
