/*
 * Bottom-anchored dialog that lets the user pick and crop an image and upload it as a logo or a
 * background image. The "update_avatar_type" argument holds a string resource id that both labels
 * the update button and chooses the image type and crop settings. Tapping update checks camera and
 * storage permissions and opens the cropping gallery; the result comes back through
 * onActivityResult, which keeps the file and starts the multipart upload. On success the optional
 * OnUpdateSuccessListener is notified and the dialog closes. On failure the error message is shown
 * and the dialog also closes.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.AvatarParams;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DimenUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class UpdateAvatarDialogFragment extends DialogFragment {
    @BindView(R.id.update)
    Button update;
    Unbinder unbinder;

    /**
     * Either R.string.update_avatar, the default, or R.string.update_image selects an upload type;
     * any other id leaves the update button with no effect.
     */
    private int updateType;
    private File avatarFile;
    /**
     * Set in onViewClicked before the gallery opens, so it is already known when the crop result
     * triggers uploadAvatar.
     */
    private String imageType;
    /**
     * Inflated once and reused if the view is recreated; ButterKnife rebinds it each time in
     * onCreateView.
     */
    private View rootView;

    private OnUpdateSuccessListener successListener;

    private void initData(){
        updateType = getArguments().getInt("update_avatar_type", R.string.update_avatar);
        // setText(int) treats updateType as a resource id, so the argument must name a real string
        // resource.
        update.setText(updateType);
    }

    private void initEvent(){

    }

    public static UpdateAvatarDialogFragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("update_avatar_type", type);
        UpdateAvatarDialogFragment fragment = new UpdateAvatarDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void uploadAvatar(){
        // Without a cropped file there is nothing to send.
        if (avatarFile == null){
            return;
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class).updateAvatar(
                        RequestBody.create(MediaType.parse("multipart/form-data"),JsonUtil.toJson(new AvatarParams(imageType))),
                        RequestBody.create(MediaType.parse("image/jpg"),avatarFile) ), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showResource(R.string.modify_success);
                        // The picker's cached image files are deleted only after a successful
                        // upload.
                        PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
                        if (successListener != null){
                            successListener.onSuccess();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                        dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves avatarFile untouched and uploads
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0){
                Log.e(TAG, "onActivityResult: " + ((LocalMedia) selectList.get(0)).getCutPath() );
                // Only the cropped path of the first selected item is used.
                avatarFile = new File(((LocalMedia) selectList.get(0)).getCutPath());
                uploadAvatar();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title is removed before the content view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_fragment_tribe_update_avatar, container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, which runs before this.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // Example: a 1080 px wide screen at density 3 gives 1080 - 90 = 990 px, leaving a 30 dp
        // margin across the width.
        params.width = displayMetrics.widthPixels
                - DimenUtil.dp2px(getContext(), 30.0F);
        getDialog().getWindow().setAttributes(params);

        // The transparent window background lets the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @OnClick({R.id.cancel, R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.update:
                String[] perms = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
                // Without all three permissions this tap only requests them with code 101 and
                // opens no gallery.
                if (EasyPermissions.hasPermissions(getActivity(), perms)){
                    // The logo and background paths differ only in imageType and the last two
                    // numbers passed to openCropGallery.
                    if (updateType == R.string.update_avatar){
                        imageType = "logo";
                        PictureSelectorUtils.openCropGallery(UpdateAvatarDialogFragment.this,
                                2, 2);
                    } else if (updateType == R.string.update_image){
                        imageType = "background";
                        PictureSelectorUtils.openCropGallery(UpdateAvatarDialogFragment.this,
                                2, 1);
                    }
                }else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, "要允许" + getString(R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。",
                            101, perms);
                }
                break;
        }
    }

    /**
     * Optional; when none is set, a successful upload simply closes the dialog.
     */
    public void setOnUpdateSuccessListener(OnUpdateSuccessListener successListener) {
        this.successListener = successListener;
    }

    public interface OnUpdateSuccessListener {
        void onSuccess();
    }
}
