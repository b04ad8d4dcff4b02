package com.dorrivel.iacu.mall;

import static com.dorrivel.testsupport.AccountScreens.await;

import android.content.Intent;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.accumulate.TaskCenterJifenActivity;
import com.dorrivel.testsupport.AccountScreens;
import com.dorrivel.testsupport.MallScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task center: the day's sign-in is reported to the server and the list reloads signed in. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
    @Test
    public void signingInMarksTheDaySignedIn() throws Exception {
        MallScreens.start();
        TaskCenterJifenActivity screen = MallScreens.open(TaskCenterJifenActivity.class, new Intent());
        TextView signIn = screen.findViewById(R.id.sign_in);
        await(() -> "签到 +5".contentEquals(signIn.getText()));
        // The task list comes from the server's task table.
        await(() -> AccountScreens.texts(screen.findViewById(R.id.task_list)).contains("每日签到"));
        signIn.performClick();
        await(() -> "已签到".contentEquals(signIn.getText()));
    }
}
