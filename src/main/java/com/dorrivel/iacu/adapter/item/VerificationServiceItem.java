/*
 * Each row item is a string resource id: the row shows that string, and a tap opens the
 * verification screen mapped to that id.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.scan.CodeScanActivity;
import com.dorrivel.iacu.ui.activity.verification.QRCodeVerificationActivity;
import com.dorrivel.iacu.ui.activity.verification.VerificationRecordActivity;
import com.dorrivel.lib.base.BaseConvertHelper;

public class VerificationServiceItem extends BaseConvertHelper<Integer> {
    @BindView(R.id.item)
    TextView item;

    @Override
    public void convert(final Integer id, int position) {
        // The Integer unboxes to setText(int), so it is read as a resource id, not displayed as a
        // number.
        item.setText(id);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Only three resource ids are mapped; the scan screen also gets "scan_type" set to
                // "all".
                switch (id) {
                    case R.string.input_qrcode_verification:
                        intent = new Intent(v.getContext(), QRCodeVerificationActivity.class);
                        break;
                    case R.string.scan_qrcode_verification:
                        intent = new Intent(v.getContext(), CodeScanActivity.class);
                        intent.putExtra("scan_type", "all");
                        break;
                    case R.string.check_verification_record:
                        intent = new Intent(v.getContext(), VerificationRecordActivity.class);
                        break;
                    // Any other id leaves intent null, so tapping that row does nothing.
                    default:
                        break;
                }
                if (intent != null) {
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_verification_service;
    }
}
