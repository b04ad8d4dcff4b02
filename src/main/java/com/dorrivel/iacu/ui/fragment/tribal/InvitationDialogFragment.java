/*
 * Shows a bottom-anchored dialog listing invitation or sharing options. newInstance packs the
 * option type and two parcelables into the arguments; onCreateView binds the views and arrays, and
 * initData builds rows by pairing a label array with an icon array chosen by that type. A single
 * InvivatingModeItem, given this dialog and both parcelables, renders every row. onStart stretches
 * the window to full width at the bottom with a transparent background, and the cancel button
 * dismisses the dialog.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.InvivatingModeItem;
import com.dorrivel.iacu.data.IconText;
import com.dorrivel.iacu.data.model.params.tribes.InviteParams;
import com.dorrivel.iacu.data.model.params.tribes.ShareParams;
import com.dorrivel.lib.base.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvitationDialogFragment extends DialogFragment {
    /**
     * Read back in initData to pick which pair of typed arrays fills the list.
     */
    public static final int TYPE_NORMAL = 374;
    public static final int TYPE_WECHAT = 375;

    private View rootView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private int invitationType;
    /**
     * Set through setOnUpdateSuccessListener and read only through getUpdateListener; this class
     * never calls it.
     */
    private UpdateSuccessListener updateListener;

    /**
     * Each label array is paired by index with the icon array after it, so both arrays in a pair
     * need the same order.
     */
    @BindArray(R.array.tribes_inviting_mode)
    TypedArray tribesInvitingMode;

    @BindArray(R.array.tribes_inviting_mode_icon)
    TypedArray tribesInvitingModeIcon;

    @BindArray(R.array.tribes_inviting_wechat_mode)
    TypedArray tribesInvitingWechatMode;

    @BindArray(R.array.tribes_inviting_wechat_icon)
    TypedArray tribesInvitingWechatModeIcon;


    private void initEvent() {

    }

    private void initData() {
        List<IconText> list = new ArrayList<>();
        // A value other than the two constants matches no case and leaves the list empty.
        invitationType = getArguments().getInt("invitation_type", TYPE_NORMAL);
        switch (invitationType) {
            case TYPE_NORMAL:
                for (int i = 0; i < tribesInvitingMode.length(); i++) {
                    // The loop length comes from the label array; getResourceId returns 0 for an
                    // entry that is not a resource.
                    list.add(new IconText(tribesInvitingMode.getResourceId(i, 0), tribesInvitingModeIcon.getDrawable(i)));
                }
                break;
            case TYPE_WECHAT:
                for (int i = 0; i < tribesInvitingWechatMode.length(); i++) {
                    list.add(new IconText(tribesInvitingWechatMode.getResourceId(i, 0), tribesInvitingWechatModeIcon.getDrawable(i)));
                }
                break;
        }

        // newInstance always stores both keys, but the stored values may be null.
        InviteParams inviteParams = getArguments().getParcelable("invitation_params");
        ShareParams shareParams = getArguments().getParcelable("share_params");
        // One converter instance is returned for every position, so all rows share it and its
        // parameters.
        InvivatingModeItem modeItem = new InvivatingModeItem(this, inviteParams, shareParams);
        BaseCommonRvAdapter<IconText> adapter = new BaseRvAdapter<IconText>(list) {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int position) {
                return modeItem;
            }
        };
        // The dialog never shows an empty placeholder, even when the list has no options.
        adapter.getHelper().setEmptyViewVisible(false);
        // A cache as large as the list lets every option's view be kept off-screen without
        // rebinding.
        recyclerView.setItemViewCacheSize(list.size());
        recyclerView.setAdapter(adapter);


    }

    public static InvitationDialogFragment newInstance(int type, InviteParams inviteParams, ShareParams shareParams) {
        Bundle args = new Bundle();
        args.putInt("invitation_type", type);
        args.putParcelable("invitation_params", inviteParams);
        args.putParcelable("share_params", shareParams);
        InvitationDialogFragment fragment = new InvitationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public UpdateSuccessListener getUpdateListener() {
        return updateListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Has to run before the dialog's content is set, which happens after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The inflated view is kept in rootView and reused when the view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_fragment_tribes_invitation, container, false);
        }
        // Binding on every creation is paired with unbind in onDestroyView, which recycles the
        // typed arrays, so each creation gets fresh ones.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Changes are written back with setAttributes, since editing the attributes alone does not
        // update the window.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Wired to the cancel button through the debouncing click listener in the binding class.
     */
    @OnClick(R.id.cancel)
    public void onViewClicked() {
        dismiss();
    }

    public void setOnUpdateSuccessListener(UpdateSuccessListener listener) {
        this.updateListener = listener;
    }

    /**
     * Callback for the outcome of an invitation; only stored and returned in this class.
     */
    public interface UpdateSuccessListener {
        void onSuccess();

        void onFailure();
    }
}
