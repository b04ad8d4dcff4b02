/*
 * Lets a user create a new requirement or edit an existing one, choosing the mode from the
 * "requirement_id" extra on the hosting activity's intent, where zero means new. Field values are
 * entered through text dialogs, a year-month-day picker, a region dialog, a unit spinner filled by
 * a server request and an image selector. Both submit paths run validateInput first and then send
 * the fields as JSON. A new image is sent as a file part. On success a non-cancelable dialog is
 * shown, and its OK button finishes the activity. In edit mode the unit list and the detail load
 * independently, so either one may arrive first, and the shared field detailUnit lets the spinner
 * select the stored unit either way.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.data.model.RequirementRegion;
import com.dorrivel.iacu.data.model.params.demand.AddRequirement;
import com.dorrivel.iacu.data.model.params.demand.RequirementId;
import com.dorrivel.iacu.data.model.params.demand.UpdateRequirement;
import com.dorrivel.iacu.data.model.response.demand.RequirementDetail;
import com.dorrivel.iacu.data.model.response.demand.UnitList;
import com.dorrivel.iacu.data.service.DemandService;
import com.dorrivel.iacu.ui.activity.requirement.RequirementTagActivity;
import com.dorrivel.iacu.ui.fragment.safe.MessageDialogFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ViewHelper;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnDateSetListener because initTimePicker registers this fragment as the picker's
 * callback, so picked dates arrive in onDateSet.
 */
public class RequirementReleaseFragment extends BaseFragment implements OnDateSetListener {

  @BindView(R.id.prompt_classification)
  TextView promptClassification;
  @BindView(R.id.add_img)
  TextView addImg;
  @BindView(R.id.img)
  ImageView img;
  @BindView(R.id.title_desc)
  TextView titleDesc;
  @BindString(R.string.title_hint)
  String titleHint;
  @BindView(R.id.count)
  UnPasteFormatEditText count;
  @BindString(R.string.count_hint)
  String countHint;
  @BindView(R.id.price_input)
  UnPasteFormatEditText priceInput;
  @BindString(R.string.price_hint)
  String priceHint;
  @BindString(R.string.units)
  String units;
  @BindView(R.id.offer_date)
  TextView offerDate;
  @BindView(R.id.revice_date)
  TextView reviceDate;
  @BindView(R.id.area)
  TextView area;
  @BindView(R.id.address)
  TextView address;
  @BindString(R.string.address_hint)
  String addressHint;
  @BindView(R.id.unit_input)
  Spinner unitInput;
  @BindView(R.id.freight)
  CheckBox freight;
  @BindView(R.id.tax)
  CheckBox tax;


  public static final int REQUEST_CODE = 232;
  private RequirementRegionDialogFragment regionDialog;
  private TimePickerDialog.Builder timePickerBuilder;
  private TimePickerDialog timePicker;
  /**
   * Non-null only after an image is picked in this session; submitEdit uses it to choose between
   * the multipart update and the JSON-only update.
   */
  private File imageFile;
  /**
   * Holds either the server image path from the loaded detail or the local path of a picked image;
   * it is read only by the edit-mode image check in validateInput.
   */
  private String imagePath = "";
  private CategoryTag category;
  /**
   * Milliseconds of the offer deadline; 0 means no date has been picked or loaded yet.
   */
  private long offerDeadline = 0L;
  private long receiptDate = 0L;
  /**
   * Records which of the two date fields opened the picker, so onDateSet knows which field to
   * fill.
   */
  private int pickingFieldId;
  private MessageDialogFragment messageDialog;
  /**
   * Zero selects create mode; any other value is the id of the requirement being edited.
   */
  private int requirementId;
  /**
   * Expected to hold province, city and district at indexes 0, 1 and 2, which is the order the
   * submit methods read.
   */
  private ArrayList<RequirementRegion> regions;
  private String cateId = "";
  private String selectedImagePath;
  private ArrayList<String> unitList;
  private ArrayAdapter unitAdapter;
  /**
   * Unit text from the loaded detail, kept so loadUnitList can select it when the unit list
   * arrives after the detail.
   */
  private String detailUnit;
  /**
   * Field the current timePicker was built for, compared in onClick to decide whether to rebuild
   * the picker.
   */
  private int timePickerFieldId;

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_requirement_release;
  }

  @Override
  public void initEvent() {

  }

  /**
   * 新建需求
   */
  private void submitNewRequirement() {
    // Validation must pass first: in create mode it ensures regions has three entries, that
    // category is set and that imageFile is non-null, all of which the request below dereferences.
    if (!validateInput()) return;
    // Freight and tax are sent as 1 or 0 from the views' selected state, which onClick toggles,
    // not from the checked state.
    String requirementInfo = JsonUtil.toJson(
        new AddRequirement(titleDesc.getText().toString(),
            String.valueOf(category.cateId), count.getText().toString(),
            priceInput.getText().toString(), unitInput.getSelectedItem().toString(),
            offerDate.getText().toString(), reviceDate.getText().toString(),
            regions.get(0).regionId, regions.get(1).regionId,
            regions.get(2).regionId, address.getText().toString(),
            freight.isSelected() ? 1 : 0, tax.isSelected() ? 1 : 0));
    // Sends the JSON and the image file as separate request bodies, shows a loading indicator and
    // turns retry off.
    RequestBuilderImpl.create(getContext())
        .bindWithLoading(RetrofitFactory.createService(DemandService.class).addRequirement(
            RequestBody.create(MediaType.parse("multipart/form-data"), requirementInfo),
            RequestBody.create(MediaType.parse("image/jpg"), imageFile)), this)
        .setRetryEnabled(false)
        .execute(new BaseResultCallback<String>() {
          @Override
          public void onSuccess(String result) {
            // In create mode OK only finishes the activity, with no result set, unlike the update
            // paths.
            messageDialog = getMessageDialog();
            messageDialog.setOkListener(new MessageDialogFragment.OkListener() {
              @Override
              public void onOkClick(MessageDialogFragment dialog, View v) {
                getActivity().finish();
              }
            });
            messageDialog.show(getFragmentManager(), "");
            // After a successful upload, clears the picture selector's cached image files.
            PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
          }

          @Override
          public void onError(RequestResultException e) {

          }
        });
  }

  /**
   * Checks run in a fixed order and the first failure shows its toast and returns false, so the
   * user sees one message per tap.
   */
  private boolean validateInput() {
    if (StringUtils.isEmpty(titleDesc.getText().toString())) {
      return showValidationError("请输入标题");
    }
    if (StringUtils.isEmpty(count.getText().toString())) {
      return showValidationError("请输入数量");
    }
    if (StringUtils.isEmpty(priceInput.getText().toString())) {
      return showValidationError("请输入价格");
    }
    if (unitInput.getSelectedItem().toString().equals("单位")) {
      return showValidationError("请输入单位");
    }
    // In edit mode the deadline is loaded from the detail, so this check fails only if the user
    // submits before the detail has arrived.
    if (offerDeadline == 0) {
      return showValidationError("请选择报价截止时间");
    }
    // Requires the receipt date to be strictly later than the deadline. An unset receipt date of 0
    // also fails here: with offerDeadline = 1000 and receiptDate = 0, 0 <= 1000 shows the error.
    if(receiptDate <= offerDeadline){
      return showValidationError("收货日期需要大于截止日期");
    }

    if (StringUtils.isEmpty(address.getText().toString())) {
      return showValidationError("请输入详细地址");
    }
    // The submit methods read regions by index 0 to 2, so fewer than three entries must be
    // rejected here.
    if (regions.size() < 3) {
      return showValidationError("请选择收货所在地区");
    }
    // Create mode checks the category object and requires a newly picked image. Edit mode checks
    // the cateId string instead and accepts the image path already stored on the server.
    if (requirementId == 0) {
      if (category == null || category.cateId == 0) {
        return showValidationError("请选择分类");
      }
      if (imageFile == null) {
        return showValidationError("请选择上传图片");
      }
    } else {
      if (StringUtils.isEmpty(cateId) || cateId.equals("0")) {
        return showValidationError("请选择分类");
      }
      if (StringUtils.isEmpty(imagePath) && imageFile == null) {
        return showValidationError("请选择上传图片");
      }
    }

    // Compared against the current time at submit, so an edited requirement whose loaded deadline
    // has already passed cannot be saved until a new deadline is picked.
    if (offerDeadline < DateUtil.currentMillis()) {
      return showValidationError("截止日期必须大于当前日期");
    }
    return true;
  }

  /**
   * 加载需求详情
   */
  private void loadRequirementDetail() {
    // The id is sent as a string inside a JSON object.
    String param = JsonUtil.toJson(new RequirementId(String.valueOf(requirementId)));
    RequestBuilderImpl.create(getContext())
        .bindNoLoading(RetrofitFactory.createService(DemandService.class).getRequirementById(param), this)
        .execute(new BaseResultCallback<RequirementDetail>() {
          @Override
          public void onSuccess(RequirementDetail response) {
            promptClassification.setText(response.cate);
            // A null category id becomes "", which the edit-mode check in validateInput treats as
            // no category.
            cateId = response.cateid == null ? "" : response.cateid;

            // Appends province, city and district in that order, matching the indexes 0, 1 and 2
            // used by the update methods; the ids arrive as strings and are parsed to int.
            regions.add(new RequirementRegion(Integer.parseInt(response.province.regionId), response.province.regionName));
            regions.add(new RequirementRegion(Integer.parseInt(response.city.regionId), response.city.regionName));
            regions.add(new RequirementRegion(Integer.parseInt(response.district.regionId), response.district.regionName));
            //传递新的地区信息
            getActivity().getIntent().putParcelableArrayListExtra("region_list", regions);

            //设置标题
            titleDesc.setText(response.title);
            //设置数量
            count.setText(response.pCount);
            //设置报价
            priceInput.setText(response.mPrice);
            //设置单位
            detailUnit = response.unit;
            if (unitInput.getAdapter() != null) {
              // This only selects a unit if loadUnitList has already set the adapter. The two
              // requests run independently, so if the detail arrives first loadUnitList selects
              // the stored unit.
              for (int i = 0; i < unitInput.getAdapter().getCount(); i++) {
                if (unitInput.getAdapter().getItem(i).equals(response.unit)) {
                  unitInput.setSelection(i);
                  break;
                }
              }
            }
            //设置报价时间
            offerDate.setText(response.effectdate.split(" ")[0]);
            reviceDate.setText(response.receiptdate.split(" ")[0]);
            // The full strings are parsed to milliseconds, so validation compares exact stored
            // times rather than the shown dates.
            offerDeadline = DateUtil.parseMillis(response.effectdate);
            receiptDate = DateUtil.parseMillis(response.receiptdate);
            //设置地址
            address.setText(response.shippingaddress);

            // When there is no image path, img stays as it is and imagePath stays "", so edit-mode
            // validation then requires a new pick.
            if (!StringUtils.isEmpty(response.imgPath)) {
              img.setVisibility(View.VISIBLE);
              imagePath = response.imgPath;
              Glide.with(getContext()).load(ImageUrlUtils.getImageUrl(response.imgPath)).into(img);
              updateImageVisibility();
            }
            refreshAreaText();

            // The tax and freight flags arrive as strings; "0" and "1" set the toggle, and any
            // other number leaves it unchanged.
            switch (Integer.parseInt(response.needtax)) {
              case 0:
                tax.setSelected(false);
                break;
              case 1:
                tax.setSelected(true);
                break;
            }
            switch (Integer.parseInt(response.freight)) {
              case 0:
                freight.setSelected(false);
                break;
              case 1:
                freight.setSelected(true);
                break;
            }
          }

          @Override
          public void onError(RequestResultException e) {

          }
        });

  }

  /**
   * Fetched in both modes; it supplies the units that validateInput and the submit methods read
   * from the spinner.
   */
  private void loadUnitList() {
    RequestBuilderImpl.create(getContext())
        .bindNoLoading(RetrofitFactory.createService(DemandService.class).getUnitList(), this)
        .execute(new BaseResultCallback<UnitList>() {
          @Override
          public void onSuccess(UnitList response) {
            // Index 0 is the placeholder from R.string.units, so the spinner starts on it.
            // validateInput rejects a selection equal to "单位". Each successful load replaces
            // these fields.
            unitList = new ArrayList<>();
            unitList.add(units);
            unitList.addAll(response.unit);
            unitAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, unitList);
            unitAdapter.setDropDownViewResource(R.layout.spinner_text_item);
            unitInput.setAdapter(unitAdapter);
            // indexOf returns -1 when the stored unit is not in the list, which leaves the
            // placeholder selected.
            if (detailUnit != null && unitList.indexOf(detailUnit) >= 0) {
              unitInput.setSelection(unitList.indexOf(detailUnit));
            }

          }

          @Override
          public void onError(RequestResultException e) {

          }
        });

  }

  /**
   * Joins region names with no separator; for example "A", "B", "C" shows as "ABC", and an empty
   * list shows empty text.
   */
  private void refreshAreaText() {
    String areaText = "";
    for (int i = 0; i < regions.size(); i++) {
      areaText += regions.get(i).regionName;
    }
    area.setText(areaText);
  }

  /**
   * Only the builder is kept here; onClick builds the dialog itself with a title for the tapped
   * field. The minimum date is fixed at the moment this runs.
   */
  private void initTimePicker() {
    timePickerBuilder = new TimePickerDialog.Builder()
        .setCallBack(this)
        .setCyclic(false)
        .setMinMillseconds(System.currentTimeMillis())
        .setType(Type.YEAR_MONTH_DAY)
        .setThemeColor(getResources().getColor(R.color.colorPrimary))
        .setWheelItemTextNormalColor(getResources().getColor(R.color.viewfinder_mask))
        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorPrimaryDark))
        .setWheelItemTextSize(14);
  }

  /**
   * Arguments are empty; mode and initial data come from the activity's intent in init instead.
   */
  public static RequirementReleaseFragment newInstance() {
    Bundle args = new Bundle();
    RequirementReleaseFragment fragment = new RequirementReleaseFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Chooses the multipart update only when a new image was picked; otherwise the existing server
   * image is kept and only JSON is sent.
   */
  private void submitEdit() {
    if (!validateInput()) return;

    if (imageFile == null) {
      updateRequirementWithoutImage();
    } else {
      updateRequirementWithImage();
    }
  }

  /**
   * Always returns false, so validateInput can return the result of this call directly on each
   * failure.
   */
  private boolean showValidationError(String message) {
    ToastUtil.showText(message);
    return false;
  }

  private void updateRequirementWithImage() {
    // Uses the cateId string rather than the category object. The final argument is 1 here and 0
    // in updateRequirementWithoutImage, the only payload difference between the two.
    String updateInfo = JsonUtil.toJson(new UpdateRequirement(
        this.requirementId,
        titleDesc.getText().toString(),
        cateId,
        count.getText().toString(),
        priceInput.getText().toString(),
        unitInput.getSelectedItem().toString(),
        offerDate.getText().toString(),
        reviceDate.getText().toString(),
        regions.get(0).regionId,
        regions.get(1).regionId,
        regions.get(2).regionId,
        address.getText().toString(),
        freight.isSelected() ? 1 : 0,
        tax.isSelected() ? 1 : 0,
        1));
    RequestBuilderImpl.create(getContext())
        .bindWithLoading(RetrofitFactory.createService(DemandService.class).updateRequirement(
            RequestBody.create(MediaType.parse("multipart/form-data"), updateInfo),
            RequestBody.create(MediaType.parse("image/jpg"), imageFile)), this)
        .setRetryEnabled(false)
        .execute(new BaseResultCallback<String>() {
          @Override
          public void onSuccess(String result) {
            messageDialog = getMessageDialog();
            messageDialog.setOkListener(new MessageDialogFragment.OkListener() {
              @Override
              public void onOkClick(MessageDialogFragment dialog, View v) {

                Intent intent = new Intent();
                // Sets RESULT_OK before finishing so the activity that started this screen for a
                // result sees the edit succeed.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
              }
            });
            messageDialog.show(getFragmentManager(), "");
            PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
          }

          @Override
          public void onError(RequestResultException e) {

          }
        });
  }

  private void updateRequirementWithoutImage() {
    // Same payload as updateRequirementWithImage but with final argument 0.
    String updateInfo = JsonUtil.toJson(new UpdateRequirement(
        this.requirementId,
        titleDesc.getText().toString(),
        cateId,
        count.getText().toString(),
        priceInput.getText().toString(),
        unitInput.getSelectedItem().toString(),
        offerDate.getText().toString(),
        reviceDate.getText().toString(),
        regions.get(0).regionId,
        regions.get(1).regionId,
        regions.get(2).regionId,
        address.getText().toString(),
        freight.isSelected() ? 1 : 0,
        tax.isSelected() ? 1 : 0,
        0));
    // Sends only the JSON string, with no image part.
    RequestBuilderImpl.create(getContext())
        .bindWithLoading(RetrofitFactory.createService(DemandService.class).updateRequirement(
            updateInfo), this)
        .setRetryEnabled(false)
        .execute(new BaseResultCallback<String>() {
          @Override
          public void onSuccess(String result) {
            messageDialog = getMessageDialog();
            messageDialog.setOkListener(new MessageDialogFragment.OkListener() {
              @Override
              public void onOkClick(MessageDialogFragment dialog, View v) {

                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
              }
            });
            messageDialog.show(getFragmentManager(), "");
            PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
          }

          @Override
          public void onError(RequestResultException e) {

          }
        });
  }

  /**
   * Keeps the add-image button and the image view mutually exclusive: the button shows only while
   * img is not visible.
   */
  private void updateImageVisibility() {
    if (img.getVisibility() == View.VISIBLE) {
      addImg.setVisibility(View.GONE);
    } else {
      addImg.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Created once and then reused. It cannot be cancelled and its cancel button is hidden, so the
   * OK listener is the only way out; each successful submit replaces that listener.
   */
  public MessageDialogFragment getMessageDialog() {
    if (messageDialog == null) {
      messageDialog = MessageDialogFragment.newInstance();
      messageDialog.setCancelable(false);
      messageDialog.setTitle("温馨提示").setMessage("需求提交成功,请等待后台审核").setCancelHidden(true);
    }
    return messageDialog;
  }

  /**
   * Updates the shown category and cateId only when a category is present with a non-empty name.
   */
  public void loadCategoryFromIntent() {
    category = getActivity().getIntent().getParcelableExtra("tag_data");
    if (category != null && !category.cateName.isEmpty()) {
      promptClassification.setText(category.cateName);
      cateId = category.cateId + "";
    }
  }

  /**
   * Reads mode, regions and category from the activity's intent. The picker builder is prepared
   * here because onClick reuses it.
   */
  @Override
  public void init(Bundle state) {
    requirementId = getActivity().getIntent().getIntExtra("requirement_id", 0);
    regions = getActivity().getIntent().getParcelableArrayListExtra("region_list");
    category = getActivity().getIntent().getParcelableExtra("tag_data");
    initTimePicker();
    setDataLoadable(false);

  }

  /**
   * The unit list always loads; the detail loads only in edit mode, and the two requests run
   * without waiting on each other.
   */
  @Override
  public void initData() {
    super.initData();
    loadUnitList();
    if (requirementId != 0) {
      loadRequirementDetail();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK, such as a cancelled pick, leave all image state unchanged.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          // 图片选择结果回调
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          // Only the first selected item is used.
          selectedImagePath = selectList.get(0).getPath();
          imagePath = selectedImagePath;
          // Setting imageFile makes a later edit submit take the multipart path.
          imageFile = new File(selectedImagePath);
          Glide.with(getContext()).load(selectedImagePath).into(img);
          img.setVisibility(View.VISIBLE);
          updateImageVisibility();
          break;
        // Request code 400 carries an image path in the "img_path" extra and is handled the same
        // way as a gallery pick.
        case 400:
          selectedImagePath = data.getStringExtra("img_path");
          imagePath = selectedImagePath;
          imageFile = new File(selectedImagePath);
          Glide.with(getContext()).load(selectedImagePath).into(img);
          img.setVisibility(View.VISIBLE);
          updateImageVisibility();
          break;
        default:
          break;
      }
    }
  }

  /**
   * Handles every bound view in one switch; 101 is also the request code used for the camera and
   * storage permission request below.
   */
  @OnClick({R.id.freight, R.id.address, R.id.offer_date,
      R.id.area, R.id.title_desc, R.id.submit, R.id.count, R.id.tax,
      R.id.price_input, R.id.prompt_classification, R.id.revice_date,
      R.id.add_img, R.id.img})
  @AfterPermissionGranted(101)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.freight:
        // Toggles the selected state, which is what the submit methods read.
        freight.setSelected(!freight.isSelected());
        break;
      case R.id.img:
      case R.id.add_img:
        String cameraPerms[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The selector opens only when all three permissions are held; otherwise they are
        // requested with code 101.
        if (EasyPermissions.hasPermissions(getActivity(), cameraPerms)) {
          PictureSelectorUtils.openCropGallery(this, 2, 2);
        } else {
          EasyPermissions.requestPermissions(this, "要允许" + getString(R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。", 101, cameraPerms);
        }
        break;
      case R.id.prompt_classification:
        // Ignores rapid repeat taps so the tag screen is not started twice.
        if (ClickThrottle.isFastClick()) {
          return;
        }
        Intent newIntent = new Intent(getActivity(), RequirementTagActivity.class);
        newIntent.putExtra("tag_data", category);
        newIntent.putExtra("release_tag", true);
        // Started from the activity with request code 400, passing the current category and the
        // release flag.
        getActivity().startActivityForResult(newIntent, 400);
        break;
      case R.id.title_desc:
        final RequirementStandardFragment titleFragment = RequirementStandardFragment.newInstance(
            titleHint, titleDesc.getText().toString(), false,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        titleFragment.setCancelable(false);
        titleFragment.setOnSubmitListener(new RequirementStandardFragment.OnSubmitListener() {
          @Override
          public void onSubmit(String value) {
            titleDesc.setText(value);
            // A title that wraps to several lines is left-aligned, and a single-line title is
            // right-aligned.
            if (titleDesc.getLineCount() > 1) {
              titleDesc.setGravity(Gravity.LEFT);
            } else {
              titleDesc.setGravity(Gravity.RIGHT);
            }
            titleFragment.dismiss();
          }
        });
        titleFragment.show(getFragmentManager(), "");
        break;
      case R.id.offer_date:
      case R.id.revice_date:
        pickingFieldId = v.getId();
        // The dialog is built on the first date tap and rebuilt when the tapped field changes.
        if (timePicker == null || timePickerFieldId != pickingFieldId) {
          timePickerFieldId = pickingFieldId;
          // Reuses the builder from initTimePicker, so only the title changes between the two date
          // fields.
          timePicker = timePickerBuilder.setTitleStringId(pickingFieldId == R.id.offer_date? "报价截止时间" : "期望收货日期").build();
        }
        timePicker.show(getFragmentManager(), "");
        break;
      case R.id.area:
        // The region dialog is created once and reused; its submit refreshes the area text from
        // regions.
        if (regionDialog == null) {
          regionDialog = RequirementRegionDialogFragment.newInstance();
          regionDialog.setSubmitListener(new RequirementRegionDialogFragment.OnSubmitListener() {
            @Override
            public void onSubmit() {
              refreshAreaText();
              regionDialog.dismiss();
            }
          });
        }
        regionDialog.show(getFragmentManager(), "");
        break;
      case R.id.address:
        final RequirementStandardFragment addressFragment = RequirementStandardFragment.newInstance(
            addressHint, address.getText().toString(), false,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addressFragment.setCancelable(false);
        addressFragment.setOnSubmitListener(new RequirementStandardFragment.OnSubmitListener() {
          @Override
          public void onSubmit(String value) {
            address.setText(value);
            addressFragment.dismiss();
          }
        });
        addressFragment.show(getFragmentManager(), "");
        break;
      case R.id.count:
        // Count and price both use decimal number input.
        ViewHelper.setupInput(getActivity(), count, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        break;
      case R.id.price_input:
        ViewHelper.setupInput(getActivity(), priceInput, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        break;
      case R.id.tax:
        tax.setSelected(!tax.isSelected());
        break;
      case R.id.submit:
        // The same mode flag read in initData chooses create or update here.
        if (requirementId == 0) {
          submitNewRequirement();
        } else {
          submitEdit();
        }
        break;

      default:
        break;
    }
  }

  @Override
  public void onDateSet(TimePickerDialog timePickerView, long millis) {
    // Formats the date as yyyy-MM-dd for display, while the raw milliseconds are kept for
    // validation.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    if (pickingFieldId == R.id.offer_date){
      offerDeadline = millis;
      offerDate.setText(DateUtil.formatMillis(millis, sdf));
    }else {
      receiptDate = millis;
      reviceDate.setText(DateUtil.formatMillis(millis, sdf));
    }

  }
}
