/*
 * Renders one row of a tribe member's basic-data list. Each row is keyed by a string resource id,
 * and that id decides both how the row looks and where a tap leads. The constructor stores the
 * fragment, user and user id. convert resets the recycled views, fills title and status from the
 * TribeUser for that key, and attaches two listeners. Tapping the name, introduction or
 * bright-points row starts an editing activity through the fragment for result code 112. Toggling
 * the hide switch sends an update request and reports the new value to a HidePhoneNumberListener
 * on success.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.TribeUser;
import com.dorrivel.iacu.data.model.response.tribe.UpdateShowMobile;
import com.dorrivel.iacu.data.port.TribeUserPort;
import com.dorrivel.iacu.ui.activity.tribes.BrightPointsActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalIntroductionActivity;
import com.dorrivel.iacu.ui.activity.tribes.UpdateNameActivity;
import com.dorrivel.iacu.ui.fragment.tribal.BasicDataFragment;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DimenUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.PhoneUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BasicDataItem extends BaseConvertHelper<Integer> {

    /**
     * Holds the show-mobile update that is in flight. While it is not disposed, further toggles
     * are rejected and the switch is flipped back.
     */
    private Disposable updateDisposable;

    /**
     * Callback for the phone-hidden switch. The state passed is "2" when the switch is checked and
     * "1" when it is not, and it is sent only after the request succeeds.
     */
    public interface HidePhoneNumberListener {
        void onHidePhoneNumberChanged(String state);
    }

    /**
     * Set through setOnHidePhoneNumberListener. onSuccess calls it without a null check, so it
     * must be set before the switch can be toggled.
     */
    private HidePhoneNumberListener hidePhoneNumberListener;

    public void setOnHidePhoneNumberListener(HidePhoneNumberListener listener) {
        this.hidePhoneNumberListener = listener;
    }

    private TribeUser tribeUser;
    private String userId;
    private BasicDataFragment fragment;

    public BasicDataItem(BasicDataFragment fragment, TribeUser tribeUser, String userId) {
        this.fragment = fragment;
        // A null user is replaced by an empty TribeUser, so convert and the listeners can read its
        // fields without checking the object itself.
        this.tribeUser = tribeUser == null ? new TribeUser() : tribeUser;
        this.userId = userId;
    }

    /**
     * Puts R.mipmap.icon_more at the end of the status text when true. When false it clears every
     * compound drawable, since the other three slots are always 0.
     */
    private void setArrowVisible(boolean isVisible) {
        status.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, isVisible ? R.mipmap.icon_more : 0, 0);
    }

    /**
     * Assigned and cleared by BasicDataItem_ViewBinding, which is why these fields are
     * package-private rather than private.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.hide_button)
    SwitchButton hideButton;
    @BindView(R.id.area)
    LinearLayout area;


    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribes_basic_data;
    }

    /**
     * Wired to the province, city and county views inside the area block; each case only writes a
     * log line.
     */
    @OnClick({R.id.province, R.id.city, R.id.counties})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.province:
                Log.e("aaa", "onViewClicked: province");
                break;
            case R.id.city:
                Log.e("aaa", "onViewClicked: city");
                break;
            case R.id.counties:
                Log.e("aaa", "onViewClicked: counties");
                break;
        }
    }

    /**
     * Views are recycled, so each row first resets the area block, the status text and hint, the
     * switch visibility and the top margin before its own case applies.
     */
    @Override
    public void convert(Integer titleRes, int position) {
        area.setVisibility(View.GONE);
        status.setText("");
        status.setHint(null);

        title.setText(titleRes);
        hideButton.setVisibility(View.GONE);

        // The item view's layout params must be RecyclerView.LayoutParams. The margin is zeroed
        // here, and only the phone number, phone hidden state and introduction rows add a 6dp top
        // margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                holder.itemView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);

        // A titleRes that matches no case keeps the reset state: empty status, no switch, zero
        // margin, and whatever compound drawable the recycled view already had.
        switch (titleRes) {
            case R.string.phone_number:
                setArrowVisible(false);
                status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                layoutParams.setMargins(0, DimenUtil.dp2px(title.getContext(), 6), 0, 0);
                // showMobile "1" shows the full number, and any other non-empty value shows the
                // result of PhoneUtils.maskPhone. When StringUtils.isEmpty reports showMobile
                // empty, the raw number is shown.
                if (!StringUtils.isEmpty(tribeUser.showMobile)) {
                    String show = !StringUtils.isEmpty(tribeUser.showMobile) ? tribeUser.showMobile : "";
                    String empty = show.equals("1") ? tribeUser.mobile :
                            PhoneUtils.maskPhone(tribeUser.mobile);
                    status.setText(empty);
                } else {
                    status.setText(tribeUser.mobile);
                }
                break;
            case R.string.register_phone:
                setArrowVisible(false);
                status.setText(tribeUser.mobile);
                break;
            case R.string.phone_hidden_state:
                setArrowVisible(false);
                hideButton.setVisibility(View.VISIBLE);
                // The switch is checked only when showMobile is "2". setCheckedImmediatelyNoEvent
                // does not fire the change listener, so binding a row never sends an update
                // request.
                String result = !StringUtils.isEmpty(tribeUser.showMobile) ?
                        tribeUser.showMobile : "";
                hideButton.setCheckedImmediatelyNoEvent(result.equals("2"));
                status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                layoutParams.setMargins(0, DimenUtil.dp2px(title.getContext(), 6), 0, 0);
                break;
            case R.string.name:
                setArrowVisible(true);
                status.setText(tribeUser.realName);
                break;
            case R.string.contact_phone:
                setArrowVisible(false);
                // The number is set as a hint, so the status text itself stays empty.
                status.setHint(tribeUser.mobile);
                break;
            case R.string.native_place:
                setArrowVisible(false);
                area.setVisibility(View.VISIBLE);
                break;
            case R.string.birthday:
                setArrowVisible(false);
                status.setText("点击添加");
                break;
            case R.string.introduction:
                setArrowVisible(true);
                layoutParams.setMargins(0, DimenUtil.dp2px(title.getContext(), 6), 0, 0);
                status.setText(tribeUser.brief);
                break;
            case R.string.detailed_address:
                setArrowVisible(false);
                status.setHint("街道，楼牌号");
                break;
            case R.string.address_area:
                setArrowVisible(false);
                area.setVisibility(View.VISIBLE);
                break;
            case R.string.bright_points:
                setArrowVisible(true);
                // Joins the merit entries with "/", so [a, b, c] gives "a/b/c". A null or empty
                // list leaves the text empty.
                if (tribeUser.merit != null && tribeUser.merit.size() > 0) {
                    StringBuilder meritStr = new StringBuilder();
                    for (int i = 0; i < tribeUser.merit.size(); i++) {
                        meritStr.append(tribeUser.merit.get(i));
                        if (i < tribeUser.merit.size() - 1) {
                            meritStr.append("/");
                        }
                    }
                    status.setText(meritStr.toString());
                }
                break;
        }

        // titleRes is captured per bind, so a recycled view opens the activity for its current
        // row. The name row opens UpdateNameActivity only while the logged-in user's idCard is
        // empty. Any other row leaves intent null, and nothing starts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = null;
                switch (titleRes) {
                    case R.string.name:
                        if (StringUtils.isEmpty(LoginManager.getUserSimpleInfo().idCard)) {
                            intent = new Intent(context, UpdateNameActivity.class);
                            intent.putExtra("tribal_user_real_name", tribeUser.realName);
                        }
                        break;
                    case R.string.introduction:
                        intent = new Intent(context, PersonalIntroductionActivity.class);
                        intent.putExtra("tribal_user_brief", tribeUser.brief);
                        break;
                    case R.string.bright_points:
                        intent = new Intent(context, BrightPointsActivity.class);
                        // The cast needs tribeUser.merit to be an ArrayList or null at runtime;
                        // any other List type throws ClassCastException here.
                        intent.putStringArrayListExtra("tribal_user_merit", (ArrayList<String>)
                                tribeUser.merit);
                        break;
                }
                if (intent != null) {
                    // Started through the fragment, so the fragment's onActivityResult receives
                    // request code 112.
                    fragment.startActivityForResult(intent, 112);
                }
            }
        });

        // Each bind installs a new listener in place of the old one, so it always uses this item's
        // userId and current tribeUser.
        hideButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Rejects a second toggle while a request is pending. The switch is set back
                // without an event, so it keeps showing the state still being saved.
                if (updateDisposable != null && !updateDisposable.isDisposed()) {
                    ToastUtil.showText("点击过快,稍等重试");
                    hideButton.setCheckedImmediatelyNoEvent(!isChecked);
                    return;
                }
                // Checked sends "2" and unchecked sends "1", the same mapping that convert reads
                // back from showMobile.
                String result = isChecked ? "2" : "1";
                UpdateShowMobile showMobile = new UpdateShowMobile(result, userId);
                String json = JsonUtil.toJson(showMobile);
                // The Disposable returned by subscribe becomes the pending-request marker checked
                // at the top of this listener.
                updateDisposable = RequestBuilderImpl
                        .create(fragment.getContext())
                        .bindNoLoading(TribeUserPort.updateShowMobile(json), fragment)
                        .subscribe(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // Reports the requested state, recomputed from isChecked.
                                hidePhoneNumberListener.onHidePhoneNumberChanged
                                        (isChecked ? "2" : "1");
                            }

                            @Override
                            public void onError(RequestResultException ex) {
                                // On failure the switch returns to the stored showMobile without
                                // firing the listener, and then the error message from the
                                // exception is shown.
                                hideButton.setCheckedImmediatelyNoEvent(
                                        "2".equals(tribeUser.showMobile));
                                ToastUtil.showText(ex.getErrorMessage());
                            }
                        });
            }
        });
    }



}
