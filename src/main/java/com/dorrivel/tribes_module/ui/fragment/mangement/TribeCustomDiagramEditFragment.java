/*
 * Shows a tribe's current custom image and lets the user replace it. init takes the tribe id and
 * image path from the arguments, and initData loads that path into the image view. Tapping the
 * image opens a cropping gallery; onActivityResult stores the chosen file's path and shows it.
 * Save uploads that file with the tribe id as a multipart form, broadcasts the path and pops the
 * fragment, or just pops it when imagePath is not a local file.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.TribeId;
import com.dorrivel.tribes_module.e.PictureSelectorHelper;
import com.dorrivel.tribes_module.remote.api.request.TribeTopicCalls;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TribeCustomDiagramEditFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.price)
    ImageView price;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Starts as whatever string the caller passed and is loaded by ImageLoader as is; after a pick
     * it holds a local file path, which saveDiagram tells apart with File.isFile.
     */
    private String imagePath = "";
    private String tribeId = "";

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
    }

    /**
     * The argument keys must match the ones init reads.
     */
    public static TribeCustomDiagramEditFragment newInstance(String tribeId, String imagePath) {
        Bundle args = new Bundle();
        args.putString("content_img_path", imagePath);
        args.putString("tribe_id", tribeId);
        TribeCustomDiagramEditFragment fragment = new TribeCustomDiagramEditFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_custom_diagram_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        imagePath = getArguments().getString("content_img_path");
        tribeId = getArguments().getString("tribe_id");
    }

    @Override
    public void initData() {
        setupToolbar();
        // Displays the image passed in before any pick is made.
        ImageLoader.with(getActivity())
                .asBitmap()
                .load(imagePath)
                .into(price);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CHOOSE_REQUEST with RESULT_OK is handled. Cancelled picks and other codes leave
        // imagePath unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used; an empty list would throw at get(0).
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    // The compressed copy is preferred; when it has no path, the original file's
                    // path is used.
                    imagePath = localMedia.getCompressPath();
                    if (TextUtils.isEmpty(imagePath)) {
                        imagePath = localMedia.getPath();
                    }
                    ImageLoader.withContext(getContext())
                            .asBitmap()
                            .load(imagePath)
                            .into(price);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads the local file imagePath points to. When it is not a local file (nothing was
     * picked), nothing is uploaded and the screen is closed.
     */
    private void saveDiagram() {
        // Nothing is uploaded unless a pick has produced a real file path, so an unchanged image
        // only closes the screen.
        if (TextUtils.isEmpty(imagePath) || !new File(imagePath).isFile()) {
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("p", JsonUtil.toJson(new TribeId(tribeId)));
        // The file is always sent under part name "content_img1" with the file name "image.jpg",
        // whatever its real format.
        builder.addFormDataPart("content_img1", "image.jpg", RequestBody.create(MultipartBody.FORM, new File(imagePath)));
        TribeTopicCalls.updateTribeBackground(this, builder.build(), new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Intent intent = new Intent();
                intent.setAction("tribe_info_edit");
                intent.putExtra("type", "tribe_edit_custom_diagram");
                // Receivers get the local file path, not a server URL.
                intent.putExtra("tribe_edit_custom_diagram", imagePath);
                getContext().sendBroadcast(intent);

                ToastUtil.showText("\u4fdd\u5b58\u6210\u529f");
                getActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }


    @OnClick({R.id.price, R.id.save_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.price) {
            // onActivityResult handles the returned pick only when it arrives with CHOOSE_REQUEST
            // and RESULT_OK.
            PictureSelectorHelper.openCropGalleryFromFragment(this, 10, 16);
        } else if (id == R.id.save_btn) {
            saveDiagram();
        }
    }
}
