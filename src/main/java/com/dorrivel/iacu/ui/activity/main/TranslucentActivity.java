/*
 * Each launch makes one startService call for SocketService, logged under the OkSocket tag. It
 * finishes within onCreate, so the activity never stays on screen.
 */
package com.dorrivel.iacu.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.iacu.socket.SocketService;

/**
 * 透明页面：启动 Socket 服务后立即关闭
 */
public class TranslucentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("OkSocket","TranslucentActivity onCreate: startService");
        startService(new Intent(this, SocketService.class));
        finish();
    }

}
