/*
 * Shows a full-width, transparent, title-less dialog with an activity image, a go button and a
 * five-second skip counter. newInstance packs the URL, name and image into the arguments.
 * onCreateView binds the views, styles the dialog window and calls initContent. initContent reads
 * those arguments back, loads the image with Glide and starts the countdown. When the countdown
 * completes the dialog dismisses itself; tapping either control also dismisses it, and go first
 * opens EventWebActivity. onStart stretches the window to the display width each time the dialog
 * starts.
 */
package com.dorrivel.iacu.ui.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.guide.EventWebActivity;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;

import io.reactivex.subscribers.DisposableSubscriber;

public class ActivityFragment extends DialogFragment {


    /**
     * Argument keys written by newInstance and read back by setup; both sides must use the same
     * key.
     */
    public static final String ARG_URL = "activity_url";
    public static final String ARG_NAME = "activity_name";
    public static final String ARG_IMG = "activity_img";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.go)
    TextView go;

    /**
     * Overwritten in setup with whatever the arguments hold; Bundle.getString gives null for a
     * missing key, so these can end up null rather than empty.
     */
    private String activityUrl = "";
    private String activityName = "";
    private String activityImg = "";
    /**
     * Needs arguments from newInstance and views already bound, because it loads into back and
     * writes to countDown; a fragment created without setArguments would fail at getArguments()
     * here.
     */
    private void setup() {
        activityUrl = getArguments().getString(ARG_URL);
        activityName = getArguments().getString(ARG_NAME);
        activityImg = getArguments().getString(ARG_IMG);
        Glide.with(getContext())
                .load(ImageUrlUtils.getImageUrl(activityImg))
                .into(back);
        startCountdown();

    }

    private void initContent() {
        setup();
    }

    public static ActivityFragment newInstance(String url, String name, String img) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_NAME, name);
        args.putString(ARG_IMG, img);
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("DefaultLocale")
    private void startCountdown() {
        // Shows the starting value at once, so the label isn't blank before the first emission;
        // the 5 matches the duration passed to countdownSeconds.
        countDown.setText(String.format("跳过\n%ds", 5));
        // The subscription is scoped to this fragment through RxLifecycleUtils. Each emitted value
        // replaces the label, and completion dismisses the dialog.
        CountdownUtils.countdownSeconds(5)
                .as(RxLifecycleUtils.<Integer>scope(this))
                .subscribe(new DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer aInt) {
                        countDown.setText(String.format("跳过\n%ds", aInt));
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


    /**
     * Both ids end in dismiss(). Only go first starts EventWebActivity, passing the stored name
     * and URL as the extras event_name and event_url.
     */
    @OnClick({R.id.count_down, R.id.go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.count_down:
                break;
            case R.id.go:
                Intent intent = new Intent(getContext(), EventWebActivity.class);
                intent.putExtra("event_name", activityName);
                intent.putExtra("event_url", activityUrl);
                startActivity(intent);
                break;
        }
        dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_dialog, container, false);
        ButterKnife.bind(this, v);

        // requestWindowFeature has to come before the dialog's content is set, which is why the
        // window styling happens here in onCreateView rather than later.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //对话框不显示标题栏

        initContent();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Copies the display width into the dialog window's attributes, so the dialog spans the
        // screen; this runs again on every start.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(params);
    }
}
