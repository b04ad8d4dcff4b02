/*
 * Fills one row of a phone remark list. The row at position 0 is shown as the default number with
 * its tag and no edit or delete controls. Every other row hides the tag and shows edit and delete,
 * whose clicks go to the listener set through setOnAddressOperatingListener. The view fields are
 * filled by ButterKnife through PhoneItem_ViewBinding before convert runs.
 */
package com.netease.nim.uikit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.service.data.PhoneRemark;
import com.dorrivel.lib.base.BaseConvertHelper;

public class PhoneItem extends BaseConvertHelper<PhoneRemark> {
    private PhoneRemark data;
    /**
     * The click handlers call this without a null check, so it must be set before an edit or
     * delete tap on any row after the first.
     */
    private OnAddressOperatingListener listener;
    @BindView(R.id.del)
    TextView mTvDel;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @Override
    protected int getLayoutRes() {
        return R.layout.item_user_remark_phone;
    }

    public void setOnAddressOperatingListener(OnAddressOperatingListener listener) {
        this.listener = listener;
    }
    @Override
    public void convert(PhoneRemark data, int position) {
        // Kept in a field so the click handlers report the item bound last, through
        // PhoneItem.this.data, rather than a value captured earlier.
        this.data = data;
        // Edit starts hidden and only the else branch shows it again, so a reused row that lands
        // on position 0 loses it.
        mIvEdit.setVisibility(View.GONE);
        if (position==0){
            mTvTag.setBackgroundResource(R.drawable.bg_default_tag);
            mTvTag.setVisibility(View.VISIBLE);
            mTvDel.setVisibility(View.GONE);
            mTvPhone.setVisibility(View.VISIBLE);
            mTvPhone.setText(this.data.number);
        }else {
            mTvTag.setVisibility(View.GONE);
            mIvEdit.setVisibility(View.VISIBLE);
            mTvDel.setVisibility(View.VISIBLE);
            mTvPhone.setVisibility(View.VISIBLE);
            mTvPhone.setText(this.data.number);
            mIvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEdit(PhoneItem.this.data,position);
                }
            });
            mTvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(PhoneItem.this.data);
                }
            });
        }
    }

    public interface OnAddressOperatingListener {
        void onEdit(PhoneRemark address,int position);
        void onDelete(PhoneRemark address);
        void onSetDefaultAddress(PhoneRemark address);
    }
}
