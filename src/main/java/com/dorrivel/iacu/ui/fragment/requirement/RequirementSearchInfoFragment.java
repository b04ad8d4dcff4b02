/*
 * Shows the user's past requirement searches in two sections, keywords above and categories below,
 * each laid out as rows of tags that wrap to the screen width. initData fetches the history from
 * DemandService and rebuilds both sections. Tapping a tag writes the choice into the hosting
 * activity's intent, returns it as an OK result and finishes the activity. Each delete icon opens
 * a confirmation dialog that clears one section locally, asks the server to delete that history
 * type and then reloads. mCategoryTag must be read from the activity's intent in init before any
 * category tag is tapped, because the tap handler fills it in.
 */
package com.dorrivel.iacu.ui.fragment.requirement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.data.model.params.demand.DelHistoryType;
import com.dorrivel.iacu.data.model.response.demand.RequirementHistory;
import com.dorrivel.iacu.data.service.DemandService;
import com.dorrivel.iacu.ui.fragment.safe.MessageDialogFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DisplayUtil;
import com.dorrivel.lib.util.ParamsUtil;
import com.dorrivel.lib.util.ServiceUtil;

import java.util.List;

/**
 *  需求搜索提示页面
 */
public class RequirementSearchInfoFragment extends BaseFragment {
    @BindView(R.id.up_delete_search_history)
    ImageView    upDeleteSearchHistory;
    @BindView(R.id.search_history_information)
    LinearLayout searchHistoryInformation;
    @BindView(R.id.up_search_info)
    RelativeLayout    upSearchInfo;
    @BindView(R.id.down_delete_search_history)
    ImageView         downDeleteSearchHistory;
    @BindView(R.id.down_search_history_info)
    LinearLayout      downSearchHistoryInfo;
    @BindView(R.id.down_search_info)
    RelativeLayout    downSearchInfo;
    @BindView(R.id.search_history_suggests)
    TextView          searchHistorySuggests;


    /**
     * Last lists received from the server; the show methods iterate over them while building rows.
     */
    private List<String> mKeywordHistories;
    private List<RequirementHistory.CateHistory> mCateHistories;
    /**
     * Category object taken from the launching intent; a category tap overwrites its name and id
     * and sends it back as the result.
     */
    private CategoryTag mCategoryTag;

    public static RequirementSearchInfoFragment newInstance() {
        Bundle args = new Bundle();
        RequirementSearchInfoFragment fragment = new RequirementSearchInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_search_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads the "tag_data" extra from the activity's launching intent, the same key under
        // which a category choice is later returned.
        mCategoryTag = getActivity().getIntent().getParcelableExtra("tag_data");
        super.setDataLoadable(false);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        super.initData();
        // The history request starts only after the base initData has run.
        loadHistory();
    }


    /**
     * type is "keyword" or "cate", matching the two sections. Success or error reloads the
     * history, so a section emptied before a failed request is shown again.
     */
    private void deleteHistory(String type) {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(ServiceUtil.create(DemandService.class)
                              .delHistory(ParamsUtil.toParams(new DelHistoryType(type))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        loadHistory();
                    }
                    @Override
                    public void onError(RequestResultException ex) {
                        loadHistory();
                    }
                });
    }


    /**
     * 获取控件的像素宽度
     *
     * @param textView 需要计算的textView
     * @param content  文本内容
     * @return 像素宽度
     */
    private float measureTextWidth(TextView textView, String content) {
        // Uses the text view's own paint, so the width reflects its current text size and typeface
        // but not its padding or margins.
        TextPaint mTextPaint = textView.getPaint();
        return mTextPaint.measureText(content);
    }


    /**
     *  获取历史记录
     */
    private void loadHistory() {
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(ServiceUtil.create(DemandService.class).getHistory(), this)
                .execute(new BaseResultCallback<RequirementHistory>() {
                    @Override
                    public void onSuccess(RequirementHistory response) {
                        // Both lists null means there is no history at all, so both sections are
                        // hidden and the suggestions text is shown. An empty but non-null list
                        // goes to the else branch, where the matching show method hides its
                        // section itself.
                        if (response.keywordHistory == null && response.cateHistory == null) {
                            upSearchInfo.setVisibility(View.GONE);
                            downSearchInfo.setVisibility(View.GONE);
                            searchHistorySuggests.setVisibility(View.VISIBLE);
                        } else {
                            upSearchInfo.setVisibility(View.VISIBLE);
                            downSearchInfo.setVisibility(View.VISIBLE);
                            searchHistorySuggests.setVisibility(View.GONE);
                            // Both containers are emptied before rebuilding; otherwise each reload
                            // after a delete would append a second copy of the rows.
                            searchHistoryInformation.removeAllViews();
                            downSearchHistoryInfo.removeAllViews();
                            showKeywordHistory(response);
                            showCategoryHistory(response);
                        }
                    }
                    @Override
                    public void onError(RequestResultException ex) { }
                });
    }


    @OnClick({R.id.down_delete_search_history, R.id.up_delete_search_history})
    public void onClick(View v) {
        // The icon's id is forwarded so the dialog's OK handler knows which section to delete.
        switch (v.getId()) {
            case R.id.down_delete_search_history:
                showDeleteConfirm(R.id.down_delete_search_history);
                break;
            case R.id.up_delete_search_history:
                showDeleteConfirm(R.id.up_delete_search_history);
                break;
            default:
                break;
        }
    }

    public void showDeleteConfirm(int id) {
        final MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setTitleVisible(false);
        dialog.setMessage("是否删除历史记录")
              .setCancelListener(new MessageDialogFragment.CancelListener() {
                  @Override
                  public void onCancelClick(MessageDialogFragment dialog2, View v) {
                      dialog.dismiss();
                  }
              })
              .setOkListener(new MessageDialogFragment.OkListener() {
                  @Override
                  public void onOkClick(MessageDialogFragment dialog3, View v) {
                      // The upper icon deletes keyword history and the lower icon deletes category
                      // history. The container is emptied at once, before the server answers, and
                      // deleteHistory reloads on either outcome. Cancel only dismisses the dialog.
                      switch (id) {
                          case R.id.up_delete_search_history:
                              searchHistoryInformation.removeAllViews();
                              deleteHistory("keyword");
                              dialog.dismiss();
                              break;
                          case R.id.down_delete_search_history:
                              downSearchHistoryInfo.removeAllViews();
                              deleteHistory("cate");
                              dialog.dismiss();
                              break;
                          default:
                              break;
                      }
                  }
              })
              .show(getActivity().getSupportFragmentManager(), "");
    }


    /**
     *  显示分类历史记录
     */
    private void showCategoryHistory(RequirementHistory response) {
        // A null or empty list hides the category section and adds no rows. Past this check the
        // list has at least one entry, which the do-while below relies on, since it always builds
        // one row before testing.
        if (response.cateHistory != null && response.cateHistory.size() > 0) {
            downSearchInfo.setVisibility(View.VISIBLE);
        } else {
            downSearchInfo.setVisibility(View.GONE);
            return;
        }
        mCateHistories = response.cateHistory;

        // i is shared across rows: each pass of the do-while fills one horizontal row starting at
        // the current i and leaves i at the first item not yet placed.
        int i = 0;
        do {
            LinearLayout mLinearLayout = new LinearLayout(getContext());
            mLinearLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // 累计本行TextView的宽度，超过屏幕就开启新行显示
            float mTextViewWidth = 0;
            for (; i < mCateHistories.size(); i++) {
                LinearLayout.LayoutParams mLayoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置外边距
                mLayoutParams.setMargins(0, DisplayUtil.dpToPx(getActivity(), 5F), DisplayUtil.dpToPx(getActivity(), 10f), 0);
                final TextView mTextView = new TextView(getContext());
                mTextView.setLayoutParams(mLayoutParams);

                mTextView.setPadding(DisplayUtil.dpToPx(getActivity(), 10f), DisplayUtil.dpToPx(getActivity(), 5f),
                        DisplayUtil.dpToPx(getActivity(), 10f), DisplayUtil.dpToPx(getActivity(), 5f));
                mTextView.setBackgroundResource(R.drawable.search_text_bg);
                final String cateName = mCateHistories.get(i).name;
                // The id is parsed as a decimal int; a non-numeric id throws NumberFormatException
                // and stops the rebuild.
                final int cateId = Integer.parseInt(mCateHistories.get(i).id);
                // Each tag counts as its measured text width plus a fixed 35dp. The row overflows
                // once this running sum passes the screen width minus 20dp.
                mTextViewWidth += measureTextWidth(mTextView, cateName) + DisplayUtil.dpToPx(getActivity(), 35F);
                mTextView.setText(cateName);
                mLinearLayout.addView(mTextView);

                // Tapping a category puts search_tag "cate" and the updated tag_data into the
                // activity's own intent, returns it with RESULT_OK and finishes the activity.
                mTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = getActivity().getIntent();
                        mCategoryTag.cateName = cateName;
                        mCategoryTag.cateId = cateId;
                        intent.putExtra("search_tag", "cate");
                        intent.putExtra("tag_data", mCategoryTag);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
                // 当文本超出屏幕宽度时换行
                if (mTextViewWidth > DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dpToPx(getActivity(), 20F)) {
                    // 本行只有这一项时保留它，否则移除它，留到下一行显示
                    if (mTextViewWidth == measureTextWidth(mTextView, cateName) + DisplayUtil.dpToPx(getActivity(), 35F)) {
                        // The sum equals this tag's own width only when it is the first tag in the
                        // row. In that case a single tag too wide for the screen stays in its row
                        // and i moves past it. Otherwise the tag is removed and i still points at
                        // it, so it becomes the first tag of the next row.
                        i++;
                    } else {
                        mLinearLayout.removeView(mTextView);
                    }
                    // Example, on a 1080px screen at 3px per dp: the limit is 1080 - 60 = 1020.
                    // Tags with text widths 300, 400 and 200 add 405, 505 and 305, giving running
                    // sums of 405, 910 and 1215. The third sum exceeds 1020, so that tag is
                    // removed and the break, which skips the for loop's i++, leaves i = 2. The
                    // next row then starts with that tag at 305.
                    break;
                }
            }
            // The finished row is added before the loop tests whether every item has been placed;
            // the loop ends when i reaches the list size.
            downSearchHistoryInfo.addView(mLinearLayout);
        } while (i != mCateHistories.size());
    }

    /**
     *  显示关键字历史记录
     */
    private void showKeywordHistory(RequirementHistory response) {
        // Same null-or-empty rule as the category section; a non-empty list guarantees that the
        // do-while below places at least one item.
        if (response.keywordHistory != null && response.keywordHistory.size() > 0) {
            upSearchInfo.setVisibility(View.VISIBLE);
        } else {
            upSearchInfo.setVisibility(View.GONE);
            return;
        }
        mKeywordHistories = response.keywordHistory;

        int i = 0;
        do {
            LinearLayout mLinearLayout = new LinearLayout(getContext());
            mLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            //累计本行TextView的宽度，超过屏幕就开启新行显示
            float mTextViewWidth = 0;
            for (; i < mKeywordHistories.size(); i++) {

                // Each keyword uses an inflated history_item layout. Only its his_text view is
                // measured, but the whole inflated item is added to the row, removed on overflow
                // and made clickable.
                LinearLayout mInformation = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                        R.layout.history_item, null, false);
                final TextView textView = (TextView) mInformation.findViewById(R.id.his_text);
                textView.setBackgroundResource(R.drawable.search_text_bg);
                final String keyword = mKeywordHistories.get(i).toString();
                // The same 35dp allowance and screen-width limit as in the category rows decide
                // wrapping here.
                mTextViewWidth += measureTextWidth(textView, keyword) + DisplayUtil.dpToPx(getActivity(), 35F);
                textView.setText(keyword);
                mLinearLayout.addView(mInformation);

                // Tapping returns search_tag "keyword", with the keyword text under search_data,
                // through the activity's intent and RESULT_OK, then finishes the activity.
                mInformation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("search_tag", "keyword");
                        intent.putExtra("search_data", keyword);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
                //当文本超出屏幕宽度时换行
                if (mTextViewWidth > DisplayUtil.getScreenWidth(getActivity()) - DisplayUtil.dpToPx(getActivity(), 20F)) {
                    // 本行只有这一项时保留它，否则移除它，留到下一行显示
                    if (mTextViewWidth == measureTextWidth(textView, keyword) + DisplayUtil.dpToPx(getActivity(), 35F)) {
                        // As in the category rows, an item alone in its row is kept and skipped
                        // past, while any other overflowing item is removed and starts the next
                        // row.
                        i++;
                    } else {
                        mLinearLayout.removeView(mInformation);
                    }
                    break;
                }
            }
            // The row is added before the size test, so the loop ends only once every keyword has
            // been placed in some row.
            searchHistoryInformation.addView(mLinearLayout);
        } while (i != mKeywordHistories.size());
    }
}
