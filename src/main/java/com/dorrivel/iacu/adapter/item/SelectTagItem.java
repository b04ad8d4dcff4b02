/*
 * Drives one row of a requirement-tag form. Each row's data item is a string resource id that both
 * titles the row and picks which tag it edits: category, brand, dictionary or standard. Each row
 * reads and writes a TagBean taken from the top activity's intent. Its onClick opens a
 * RequirementChooseFragment or RequirementStandardFragment to fill that bean, and after every
 * change it calls notifyDataSetChanged on the owning adapter so convert redraws the rows from the
 * updated bean. A brand can only be picked once a category is set.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.data.model.response.demand.TagBean;
import com.dorrivel.iacu.ui.activity.requirement.RequirementTagActivity;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementChooseFragment;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementStandardFragment;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;

/***
 * 选择需求标签
 */
public class SelectTagItem extends BaseConvertHelper<Integer> {

    /**
     * String resource id of this row, set in convert and read by openSelector and clearSelection
     * to pick which tag field they touch.
     */
    private int selectType;
    private int position;
    /**
     * Owning list adapter, refreshed after each selection or clearing so the rows rebind from
     * tagBean.
     */
    private BaseRvAdapter adapter;
    private RequirementTagActivity activity;
    @BindView(R.id.single_title)
    TextView singleTitle;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.remove)
    ImageView remove;
    @BindView(R.id.select_area)
    LinearLayout selectArea;
    @BindView(R.id.single)
    LinearLayout single;
    @BindView(R.id.layers_title)
    TextView layersTitle;
    @BindView(R.id.layers_list)
    RecyclerView layersList;
    @BindView(R.id.layers)
    LinearLayout layers;

    /**
     * Nested adapter for the category levels, built on the first category bind and kept for later
     * binds of this converter.
     */
    private BaseRvAdapter layersAdapter;
    private RequirementChooseFragment chooseFragment;
    private RequirementStandardFragment standardFragment;
    @BindString(R.string.standard_hint)
    String standardHint;
    /**
     * Tag data being edited: convert reads it, and the picker callbacks and clearSelection write
     * to it.
     */
    private TagBean tagBean;
    private View view;

    /**
     * Requires the top activity to be a RequirementTagActivity, otherwise the cast throws; the
     * bean comes from its intent extra "tag_data", and convert dereferences it on every bind.
     */
    public SelectTagItem(BaseRvAdapter adapter) {
        this.adapter = adapter;
        activity = (RequirementTagActivity) ActivityStack.getInstance().getTopActivity();
        tagBean = activity.getIntent().getParcelableExtra("tag_data");
    }

    @Override
    public void convert(Integer item, int pos) {
        selectType = item;
        position = pos;

        singleTitle.setText(selectType);
        layersTitle.setText(selectType);

        switch (selectType) {
            case R.string.select_category:
                single.setVisibility(View.GONE);
                layers.setVisibility(View.VISIBLE);
                // Building the adapter only once keeps a rebind from replacing the category list.
                // CateTagItem reads the layersAdapter field when each converter is created, which
                // happens after the assignment has finished.
                if (layersAdapter == null) {
                    layersAdapter = new BaseRvAdapter<CategoryTag>(tagBean.category) {
                        @Override
                        protected RvConvertViewHolder.Converter createConverter(int viewType) {
                            return new CateTagItem(layersAdapter);
                        }
                    };
                    layersAdapter.getHelper().setEmptyViewVisible(false);
                    layersList.setAdapter(layersAdapter);
                }
                break;
            case R.string.select_brand:
                single.setVisibility(View.VISIBLE);
                layers.setVisibility(View.GONE);
                if (StringUtils.isEmpty(tagBean.brandName)) {
                    selectArea.setVisibility(View.GONE);
                    add.setVisibility(View.VISIBLE);
                } else {
                    selectArea.setVisibility(View.VISIBLE);
                    add.setVisibility(View.GONE);
                    name.setText(tagBean.brandName);
                }
                break;
            case R.string.select_dictionary:
                single.setVisibility(View.VISIBLE);
                layers.setVisibility(View.GONE);
                if (StringUtils.isEmpty(tagBean.dictionaryName)) {
                    selectArea.setVisibility(View.GONE);
                    add.setVisibility(View.VISIBLE);
                } else {
                    selectArea.setVisibility(View.VISIBLE);
                    add.setVisibility(View.GONE);
                    name.setText(tagBean.dictionaryName);
                }
                break;
            case R.string.select_strand:
                single.setVisibility(View.VISIBLE);
                layers.setVisibility(View.GONE);
                if (StringUtils.isEmpty(tagBean.standard)) {
                    selectArea.setVisibility(View.GONE);
                    add.setVisibility(View.VISIBLE);
                } else {
                    selectArea.setVisibility(View.VISIBLE);
                    add.setVisibility(View.GONE);
                    name.setText(tagBean.standard);
                }
                break;
        }

    }

    /**
     * Opens the picker that matches the row. Its callback writes the result into tagBean,
     * dismisses the dialog and refreshes the adapter so the row shows the new value. A category
     * row matches no case, so nothing opens.
     */
    private void openSelector() {
        switch (selectType) {
            case R.string.select_dictionary:
                // Dictionary lookup passes 0 as id and level; brand lookup passes a category id
                // and its level.
                chooseFragment = RequirementChooseFragment.newInstance(holder.itemView.getContext().getString(selectType), 0, 0);
                chooseFragment.setOnSelectListener(new RequirementChooseFragment.SelectListener() {
                    @Override
                    public void onSelect(String title, int type, boolean child) {
                        // The picked title becomes the shown name and type becomes the stored id.
                        tagBean.dictionaryName = title;
                        tagBean.dictionaryId = type;
                        chooseFragment.dismiss();
                        adapter.notifyDataSetChanged();
                    }
                });
                chooseFragment.show(
                        activity.getSupportFragmentManager(),
                        "");
                break;
            case R.string.select_brand:
                // A first category with cateId 0 counts as no category chosen, so the brand picker
                // is not opened; e.g. a chain [0] only shows the toast asking for a category.
                if (tagBean.category.get(0).cateId == 0) {
                    ToastUtil.showText("请选择分类");
                    return;
                }
                // Brands are looked up by the last category entry. For cateIds [3, 17], cid is 17,
                // at level 2, as levels count from 1.
                int cid = tagBean.category.get(tagBean.category.size() - 1).cateId;
                chooseFragment = RequirementChooseFragment.newInstance(holder.itemView.getContext().getString(selectType), cid, tagBean.category.size());
                chooseFragment.setOnSelectListener(new RequirementChooseFragment.SelectListener() {
                    @Override
                    public void onSelect(String title, int type, boolean child) {
                        tagBean.brandName = title;
                        tagBean.brandId = type;
                        chooseFragment.dismiss();
                        adapter.notifyDataSetChanged();
                    }
                });
                chooseFragment.show(
                        activity.getSupportFragmentManager(),
                        "");
                break;
            case R.string.select_strand:
                // Free-text picker whose submitted text replaces standard as a whole.
                standardFragment = RequirementStandardFragment.newInstance(standardHint, "", false, 1);
                standardFragment.setOnSubmitListener(new RequirementStandardFragment.OnSubmitListener() {
                    @Override
                    public void onSubmit(String standard) {
                        tagBean.standard = standard;
                        standardFragment.dismiss();
                        adapter.notifyDataSetChanged();
                    }
                });
                standardFragment.show(activity.getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Resets the row's value to id 0 and an empty name, which convert reads as unset, so the add
     * icon shows again. The standard has no id to reset. Category rows match no case, but the
     * adapter is still refreshed.
     */
    private void clearSelection() {
        switch (selectType) {
            case R.string.select_dictionary:
                tagBean.dictionaryId = 0;
                tagBean.dictionaryName = "";
                break;
            case R.string.select_brand:
                tagBean.brandId = 0;
                tagBean.brandName = "";
                break;
            case R.string.select_strand:
                tagBean.standard = "";
                break;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tag_select;
    }


    /**
     * Tapping the add icon or the shown name opens the picker, so a set value can be replaced
     * directly; the remove icon clears it.
     */
    @OnClick({R.id.add, R.id.name, R.id.remove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
            case R.id.name:
                openSelector();
                break;
            case R.id.remove:
                clearSelection();
                break;
        }
    }


}
