/*
 * Hosts a tribe's page as a toolbar over a five-tab strip, putting one lazily created child
 * fragment per tab into the content frame. Selecting a tab fills the matching slot of tabFragments
 * on first use, then showTab hides every other built slot and shows that one. The tribe id comes
 * from the host activity's intent and the user type from the fragment arguments. Event-bus
 * messages drive the management entry and its counter. The share button fetches a TribeHomeShare
 * once and caches it, and that copy serves both the share sheet and a later contact-picker result
 * that turns it into a chat attachment.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.session.extension.TribeDescAttachment;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.ui.fragment.tribal.MyActivityListFragment;
import com.dorrivel.iacu.ui.fragment.tribal.TribeDescFragment;
import com.dorrivel.iacu.ui.fragment.tribal.TribesHomeFragment;
import com.dorrivel.iacu.util.ShareHelper;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.bean.ShareInfo;
import com.dorrivel.lib.bean.TribeHomeShare;
import com.dorrivel.lib.data.CircleShareInfo;
import com.dorrivel.lib.data.evenbus.EvenBusBean;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementActivity;

import java.util.List;

public class TribeFragment extends BaseFragment implements TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tribal_manage_group)
    FrameLayout tribalManageGroup;
    @BindView(R.id.tribal_manage_count)
    TextView tribalManageCount;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.content)
    FrameLayout content;

    /**
     * The titles double as the switch keys in onTabSelected, and their order fixes each tab's
     * position; a title with no matching case leaves its slot null, so showTab hides the others
     * and shows nothing.
     */
    private String[] tabTitles = {"首页", "商会简介", "商会新闻", "风采人物", "商会大事记"};

    /**
     * One slot per title, indexed by tab position; a slot stays null until its tab is first
     * selected, and showTab only touches non-null slots.
     */
    private Fragment[] tabFragments = new Fragment[tabTitles.length];
    private int userType;
    private String tribalId;
    //分享实体
    private TribeHomeShare tribeHomeShare;

    /**
     * Stores userType under "user_type", the key init reads back with 0 as its default; the tribe
     * id is not passed here but read from the host activity's "tribal_id" extra.
     */
    public static TribeFragment newInstance(int userType) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_type", userType);
        TribeFragment tribeFragment = new TribeFragment();
        tribeFragment.setArguments(bundle);
        return tribeFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        userType = getArguments().getInt("user_type", 0);
        // May be null when the host intent lacks the extra; it is passed on as is to the child
        // fragments, the management screen and the share payloads.
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        // The listener is registered before any tab exists on purpose: adding the first tab to an
        // empty TabLayout selects it, so onTabSelected fires for position 0 and builds and shows
        // the first fragment without an extra call.
        tabLayout.addOnTabSelectedListener(this);
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the child manager brings back the old tab fragments, but tabFragments
        // is a new empty array, so showTab could never hide them; removing them all lets tab
        // selection rebuild each one into the content frame.
        if (savedInstanceState != null) {
            tribeHomeShare = JsonUtil.fromJson(savedInstanceState.getString("tribe_home_share"), TribeHomeShare.class);
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            FragmentTransaction removeRestored = getChildFragmentManager().beginTransaction();
            for (Fragment restored : fragments) {
                removeRestored.remove(restored);
            }
            removeRestored.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for a contact-picker result that arrives after the page is recreated.
        outState.putString("tribe_home_share", JsonUtil.toJson(tribeHomeShare));
    }

    /**
     * Dispatches on the bus type string; unknown types fall through, and any exception is printed
     * rather than thrown so one bad event cannot break the page.
     */
    @Override
    public void onMessage(EvenBusBean event) {
        super.onMessage(event);
        try {
            switch (event.getBusType()) {
                case "show_tribes_manage":
                    // A busInt of 1 shows the management entry; any other value hides it.
                    tribalManageGroup.setVisibility(event.getBusInt() == 1 ? View.VISIBLE : View.GONE);
                    break;
                case "show_tribes_manage_count"://显示数量
                    int value = event.getBusInt();
                    // Zero hides the counter without clearing its text; any other value, negative
                    // included, is shown as it is.
                    if (value == 0) {
                        tribalManageCount.setVisibility(View.GONE);
                    } else {
                        tribalManageCount.setVisibility(View.VISIBLE);
                        tribalManageCount.setText(String.valueOf(value));
                    }
                    break;

                case "remove_tribes_manage_count"://减少数量
                    try {
                        // Decrements whatever number the counter shows: "3" becomes 2 and stays
                        // visible, "1" becomes 0 and is hidden; text that is not an integer throws
                        // into the inner catch and leaves the counter as it was.
                        int c = Integer.valueOf(tribalManageCount.getText().toString()) - 1;
                        if (c <= 0) {
                            tribalManageCount.setVisibility(View.GONE);
                        } else {
                            tribalManageCount.setVisibility(View.VISIBLE);
                            tribalManageCount.setText(String.valueOf(c));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ShareHelper's contact-picker results with RESULT_OK are passed to it; everything
        // else is ignored.
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == ShareHelper.REQUEST_RECENT_CONTACTS || requestCode == ShareHelper.REQUEST_BUDDY || requestCode == ShareHelper.REQUEST_TEAM)) {
            // Builds the attachment from tribeHomeShare, which only the share button's request
            // fills in; a recreated page restores it from its saved state.
            TribeDescAttachment attachment = new TribeDescAttachment();
            ShareInfo shareInfo = tribeHomeShare.shareInfo;
            attachment.setContent(shareInfo.desc);
            attachment.setId(tribalId);
            attachment.setLogo(ImageUrlUtils.getImageUrl(shareInfo.imgUrl));
            attachment.setTitle(shareInfo.title);
            // Type 5 is the same code shareTribe puts in shareType, so both share paths tag the
            // tribe the same way.
            attachment.setTypes(String.valueOf(5));
            attachment.setUrl(shareInfo.link);
            ShareHelper.handleContactSelectResult(requestCode, resultCode, data, getContext(), attachment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the host intent carries a "tag" extra equal to the first tab title, the first tab
        // is selected on each resume; if it is already selected this only reaches onTabReselected,
        // which does nothing.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            if (intent.hasExtra("tag")) {
                String name = intent.getStringExtra("tag");
                if ("首页".equals(name)) {
                    tabLayout.getTabAt(0).select();
                }
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Each case builds its fragment only while its slot is null, so later selections of the
        // same tab reuse the existing instance.
        switch (tabTitles[position]) {
            case "首页":
                if (tabFragments[position] == null) {
                    tabFragments[position] = TribesHomeFragment.newInstance(userType);
                    ((TribesHomeFragment) tabFragments[position]).setOnChangeTitleListener(new TribesHomeFragment.TitleChangeListener() {
                        @Override
                        public void onTitleChanged(String title) {
                            toolbarTitle.setText(title);
                        }
                    });
                }
                break;
            case "商会简介":
                if (tabFragments[position] == null) {
                    tabFragments[position] = TribeDescFragment.newInstance(tribalId);
                }
                break;
            case "商会新闻":
                if (tabFragments[position] == null) {
                    tabFragments[position] = MyActivityListFragment.newInstance(tribalId, false, false);
                }
                break;
            case "风采人物":
                if (tabFragments[position] == null) {
                    tabFragments[position] = StyleCharacterFragment.newInstance(tribalId);
                }
                break;
            case "商会大事记":
                if (tabFragments[position] == null) {
                    tabFragments[position] = ChronicleOfEventsFragment.newInstance(tribalId);
                }
                break;
        }
        // Runs for every selection, including the automatic first one triggered from init.
        showTab(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    //切换Fragment
    private void showTab(int pos) {
        // All changes go in one transaction. With pos 1 and slots [home, desc, null, null, null],
        // home is hidden, desc is added to the content frame if not yet added and then shown, and
        // the null slots are skipped. Fragments stay added once shown, so switching back shows the
        // same instance again.
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.length; i++) {
            Fragment fragment = tabFragments[i];
            if (fragment != null) {
                if (i == pos) {
                    if (!fragment.isAdded()) {
                        t.add(R.id.content, tabFragments[i]);
                    }
                    t.show(tabFragments[i]);
                } else {
                    t.hide(fragment);
                }
            }
        }
        t.commit();//提交
    }


    @OnClick({R.id.back, R.id.tribal_manage, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // getActivity returns null once the fragment is detached, so finish is only called
                // while attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tribal_manage:
                Intent intent = new Intent(getContext(), TribalManagementActivity.class);
                // The management screen receives the id under "tribe_id", not the "tribal_id" key
                // this page reads.
                intent.putExtra("tribe_id", tribalId);
                startActivity(intent);
                break;
            case R.id.share:
                // The first tap fetches the share data with labelId "1", caches it and shares;
                // later taps share the cached copy without a request. A null response leaves the
                // cache empty so the next tap asks again, and errors only show a toast.
                if (tribeHomeShare == null) {
                    TribeId tribeId = new TribeId(tribalId);
                    tribeId.labelId = "1";
                    RequestBuilderImpl.create(getContext())
                            .bindWithLoading(UserApiHolder.getUserApi().getPersonageShare(JsonUtil.toJson(tribeId)), this)
                            .execute(new BaseResultCallback<TribeHomeShare>() {
                                @Override
                                public void onSuccess(TribeHomeShare data) {
                                    if (data != null) {
                                        tribeHomeShare = data;
                                        shareTribe();
                                    }
                                }

                                @Override
                                public void onError(RequestResultException e) {
                                    ToastUtil.showText(e.getErrorMessage());
                                }
                            });
                } else {
                    shareTribe();
                }
                break;
        }
    }

    /**
     * Needs tribeHomeShare to be set, and both callers reach it only after it is. Builds the
     * circle-share payload from the same link, title and image as the share sheet, adds the tribe
     * id and type 5, and tags the share with this class's simple name.
     */
    private void shareTribe() {

        CircleShareInfo shareInfoData = new CircleShareInfo();
        ShareInfo shareInfo = tribeHomeShare.shareInfo;
        shareInfoData.shareUrl = shareInfo.link;
        shareInfoData.shareId = tribalId;
        shareInfoData.shareType = 5;
        shareInfoData.shareTitle = shareInfo.title;
        shareInfoData.shareImg = ImageUrlUtils.getImageUrl(shareInfo.imgUrl);
        ShareHelper.shareArticle(getActivity(), shareInfo.title, shareInfo.desc, shareInfo.link, ImageUrlUtils.getImageUrl(shareInfo.imgUrl), shareInfoData, TribeFragment.class.getSimpleName());
    }
}
