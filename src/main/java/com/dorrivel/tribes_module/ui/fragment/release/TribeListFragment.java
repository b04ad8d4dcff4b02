/*
 * Lets the user check tribes from a list stored as JSON in shared preferences under "tribe_list",
 * with a select-all toggle, and writes the checked state back. init loads that list, works out
 * from intent extras whether one tribe is singled out, and builds the adapter. initEvent attaches
 * a listener to that adapter, so it relies on init having created it. The host activity calls
 * saveSelection to persist every tribe's isChecked flag and set RESULT_OK.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.adapter.TribeListAdapter;

import java.util.List;

public class TribeListFragment extends BaseFragment {
    @BindView(R.id.select_name)
    TextView selectName;
    @BindView(R.id.select_btn)
    CheckBox selectBtn;
    @BindView(R.id.tribe_list)
    RecyclerView tribeList;
    @BindView(R.id.all_select)
    FrameLayout allSelect;

    private TribeListAdapter adapter;

    private List<Tribe> tribes;

    private String selectedTribeId;

    public static TribeListFragment newInstance() {
        Bundle args = new Bundle();
        TribeListFragment fragment = new TribeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A null result means no usable list, so a toast is shown and the host activity finishes
        // before any view is set up.
        tribes = JsonUtil.fromJson(SharedPrefs.getDefault(getActivity()).getString("tribe_list", ""), new TypeToken<List<Tribe>>() {});
        if (tribes == null) {
            ToastUtil.showText("获取部落失败");
            getActivity().finish();
            return;
        }
        selectedTribeId = getActivity().getIntent().getStringExtra("tribe_id");
        // With no tribe_id extra, no tribe is singled out and every row takes part in select-all.
        boolean canMultiSelect = TextUtils.isEmpty(selectedTribeId);
        if (canMultiSelect) {
            selectedTribeId = "";
        } else {
            // With EXTRA_TRIBE equal to 2, the given tribe is pre-checked and then treated like
            // the rest. With any other value, selectedTribeId stays set: it goes to the adapter as
            // the current tribe, and select-all skips it.
            int extraTrible = getActivity().getIntent().getIntExtra("EXTRA_TRIBE", 0);
            if (extraTrible == 2) {
                for (Tribe tribe : tribes) {
                    if (tribe.id.equals(selectedTribeId)) {
                        tribe.isChecked = true;
                    }
                }
                selectedTribeId = "";
            }
        }
        allSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is flipped first, and both the label and every tribe except the
                // singled-out one follow its new state.
                selectBtn.setChecked(!selectBtn.isChecked());
                selectName.setText(selectBtn.isChecked() ? "取消全选" : "全选");
                for (Tribe tribe : adapter.getData()) {
                    if (tribe.id.equals(selectedTribeId)) continue;
                    tribe.isChecked = selectBtn.isChecked();
                }
                // A full refresh is needed because isChecked was changed directly on the data
                // objects, and the adapter is not told about that otherwise.
                adapter.notifyDataSetChanged();
            }
        });

        adapter = new TribeListAdapter(R.layout.item_select, tribes);
        adapter.setCurrentTribeId(selectedTribeId);
        tribeList.setLayoutManager(new LinearLayoutManager(getContext()));
        tribeList.setAdapter(adapter);
        tribeList.addItemDecoration(new UniversalDividerItemDecoration(getContext(),
                0, DensityUtil.dp2px(getContext(), 1.0F),
                getResources().getColor(R.color.gray_e)));

        // The box starts checked only when every tribe is checked. For example, with 3 tribes, 3
        // checked gives a checked box and 2 checked gives an unchecked one.
        selectBtn.setChecked(getCheckedCount() == tribes.size());
    }

    @Override
    public void initEvent() {

        adapter.setSelectChangeListener(new TribeListAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(Tribe tribe, int pos, boolean isChecked) {
                // The row's new state is stored on the tribe, then the select-all box is
                // recomputed from the full list.
                tribe.isChecked = isChecked;
                selectBtn.setChecked(getCheckedCount() == tribes.size());
                selectName.setText(selectBtn.isChecked() ? "取消全选" : "全选");
            }
        });
    }

    public boolean isNoneChecked() {
        return getCheckedCount() == 0;
    }

    public int getCheckedCount() {
        int count = 0;
        // Returns 0 when no list has been loaded.
        if (tribes != null) {
            for (Tribe t : tribes) {
                if (t.isChecked) count++;
            }
        }
        return count;
    }

    public void saveSelection(AppCompatActivity activity) {
        // The whole adapter list, including each isChecked flag, goes back under the same key init
        // reads, so the next open shows these checks.
        SharedPrefs.getDefault(activity)
                .putString("tribe_list", JsonUtil.toJson(adapter.getData()));
        activity.setResult(Activity.RESULT_OK, new Intent());
    }
}
