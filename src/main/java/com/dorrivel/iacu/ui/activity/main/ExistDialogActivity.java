/*
 * Shows a dialog that ends the session. On creation it stops SocketService and resets the
 * logout_dialog preference to false. The confirm button finishes every activity tracked by
 * ActivityStack and opens the login route with login_logout set, in a new task.
 */
package com.dorrivel.iacu.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.socket.SocketService;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.SharedPrefs;

public class ExistDialogActivity extends AppCompatActivity {

    private void logout() {
        // Every tracked activity is finished before the login route is requested, so login opens
        // with nothing from the old session behind it.
        ActivityStack.getInstance().finishAll();
        ARouter.getInstance().build("/iacu/LoginActivity").withBoolean("login_logout", true).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exist_dialog);
        stopService(new Intent(this, SocketService.class));
        SharedPrefs.getDefault(SimpleApplication.getAppContext()).putBoolean("logout_dialog", false);
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
    }

    /**
     * Left empty so the back key cannot dismiss the dialog; confirm is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
