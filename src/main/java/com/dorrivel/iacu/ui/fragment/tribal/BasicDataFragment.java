/*
 * Loads a tribe member's basic profile, shows it in editable views and saves changes back. `init`
 * reads the tribe and user ids from the host activity's intent, then `initData` fetches the
 * profile and `bindUserInfo` fills the views. Clicks either launch editor activities for a result
 * (any result triggers a reload), open a birthday picker, open a cascading province/city/county
 * picker, or save. The arrays `nativePlace` and `commonAddress` hold one region id per level; they
 * are shared by the binder, the picker callbacks and `saveInfo`, and `init` must create them
 * before any of those run. Saving requires a real name, then sends the fields to the tribe user
 * service and pushes birthday and, when set, contact number to the NIM user profile.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import skin.support.content.res.SkinCompatResources;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.iacu.data.model.params.system.RegionIdParams;
import com.dorrivel.iacu.data.model.params.tribes.EditInfoParams;
import com.dorrivel.iacu.data.model.params.tribes.PersonalHomepageParams;
import com.dorrivel.iacu.data.model.response.system.Region;
import com.dorrivel.iacu.data.model.response.tribe.PersonalHomepage;
import com.dorrivel.iacu.data.model.response.tribe.TribeUser;
import com.dorrivel.iacu.data.service.SystemService;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.activity.tribes.BasicDataEditActivity;
import com.dorrivel.iacu.ui.activity.tribes.BrightPointsActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalIntroductionActivity;
import com.dorrivel.iacu.ui.activity.users.UserInfoActivity;
import com.dorrivel.iacu.ui.view.AddressSelectDialog;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.CircleTransform;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.widget.SkinCompatSupportable;

public class BasicDataFragment extends BaseFragment implements SkinCompatSupportable {

    /**
     * Request code for every editor activity started here; `onActivityResult` reloads the profile
     * when it comes back with this code.
     */
    public static final int REQUEST_CODE = 112;
    @BindView(R.id.rl_icon)
    RelativeLayout mRlIcon;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.label_value)
    TextView labelValue;
    @BindView(R.id.name_value)
    TextView nameValue;
    @BindView(R.id.sex_value)
    TextView sexValue;
    @BindView(R.id.business_value)
    TextView businessValue;
    @BindView(R.id.nickname_value)
    TextView nicknameValue;
    @BindView(R.id.job_value)
    TextView jobValue;
    @BindView(R.id.company_value)
    TextView companyValue;
    @BindView(R.id.hobby_value)
    TextView hobbyValue;
    @BindView(R.id.personality_label_value)
    TextView personalityLabelValue;
    @BindView(R.id.auth_value)
    TextView authValue;
    @BindView(R.id.contact_value)
    TextView contactValue;
    @BindView(R.id.phone_value)
    TextView phoneValue;
    @BindView(R.id.birthday_value)
    TextView birthdayValue;
    @BindView(R.id.birthday_clear)
    TextView birthdayClear;
    @BindView(R.id.birthday_text)
    TextView birthdayText;
    @BindView(R.id.detailed_address_province)
    TextView detailedAddressProvince;
    @BindView(R.id.detailed_address_city)
    TextView detailedAddressCity;
    @BindView(R.id.detailed_address_counties)
    TextView detailedAddressCounties;
    @BindView(R.id.address_value)
    TextView address;
    @BindView(R.id.brief_value)
    TextView briefValue;
    @BindView(R.id.privacy_value)
    TextView privacyValue;
    @BindView(R.id.native_place_province)
    TextView nativePlaceProvince;
    @BindView(R.id.native_place_city)
    TextView nativePlaceCity;
    @BindView(R.id.native_place_counties)
    TextView nativePlaceCounties;
    /**
     * `tribalId` and `tribalUserId` are the two ids sent with the profile request in
     * `loadUserBrief`.
     */
    private String tribalId;
    private String tribalUserId;
    private String tribalFamilyId;
    /**
     * Created on first use and reused for all six region views; the listener gets the target view
     * with each pick, so one instance serves every level.
     */
    private AddressSelectDialog regionPicker;
    /**
     * Builder is configured once and kept; each birthday click sets the current millis on it and
     * builds a fresh dialog.
     */
    private TimePickerDialog.Builder timePickerDialog;
    /**
     * Latest fetched profile, null until the first fetch succeeds, so the sex, brief and merit
     * clicks do nothing before then.
     */
    private TribeUser tribeUser;
    /**
     * Arguments bundle is left empty because the fragment reads its ids from the host activity's
     * intent instead.
     */
    public static BasicDataFragment newInstance() {
        BasicDataFragment fragment = new BasicDataFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any of the three avatar views opens the update dialog; the dialog uses the activity's
     * fragment manager, so the fragment must be attached.
     */
    @OnClick({R.id.icon, R.id.rl_icon, R.id.photo})
    public void onViewClicked() {
        //更新头像
        UpdateAvatarDialogFragment dialogFragment = UpdateAvatarDialogFragment.newInstance(R.string.update_avatar);
        dialogFragment.setOnUpdateSuccessListener(avatarUpdateListener);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * After a successful avatar update the whole profile is fetched again, which reloads the
     * avatar image in `bindUserInfo`.
     */
    private UpdateAvatarDialogFragment.OnUpdateSuccessListener avatarUpdateListener = new UpdateAvatarDialogFragment.OnUpdateSuccessListener() {
        @Override
        public void onSuccess() {
            loadUserBrief();
        }
    };

    /**
     * Reads the current view texts into `EditInfoParams`; an empty real name shows a toast and
     * returns before either request is sent, so nothing is saved partially.
     */
    private void saveInfo() {
        // Collects the fields pushed to the NIM profile: mobile only when a contact number is
        // entered, birthday on every save (empty when none is set).
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
        EditInfoParams params = new EditInfoParams();
        String contactStr = contactValue.getText().toString();
        if (!TextUtils.isEmpty(contactStr)) {
            params.contactNumber = contactStr;
            fields.put(UserInfoFieldEnum.MOBILE, contactStr);
        }
        String realNameStr = nameValue.getText().toString();
        if (!TextUtils.isEmpty(realNameStr)) {
            params.realName = realNameStr;
        }else {
            ToastUtil.showText("真实姓名不能为空");
            return;
        }
        String addressStr = address.getText().toString();
        if (!TextUtils.isEmpty(addressStr)) {
            params.commonAddressInfo = addressStr;
        }
        // Each array is joined by commas with empty slots kept, e.g. ids "11", "1101" and "" give
        // "11,1101,", so the server always gets three positions.
        params.nativePlace = nativePlace[0] + "," + nativePlace[1] + "," + nativePlace[2];
        params.commonAddress = commonAddress[0] + "," + commonAddress[1] + "," + commonAddress[2];
        String birStr = birthdayValue.getText().toString();
        // The placeholder text means no birthday was picked or it was cleared, so an empty date is
        // sent to both the server and NIM to clear it there.
        if (!birStr.equals("点击添加"))  {
            params.dob = birStr;
            fields.put(UserInfoFieldEnum.BIRTHDAY, birStr);
        }else {
            params.dob = "";
            fields.put(UserInfoFieldEnum.BIRTHDAY, "");
        }
        params.job = jobValue.getText().toString();
        String nickStr = nicknameValue.getText().toString();
        if(!TextUtils.isEmpty(nickStr)) params.nickname = nickStr;
        params.companyName = companyValue.getText().toString();
        // The NIM update runs independently of the server save; its callback discards the result,
        // so a NIM failure does not change the toast or activity result.
        NIMClient.getService(UserService.class).updateUserInfo(fields)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                    }
                });
        // On success the host activity's result is set to OK so whatever started it can tell the
        // profile changed; errors show the server's message.
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(TribeUserService.class)
                        .editInfo(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        getActivity().setResult(Activity.RESULT_OK);
                        ToastUtil.showText("修改成功");
                    }

                    @Override
                    public void onError(RequestResultException result) {
                        ToastUtil.showText(result.getErrorMessage());
                    }
                });
    }

    /**
     * Starting position for the birthday picker, recomputed from the view's text before every open
     * and updated when a date is set.
     */
    private long birthdayMillis = 0;
    /**
     * Views whose case builds an intent are launched together at the end under one throttle; the
     * other cases act in place.
     */
    @OnClick({R.id.sex_value, R.id.brief_value , R.id.birthday_clear, R.id.birthday_value, R.id.detailed_address_province,
            R.id.detailed_address_city, R.id.detailed_address_counties, R.id.label_value,
            R.id.personality_label_value, R.id.hobby_value, R.id.business_value, R.id.info_save,
            R.id.native_place_province, R.id.native_place_city, R.id.native_place_counties,
            R.id.privacy_value, R.id.auth_value})
    public void onViewClicked(View view) {
        // Stays null for cases that act in place (birthday, regions, save), so nothing is launched
        // for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.sex_value:
                if (tribeUser == null) break;
                // Type 3 opens the editor with the current sex code passed as the tag.
                intent = new Intent(getContext(), BasicDataEditActivity.class).putExtra("type",3).putExtra("tag", tribeUser.sex);
                break;
            case R.id.brief_value:
                if (tribeUser == null) break;
                intent = new Intent(getContext(), PersonalIntroductionActivity.class);
                intent.putExtra("tribal_user_brief", tribeUser.brief);
                break;
            // Clearing only resets the view to the placeholder; the empty birthday reaches the
            // server on the next save.
            case R.id.birthday_clear:
                birthdayClear.setVisibility(View.GONE);
                birthdayValue.setText("点击添加");
                break;
            case R.id.birthday_value:
                // With the placeholder shown the picker opens at today, otherwise at the displayed
                // date parsed as yyyy-MM-dd.
                if (birthdayValue.getText().toString().equals("点击添加")) {
                    birthdayMillis = System.currentTimeMillis();
                } else {
                    birthdayMillis = DateUtil.parseMillis(birthdayValue.getText().toString(),
                            new SimpleDateFormat("yyyy-MM-dd"));
                }
                // Colors come from the skin library, so the picker follows the active skin at the
                // moment it is first built.
                if (timePickerDialog == null) {
                    ColorStateList primaryColor = SkinCompatResources.getInstance().getColorStateList(R.color.colorPrimary);
                    ColorStateList primaryDarkColor = SkinCompatResources.getInstance().getColorStateList(R.color.colorPrimaryDark);
                    timePickerDialog = new TimePickerDialog.Builder()
                            .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                                @Override
                                public void onDateSet(TimePickerDialog dialog, long millis) {
                                    birthdayMillis = millis;
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    birthdayValue.setText(DateUtil.formatMillis(millis, format));
                                }
                            })
                            .setCyclic(false)
                            .setMinMillseconds(DateUtil.parseMillis("1000-01-01", new SimpleDateFormat("yyyy-MM-dd")))
                            .setMaxMillseconds(System.currentTimeMillis())
                            .setType(Type.YEAR_MONTH_DAY)
                            .setThemeColor(primaryColor.getDefaultColor())
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.viewfinder_mask))
                            .setWheelItemTextSelectorColor(primaryDarkColor.getDefaultColor())
                            .setWheelItemTextSize(14)
                            .setTitleStringId("生日");
                }
                // Set on every open because the cached builder would otherwise start at the
                // previously chosen date.
                timePickerDialog.setCurrentMillseconds(birthdayMillis);
                timePickerDialog.build().show(getChildFragmentManager(), "");
                break;
            // Provinces are fetched with "1" as the parent id, and the stored province id is
            // passed so its name is matched and shown again.
            case R.id.detailed_address_province:
                loadRegions(getRegionObservable("1", commonAddress[0], true,
                        detailedAddressProvince));
                break;
            case R.id.detailed_address_city:
                // City needs a province; the view still showing its default text means none was
                // picked, so a toast is shown instead of a request.
                String pro = detailedAddressProvince.getText().toString();
                if (pro.equals("省份")) {
                    ToastUtil.showText("请先选择省份");
                    break;
                }
                // Cities are children of the stored province id, with the stored city id passed
                // for re-matching.
                loadRegions(getRegionObservable(commonAddress[0],
                        commonAddress[1], true, detailedAddressCity));
                break;
            case R.id.detailed_address_counties:
                String city = detailedAddressCity.getText().toString();
                if (city.equals("城市")) {
                    ToastUtil.showText("请先选择城市");
                    break;
                }
                // Counties are children of the stored city id; the same parent-then-selection
                // pattern repeats for the native place levels below.
                loadRegions(getRegionObservable(commonAddress[1],
                        commonAddress[2], true, detailedAddressCounties));
                break;
            case R.id.native_place_province:
                // Native place uses the same root parent "1" but its own id array, so the two
                // address sets never share state.
                loadRegions(getRegionObservable("1", nativePlace[0], true, nativePlaceProvince));
                break;
            case R.id.native_place_city:
                String pro2 = nativePlaceProvince.getText().toString();
                if (pro2.equals("省份")) {
                    ToastUtil.showText("请先选择省份");
                    break;
                }
                loadRegions(getRegionObservable(nativePlace[0], nativePlace[1], true, nativePlaceCity));
                break;
            case R.id.native_place_counties:
                String city2 = nativePlaceCity.getText().toString();
                if (city2.equals("城市")) {
                    ToastUtil.showText("请先选择城市");
                    break;
                }
                loadRegions(getRegionObservable(nativePlace[1], nativePlace[2], true, nativePlaceCounties));
                break;
            case R.id.label_value: // 寨内闪光点
                if (tribeUser == null) break;
                intent = new Intent(getContext(), BrightPointsActivity.class);
                // The cast requires `merit` to be an ArrayList at runtime; a null list is passed
                // through as a null extra.
                intent.putStringArrayListExtra("tribal_user_merit", (ArrayList<String>) tribeUser.merit);
                break;
            case R.id.personality_label_value:
                // Types 0, 1, 2 and 4 choose which field `BasicDataEditActivity` edits; these
                // clicks do not need `tribeUser` loaded.
                intent = new Intent(getContext(), BasicDataEditActivity.class).putExtra("type" ,0);
                break;
            case R.id.hobby_value:
                intent = new Intent(getContext(), BasicDataEditActivity.class).putExtra("type" ,1);
                break;
            case R.id.business_value:
                intent = new Intent(getContext(), BasicDataEditActivity.class).putExtra("type" ,2);
                break;
            case R.id.info_save:
                // Save is throttled on its own and returns early, so it never reaches the launch
                // check below.
                if (ClickThrottle.isFastClick())
                    return;
                saveInfo();
                break;
            case R.id.privacy_value:
                intent = new Intent(getContext(), BasicDataEditActivity.class).putExtra("type" ,4);
                break;
            case R.id.auth_value:
                intent = new Intent(getContext(), UserInfoActivity.class);
                // Opens the site's authentication page in `UserInfoActivity`, with query flags set
                // in the link.
                intent.putExtra("link", ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Member/info" +
                        "/AuthenticationView?mac_type=APP&authentication=true&isneedsetpaypassword=true");
                break;
        }
        if (intent != null) {
            // One throttle check guards every activity launch from this handler.
            if (ClickThrottle.isFastClick())
                return;
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_basic_data;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Ids come from the host activity's intent, not from this fragment's arguments.
        this.tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        this.tribalUserId = getActivity().getIntent().getStringExtra("tribal_user_id");
        this.tribalFamilyId = getActivity().getIntent().getStringExtra("tribal_family_id");
        // Three empty slots, one per region level; `saveInfo`, the pickers and the binder all
        // index 0 to 2 and rely on these arrays existing.
        nativePlace = new String[] {"", "", ""};
        commonAddress = new String[] {"", "", ""};
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        loadUserBrief();
    }

    @Override
    public void applySkin() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return with this code, whatever the result code, so even a cancelled
        // edit refreshes the views.
        if (requestCode == REQUEST_CODE) { // 个人中心更新
            loadUserBrief();
        }
    }

    private String[] nativePlace;
    private String[] commonAddress;
    /**
     * 更新地址
     * @param view 被选中的地区控件
     * @param id 地区 id
     * @param resetLower 是否重置下级地区
     */
    private void updateRegionPart(TextView view, String id, boolean resetLower) {
        // With resetLower true (a user pick), the lower levels are cleared in both the array and the
        // text. With resetLower false (re-matching a saved id), lower levels are kept.
        switch (view.getId()) {
            // The view id decides both which array and which level the id is written to.
            case R.id.native_place_province:
                nativePlace[0] = id;
                if (resetLower) {
                    nativePlace[1] = "";
                    nativePlace[2] = "";
                    nativePlaceCity.setText("城市");
                    nativePlaceCounties.setText("县/区");
                }
                break;
            case R.id.native_place_city:
                nativePlace[1] = id;
                if (resetLower) {
                    nativePlace[2] = "";
                    nativePlaceCounties.setText("县/区");
                }
                break;
            case R.id.native_place_counties:
                nativePlace[2] = id;
                break;
            case R.id.detailed_address_province:
                commonAddress[0] = id;
                if (resetLower) {
                    commonAddress[1] = "";
                    commonAddress[2] = "";
                    detailedAddressCity.setText("城市");
                    detailedAddressCounties.setText("县/区");
                }
                break;
            case R.id.detailed_address_city:
                commonAddress[1] = id;
                if (resetLower) {
                    commonAddress[2] = "";
                    detailedAddressCounties.setText("县/区");
                }
                break;
            case R.id.detailed_address_counties:
                commonAddress[2] = id;
                break;
            // Views outside the six region views leave both arrays untouched.
            default:
                break;
        }
    }

    /**
     * 显示地址
     * @param list
     */
    private void showRegionPicker(List<Region> list, TextView view) {
        // Created once; the listener writes the picked name, stores its id with lower levels
        // reset, and closes the dialog.
        if (regionPicker == null) {
            regionPicker = new AddressSelectDialog(getContext());
            regionPicker.setSelectListener(new AddressSelectDialog.OnAddressSelectListener() {
                @Override
                public void onSelect(Region region, int position, TextView v) {
                    v.setText(region.regionName);
                    updateRegionPart(v, region.regionId, true);
                    regionPicker.dismiss();
                }
            });
        }
        // An empty or null list shows a toast and no picker; the stored ids are left as they are.
        if (list == null || list.isEmpty()) {
            ToastUtil.showText("该城市无县/区");
            return;
        }
        regionPicker.show(list, view);
    }
    /**
     * `onSuccess` has nothing to do because the `doOnNext` step in `getRegionObservable` already
     * updated the views and opened the picker; errors show the server message.
     */
    private void loadRegions(Flowable<HttpResult<ListData<Region>>> observable) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(observable, this)
                .execute(new BaseResultCallback<ListData<Region>>() {
                    @Override
                    public void onSuccess(ListData<Region> data) {
                    }

                    @Override
                    public void onError(RequestResultException result) {
                        ToastUtil.showText(result.getErrorMessage());
                    }
                });
    }

    /**
     * Fetches the child regions of `parentId`, re-applies the stored id `selectOne` if it is in
     * the list, and opens the picker when `isLoad` is true (every caller here passes true).
     */
    private Flowable<HttpResult<ListData<Region>>> getRegionObservable(String parentId,
                                                            final String selectOne, final boolean isLoad, final TextView view) {
        return RetrofitFactory.createService(SystemService.class)
                .getArea(JsonUtil.toJson(new RegionIdParams(parentId +"")))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<HttpResult<ListData<Region>>>() {
                    @Override
                    public void accept(HttpResult<ListData<Region>> data) throws Exception {
                        ListData<Region> listData = data.data;
                        String one = null;
                        // Passing false keeps lower levels, since this only re-confirms an id
                        // already stored; if no entry matches, no id or text changes.
                        for (int i = 0; i < listData.list.size(); i++) {
                            if (listData.list.get(i).regionId.equals(selectOne)) {
                                one = listData.list.get(i).regionName;
                                updateRegionPart(view, listData.list.get(i).regionId, false);
                                break;
                            }
                        }

                        // The picker is shown before the matched name is written back, so the view
                        // shows the stored region while the list is open.
                        if (isLoad) {
                            showRegionPicker(listData.list, view);
                        }

                        if (one != null)
                            view.setText(one);
                    }
                });
    }

    /**
     * 获取个人信息
     */
    private void loadUserBrief() {
        // Fetched with a loading indicator; on success the profile is stored in `tribeUser` before
        // binding, so the click handlers see the new data.
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .getUserBrief(JsonUtil.toJson(new PersonalHomepageParams(this.tribalId, this.tribalUserId))), this)
                .execute(new BaseResultCallback<PersonalHomepage>() {
                    @Override
                    public void onSuccess(PersonalHomepage data) {
                        tribeUser = data.userInfo;
                        bindUserInfo();
                    }
                    @Override
                    public void onError(RequestResultException result) {
                        ToastUtil.showText(result.getErrorMessage());
                    }
                });
    }

    /**
     * 绑定用户信息
     */
    private void bindUserInfo() {

        // The avatar is drawn as a circle, with the default head image shown while loading and on
        // error.
        ImageLoader.with2(this)
                .load(tribeUser.logoAvatar)
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .transform(new CircleTransform(getContext()))
                .into(icon);

        // Merit items are joined with "/", e.g. ["a", "b", "c"] gives "a/b/c"; an empty or null
        // list leaves the label's previous text.
        if (tribeUser.merit != null && tribeUser.merit.size() > 0) {
            StringBuilder label = new StringBuilder();
            for (int i = 0; i < tribeUser.merit.size(); i++) {
                label.append(tribeUser.merit.get(i));
                if (i < tribeUser.merit.size() - 1) {
                    label.append("/");
                }
            }
            labelValue.setText(label.toString());
        }

        nameValue.setText(tribeUser.realName);
        // A profile with an id card number locks the real name against editing.
        if (!TextUtils.isEmpty(tribeUser.idCard))
            nameValue.setEnabled(false);
        // Code "1" gives one label, any other non-empty code gives the other, and an empty code
        // gives a blank view.
        sexValue.setText(TextUtils.isEmpty(tribeUser.sex) ? "" : tribeUser.sex.equals("1") ? "男" : "女");
        businessValue.setText(tribeUser.business);
        nicknameValue.setText(tribeUser.nickname);
        jobValue.setText(tribeUser.job);
        companyValue.setText(tribeUser.companyName);
        hobbyValue.setText(tribeUser.hobby);
        personalityLabelValue.setText(tribeUser.personalityLabel);
        String auth = TextUtils.isEmpty(tribeUser.idCard) ?  "去认证" : "已实名";
        authValue.setText(auth);
        // An entered contact number is shown as text; the registered mobile is always set as the
        // hint, so it shows whenever the field is empty.
        if (!StringUtils.isEmpty(tribeUser.contactNumber)) {
            contactValue.setText(tribeUser.contactNumber);
        }
        contactValue.setHint(tribeUser.mobile);
        phoneValue.setText(tribeUser.mobile);
        // "0000-00-00" is treated like an empty date: the clear button is hidden and the view
        // keeps its placeholder text.
        if (TextUtils.isEmpty(tribeUser.bod) || tribeUser.bod.equals("0000-00-00")) {
            birthdayClear.setVisibility(View.GONE);
        } else {
            birthdayValue.setText(tribeUser.bod);
            birthdayClear.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tribeUser.commonAddressInfo)) {
            address.setText(tribeUser.commonAddressInfo);
        }
        briefValue.setText(tribeUser.brief);

        // Codes "1" to "3" map to three visibility labels; any other or empty value leaves the
        // view blank.
        String privacySettings = "";
        if (!TextUtils.isEmpty(tribeUser.privacySettings)) {
            switch (tribeUser.privacySettings) {
                case "1":
                    privacySettings = "所有人可见";
                    break;
                case "2":
                    privacySettings = "所有人不可见";
                    break;
                case "3":
                    privacySettings = "部分人可见";
                    break;
            }
        }
        privacyValue.setText(privacySettings);

        // Levels are filled in order and the loop stops at the first empty name, e.g. a province
        // name, an empty city and a county name set only the province, leaving the lower views and
        // ids as they were.
        for (int j = 0; j < tribeUser.nativePlaceStr.size(); j++) {
            String name = tribeUser.nativePlaceStr.get(j).regionName;
            String id = tribeUser.nativePlaceStr.get(j).regionId;
            if (!TextUtils.isEmpty(name)) {
                nativePlace[j] = id;
                switch (j) {
                    case 0:
                        nativePlaceProvince.setText(name);
                        break;
                    case 1:
                        nativePlaceCity.setText(name);
                        break;
                    case 2:
                        nativePlaceCounties.setText(name);
                        break;
                    default:
                        break;
                }
            } else {
                break;
            }
        }

        // Same level-by-level fill for the common address, writing into `commonAddress` and the
        // detailed address views.
        for (int j = 0; j < tribeUser.commonAddressStr.size(); j++) {
            String name = tribeUser.commonAddressStr.get(j).regionName;
            String id = tribeUser.commonAddressStr.get(j).regionId;
            if (!TextUtils.isEmpty(name)) {
                commonAddress[j] = id;
                switch (j) {
                    case 0:
                        detailedAddressProvince.setText(name);
                        break;
                    case 1:
                        detailedAddressCity.setText(name);
                        break;
                    case 2:
                        detailedAddressCounties.setText(name);
                        break;
                    default:
                        break;
                }
            } else {
                break;
            }
        }
    }
}
