/*
 * Runs the cover-image step of the tribe flow: the user picks an image cropped to 16:9, and next
 * moves on to the additional-info step. The picked path and the shop-image changed flag go into
 * the CreateEditTribeInfo held by CreateTribeActivity; the info step later uploads from there, and
 * onResume reloads the preview from it. Next is refused until a cover path is set.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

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

public class CreateEditTribeBackgroundFragment extends BaseFragment {
    @BindView(4139)
    ImageView tribeBg;
    @BindView(3664)
    Button next;
    @BindView(3103)
    Button back;

    /**
     * Created on the first successful next and reused afterwards, so pressing next again shows the
     * same instance with its state.
     */
    private CreateEditTribeAdditionalInfoFragment additionalInfoFragment;

    public static CreateEditTribeBackgroundFragment newInstance() {
        CreateEditTribeBackgroundFragment fragment = new CreateEditTribeBackgroundFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_create_edit_tribe_background;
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
                    // Only the first selected item is used, and its cropped path is taken because
                    // the gallery was opened with a crop ratio. Setting the flag makes submitInfo
                    // attach the file as the shop_img part.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    ((CreateTribeActivity) getActivity()).getTribeInfo()
                            .setShopImg(result.get(0).getCutPath());
                    ((CreateTribeActivity) getActivity()).getTribeInfo()
                            .setReEditShopImg(true);
                    ImageLoader.withContext(getContext())
                            .asDrawable()
                            .load(result.get(0).getCutPath())
                            .into(tribeBg);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the shared info so a cover chosen earlier shows again after the view is
        // recreated.
        if (!StringUtils.isEmpty(
                ((CreateTribeActivity) getActivity()).getTribeInfo().getShopImg())) {
            ImageLoader.with(getActivity()).asDrawable().load(
                    ((CreateTribeActivity) getActivity()).getTribeInfo().getShopImg())
                    .into(tribeBg);
        }
    }

    @OnClick({4139, 3664, 3103})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tribe_bg) {
            // Opens the cropping gallery with a 16:9 aspect; the result comes back through
            // onActivityResult.
            PictureSelectorHelper.openCropGalleryFromFragment(this, 16, 9);
        } else if (id == R.id.next) {
            if (StringUtils.isEmpty(
                    ((CreateTribeActivity) getActivity()).getTribeInfo().getShopImg())) {
                ToastUtil.showText("请上传部落封面");
            } else {
                FragmentTransaction transaction =
                        getActivity().getSupportFragmentManager().beginTransaction();
                if (additionalInfoFragment == null) {
                    additionalInfoFragment = CreateEditTribeAdditionalInfoFragment.newInstance();
                }
                // Replace plus addToBackStack lets back from the info step return to this screen.
                // commitAllowingStateLoss does not throw if the activity state has already been
                // saved.
                transaction.replace(R.id.container, additionalInfoFragment, "");
                transaction.addToBackStack("");
                transaction.commitAllowingStateLoss();
            }
        } else if (id == R.id.back) {
            // The immediate pop runs the back-stack change before this call returns.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
