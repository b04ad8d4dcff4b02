/*
 * Runs the last step of the create-or-edit tribe flow: industry, region and introduction, then
 * sends everything gathered in the host activity's shared CreateEditTribeInfo as one multipart
 * request. On init it takes that shared object from CreateTribeActivity and requests the category
 * list. A successful response builds a two-level name list on a background thread and creates the
 * picker, and a tap on area shows the picker once both are ready. Picker choices, typed fields and
 * images picked in earlier steps all land in the shared object, which onResume reads back into the
 * views. The next button and the keyboard action both run the same validation and upload.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.KeyboardUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.remote.api.request.TribeCircleCalls;
import com.dorrivel.tribes_module.remote.api.request.TribeTopicCalls;
import com.dorrivel.tribes_module.region.bean.AddressListResponse;
import com.dorrivel.tribes_module.region.bean.RegionInfo2;
import com.dorrivel.tribes_module.region.bean.RegionSelection;
import com.dorrivel.tribes_module.data.request.tribe.CreateEditTribeInfo;
import com.dorrivel.tribes_module.data.request.tribe.UploadUpdateTribeInfo;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 创建或编辑部落额外信息
 */
public class CreateEditTribeAdditionalInfoFragment extends BaseFragment
        implements TextView.OnEditorActionListener {
    @BindView(3440)
    UnPasteFormatEditText industry;
    @BindView(3088)
    TextView area;
    @BindView(3127)
    UnPasteFormatEditText briefIntroduction;
    @BindView(3664)
    Button next;
    @BindView(3103)
    Button back;

    /**
     * Owned by the host activity and shared with the image steps; onResume and submitInfo read it,
     * so init must run first.
     */
    private CreateEditTribeInfo tribeInfo;
    private OptionsPickerView picker;
    /**
     * Set by a failed category request; the next tap on area clears it and requests again.
     */
    private boolean categoriesFailed;
    /**
     * Written by the background thread once both name lists are filled, and read on the UI thread
     * before the picker is shown; volatile so that write is seen there.
     */
    private volatile boolean categoriesReady;
    /**
     * First-level entries, each holding its children; only the background thread in
     * showCategoryPicker fills it.
     */
    private ArrayList<RegionSelection> categories = new ArrayList<>();
    /**
     * Parallel to categories: index i holds the name of categories[i], and secondLevelNames[i]
     * holds its children's names, which is the shape the picker's linked columns take.
     */
    private ArrayList<String> firstLevelNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> secondLevelNames = new ArrayList<>();

    /**
     * Requests the category list. On error picker stays null, tapping area shows "点击过快" and
     * makes the request again.
     */
    private void loadCategories() {
        TribeCircleCalls.requestCircleInfo(this, new BaseResultCallback<AddressListResponse>() {
            @Override
            public void onSuccess(AddressListResponse response) {
                showCategoryPicker(response.addressList);
            }

            @Override
            public void onError(RequestResultException e) {
                categoriesFailed = true;
            }
        });
    }

    /**
     * Groups the flat list into two levels. An entry whose regionType is "1" starts a new group,
     * and any other entry is added to each group whose regionId equals its parentId. Only groups
     * already seen are matched, so a child is placed only if its parent comes earlier in the list.
     * For example, [A(type 1, id 5), x(parent 5), y(parent 5)] gives firstLevelNames [A] and
     * secondLevelNames [[x, y]]. The grouping runs off the UI thread while the picker is built at
     * once; onViewClicked waits for categoriesReady before handing the lists over.
     */
    private void showCategoryPicker(final List<RegionInfo2> re) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < re.size(); i++) {
                    if (re.get(i).regionType.equals("1")) {
                        RegionSelection regionSelection = new RegionSelection();
                        regionSelection.setRegion(re.get(i));
                        regionSelection.setRegions(new ArrayList<>());
                        categories.add(regionSelection);
                    } else {
                        for (int j = 0; j < categories.size(); j++) {
                            if (categories.get(j).getRegion().regionId
                                    .equals(re.get(i).parentId)) {
                                categories.get(j).getRegions().add(re.get(i));
                            }
                        }
                    }
                }
                for (int i = 0; i < categories.size(); i++) {
                    firstLevelNames.add(categories.get(i).getRegion().regionName);
                    ArrayList<String> second = new ArrayList<>();
                    for (int j = 0; j < categories.get(i).getRegions().size(); j++) {
                        second.add(categories.get(i).getRegions().get(j).regionName);
                    }
                    secondLevelNames.add(second);
                }
                categoriesReady = true;
            }
        }).start();

        // Linked columns make the second column show the children of the chosen first entry; the
        // selection starts at the first item in each column.
        picker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

            // Only the first two indices are used. The region is stored as "first-second", or
            // "first" alone when the entry has no children. For
            // example, firstLevelNames ["A"] and secondLevelNames [["x","y"]] with options (0, 1)
            // give "A-y".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                StringBuffer sb = new StringBuffer();
                sb.append(firstLevelNames.get(options1));
                if (options2 < secondLevelNames.get(options1).size()) {
                    sb.append("-");
                    sb.append(secondLevelNames.get(options1).get(options2));
                }
                tribeInfo.region = sb.toString();
                area.setText(sb.toString());
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.colorAccent))
                .setBgColor(Color.WHITE)
                .setContentTextSize(15)
                .setLinkage(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();
    }

    /**
     * Validates, copies the typed values into the shared info and uploads. Industry must contain
     * non-space text, though it is stored untrimmed, and a region must have been picked; the
     * introduction may be empty. The checks run in that order and only the first failure is shown.
     */
    private void submitInfo() {
        String ind = industry.getText().toString();
        String cont = briefIntroduction.getText().toString();
        if (StringUtils.isEmpty(ind.trim())) {
            ToastUtil.showText("所属行业不能为空");
        } else if (StringUtils.isEmpty(tribeInfo.region)) {
            ToastUtil.showText("请选择地区");
        } else {
            tribeInfo.industry = ind;
            tribeInfo.content = cont;
            // The form always carries part "p" with the text fields as JSON; image files are
            // attached only when an earlier step marked them as changed.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // Re-editing includes the tribe id; creating passes name, industry, content and
            // region, in that order, to the other constructor.
            if (tribeInfo.isReEdit()) {
                UploadUpdateTribeInfo updateTribe = new UploadUpdateTribeInfo(
                        tribeInfo.tribeId, tribeInfo.name, tribeInfo.industry, tribeInfo.region,
                        tribeInfo.content);
                builder.addFormDataPart("p", JsonUtil.toJson(updateTribe));
            } else {
                UploadUpdateTribeInfo updateTribe = new UploadUpdateTribeInfo(
                        tribeInfo.name, tribeInfo.industry, tribeInfo.content, tribeInfo.region);
                builder.addFormDataPart("p", JsonUtil.toJson(updateTribe));
            }
            if (tribeInfo.isReEditLogo()) {
                builder.addFormDataPart("logo", "image.jpg",
                        RequestBody.create(MultipartBody.FORM, new File(tribeInfo.getLogo())));
            }
            if (tribeInfo.isReEditShopImg()) {
                builder.addFormDataPart("shop_img", "image.jpg",
                        RequestBody.create(MultipartBody.FORM, new File(tribeInfo.getShopImg())));
            }

            // Both endpoints use this callback. Success opens the result screen with type 0 and
            // finishes the whole host activity; failure only shows the server's message and leaves
            // the form as it is.
            BaseResultCallback<String> callback = new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    Intent intent = new Intent(getContext(), CreateTribeResultActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    getActivity().finish();
                }

                @Override
                public void onError(RequestResultException e) {
                    ToastUtil.showText(e.getErrorMessage());
                }
            };
            // The re-edit flag picks the endpoint as well as the JSON shape above.
            if (tribeInfo.isReEdit()) {
                TribeTopicCalls.updateTribeBackground(this, builder.build(), callback);
            } else {
                TribeTopicCalls.createTribe(this, builder.build(), callback);
            }

        }
    }

    /**
     * The arguments bundle is empty; all input comes from the host activity.
     */
    public static CreateEditTribeAdditionalInfoFragment newInstance() {
        CreateEditTribeAdditionalInfoFragment fragment = new CreateEditTribeAdditionalInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_create_edit_tribe_additional_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The cast requires CreateTribeActivity as the host. Starting the category request here
        // means it is already in flight before the area view can be tapped.
        tribeInfo = ((CreateTribeActivity) getActivity()).getTribeInfo();
        loadCategories();
    }

    @Override
    public void initData() {
        industry.setOnEditorActionListener(this);
        briefIntroduction.setOnEditorActionListener(this);
    }

    /**
     * Dispatches by view id; the binding class wires these same three views to this method.
     */
    @OnClick({3088, 3664, 3103})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.area) {
            // The keyboard is hidden first so it does not cover the picker.
            KeyboardUtil.hideKeyboard(getActivity(), getView());
            // picker stays null until the category request succeeds, and is shown only once the
            // lists are filled. The lists are passed again on
            // every tap, so the names present at that moment are shown.
            if (picker != null && categoriesReady) {
                picker.setPicker(firstLevelNames, secondLevelNames);
                picker.show();
            } else {
                if (categoriesFailed) {
                    categoriesFailed = false;
                    loadCategories();
                }
                ToastUtil.showText("点击过快");
            }
        } else if (id == R.id.next) {
            submitInfo();
        } else if (id == R.id.back) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A throttled keyboard action returns false, so the event counts as not consumed.
        if (ClickThrottle.isFastClick()) {
            return false;
        }
        switch (actionId) {
            // Enter on a hardware key arrives as UNSPECIFIED, so it submits just like Done.
            case EditorInfo.IME_ACTION_UNSPECIFIED:
            case EditorInfo.IME_ACTION_DONE:
                submitInfo();
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the views from the shared info each time the fragment comes back, so values
        // survive a back-stack round trip; empty values leave whatever the view already shows.
        if (!StringUtils.isEmpty(tribeInfo.industry)) {
            industry.setText(tribeInfo.industry);
        }
        if (!StringUtils.isEmpty(tribeInfo.region)) {
            area.setText(tribeInfo.region);
        }
        if (!StringUtils.isEmpty(tribeInfo.content)) {
            briefIntroduction.setText(tribeInfo.content);
        }
    }
}
