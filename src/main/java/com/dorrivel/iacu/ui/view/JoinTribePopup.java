/*
 * Lets the user edit which tribes they belong to, in a fixed-width popup centered over the given
 * activity. setJoinedTribes loads the list into JoinTribeAdapter and sizes it. show displays the
 * popup and dims the activity window. The submit button sends the ids of the adapter's on-card
 * tribes in one request. On success the popup closes, and when the owning fragment is a
 * PersonalHomepageFragment the same tribes are passed back to it for display.
 */
package com.dorrivel.iacu.ui.view;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.JoinTribeAdapter;
import com.dorrivel.iacu.data.model.params.tribes.UpdateJoinTribe;
import com.dorrivel.iacu.data.model.response.user.JoinTribeInfo;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.fragment.tribal.PersonalHomepageFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

/**
 * 个人信息，部落编辑弹框
 */
public class JoinTribePopup extends PopupWindow implements View.OnClickListener {
    private ImageView closeButton;
    private TextView submitButton;
    private RecyclerView tribeList;
    private JoinTribeAdapter adapter;

    private FragmentActivity activity;
    /**
     * Carries the request's loading state and, if it is a PersonalHomepageFragment, is refreshed
     * after a successful submit.
     */
    private Fragment fragment;

    public JoinTribePopup(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_join_tribe, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(DensityUtil.dp2px(activity, 330));
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        // Outside taps are not allowed to close this popup.
        setOutsideTouchable(false);
        setTouchable(true);

        closeButton = view.findViewById(R.id.close);
        submitButton = view.findViewById(R.id.submit);

        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        tribeList = view.findViewById(R.id.tribe_list);
        tribeList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new JoinTribeAdapter();
        tribeList.setAdapter(adapter);
    }

    private void submit() {
        // Builds a comma-separated id list from the tribes currently on the card, then drops the
        // trailing comma. Example: ids 3, 8 and 12 give "3,8,12", and an empty selection gives an
        // empty string.
        StringBuffer buffer = new StringBuffer();
        for (JoinTribeInfo info : adapter.getOnCardTribes()) {
            buffer.append(info.tribeId);
            buffer.append(",");
        }
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        // The id string is wrapped in UpdateJoinTribe and serialized to JSON for
        // updateJoinTribeList, and bindWithLoading ties the call and its loading state to the
        // fragment.
        RequestBuilderImpl.create(activity)
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).updateJoinTribeList(JsonUtil.toJson(new UpdateJoinTribe(buffer.toString()))), fragment)
                .execute(new BaseResultCallback<String>() {

                    @Override
                    public void onSuccess(String o) {
                        ToastUtil.showText("编辑成功");
                        JoinTribePopup.this.dismiss();
                        // getOnCardTribes is read again here, so the fragment gets the adapter's
                        // selection as it stands when the request succeeds.
                        if (fragment instanceof PersonalHomepageFragment) {
                            ((PersonalHomepageFragment) fragment).showJoinedTribes(adapter.getOnCardTribes());
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the popup stays open with the user's edits and shows the
                        // server's message.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    public void setJoinedTribes(List<JoinTribeInfo> data) {
        if (null != adapter) {
            // More than seven tribes fixes the list at 380dp tall so it scrolls inside the popup,
            // while seven or fewer let it wrap its rows. Example: eight tribes get 380dp and seven
            // get wrap_content.
            if (data.size() > 7) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 380));
                tribeList.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tribeList.setLayoutParams(layoutParams);
            }

            adapter.setNewData(data);
        }
    }

    @Override
    public void dismiss() {
        // The isShowing guard means closing an already closed popup does not touch the window
        // alpha again.
        if (isShowing()) {
            super.dismiss();
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            layoutParams.alpha = 1f;
            activity.getWindow().setAttributes(layoutParams);
        }
    }

    public void show() {
        // A second call while open does nothing, so the dim is applied once.
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = 0.7f;
            activity.getWindow().setAttributes(attributes);
        }
    }

    @Override
    public void onClick(View v) {
        // Close only dismisses, while submit keeps the popup open until the request succeeds.
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submit:
                submit();
                break;
            default:
                // pass
        }
    }
}
