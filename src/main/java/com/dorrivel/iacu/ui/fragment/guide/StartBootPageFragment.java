/*
 * Runs the first-launch guide: a ViewPager of full-page images from the start_boot_page_list
 * array, with a row of dot indicators, plus a service and privacy agreement dialog shown until the
 * user accepts. init loads shared preferences, builds pages and dots through initPages, and shows
 * the dialog if isAgree is not stored. It then installs an adapter over the prebuilt page views.
 * The jump button on every page but the last, and the experience button on the last, both lead to
 * goHome. goHome records that the first boot is done and opens the main or login screen.
 */
package com.dorrivel.iacu.ui.fragment.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.activity.guide.PrivateAgreementWebActivity;
import com.dorrivel.iacu.ui.activity.login.LoginActivity;
import com.dorrivel.iacu.ui.activity.main.MainActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次安装时，启动图
 */
public class StartBootPageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.start_view_pager)
    ViewPager startViewPager;
    @BindView(R.id.page_list_dot)
    LinearLayout pageListDot;
    /**
     * Image resource ids, one per guide page; the view binding loads this array from resources.
     */
    @BindArray(R.array.start_boot_page_list)
    TypedArray startBootPageList;
    private SharedPrefs preferences;
    /**
     * Page views built once in initPages and reused by the pager adapter, which only adds and
     * removes them.
     */
    private List<View> pages;

    private void initPages() {
        pages = new ArrayList<>();
        View view = null;
        // One page per array entry; an entry without a resource id yields 0.
        for (int i = 0; i < startBootPageList.length(); i++) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.start_boot_layout, null);
            ImageView startImg = view.findViewById(R.id.start_img);
            startImg.setImageResource(startBootPageList.getResourceId(i, 0));
            pages.add(view);
        }
        // One dot per page, and the first is shown selected because the pager starts on page 0. An
        // empty array makes dots.get(0) throw, and the catch in init absorbs that.
        pageListDot.removeAllViews();
        List<ImageView> dots = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            dots.add(ViewHelper.addImageView(getContext(), pageListDot, 5, 5, 5, R.drawable.home_nav_item_dot));
        }
        dots.get(0).setImageResource(R.drawable.bg_tribe_add_identity_selected);
        startViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots hide on the last page. With three images, positions 0 and 1 show them and
                // position 2 hides them. Then every dot is reset and only the current one is
                // marked.
                pageListDot.setVisibility(position == startBootPageList.length() - 1 ? View.GONE : View.VISIBLE);
                for (ImageView img : dots) {
                    img.setImageResource(R.drawable.home_nav_item_dot);
                }
                if (dots != null && dots.size() > position) {
                    dots.get(position).setImageResource(R.drawable.bg_tribe_add_identity_selected);
                }
            }
        });
    }

    private void goHome() {
        // Clearing first_boot_app before leaving marks the guide as seen. The next screen depends
        // on whether LoginPrefs reports a logged-in user, and this activity is then popped from
        // ActivityStack.
        preferences.putBoolean("first_boot_app", false);
        startActivity(LoginPrefs.isLogin(getContext()) ? new Intent(getContext(), MainActivity.class) : new Intent(getContext(), LoginActivity.class));
        ActivityStack.getInstance().popActivity(getActivity());
    }

    public static StartBootPageFragment newInstance() {
        StartBootPageFragment fragment = new StartBootPageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_start_boot_page;
    }

    @Override
    public void initData() {

    }

    /**
     * Kept so that a second call while the dialog is open does nothing.
     */
    private MessageDialog agreementDialog;

    /**
     * 使用协议弹窗
     */
    private void showAgreementDialog() {
        if (agreementDialog != null && agreementDialog.isShowing()) {
            return;
        }
        String content = getResources().getString(R.string.start_agreement);
        String serviceAgreement = getResources().getString(R.string.service_agreement);
        String privateAgreement = getResources().getString(R.string.private_agreement);
        final int blueColor = getResources().getColor(R.color.blue_3e9ad2);
        // Both agreement titles inside the content text become blue links without underline. Each
        // opens PrivateAgreementWebActivity with its title, 《》 brackets removed, and its own URL;
        // after a click the TextView's highlight is made transparent.
        SpanBuilder spanBuilder = SpanBuilder.of(content).setSpanFor(serviceAgreement, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), PrivateAgreementWebActivity.class)
                        .putExtra("event_name", serviceAgreement.replace("《", "").replace("》", ""))
                        .putExtra("event_url", ApiEndpoints.getServiceAgreementUrl()));
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.parseColor("#00000000"));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(blueColor);
            }
        }).setSpanFor(privateAgreement, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), PrivateAgreementWebActivity.class)
                        .putExtra("event_name", privateAgreement.replace("《", "").replace("》", ""))
                        .putExtra("event_url", ApiEndpoints.getPrivacyPolicyAndroidUrl()));
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(Color.parseColor("#00000000"));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(blueColor);
            }
        });
        agreementDialog = new MessageDialog.Builder(getContext()).setTextFormatter(spanBuilder).setTitle("服务协议和隐私政策").setTitleBold().setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Acceptance is stored under isAgree, so init skips the dialog on later launches.
                preferences.putBoolean("isAgree", true);
                dialog.dismiss();
            }
        }).setNegativeButton("暂不使用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining closes the hosting activity; isAgree stays false, so the dialog
                // appears again next time.
                ActivityStack.getInstance().popActivity(getActivity());
            }
        }).create("left");
        // The dialog cannot be cancelled by back or an outside touch, so one of the two buttons
        // must be chosen.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        preferences = SharedPrefs.getDefault(getContext());
        // Any exception while building pages is printed and swallowed, so the agreement dialog and
        // adapter setup still run.
        try {
            initPages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!preferences.getBoolean("isAgree", false)) {
            showAgreementDialog();
        }
        startViewPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pages.get(position));
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                // Only the last page wires immediate_experience; every other page wires jump, and
                // both go to onClick.
                if (position == pages.size() - 1) {
                    pages.get(position).findViewById(R.id.immediate_experience).setOnClickListener(StartBootPageFragment.this);
                } else {
                    pages.get(position).findViewById(R.id.jump).setOnClickListener(StartBootPageFragment.this);
                }
                return pages.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    /**
     * Both buttons leave the guide the same way, through goHome.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.immediate_experience:
            case R.id.jump:
                goHome();
                break;
        }
    }
}
