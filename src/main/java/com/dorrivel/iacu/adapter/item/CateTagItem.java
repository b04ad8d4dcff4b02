/*
 * Renders one level of a category chain picked for a requirement tag, where row N stands for level
 * N+1 in tagBean.category. The constructor takes the topmost activity, which must be a
 * RequirementTagActivity, and reads its TagBean from the "tag_data" extra. Tapping add or the name
 * opens RequirementChooseFragment for that level and trims later levels, while remove clears the
 * level and the brand. Every change edits tagBean.category in place and calls notifyDataSetChanged
 * on the shared adapter to rebind the rows.
 */
package com.dorrivel.iacu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.CategoryTag;
import com.dorrivel.iacu.data.model.response.demand.TagBean;
import com.dorrivel.iacu.ui.activity.requirement.RequirementTagActivity;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementChooseFragment;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.StringUtils;

public class CateTagItem extends BaseConvertHelper<CategoryTag> {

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

    private BaseRvAdapter adapter;
    /**
     * Set by convert and read by the click handlers and the dialog callback, so they act on the
     * row last bound to this item.
     */
    private int position;

    public CateTagItem(BaseRvAdapter adapter) {
        this.adapter = adapter;
        // The cast throws ClassCastException unless a RequirementTagActivity is on top of the
        // stack when the item is created.
        activity = (RequirementTagActivity) ActivityStack.getInstance().getTopActivity();
        tagBean = (TagBean) activity.getIntent().getParcelableExtra("tag_data");
    }

    private String levelTitle;
    private RequirementTagActivity activity;
    private TagBean tagBean;
    private RequirementChooseFragment chooseFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_single_tag;
    }

    @Override
    public void convert(CategoryTag data, int position) {
        this.position = position;
        // Position 0 gives "1级分类" and position 2 gives "3级分类".
        levelTitle = (position + 1) + "级分类";

        // The level title is filled in but stays hidden.
        singleTitle.setVisibility(View.GONE);
        singleTitle.setText(levelTitle);
        // An empty cateName shows only the add button. A chosen one hides add and shows the name
        // with its remove control.
        if (StringUtils.isEmpty(data.cateName)) {
            selectArea.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        } else {
            selectArea.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
            name.setText(data.cateName);
        }

    }

    @OnClick({R.id.add, R.id.name, R.id.remove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
            case R.id.name:
                showChooseDialog();
                // Runs right after the dialog is shown, not after a choice is made. It drops every
                // level after this one so the list holds position + 1 entries; with four levels
                // and position 1, two are removed.
                while (tagBean.category.size() != position + 1) {
                    tagBean.category.remove(tagBean.category.size() - 1);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.remove:
                // Clearing a level also resets the brand, and later levels are then trimmed the
                // same way as for add.
                tagBean.category.get(position).cateId = 0;
                tagBean.category.get(position).cateName = "";

                tagBean.brandId = 0;
                tagBean.brandName = "";

                while (tagBean.category.size() != position + 1) {
                    tagBean.category.remove(tagBean.category.size() - 1);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public void showChooseDialog() {
        // The first level asks for parent id 0. Deeper levels pass the cateId of the level above
        // and that level's number, which is this row's position: row 1 lists the children of a
        // level-1 category.
        if (position == 0) {
            chooseFragment = RequirementChooseFragment.newInstance(levelTitle, 0, 0);
            chooseFragment.show(activity.getSupportFragmentManager(), "");
        } else {
            chooseFragment = RequirementChooseFragment
                    .newInstance(levelTitle, tagBean.category.get(position - 1).cateId, position);
            chooseFragment.show(activity.getSupportFragmentManager(), "");
        }

        // onSelect stores the choice in this level. When child is true an empty CategoryTag is
        // appended, so the rebound list shows an add row for the next level.
        chooseFragment.setOnSelectListener(new RequirementChooseFragment.SelectListener() {
            @Override
            public void onSelect(String name, int id, boolean child) {
                tagBean.category.get(position).cateName = name;
                tagBean.category.get(position).cateId = id;
                tagBean.category.get(position).child = child;

                if (child) {
                    tagBean.category.add(new CategoryTag());
                }

                // The dialog is dismissed before the rebind, so the list refreshes behind it with
                // the new selection.
                chooseFragment.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
    }

}
