/*
 * Presents a cascading region picker as a full-width dialog: a ViewPager with one tab per region
 * level, where each page is a RequirementRegionFragment listing the children of the region picked
 * on the tab before it. The lists regions and tabTitles run in parallel, one entry per tab, and
 * setupPages rebuilds both, plus the pages, after each pick that updateRegion records. The
 * starting picks are read from the host activity's intent, and submit writes the picks back into
 * that same list object before calling the listener.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.RequirementRegion;
import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RequirementRegionDialogFragment extends DialogFragment {

  public static final String REGION_ID_KEY = "region_id";
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private CommonFragmentPagerAdapter pagerAdapter;
  private List<Fragment> pageFragments;
  /**
   * Picked region per tab, index-aligned with tabTitles and pageFragments; a trailing entry made
   * by new RequirementRegion() stands for a level not picked yet.
   */
  private List<RequirementRegion> regions = new ArrayList<>();
  private List<String> tabTitles;
  /**
   * Tab shown after each rebuild; it keeps the value set by the last pick unless setupPages moves
   * it to a newly appended placeholder tab.
   */
  private int currentPage = 0;
  private OnSubmitListener submitListener;
  /**
   * The list object read from the intent; it is only changed in onClick, so picks stay in regions
   * until submit.
   */
  private List<RequirementRegion> selectedRegions;
  private int selectedIndex;

  /**
   * Invoked by a page's listener on a tap: stores the pick on the current tab, drops every deeper
   * level, then rebuilds all pages. Example: with three tabs and a pick on tab 0, regions shrinks
   * to one entry, and setupPages then appends a placeholder tab 1 and makes it current.
   */
  private void updateRegion(String regionName, int regionId) {
    currentPage = viewPager.getCurrentItem();
    // Removing and re-adding at the same index swaps the title while keeping every other position
    // unchanged.
    tabTitles.remove(currentPage);
    tabTitles.add(currentPage, regionName);
    RequirementRegion pickedRegion = new RequirementRegion();
    pickedRegion.regionName = regionName;
    pickedRegion.regionId = regionId;
    regions.set(currentPage, pickedRegion);

    // Trims both lists so the picked tab is last; the title index comes from regions.size(), which
    // works only while both lists stay the same length.
    while (regions.size() != currentPage + 1) {
      tabTitles.remove(regions.size() - 1);
      regions.remove(regions.size() - 1);
    }
    // The old adapter's fragments are cleared before setupPages attaches a new adapter with fresh
    // page instances.
    pagerAdapter.removeAllFragments();
    pageFragments.clear();
    setupPages();

  }

  /**
   * Page i loads the children of the region picked on tab i-1, and page 0 uses the fixed id 1.
   */
  private void setupPages() {
    // With no earlier picks there is just one placeholder tab, whose page lists the level-one
    // regions.
    if (regions.size() == 0) {
      tabTitles = new ArrayList<>();
      tabTitles.add("请选择");
      regions.add(new RequirementRegion());

      pageFragments = new ArrayList<>();
      RequirementRegionFragment regionFragment = RequirementRegionFragment.newInstance(1);
      regionFragment.setRegionPickedListener((regionName, regionId) -> updateRegion(regionName, regionId));
      pageFragments.add(regionFragment);

    } else {
      tabTitles = new ArrayList<>();
      pageFragments = new ArrayList<>();
      for (int i = 0; i < regions.size(); i++) {
        tabTitles.add(regions.get(i).regionName);
        if (i == 0) {
          RequirementRegionFragment regionFragment = RequirementRegionFragment.newInstance(1);
          regionFragment.setRegionPickedListener((regionName, regionId) -> updateRegion(regionName, regionId));
          pageFragments.add(regionFragment);
        } else {
          RequirementRegionFragment regionFragment = RequirementRegionFragment.newInstance(regions.get(i - 1).regionId);
          regionFragment.setRegionPickedListener((regionName, regionId) -> updateRegion(regionName, regionId));
          pageFragments.add(regionFragment);
        }
      }

      // While fewer than three levels are present, append an empty tab for the next level
      if (tabTitles.size() < 3) {
        // The placeholder is added before the lookup, so size()-2 is the last real pick; with
        // regions [A], the new page at index 1 loads A's children.
        tabTitles.add("请选择");
        regions.add(new RequirementRegion());
        RequirementRegionFragment regionFragment = RequirementRegionFragment.newInstance(regions.get(regions.size() - 2).regionId);
        regionFragment.setRegionPickedListener((regionName, regionId) -> updateRegion(regionName, regionId));
        pageFragments.add(regionFragment);
        // The new placeholder tab becomes the one shown, inviting the next pick.
        currentPage = pageFragments.size() - 1;
      }
    }

    pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), pageFragments) {
      @Override
      public CharSequence getPageTitle(int position) {
        // Titles are read from tabTitles at display time, so tabTitles must stay aligned with
        // pageFragments.
        return tabTitles.get(position);
      }
    };
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    // The page is chosen after setupWithViewPager so the tab strip follows the chosen page.
    viewPager.setCurrentItem(currentPage);
  }

  public static RequirementRegionDialogFragment newInstance() {

    Bundle args = new Bundle();

    RequirementRegionDialogFragment fragment = new RequirementRegionDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.submit)
  public void onClick() {
    // Submit needs a name on the last tab; a placeholder built with new RequirementRegion() gets
    // no name here, so an unfinished pick shows a toast instead.
    if (StringUtils.isEmpty(regions.get(regions.size() - 1).regionName)) {
      ToastUtil.showText(getString(R.string.region_no_enough));
    } else {
      // The intent's list is refilled in place, not replaced; setSubmitListener must have been
      // called first, since submitListener is used without a null check.
      selectedRegions.clear();
      selectedRegions.addAll(regions);
      submitListener.onSubmit();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.dialog_region, container, false);
    ButterKnife.bind(this, root);

    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);

    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    // The host activity's intent must carry "region_list"; a null list would make regions.addAll
    // throw a NullPointerException.
    selectedRegions = getActivity().getIntent().getParcelableArrayListExtra("region_list");
    regions.clear();
    regions.addAll(selectedRegions);

    // Lets tab taps switch pages in addition to setupWithViewPager's page-to-tab sync.
    tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    setupPages();

    return root;
  }

  @Override
  public void onStart() {
    super.onStart();
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    // Stretches the dialog window to the full screen width; this runs in onStart, once the dialog
    // window exists.
    params.width = displayMetrics.widthPixels;
    getDialog().getWindow().setAttributes(params);
  }

  public void setSubmitListener(OnSubmitListener submitListener) {
    this.submitListener = submitListener;
  }

  public interface OnSubmitListener {
    void onSubmit();
  }
}
