/*
 * Drives the label grid: setNewData rebuilds the shared checked list from the entries' isCheck
 * flags, convert draws each entry as a header title or a check box and keeps the list in step with
 * each tap, and the custom entry opens a dialog whose confirmed name is posted to the server.
 * setCheckedItems and setFragment must be called before data arrives or a tap occurs, since
 * setNewData and the request path use both without null checks.
 */
package com.dorrivel.iacu.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.TribeAddLabelParams;
import com.dorrivel.iacu.data.model.response.tribe.BasicHobbyInfo;
import com.dorrivel.iacu.data.model.response.tribe.BasicInfo;
import com.dorrivel.iacu.data.model.response.tribe.BasicLabelInfo;
import com.dorrivel.iacu.data.model.response.tribe.LabelInfo;
import com.dorrivel.iacu.data.service.TribeUserService;
import com.dorrivel.iacu.ui.fragment.tribal.BasicLabelFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

/**
 * Label grid of the hobby (兴趣爱好) and personal label (个性标签) screens. A hobby category header
 * shows as a title; every other entry is a check box whose state is kept in the entry and in the
 * checked list the screen saves. The custom (自定义) entry asks for a new label name instead.
 */
public class BasicHobbyAdapter extends BaseQuickAdapter<BasicInfo, BaseViewHolder> {

    /**
     * Owned by the screen, which saves it; this adapter only clears it, adds entries and removes
     * entries.
     */
    private List<BasicInfo> checkedItems;
    /**
     * Passed along with the add-label request and used to reload the labels after it succeeds.
     */
    private BasicLabelFragment fragment;

    public BasicHobbyAdapter() {
        super(R.layout.rv_item_basic_hobby);
    }

    public void setCheckedItems(List<BasicInfo> checkedItems) {
        this.checkedItems = checkedItems;
    }

    public void setFragment(BasicLabelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The checked list is rebuilt from the new entries, so entries that arrive checked are saved
     * even if the user touches none of them.
     */
    @Override
    public void setNewData(@Nullable List<BasicInfo> data) {
        // Cleared before the new data is stored, so no entry from the old data stays checked; null
        // data leaves the list empty.
        checkedItems.clear();
        if (data != null) {
            for (BasicInfo info : data) {
                if (info.isCheck) checkedItems.add(info);
            }
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BasicInfo item) {
        // Hobby entries and label entries hold their LabelInfo in different subclasses, and the
        // type decides the cast.
        final LabelInfo info = item.getType() == BasicInfo.TYPE_HOBBY
                ? ((BasicHobbyInfo) item).info : ((BasicLabelInfo) item).info;
        // Only hobby category headers become titles; a label entry is never a header, and only a
        // label entry can be custom.
        boolean header = item.getType() == BasicInfo.TYPE_HOBBY && ((BasicHobbyInfo) item).isLabel;
        final boolean custom = item.getType() == BasicInfo.TYPE_LABEL && ((BasicLabelInfo) item).isCustom;
        // setGone shows the view when the flag is true, so a header shows its title and hides its
        // box, and every other entry does the reverse.
        helper.setGone(R.id.title, header);
        helper.setGone(R.id.check, !header);
        helper.setText(R.id.title, info.labelName);
        final CheckBox check = helper.getView(R.id.check);
        check.setText(info.labelName);
        // The tick comes from the entry, not the view, so a recycled box shows the right state.
        check.setChecked(item.isCheck);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (custom) {
                    // The custom entry is unticked at once and never reaches the checked list; it
                    // only opens the dialog.
                    check.setChecked(false);
                    showAddLabelDialog();
                    return;
                }
                item.isCheck = check.isChecked();
                // Removing before adding keeps the entry in the list at most once, whatever the
                // tap did.
                checkedItems.remove(item);
                if (item.isCheck) checkedItems.add(item);
            }
        });
    }

    private void showAddLabelDialog() {
        final EditText input = new EditText(mContext);
        input.setHint(R.string.input_custom_label);
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.custom_label)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; confirm alone passes the trimmed text on.
                        addLabel(input.getText().toString().trim());
                    }
                })
                .show();
    }

    /**
     * Saves the new label on the server, then lets the screen load the labels again.
     */
    private void addLabel(String labelName) {
        // Blank or whitespace-only input shows the prompt again as a toast and sends nothing.
        if (TextUtils.isEmpty(labelName)) {
            ToastUtil.showResource(R.string.input_custom_label);
            return;
        }
        RequestBuilderImpl.<String>create(mContext)
                .bindWithLoading(RetrofitFactory.createService(TribeUserService.class)
                        .tribeInfoAddLabel(JsonUtil.toJson(new TribeAddLabelParams(labelName))), fragment)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The returned string is ignored; success only triggers a reload through
                        // the screen.
                        fragment.loadLabels();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the server's message is shown and the grid is left as it was.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }
}
