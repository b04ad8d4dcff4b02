/*
 * Shows a list of safety-setting rows and a logout button. init copies the resource ids from a
 * typed array resource into a list, recycles the array, and gives the list to a recycler adapter
 * that builds every row with SafetySetItem. initEvent makes the logout button open a confirmation
 * dialog, built once on first use; confirming routes to the login screen with a logout flag. init
 * needs safetySetList to have been bound and not yet recycled.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.SafetySetItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class SafeOptionFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.logout)
    Button logout;
    @BindArray(R.array.safety_set_list)
    TypedArray safetySetList;
    /**
     * Built lazily on the first logout tap and reused for later taps.
     */
    private MessageDialog logoutDialog;

    public static SafeOptionFragment newInstance() {
        Bundle args = new Bundle();
        SafeOptionFragment fragment = new SafeOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        List<Integer> list = new ArrayList<>();
        // getResourceId returns 0 for an entry that is not a resource reference, and that 0 is
        // added to the list unchanged.
        for (int i = 0; i < safetySetList.length(); i++) {
            list.add(safetySetList.getResourceId(i, 0));
        }
        // After recycling, the array can no longer be read; only the copied list is used from here
        // on.
        safetySetList.recycle();
        BaseCommonRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(list) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int type) {
                // Every row type gets a new SafetySetItem that holds this fragment.
                return new SafetySetItem(SafeOptionFragment.this);
            }
        };
        // The empty view is hidden, so an empty list shows nothing.
        adapter.getHelper().setEmptyViewVisible(false);
        recyclerView.setAdapter(adapter);
        // Turned off so the list does not take scroll gestures for itself and scrolls with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initEvent() {
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logoutDialog == null) {
                    // The dialog is tied to whatever activity is on top of the stack when the
                    // button is first tapped.
                    logoutDialog = new MessageDialog.Builder(ActivityStack.getInstance().getTopActivity())
                            .setTitle("提示")
                            .setMessage("是否退出登录?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // navigation() is called without a context, so the start goes
                                    // through a non-activity context, which needs
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    ARouter.getInstance().build("/iacu/LoginActivity")
                                            .withBoolean("login_logout", true)
                                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .navigation();
                                    dialog.dismiss();
                                }
                            }).create();
                }
                logoutDialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only calls the parent; the dialog is not dismissed or released here.
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_safe_option;
    }
}
