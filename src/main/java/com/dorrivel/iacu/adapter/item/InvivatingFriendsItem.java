/*
 * Shows one invitation option per row as a label with a left icon, and runs that option when the
 * row is tapped. The label resource id chooses the action. The WeChat options open an
 * InvitationDialogFragment on the top activity. The tribe list option calls the registered
 * InviteCallback. The two_dimension_code, address list and phone number options start an activity
 * with the tribal id. The owner sets the manager and avoid flags and the callback through setters,
 * and they are read both when a row is bound and when it is tapped.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.IconText;
import com.dorrivel.iacu.data.model.params.tribes.ShareParams;
import com.dorrivel.iacu.ui.activity.tribes.AddressListActivity;
import com.dorrivel.iacu.ui.activity.tribes.CellPhoneNumberActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesInviteCodeActivity;
import com.dorrivel.iacu.ui.fragment.tribal.InvitationDialogFragment;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ActivityStack;

public class InvivatingFriendsItem extends BaseConvertHelper<IconText> {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.dismiss)
    TextView dismiss;

    /**
     * Read at bind time to show the dismiss view and at tap time for the dismiss share parameters,
     * so it must be set before the list is bound.
     */
    private boolean manager;
    private boolean isAvoid;

    private InviteCallback listener;

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_invivating_friends;
    }

    @Override
    public void convert(IconText item, int pos) {
        title.setText(item.title);
        // item.title is a string resource id, and item.icon is a drawable placed to the left of
        // the label.
        title.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);

        // The dismiss view shows only for managers on the two_dimension_code row. Every other case
        // hides it explicitly, because rows are reused.
        if (manager && item.title == R.string.two_dimension_code) {
            dismiss.setVisibility(View.VISIBLE);
        }else {
            dismiss.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // The tribal id comes from the intent of whichever activity is on top when the row
                // is tapped, not from the item.
                String tribalId = ActivityStack.getInstance().getTopActivity().getIntent().getStringExtra("tribal_id");
                Context context = v.getContext();
                switch (item.title) {
                    case R.string.wechat_friend:
                    case R.string.wechat_friend_audit:
                        ShareParams params = null;
                        // params is null at this point, so the dialog gets a new ShareParams built
                        // from "Cust" and the tribal id.
                        InvitationDialogFragment.newInstance(375,
                                null, params == null ? new ShareParams("Cust", tribalId, null) : params).show(((AppCompatActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(), "");
                        break;
                    case R.string.wechat_friend_dismiss:
                        ShareParams dparams = new ShareParams("Cust", tribalId, null);
                        dparams.isManager = manager ? "1" : "0";
                        // Integer division by 1000 turns milliseconds into whole seconds and drops
                        // the remainder, so 5999 ms becomes "5".
                        dparams.time = String.valueOf(System.currentTimeMillis()/1000l);

                        InvitationDialogFragment.newInstance(375,
                                null, dparams == null ? new ShareParams("Cust", tribalId, null) : dparams).show(((AppCompatActivity) ActivityStack.getInstance().getTopActivity()).getSupportFragmentManager(), "");
                        break;
                    case R.string.tribe_list_friend:
                        if (listener!=null)
                            listener.onInvite();
                        break;
                    case R.string.two_dimension_code:
                        intent = new Intent(context, TribesInviteCodeActivity.class);
                        intent.putExtra("tribal_id", tribalId);
                        intent.putExtra("is_avoid", isAvoid);
                        // Both extras default to 0 when the top activity's intent does not carry
                        // them.
                        intent.putExtra("isHost", ActivityStack.getInstance().getTopActivity().getIntent().getIntExtra("isHost",0));
                        intent.putExtra("tribeManagerId", ActivityStack.getInstance().getTopActivity().getIntent().getIntExtra("tribeManagerId",0));
                        break;
                    case R.string.address_list_friend:
                        intent = new Intent(context, AddressListActivity.class);
                        intent.putExtra("tribal_id", tribalId);
                        break;
                    case R.string.cell_phone_number_invitation:
                        intent = new Intent(context, CellPhoneNumberActivity.class);
                        intent.putExtra("tribal_id", tribalId);
                        break;
                }
                // Only the last three options set an intent. The others have already acted, and a
                // title matching no case does nothing.
                if (null != intent)
                    context.startActivity(intent);
            }
        });
    }

    //设置屏蔽
    public void setIsAvoid(boolean isAvoid) {
        this.isAvoid = isAvoid;
    }

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    public void setListener(InviteCallback listener) {
        this.listener = listener;
    }

    public interface InviteCallback{
        void onInvite();
    }
}
