/*
 * Shows one requirement's details and lets a visitor submit a priced offer with a photo, while the
 * requirement's creator can list or unlist it or reopen it for editing. init reads the requirement
 * id, offer id, activity type and a demand-pool flag from the host activity's intent and sets the
 * first visibility of the offer form and offer list. initData then fetches the detail and,
 * depending on activity type, the paged offer list or the user's own offer. Each successful detail
 * fetch rewrites the labels, countdown and putaway button, stores the offer count in SharedPrefs
 * under "offer_person_num", and picks between the offer form and the offer list. A successful
 * submit, a successful putaway toggle and an OK result from the release screen all refetch the
 * detail, so the view is rebuilt from server data.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.MyOfferDetailItem;
import com.dorrivel.iacu.adapter.item.OfferItem;
import com.dorrivel.iacu.adapter.item.RequirementDetailItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.ListParams;
import com.dorrivel.iacu.data.model.OfferListData;
import com.dorrivel.iacu.data.model.params.demand.AddOffer;
import com.dorrivel.iacu.data.model.params.demand.OfferId;
import com.dorrivel.iacu.data.model.params.demand.RequirementId;
import com.dorrivel.iacu.data.model.params.demand.RequirementPutaway;
import com.dorrivel.iacu.data.model.response.demand.MyOfferDetail;
import com.dorrivel.iacu.data.model.response.demand.OfferList;
import com.dorrivel.iacu.data.model.response.demand.RequirementDetail;
import com.dorrivel.iacu.data.service.DemandService;
import com.dorrivel.iacu.ui.activity.requirement.RequirementReleaseActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ClickThrottle;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.DateUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment behind the requirement detail screen; views and resources are injected by ButterKnife,
 * and all network calls are bound to this fragment through RequestBuilderImpl.
 */
public class RequirementDetailFragment extends BaseFragment {
    @BindView(R.id.corporation_name)
    TextView corporationName;
    @BindView(R.id.contact_name)
    TextView contactName;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.desc_title)
    TextView descTitle;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.price_input)
    TextView priceInput;
    @BindView(R.id.day_input)
    TextView dayInput;
    @BindView(R.id.freight)
    CheckBox freight;
    @BindView(R.id.tax)
    CheckBox tax;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.offer_area)
    LinearLayout offerArea;
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    @BindView(R.id.offer_list)
    RecyclerView offerList;
    @BindView(R.id.putaway)
    Button putaway;
    @BindView(R.id.requirement_detail_img)
    ImageView reImageImgView;
    @BindView(R.id.effect_date)
    TextView effectDate;
    @BindView(R.id.quotation_number)
    TextView quotationNumber;
    @BindView(R.id.detail_offer_prompt)
    TextView detailOfferPrompt;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.add_img)
    TextView addImg;

    /**
     * Each entry's resource id becomes one row of the detail list in initDetailList, so the
     * array's length fixes the number of rows.
     */
    @BindArray(R.array.require_detail_list)
    TypedArray detailTitles;
    @BindString(R.string.desc_hint)
    String descHint;
    @BindString(R.string.offer_hint)
    String offerHint;
    @BindString(R.string.days_hint)
    String dayHint;
    @BindString(R.string.offer_success)
    String offerSuccess;
    @BindString(R.string.format_unit)
    String formatUnit;
    @BindString(R.string.format_offer_count)
    String formatOfferCount;
    @BindString(R.string.time_end_the)
    String timeEndThe;
    @BindString(R.string.go_on_offer)
    String goOnOffer;
    @BindString(R.string.go_to_release_requirement)
    String goToRelease;


    /**
     * Paging state for the offer list: a new instance is created before a fresh load, nextPage
     * advances it on load-more, and currPage is stepped back when a later page fails.
     */
    private ListParams listParams = new ListParams();
    /**
     * Null until the first detail fetch succeeds; the putaway click checks for null before
     * togglePutaway reads its status, and every detail row is built from it.
     */
    private RequirementDetail requirementDetail;
    /**
     * Created only when page one of the offer list arrives; later pages append to its data, so a
     * page above one needs an earlier page-one load.
     */
    private BaseRvAdapter offerAdapter;
    /**
     * Read from the "requirement_id" intent extra and defaults to 0; it is sent with every detail,
     * offer-list, offer and putaway request.
     */
    private int requirementId;
    /**
     * Chooses the screen mode: 0 decides between form and list after the detail arrives, 1 loads
     * the full offer list and 2 loads the user's own offer.
     */
    private int activityType;
    /**
     * 用于获取我的报价详情的报价id
     */
    private int offerId;
    /**
     * When true, the "no offers yet" prompt stays hidden for a published requirement even if its
     * total is 0.
     */
    private boolean demandPool;

    /**
     * Set only from the "img_path" extra of a result with request code 400.
     */
    private String imagePath;
    /**
     * The photo sent with an offer; submitOffer refuses to send while it is null, and both image
     * result branches set it.
     */
    private File imageFile;

    /**
     * Built in the detail callback only when the effect date is non-empty, then reused by the
     * published-status check further down that callback.
     */
    private SimpleDateFormat dateFormat;


    /**
     * Checks price, delivery days and photo in that order and stops with a toast at the first one
     * missing, so at most one message appears per tap. A complete offer is sent as a multipart
     * request holding the AddOffer JSON and the image file, with freight and tax sent as 1 when
     * their boxes are in the selected state and 0 otherwise.
     */
    private void submitOffer() {
        if (StringUtils.isEmpty(priceInput.getText().toString())) {
            ToastUtil.showText("请填写报价");
            return;
        }
        if (StringUtils.isEmpty(dayInput.getText().toString())) {
            ToastUtil.showText("请填写交货日期");
            return;
        }
        if (imageFile == null) {
            ToastUtil.showText("请选择图片上传");
            return;
        }

        RequestBuilderImpl.create(getContext())
                .bindWithLoading(RetrofitFactory
                                .createService(DemandService.class)
                                .addOffer(RequestBody.create(MediaType.parse
                                        ("multipart/form-data"), JsonUtil.toJson(new AddOffer(requirementId,
                                        priceInput.getText().toString(), dayInput.getText().toString(),
                                        desc.getText().toString(), freight.isSelected() ? 1 : 0,
                                        tax.isSelected() ? 1 : 0))), RequestBody.create(MediaType.parse
                                        ("image/jpg"),
                                        imageFile
                                )), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // The refetch is asynchronous, so the count shown a few lines below comes
                        // from the value the previous detail fetch stored, not from this submit.
                        loadRequirementDetail();
                        ToastUtil.showText("报价成功");
                        // Clears the picture selector's cached image files for this context once
                        // the offer has been sent.
                        PictureFileUtils.deleteCacheDirFile(getContext(), PictureMimeType.ofImage());
                        showQuotationNumber(SharedPrefs.getDefault(getContext()).getInt("offer_person_num", 0));
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    /**
     * Fetches the requirement without a loading dialog and rebuilds the screen from the response.
     * It is run on start, after a submit, after a putaway toggle and after returning from the
     * release screen.
     */
    private void loadRequirementDetail() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory
                        .createService(DemandService.class)
                        .getRequirementById(JsonUtil.toJson(new RequirementId(String.valueOf(requirementId)))), this)
                .execute(new BaseResultCallback<RequirementDetail>() {
                    @Override
                    public void onSuccess(RequirementDetail json) {
                        // Must be set before initDetailList below, because every detail row is
                        // built from this object.
                        requirementDetail = json;
                        // Other callbacks read this count back through showQuotationNumber, so it
                        // always reflects the latest successful detail fetch.
                        SharedPrefs.getDefault(getContext()).putInt("offer_person_num", json.total);
                        ImageLoader.withContext(getContext())
                                .load(ImageUrlUtils.getImageUrl(json.imgPath))
                                .placeholder(R.mipmap.default_img_small)
                                .error(R.mipmap.default_img_small)
                                .into(reImageImgView);
                        status.setText(json.status.name);
                        title.setText(json.title);
                        contactName.setText(json.contactuser);
                        corporationName.setText(json.corporation);
                        unit.setText(String.format(formatUnit, json.unit));
                        initDetailList();

                        // The countdown runs only when the effect date is present, still in the
                        // future and the requirement is published (ispublish 2). Example: an
                        // effect time 90 seconds ahead gives a 90-second tick stream scoped to
                        // this fragment's lifecycle, so it stops with the fragment.
                        if (!StringUtils.isEmpty(json.effectdate)) {
                            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long effectTime = DateUtil.parseMillis(json.effectdate, dateFormat);
                            if (effectTime >= DateUtil.currentMillis()) {
                                if (json.status.ispublish == 2) {
                                    CountdownUtils.countdownMillisTicks(effectTime - DateUtil.currentMillis())
                                            .as(RxLifecycleUtils.<Long>scope(RequirementDetailFragment.this)).subscribe(new DisposableSubscriber<Long>() {
                                        @Override
                                        public void onNext(Long aLong) {
                                            // The remaining time is recomputed from the clock on
                                            // every tick, not taken from the tick value, so the
                                            // label stays accurate even if ticks arrive late.
                                            effectDate.setText(String.format(timeEndThe, DateUtil.formatCountdown(effectTime - DateUtil.currentMillis())));
                                        }

                                        @Override
                                        public void onError(Throwable t) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                }
                            }
                        }
                        switch (json.status.ispublish) {
                            case 2: {//已经发布
                                // isPutaway 0 gives one button label and any other value gives the
                                // other; togglePutaway flips between the same two states.
                                putaway.setText(json.status.isPutaway == 0 ? "上架" : "下架");
                                if (json.status.isPutaway == 0) {
                                    // For a published requirement with isPutaway 0 whose effect
                                    // time has passed, the button is greyed out and disabled and
                                    // the date label is replaced. Example: an effect date earlier
                                    // today meets this branch.
                                    if (DateUtil.parseMillis(json.effectdate, dateFormat) <= DateUtil.currentMillis()) {
                                        effectDate.setText("已结束");
                                        putaway.setBackgroundResource(R.drawable.submit_failure);
                                        putaway.setEnabled(false);
                                    }
                                }
                                // Because && binds tighter than ||, the prompt hides when there is
                                // at least one offer or when the screen came from the demand pool.
                                if (json != null && json.total > 0 || demandPool) {
                                    detailOfferPrompt.setVisibility(View.GONE);
                                } else {
                                    detailOfferPrompt.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                            case 3: { //待发布需求
                                putaway.setText("重新编辑");
                                break;
                            }
                            default: {
                                // Any publish state other than 2 or 3 hides the putaway button.
                                putaway.setVisibility(View.GONE);
                                break;
                            }
                        }
                        // Only mode 0 picks its layout here. The creator sees every offer; another
                        // user who has already quoted sees that one offer; anyone else gets the
                        // offer form.
                        if (activityType == 0) {
                            if (json.createBy.equals(LoginPrefs.getUserId(getContext()))) {//如果进入详情的报价按钮可见,并且此人就是创建者
                                offerList.setVisibility(View.VISIBLE);
                                offerArea.setVisibility(View.GONE);
                                // Paging is reset before the reload so the response is treated as
                                // a first page and a new adapter with a load-more listener is
                                // built.
                                listParams = new ListParams();
                                loadOfferList();
                                return;
                            } else {
                                if (json.quote != 0) {
                                    offerList.setVisibility(View.VISIBLE);
                                    offerArea.setVisibility(View.GONE);
                                    // The server's quote field is the id of this user's own offer
                                    // and replaces the id read from the intent.
                                    offerId = json.quote;
                                    loadMyOffer();
                                } else {
                                    offerList.setVisibility(View.GONE);
                                    offerArea.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    /**
     * Fetches the single offer for offerId and shows it as a one-item list, building a new adapter
     * each time. It hides the adapter's empty view and leaves the list unchanged if the request
     * fails.
     */
    private void loadMyOffer() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory
                        .createService(DemandService.class)
                        .getOffer(JsonUtil.toJson(new OfferId(offerId))), this)
                .execute(new BaseResultCallback<MyOfferDetail>() {
                    @Override
                    public void onSuccess(MyOfferDetail json) {
                        List<MyOfferDetail> data = new ArrayList<>();
                        data.add(json);
                        // Uses the offer count stored by the latest detail fetch.
                        showQuotationNumber(SharedPrefs.getDefault(getContext()).getInt("offer_person_num", 0));
                        BaseCommonRvAdapter<MyOfferDetail> adapter = new BaseRvAdapter<MyOfferDetail>
                                (data) {
                            @Override
                            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                                return new MyOfferDetailItem();
                            }
                        };
                        offerList.setAdapter(adapter);
                        adapter.getHelper().setEmptyViewVisible(false);
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {

                    }
                });
    }

    /**
     * Loads one page of offers for this requirement using the current paging state. Page one
     * builds a new adapter whose load-more listener advances the page and calls this method again;
     * any other page appends to the existing adapter's data.
     */
    private void loadOfferList() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory
                        .createService(DemandService.class)
                        .getOfferList(JsonUtil.toJson(new RequirementId(String.valueOf(requirementId))), JsonUtil.toJson(listParams)), this)
                .execute(new BaseResultCallback<OfferListData<OfferList>>() {
                    @Override
                    public void onSuccess(OfferListData<OfferList> json) {
                        if (listParams.currPage == 1) {
                            showQuotationNumber(SharedPrefs.getDefault(getContext()).getInt("offer_person_num", 0));
                            offerAdapter = new BaseRvAdapter<OfferList>(json.list) {
                                @Override
                                protected RvConvertViewHolder.Converter createConverter(int viewType) {

                                    return new OfferItem(json.unit);
                                }
                            };
                            offerAdapter
                                    .getHelper()
                                    .setOnLoadMoreListener(new OnLoadMoreListener() {
                                        @Override
                                        public void onLoadMore() {
                                            listParams.nextPage();
                                            loadOfferList();
                                        }
                                    });
                            offerList.setAdapter(offerAdapter);
                        } else {
                            // The insertion start is the item count minus one. Example: a count of
                            // 11 gives 10, so 20 new rows are notified as inserted at 10 through
                            // 29.
                            int old = offerAdapter.getItemCount() - 1;
                            offerAdapter.getData().addAll(json.list);
                            offerAdapter.notifyItemRangeInserted(old, json.list.size());
                        }
                        if (offerAdapter != null) {
                            // Passes whether this page came back empty and whether fewer rows are
                            // loaded than totalcount. Example: 20 loaded of 35 means more can
                            // load; 40 loaded of 35 means none can.
                            offerAdapter.getHelper().loadComplete(json.list.size() == 0, offerAdapter.getData().size() < json.totalcount);
                        }
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        ToastUtil.showText(requestResultException.getErrorMessage());
                        // A failed later page steps currPage back so the next load-more asks for
                        // the same page again, and the loading footer state is closed. A failed
                        // first page leaves the list as it was.
                        if (listParams.currPage > 1 && offerAdapter != null) {
                            listParams.currPage--;
                            offerAdapter.getHelper().loadComplete(false, true);
                        }
                    }
                });
    }

    /**
     * Builds one detail row for each title resource in the array. Each row's converter gets the
     * current requirementDetail, so this runs again after every detail fetch to pick up new
     * values.
     */
    private void initDetailList() {
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < detailTitles.length(); i++) {
            data.add(detailTitles.getResourceId(i, 0));
        }
        detailList.setAdapter(new BaseRvAdapter<Integer>(data) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {

                return new RequirementDetailItem(requirementDetail);
            }
        });
    }


    /**
     * Hides the count label for zero or negative counts and otherwise fills formatOfferCount.
     * Example: 3 shows the formatted text for three offers.
     */
    private void showQuotationNumber(int count) {
        if (count == 0 || count <= 0) {
            quotationNumber.setVisibility(View.GONE);
        } else {
            quotationNumber.setVisibility(View.VISIBLE);
            quotationNumber.setText(String.format(formatOfferCount, count));
        }

    }

    /**
     * The argument bundle is left empty; init reads every input from the host activity's intent
     * instead.
     */
    public static RequirementDetailFragment newInstance() {
        Bundle args = new Bundle();

        RequirementDetailFragment fragment = new RequirementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requriement_detail;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Fast repeat taps are ignored. Request code 232 matches the branch in onActivityResult that
     * reruns initData once the release screen returns OK.
     */
    private void gotoRelease() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), RequirementReleaseActivity.class);
        intent.putExtra("requirement_id", requirementId);
        startActivityForResult(intent, 232);
    }

    /**
     * Sends the opposite of the current listing state: isPutaway 1 sends 0, and any other value
     * sends 1. Example: isPutaway 0 gives target 1 and the matching success toast. It is reached
     * only from the putaway click after requirementDetail has been checked for null, and on
     * success it refetches the detail to refresh the button.
     */
    private void togglePutaway() {

        final int target = requirementDetail.status.isPutaway == 1 ? 0 : 1;
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory
                        .createService(DemandService.class)
                        .reqiurementPutaway(JsonUtil.toJson(new RequirementPutaway(requirementId, target == 0 ? 0 : 1))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String json) {
                        loadRequirementDetail();
                        ToastUtil.showText(target == 1 ? "需求上架成功" : "需求下架成功");
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        ToastUtil.showText(requestResultException.getErrorMessage());
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // All extras default to 0 or false when missing, so a missing "activity_type" gives mode
        // 0.
        Intent intent = getActivity().getIntent();
        requirementId = intent.getIntExtra("requirement_id", 0);
        offerId = intent.getIntExtra("offer_id", 0);
        activityType = intent.getIntExtra("activity_type", 0);
        demandPool = intent.getBooleanExtra("demand_pool", false);

        switch (activityType) {
            case 0: {
                // Placeholder text; showQuotationNumber replaces or hides it once offer data
                // arrives.
                quotationNumber.setVisibility(View.VISIBLE);
                quotationNumber.setText("填写报价信息");
                offerArea.setVisibility(View.VISIBLE);
                offerList.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                putaway.setVisibility(View.VISIBLE);
                offerArea.setVisibility(View.GONE);
                offerList.setVisibility(View.VISIBLE);

                break;
            }
            case 2: {
                offerArea.setVisibility(View.GONE);
                offerList.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
        // Vertical scrolling is turned off for the detail rows so the list does not scroll inside
        // the page.
        detailList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        setDataLoadable(false);
    }

    /**
     * Starts the detail fetch and, for mode 1, a fresh offer list, or for mode 2 the offer whose
     * id came from the intent. Mode 0 loads nothing more here because the detail callback decides
     * what to load.
     */
    @Override
    public void initData() {
        super.initData();
        loadRequirementDetail();
        switch (activityType) {
            case 1: {
                listParams = new ListParams();
                loadOfferList();
                break;
            }
            case 2: {
                loadMyOffer();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; cancelled results leave the current photo and data
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST: {
                    // Only the first selected item is used; the compressed file is preferred and
                    // the original path is the fallback when no compressed path exists.
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    String path = localMediaList.get(0).getCompressPath();
                    if (TextUtils.isEmpty(path)) {//没有压缩文件时使用原始路径
                        path = localMediaList.get(0).getPath();
                    }
                    // Setting the file here lets submitOffer pass its photo check.
                    imageFile = new File(path);
                    Glide.with(getContext()).load(path).into(img);
                    img.setVisibility(View.VISIBLE);
                    // The add-image prompt is hidden once the preview is shown.
                    if (img.getVisibility() == View.VISIBLE) {
                        addImg.setVisibility(View.GONE);
                    } else {
                        addImg.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 232: {
                    // The release screen returned OK, so the detail and the mode's list are
                    // reloaded.
                    initData();
                    break;
                }
                case 400: {
                    // This branch reads the "img_path" extra and uses it as the offer photo in the
                    // same way as the gallery branch.
                    imagePath = data.getStringExtra("img_path");
                    imageFile = new File(imagePath);
                    Glide.with(getContext()).load(imagePath).into(img);

                    img.setVisibility(View.VISIBLE);
                    if (img.getVisibility() == View.VISIBLE) {
                        addImg.setVisibility(View.GONE);
                    } else {
                        addImg.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                default:
            }

        }
    }

    /**
     * Handles the offer form, the checkboxes and the putaway button. Text fields open an input
     * dialog that writes the submitted text back into the field and dismisses itself.
     */
    @OnClick({R.id.img, R.id.price_input, R.id.day_input, R.id.day, R.id.desc, R.id.unit,
            R.id.submit, R.id.freight, R.id.tax, R.id.putaway, R.id.add_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.desc: {
                RequirementStandardFragment dialog = RequirementStandardFragment.newInstance(descHint, desc.getText().toString(), false, InputType.TYPE_CLASS_TEXT);
                dialog.setOnSubmitListener(new RequirementStandardFragment.OnSubmitListener() {
                    @Override
                    public void onSubmit(String text) {
                        desc.setText(text);
                        dialog.dismiss();
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;
            }
            case R.id.img:
            case R.id.add_img: {

                // The gallery opens only when camera, write-storage and read-storage are all
                // granted; otherwise they are requested with request code 101, and the picked
                // image comes back through the CHOOSE_REQUEST branch of onActivityResult.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    PictureSelectorUtils.openCropGallery(this, 2, 2);
                } else {
                    EasyPermissions.requestPermissions(
                            this,
                            "要允许" + getString(R.string.iacu_app_name) + "访问此设备的相机和访问本地存储。",
                            101,
                            perms);
                }
                break;
            }
            case R.id.price_input:
            case R.id.unit: {
                // Tapping the unit label also opens the price dialog, which allows decimal
                // numbers.
                RequirementStandardFragment dialog = RequirementStandardFragment.newInstance("请输入报价", priceInput.getText().toString(), true, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                dialog.setOnSubmitListener(new RequirementStandardFragment.OnSubmitListener() {
                    @Override
                    public void onSubmit(String text) {
                        priceInput.setText(text);
                        dialog.dismiss();
                    }
                });

                dialog.show(getFragmentManager(), "");
                break;
            }
            case R.id.day_input:
            case R.id.day: {
                // The delivery-days dialog allows whole numbers only.
                RequirementStandardFragment dialog = RequirementStandardFragment.newInstance("请输入交货期/天", dayInput.getText().toString(), false, InputType.TYPE_CLASS_NUMBER);
                dialog.setOnSubmitListener(new RequirementStandardFragment.OnSubmitListener() {
                    @Override
                    public void onSubmit(String text) {
                        dayInput.setText(text);
                        dialog.dismiss();
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;

            }
            case R.id.submit: {
                submitOffer();
                break;
            }
            case R.id.freight: {
                // The selected state, not the checked state, is what submitOffer reads as the 1 or
                // 0 flag.
                freight.setSelected(!freight.isSelected());
                break;
            }
            case R.id.tax: {
                tax.setSelected(!tax.isSelected());
                break;
            }
            case R.id.putaway: {
                // Taps are ignored until the first detail fetch has succeeded.
                if (requirementDetail == null) {
                    break;
                }
                // A published requirement (2) toggles its listing, and one awaiting release (3)
                // opens the release screen; other states do nothing.
                switch (requirementDetail.status.ispublish) {
                    case 2: {//已经发布
                        togglePutaway();
                        break;
                    }
                    case 3: { //待发布需求
                        gotoRelease();
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default:
        }
    }
}
