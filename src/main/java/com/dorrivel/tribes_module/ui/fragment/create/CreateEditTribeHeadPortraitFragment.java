/*
 * Runs the logo step of the tribe flow: the user picks an image cropped to a square, and next
 * moves on to the additional-info step. A tap on the image opens the cropping gallery only when
 * camera and both storage permissions are already granted; otherwise it asks for them. The chosen
 * path and the logo changed flag are stored in the CreateEditTribeInfo held by
 * CreateTribeActivity. onResume reloads the preview from there, and the info step later uploads
 * the file. Next is refused until a logo path is set.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateEditTribeHeadPortraitFragment extends BaseFragment {
    @BindView(4142)
    ImageView tribeImg;
    @BindView(3664)
    Button next;
    @BindView(3103)
    Button back;

    /**
     * Created on the first successful next and reused afterwards, so returning here and pressing
     * next again shows the same instance with its state.
     */
    private CreateEditTribeAdditionalInfoFragment additionalInfoFragment;

    public static CreateEditTribeHeadPortraitFragment newInstance() {
        CreateEditTribeHeadPortraitFragment fragment = new CreateEditTribeHeadPortraitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_create_edit_tribe_head_portrait;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item's cropped path is kept; the flag makes submitInfo attach
                    // it as the logo part.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    ((CreateTribeActivity) getActivity()).getTribeInfo()
                            .setLogo(result.get(0).getCutPath());
                    ((CreateTribeActivity) getActivity()).getTribeInfo()
                            .setReEditLogo(true);
                    ImageLoader.withContext(getContext())
                            .asDrawable()
                            .load(result.get(0).getCutPath())
                            .into(tribeImg);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the shared info so the preview comes back after the view is recreated.
        if (!StringUtils.isEmpty(
                ((CreateTribeActivity) getActivity()).getTribeInfo().getLogo())) {
            ImageLoader.withContext(getContext()).asDrawable().load(
                    ((CreateTribeActivity) getActivity()).getTribeInfo().getLogo())
                    .into(tribeImg);
        }
    }

    @OnClick({3664, 3103, 4142})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tribe_img) {
            // All three permissions must be granted before the gallery opens.
            String[] perms =
                    {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};

            // When any permission is missing, the request below uses code 1011 with the rationale
            // text, and the gallery is not opened in that branch.
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                // A 2:2 crop aspect, so the logo is square.
                PictureSelectorHelper.openCropGalleryFromFragment(this, 2, 2);
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "要允许" + getString(R.string.iacu_app_name)
                                + "访问此设备的相机和访问本地存储。", 1011,
                        perms);
            }
        } else if (id == R.id.next) {
            // A logo is required before moving on; the info step uploads it only when the changed
            // flag is set.
            if (!StringUtils.isEmpty(
                    ((CreateTribeActivity) getActivity()).getTribeInfo().getLogo())) {
                FragmentTransaction transaction =
                        getActivity().getSupportFragmentManager().beginTransaction();
                if (additionalInfoFragment == null) {
                    additionalInfoFragment = CreateEditTribeAdditionalInfoFragment.newInstance();
                }
                // Same transaction as the cover step: replace and add to the back stack, so back
                // from the info step returns here.
                transaction.replace(R.id.container, additionalInfoFragment, "");
                transaction.addToBackStack("");
                transaction.commitAllowingStateLoss();
            } else {
                ToastUtil.showText("请上传部落头像");
            }
        } else if (id == R.id.back) {
            // Unlike the cover step's immediate pop, this pop is scheduled, so the screen changes
            // after the call returns.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
