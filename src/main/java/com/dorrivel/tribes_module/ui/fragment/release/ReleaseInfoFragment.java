/*
 * Builds a form fragment that composes and publishes either a tribe activity or an announcement,
 * picking the variant by comparing the "type" argument with two string resource ids. init and
 * initData read the tribe and record ids from the host activity's intent and configure the views.
 * They then load an existing record for editing or, for a new activity, a saved server draft, and
 * both paths feed fillForm. Input collects in fields: editor HTML in content, a cropped cover file
 * in coverPath, recipients in selectedMembers. checkAndSubmit validates these and submitContent
 * posts them as a multipart form. On success the matching management list opens and the host
 * finishes, and back presses go through interceptBack, which can offer to save or delete an
 * activity draft.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.ui.view.FontSelectDialog;
import com.dorrivel.lib.ui.view.MessageDialog;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.adapter.ReleaseInfoAdapter;
import com.dorrivel.tribes_module.api.TribeTopicPublishService;
import com.dorrivel.tribes_module.data.request.release.ActivityBackParam;
import com.dorrivel.tribes_module.data.request.release.SaveActivitiesParams;
import com.dorrivel.tribes_module.data.request.release.SaveNoticeParams;
import com.dorrivel.tribes_module.data.request.release.TribeIdsParams;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.data.response.release.ActivityResponse;
import com.dorrivel.tribes_module.data.response.release.NoticeResponse;
import com.dorrivel.tribes_module.data.result.RichImagePath;
import com.dorrivel.tribes_module.ui.activity.management.ActivitiesManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.management.AnnouncementsManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReceiveAnnouncementSelectListActivity;
import com.dorrivel.tribes_module.ui.view.editor.RichEditor;

import io.reactivex.Flowable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the click listener for both rich-editor toolbars and as the listener for the font style
 * dialog, so toolbar positions and font choices are all dispatched here.
 */
public class ReleaseInfoFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, FontSelectDialog.OnFontSelectedListener {
    @BindView(4097)
    UnPasteFormatEditText titleName;

    /**
     * Each entry is a resource id that setupViews turns into one toolbar item; onItemClick acts on
     * item position, so reordering this array changes what each button does.
     */
    @BindArray(85)
    TypedArray richEditorMenu;

    @BindView(3301)
    RichEditor editorView;

    //活动时间选择
    @BindView(3238)
    RelativeLayout dayLayout;

    @BindView(3984)
    TextView startTime;
    @BindView(3319)
    TextView endTime;

    @BindView(3448)
    SwitchButton isLongTerm;

    @BindView(3223)
    ImageView coverImg;

    @BindView(3224)
    TextView coverText;

    /**
     * Toggling this shows or hides receptionStaff through the listener in initEvent, and
     * submitContent sends selected recipients only while it is checked.
     */
    @BindView(3804)
    SwitchButton receptionBtn;
    @BindView(3805)
    RelativeLayout receptionStaff;

    @BindView(3824)
    LinearLayout releaseReceptionLayout;
    /**
     * Sent as "1" when checked and "0" otherwise, and fillForm checks it when the loaded display
     * value is 1.
     */
    @BindView(4288)
    SwitchButton whetherPublicSwitch;

    //长期活动布局
    @BindView(3546)
    RelativeLayout longTermLayout;
    @BindView(3821)
    Button releaseButton;

    @BindView(3878)
    RecyclerView rvRichEditorMenu;

    /**
     * Shares one adapter with rvRichEditorMenu, so both toolbars show the same items and fire the
     * same onItemClick; it is revealed as a sticky copy once the original scrolls away.
     */
    @BindView(3879)
    RecyclerView rvRichEditorMenuCopy;
    @BindView(3659)
    NestedScrollView nestedScrollView;
    @BindView(3519)
    LinearLayout llCopyMenu;
    @BindView(3562)
    TextView memberNumTv;
    @BindString(5268)
    String selectMemberNumHint;
    @BindView(3756)
    ImageView picture;
    /**
     * Holds a string resource id, either R.string.release_activities or
     * R.string.release_announcement, compared directly everywhere; any other value skips every
     * type-specific branch.
     */
    private int releaseType;
    private String tribeId;
    /**
     * Empty string for a new record and the server id when editing; it goes into every save
     * request and picks the success message.
     */
    private String releaseId;
    private ReleaseInfoAdapter richEditorMenuAdapter = new ReleaseInfoAdapter();
    private FontSelectDialog styleDialog;

    /**
     * Mirrors the editor's HTML through the text-change listener and is overwritten by fillForm,
     * so validation and submit read this field rather than the editor view.
     */
    private String content = "";
    /**
     * coverUrl comes from a loaded record and coverPath is a local cropped file; submit needs at
     * least one, but only coverPath is uploaded as a file part.
     */
    private String coverUrl = "";
    private String coverPath = "";
    //是否正在选择编辑器的图片
    private boolean pickingEditorImage = false;

    /**
     * Built on first use by showDraftDialog and reused for later back presses.
     */
    private MessageDialog draftDialog;

    /**
     * Both hold midnight of the chosen day as parsed by dateFormat, and are used only for the
     * start-not-after-end checks; the request sends the text of the date views instead.
     */
    private long startTimeMillis = 0;
    private long endTimeMillis = 0;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private List<TribeMemberInfo> selectedMembers = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_release_info;
    }

    /**
     * type must be one of the two release string resource ids; it is stored under "type" and read
     * back in initData.
     */
    public static ReleaseInfoFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        ReleaseInfoFragment fragment = new ReleaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads the tribe id from the host activity's intent; every request and both follow-up
        // screens reuse it.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void initData() {
        // releaseType comes from the fragment arguments, while the record id comes from the host
        // intent and is normalised to "" so later emptiness checks have one form.
        releaseType = getArguments().getInt("type");
        releaseId = getActivity().getIntent().getStringExtra("id");
        if (StringUtils.isEmpty(releaseId)) {
            releaseId = "";
        }

        // setupViews runs before any load because it resets both dates to today; running it after
        // fillForm would overwrite loaded dates with today's.
        setupViews();
        // A non-empty id means editing, so the record is fetched; a new activity instead restores
        // any saved draft, and a new announcement starts blank.
        if (!StringUtils.isEmpty(releaseId)) {
            loadReleaseDetail();
        } else if (releaseType == R.string.release_activities) {
            loadActivityDetail();
        }
    }

    private void setupViews() {
        editorView.setFontSize(3);
        editorView.setEditorHeight(200);
        editorView.setEditorFontColor(Color.BLACK);
        editorView.setPadding(10, 10, 10, 10);
        if (releaseType == R.string.release_activities) {
            titleName.setHint(getString(R.string.activities_title_hint));
            dayLayout.setVisibility(View.VISIBLE);
            longTermLayout.setVisibility(View.VISIBLE);
            coverText.setText("活动封面图");
            editorView.setPlaceholder(getString(R.string.activities_content_hint));
            // Formats today and parses it back, giving midnight of today for both values; equal
            // start and end pass the later checks, so a same-day activity is valid.
            endTimeMillis = startTimeMillis = DateUtil.parseMillis(DateUtil.today(dateFormat), dateFormat);
            startTime.setText(DateUtil.today(dateFormat));
            endTime.setText(DateUtil.today(dateFormat));
        } else if (releaseType == R.string.release_announcement) {
            titleName.setHint(getString(R.string.announcement_title_hint));
            dayLayout.setVisibility(View.GONE);
            longTermLayout.setVisibility(View.GONE);
            coverText.setText("公告封面图");
            editorView.setPlaceholder(getString(R.string.announcement_content_hint));
            // Only the announcement form shows the recipient section; the activity form leaves it
            // in its layout default state.
            releaseReceptionLayout.setVisibility(View.VISIBLE);
        }

        List<Integer> menuList = new ArrayList<>();
        for (int i = 0; i < richEditorMenu.length(); ++i) {
            // A missing resource at index i yields 0, which still becomes a toolbar item and keeps
            // later positions aligned.
            menuList.add(richEditorMenu.getResourceId(i, 0));
        }
        richEditorMenuAdapter.setNewData(menuList);
        richEditorMenuAdapter.setOnItemClickListener(this);
        rvRichEditorMenu.setAdapter(richEditorMenuAdapter);
        rvRichEditorMenuCopy.setAdapter(richEditorMenuAdapter);
        styleDialog = new FontSelectDialog(getContext());
        styleDialog.setOnFontSelectedListener(ReleaseInfoFragment.this);
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the copied toolbar once the scroll offset passes the original toolbar's
                // top; for example, with the toolbar's top at 400 px, scrollY 401 shows the copy
                // and 400 hides it.
                if (scrollY > rvRichEditorMenu.getTop()) {
                    if (llCopyMenu.getVisibility() == View.GONE) {
                        llCopyMenu.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (llCopyMenu.getVisibility() == View.VISIBLE) {
                        llCopyMenu.setVisibility(View.GONE);
                    }

                }
            }
        });
        editorView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires on both gaining and losing focus and always returns the scroll view to the
                // top, which also hides the copied toolbar through the scroll listener.
                nestedScrollView.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void initEvent() {
        editorView.setOnTextChangeListener(new RichEditor.TextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Called on every edit, so content always holds the latest editor HTML for
                // validation and submit.
                content = text;
            }
        });
        receptionBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                receptionStaff.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        isLongTerm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A long-term activity hides the date row, but the date texts are still sent and
                // fillForm still sets them.
                dayLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
    }

    @OnClick({3984, 3319, 3821, 3223, 3805})
    public void onViewClicked(View view) {
        // Dispatches by view id; each bound id maps to one action, and ids with no branch do
        // nothing.
        if (view.getId() == R.id.start_time) {
            showDatePicker(R.id.start_time);
        } else if (view.getId() == R.id.end_time) {
            showDatePicker(R.id.end_time);
        } else if (view.getId() == R.id.reception_staff) {
            // Only the recipient picker is throttled, which guards against starting the selection
            // screen twice on a quick double tap.
            if (ClickThrottle.isFastClick()) return;
            //选择接收人员
            Intent intent = new Intent(getContext(), ReceiveAnnouncementSelectListActivity.class);
            intent.putExtra("tribe_id", tribeId);
            // Passes the current selection so the list can show it; the returned list replaces it
            // wholesale in onActivityResult.
            intent.putParcelableArrayListExtra("receive_announcement_select", (ArrayList<? extends Parcelable>) selectedMembers);
            startActivityForResult(intent, REQUEST_RECEIVE_SELECT);
        } else if (view.getId() == R.id.cover_img) {
            // Clearing the flag routes the picker result to the cover; the crop is fixed at a
            // 16:10 aspect.
            pickingEditorImage = false;
            PictureSelectorUtils.openCropGallery(ReleaseInfoFragment.this, 16, 10);
        } else if (view.getId() == R.id.release_button) {
            checkAndSubmit();
        }

    }


    /**
     * 提交检查
     */
    private void checkAndSubmit() {
        // Checks run in order: title, editor text, dates and cover. The first failure shows a
        // type-specific hint and stops, so at most one message appears per tap.
        String title = titleName.getText().toString().trim();
        String content = this.content.trim();
        if (StringUtils.isEmpty(title)) {
            ToastUtil.showResource(releaseType == R.string.release_activities ?
                    R.string.activities_title_hint : R.string.announcement_title_hint);
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showResource(releaseType == R.string.release_activities ?
                    R.string.activities_content_hint : R.string.announcement_content_hint);
            return;
        }
        // Dates are checked only for a non-long-term activity, and equal dates pass; for example,
        // start and end both today is accepted.
        if (releaseType == R.string.release_activities && !isLongTerm.isChecked()) {
            if (releaseType == R.string.release_activities && (startTimeMillis > endTimeMillis)) {
                ToastUtil.showText("结束时间必须大于发布的日期");
                return;
            }
        }
        // Either a newly picked file or a cover URL from a loaded record satisfies this check.
        if (StringUtils.isEmpty(coverPath) && StringUtils.isEmpty(coverUrl)) {
            ToastUtil.showResource(releaseType == R.string.release_activities ?
                    R.string.activities_cover_hint : R.string.announcement_cover_hint);
            return;
        }
        submitContent(title, content);
    }


    /**
     * Builds a multipart form whose "p" part is the JSON of the type's params, optionally adds a
     * cover file, and posts it to the type's save endpoint.
     */
    private void submitContent(String title, String content) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);

        if (releaseType == R.string.release_announcement) {
            SaveNoticeParams saveNoticeParams;
            List<String> list = new ArrayList<>();
            // With the recipient switch off, an empty id list is sent even if members were
            // selected earlier.
            if (receptionBtn.isChecked()) {
                for (int i = 0; i < selectedMembers.size(); i++) {
                    list.add(selectedMembers.get(i).memberId);
                }
            }
            saveNoticeParams = new SaveNoticeParams(releaseId, tribeId, title, content,
                    list, whetherPublicSwitch.isChecked() ? "1" : "0");
            requestBodyBuilder.addFormDataPart("p", JsonUtil.toJson(saveNoticeParams));
        } else if (releaseType == R.string.release_activities) {
            SaveActivitiesParams activitiesParams;
            // Dates come from the view text in yyyy-MM-dd form, not from the millisecond fields.
            activitiesParams = new SaveActivitiesParams(releaseId, tribeId, title, content,
                    startTime.getText().toString().trim(), endTime.getText().toString().trim(),
                    whetherPublicSwitch.isChecked() ? "1" : "0", isLongTerm.isChecked() ? "1" : "0");

            requestBodyBuilder.addFormDataPart("p", JsonUtil.toJson(activitiesParams));
        }

        // The file part is added only for a newly picked local cover; a record loaded with only
        // coverUrl is resubmitted without one. The part name depends on the type, and the filename
        // is always image.jpg.
        if (!StringUtils.isEmpty(coverPath)) {
            RequestBody bodyForm = RequestBody.create(MultipartBody.FORM, new File(coverPath));
            if (releaseType == R.string.release_announcement) {
                requestBodyBuilder.addFormDataPart("title_img", "image.jpg", bodyForm);
            } else if (releaseType == R.string.release_activities) {
                requestBodyBuilder.addFormDataPart("banner_img", "image.jpg", bodyForm);
            }
        }
        if (releaseType == R.string.release_activities) {
            postRequest(RetrofitFactory.createService(TribeTopicPublishService.class).saveActivity(requestBodyBuilder.build()));
        } else if (releaseType == R.string.release_announcement) {
            postRequest(RetrofitFactory.createService(TribeTopicPublishService.class).saveNotice(requestBodyBuilder.build()));
        }
    }

    /**
     * Shows a loading indicator bound to this fragment and disables retry. Success leaves the
     * screen, while an error only shows the server message and keeps the form as it is.
     */
    public void postRequest(Flowable<HttpResult<String>> request) {

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(request, this)
                .setRetryEnabled(false)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        onReleaseSucceeded();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    private void onReleaseSucceeded() {
        // An empty releaseId means a new record, so the message tells a publish apart from an
        // edit.
        ToastUtil.showText(StringUtils.isEmpty(releaseId) ? "发布成功" : "修改成功");
        Intent intent = null;
        if (releaseType == R.string.release_activities) {
            intent = new Intent(getContext(), ActivitiesManagementListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (releaseType == R.string.release_announcement) {
            intent = new Intent(getContext(), AnnouncementsManagementListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        }
        // The intent stays null only for an unrecognised releaseType, and in that case the host
        // stays open.
        if (intent != null) {
            startActivity(intent);
            getActivity().finish();
        }

    }


    /**
     * Cover and editor images share this request code, so onActivityResult relies on
     * pickingEditorImage to tell them apart.
     */
    private static final int REQUEST_SELECT_PICTURE = PictureConfig.CHOOSE_REQUEST;
    /**
     * Identifies the recipient selection screen's result in onActivityResult.
     */
    private static final int REQUEST_RECEIVE_SELECT = 18;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the cover and the selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PICTURE:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //判断是编辑器中插入图片还是封面图
                    if (pickingEditorImage) {
                        uploadEditorImage(selectList);
                    } else {
                        // Only the first selected item is used, and its crop output path becomes
                        // the cover and the preview.
                        coverPath = selectList.get(0).getCutPath();
                        Glide.with(this).load(selectList.get(0).getCutPath())
                                .into(coverImg);
                    }
                    break;

                case REQUEST_RECEIVE_SELECT:
                    // Replaces the selection with the returned list, and the hint string is
                    // formatted with its size; for example, three members give the hint with 3.
                    selectedMembers = data.getParcelableArrayListExtra("receive_announcement_select");
                    memberNumTv.setText(String.format(selectMemberNumHint, selectedMembers.size()));
                    break;
            }
        }
    }


    /**
     * Uploads the first selected image from its original path, not a crop, as an image/jpg body.
     * On success the returned server path is inserted into the editor with "image_tag" as its alt
     * text, and on error only a toast appears.
     */
    private void uploadEditorImage(List<LocalMedia> selectedList) {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(
                        RetrofitFactory.createService(TribeTopicPublishService.class)
                                .uploadEditorImage(RequestBody.create(
                                        MediaType.parse("image/jpg"),
                                        new java.io.File(selectedList.get(0).getPath())
                                )),
                        this)
                .setRetryEnabled(false)
                .execute(new BaseResultCallback<RichImagePath>() {
                    @Override
                    public void onSuccess(RichImagePath richImagePath) {
                        editorView.insertImage(richImagePath.filePath, "image_tag");
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions follow the order of richEditorMenu: 0 to 2 are undo, redo and the style
        // dialog; 3 to 7 set font sizes 1 to 5; 8 to 11 set inline styles; 12 inserts an image; 13
        // inserts a link; 14 to 17 set alignment and bullets. Any other position does nothing.
        switch (position) {
            case 0:
                editorView.undo();
                break;
            case 1:
                editorView.redo();
                break;
            case 2:
                styleDialog.show();
                break;
            case 3:
                editorView.setFontSize(1);
                break;
            case 4:
                editorView.setFontSize(2);
                break;
            case 5:
                editorView.setFontSize(3);
                break;
            case 6:
                editorView.setFontSize(4);
                break;
            case 7:
                editorView.setFontSize(5);
                break;
            case 8:
                editorView.setBold();
                break;
            case 9:
                editorView.setItalic();
                break;
            case 10:
                editorView.setUnderline();
                break;
            case 11:
                editorView.setStrikeThrough();
                break;
            case 12:
                // The flag must be set before the gallery opens so the shared result code is
                // routed to uploadEditorImage instead of the cover.
                pickingEditorImage = true;
                PictureSelectorUtils.openGallery(ReleaseInfoFragment.this, false);
                break;
            case 13:
                // The link layout is inflated fresh each time, so the fields start empty; confirm
                // inserts the address and title exactly as typed, even if empty.
                final View linkView = LayoutInflater.from(getContext()).inflate(R.layout.setting_hyperlinks, null);
                final UnPasteFormatEditText linkTitle = linkView.findViewById(R.id.link_hint);
                final UnPasteFormatEditText linkAddress = linkView.findViewById(R.id.link);
                MessageDialog.Builder linkBuilder = new MessageDialog.Builder(getContext());
                linkBuilder.setContentView(linkView)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                editorView.insertLink(linkAddress.getText().toString(), linkTitle.getText().toString());
                            }
                        })
                        .create().show();
                break;
            case 14:
                editorView.setAlignLeft();
                break;
            case 15:
                editorView.setAlignCenter();
                break;
            case 16:
                editorView.setAlignRight();
                break;
            case 17:
                editorView.setBullets();
                break;
        }
    }

    /**
     * Fetches this tribe's saved activity draft; a null payload leaves the form with setupViews
     * defaults, and an error only shows a toast.
     */
    private void loadActivityDetail() {
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class)
                                .getActivityBack(JsonUtil.toJson(
                                        new ActivityBackParam(tribeId)
                                )),
                        this)
                .setRetryEnabled(false)
                .execute(new BaseResultCallback<ActivityResponse.ActivityInfo>() {
                    @Override
                    public void onSuccess(ActivityResponse.ActivityInfo data) {
                        if (data != null) {
                            fillForm(data.name, data.content, data.startTime,
                                    data.endTime, data.bannerImg, data.display,data.showLong);
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Loads the record named by releaseId for the current type and passes its fields to fillForm;
     * the announcement path adds its recipients afterwards.
     */
    private void loadReleaseDetail() {
        if (releaseType == R.string.release_activities) {
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class)
                                    .getActivityDetail(JsonUtil.toJson(
                                            new TribeIdsParams(tribeId, releaseId)
                                    )),
                            this)
                    .setRetryEnabled(false)
                    .execute(new BaseResultCallback<ActivityResponse>() {
                        @Override
                        public void onSuccess(ActivityResponse data) {
                            ActivityResponse.ActivityInfo activityInfo = data.activityInfo;
                            fillForm(activityInfo.name, activityInfo.content, activityInfo.startTime,
                                    activityInfo.endTime,activityInfo.bannerImg,activityInfo.display,activityInfo.showLong);
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            ToastUtil.showText(exception.getErrorMessage());
                        }
                    });
        } else if (releaseType == R.string.release_announcement) {
            RequestBuilderImpl.create(getContext())
                    .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class)
                                    .getAnnouncementDetail(JsonUtil.toJson(
                                            new TribeIdsParams(tribeId, releaseId)
                                    )),
                            this)
                    .setRetryEnabled(false)
                    .execute(new BaseResultCallback<NoticeResponse>() {
                        @Override
                        public void onSuccess(NoticeResponse data) {
                            NoticeResponse.NoticeInfo noticeInfo = data.info;
                            // Announcements have no dates or long-term flag, so empty values are
                            // passed and fillForm skips its date branch for this type.
                            fillForm(noticeInfo.title, noticeInfo.content, "", "",
                                    noticeInfo.titleImg, noticeInfo.display,"");
                            // sendeeId is a comma-separated id list; for example, "a,b" adds two
                            // members that carry only memberId. Checking the switch shows the
                            // recipient row through its listener, and the ids are appended to any
                            // existing selection.
                            if (!StringUtils.isEmpty(noticeInfo.sendeeId)) {
                                String[] ids = noticeInfo.sendeeId.split(",");
                                if (ids.length > 0) {
                                    receptionBtn.setChecked(true);
                                    for (int i = 0; i < ids.length; i++) {
                                        TribeMemberInfo info = new TribeMemberInfo();
                                        info.memberId = ids[i];
                                        selectedMembers.add(info);
                                    }
                                    memberNumTv.setText(String.format(selectMemberNumHint, selectedMembers.size()));
                                }
                            }
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            ToastUtil.showText(exception.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * Sets coverUrl, not coverPath. A loaded record can then be resubmitted without picking a new
     * cover, and no file part is sent. Missing dates fall back to the start of today.
     */
    private void fillForm(String title, String content, String startTime, String endTime, String titleImg, int display,String isLong) {
        this.coverUrl = titleImg;
        this.content = content;
        titleName.setText(title);
        // Moves the cursor to the end of the loaded title.
        titleName.setSelection(titleName.length());
        editorView.setHtml(content);
        if (releaseType == R.string.release_activities) {
            // An empty date falls back to midnight of today; otherwise DateUtil.toMillis parses
            // the server value.
            startTimeMillis = TextUtils.isEmpty(startTime) ? DateUtil.parseMillis(DateUtil.today(dateFormat), dateFormat) : DateUtil.toMillis(startTime);
            endTimeMillis = TextUtils.isEmpty(endTime) ? DateUtil.parseMillis(DateUtil.today(dateFormat), dateFormat) : DateUtil.toMillis(endTime);

            // Re-formats both values so the views, and therefore the request, carry yyyy-MM-dd
            // text whatever format the server sent.
            this.startTime.setText(DateUtil.formatMillis(startTimeMillis, dateFormat));
            this.endTime.setText(DateUtil.formatMillis(endTimeMillis, dateFormat));
            // Only the exact string "1" checks the switch, which in turn hides the date row
            // through its listener.
            isLongTerm.setChecked("1".equals(isLong)?true:false);
        }
        // The stored image value is turned into a loadable address by ImageUrlUtils before it is
        // shown as the cover preview.
        Glide.with(getContext())
                .asBitmap()
                .load(ImageUrlUtils.getImageUrl(titleImg))
                .into(coverImg);
        whetherPublicSwitch.setChecked(display == 1);
    }

    /**
     * Returns true when back is consumed because the draft dialog is showing. Only a new activity
     * with some title, content or cover offers a draft. A new activity with nothing entered calls
     * cancelRelease; every other case finishes the screen. Both return false while the close
     * happens asynchronously.
     */
    public boolean interceptBack() {
        if (releaseType == R.string.release_activities && TextUtils.isEmpty(releaseId)) {
            String title = titleName.getText().toString().trim();
            String content = this.content.trim();

            // Emptiness checks only the title, the editor text and a newly picked file; coverUrl
            // is not considered here.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && TextUtils.isEmpty(coverPath)){
                cancelRelease();
                return false;
            }
            showDraftDialog();
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Sends the same activity params and optional banner file as submitContent, but to the draft
     * endpoint and without validation. The host finishes after success and after failure, so
     * leaving the screen never depends on the save.
     */
    private void saveDraft() {
        String title = titleName.getText().toString().trim();
        String content = this.content.trim();
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        SaveActivitiesParams saveNoticeParams;
        saveNoticeParams = new SaveActivitiesParams(releaseId, tribeId, title, content,
                startTime.getText().toString().trim(), endTime.getText().toString().trim(),
                whetherPublicSwitch.isChecked() ? "1" : "0", isLongTerm.isChecked() ? "1" : "0");
        requestBodyBuilder.addFormDataPart("p", JsonUtil.toJson(saveNoticeParams));
        if (!StringUtils.isEmpty(coverPath)) {
            RequestBody bodyForm = RequestBody.create(MultipartBody.FORM, new File(coverPath));
            requestBodyBuilder.addFormDataPart("banner_img", "image.jpg", bodyForm);
        }
        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory.createService(TribeTopicPublishService.class)
                        .saveActivityBack(requestBodyBuilder.build()), this)
                .setRetryEnabled(false)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                        getActivity().finish();
                    }
                });
    }

    /**
     * Deletes this tribe's stored activity draft without a loading indicator, bound to this
     * fragment's lifecycle. The host finishes whether the delete succeeds or fails, and the null
     * checks cover a fragment that is no longer attached.
     */
    private void cancelRelease() {
        RequestBuilderImpl.create(getContext())
                .setFlowableWithoutLoading(RetrofitFactory.createService(TribeTopicPublishService.class)
                        .deleteActivityBack(JsonUtil.toJson(
                                new ActivityBackParam(tribeId)
                        ))).setRetryEnabled(false)
                .setLifecycleOwner(this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtil.showText(exception.getErrorMessage());
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    private void showDraftDialog() {
        // Built once against the top activity from ActivityStack and reused; declining deletes the
        // draft and confirming saves it, and both then close the host.
        if (draftDialog == null){
            draftDialog = new MessageDialog.Builder(ActivityStack.getInstance().getTopActivity())
                    .setTitle("提示")
                    .setMessage("是否保存草稿?")
                    .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            cancelRelease();
                        }
                    })
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            saveDraft();
                        }
                    }).create();
        }

        draftDialog.show();
    }

    /**
     * type is the clicked view id and decides which field the choice updates. The picker shows
     * only year, month and day.
     */
    private void showDatePicker(final int type) {
        new com.bigkoo.pickerview.TimePickerView.Builder(getContext(), new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatting and parsing back drops the time of day, so a pick at 15:30 stores
                // midnight of that date.
                String selectTime = DateUtil.formatDate(date, dateFormat);
                if (type == R.id.start_time) {
                    // A start date is accepted even if it is after the current end; checkAndSubmit
                    // catches that case at submit time.
                    startTimeMillis = DateUtil.parseMillis(selectTime, dateFormat);
                    startTime.setText(selectTime);
                } else if (type == R.id.end_time) {
                    long selectMillis = DateUtil.parseMillis(selectTime, dateFormat);
                    // An end date before the start is rejected with a toast and leaves the end
                    // field unchanged; an equal date is accepted.
                    if (startTimeMillis > selectMillis) {
                        ToastUtil.showText("结束时间必须大于发布的日期");
                    } else {
                        endTimeMillis = selectMillis;
                        endTime.setText(selectTime);
                    }
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    /**
     * Applies the choice from the style dialog: a colour selection sets the editor's text colour,
     * and a size selection sets its font size.
     */
    @Override
    public void onFontSelected(Dialog dialog, int selectType, int fontColor, int fontSize) {
        // TYPE_COLOR: 选择了字体颜色, TYPE_SIZE: 选择了字体大小
        if (selectType == FontSelectDialog.TYPE_COLOR) {
            editorView.setTextColor(fontColor);
        } else if (selectType == FontSelectDialog.TYPE_SIZE) {
            editorView.setFontSize(fontSize);
        }
    }

}
