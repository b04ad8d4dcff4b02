/*
 * Shows a social identity in a list row with the organization name, the duty text and one fixed
 * icon. When built with showMore true, the row hides its more indicator and becomes clickable. A
 * click opens UpdateIdentityActivity for the item, started through the owning
 * PersonalHomepageFragment with request code 127. With false, convert leaves the indicator and
 * click handling as they are.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.SocialIdentity;
import com.dorrivel.iacu.ui.activity.tribes.UpdateIdentityActivity;
import com.dorrivel.iacu.ui.fragment.tribal.PersonalHomepageFragment;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ClickThrottle;

public class SocialIdentityItem extends BaseConvertHelper<SocialIdentity> {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.more)
    ImageView more;

    private PersonalHomepageFragment fragment;
    /**
     * Chosen once per converter, so every row it binds behaves the same way.
     */
    private boolean showMore;

    public SocialIdentityItem(PersonalHomepageFragment fragment, boolean showMore) {
        this.fragment = fragment;
        this.showMore = showMore;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_tribes_identity;
    }

    @Override
    public void convert(final SocialIdentity item, int position) {
        icon.setScaleType(ImageView.ScaleType.CENTER);
        // Every type value, listed or not, ends up with the same icon.
        switch (item.type) {
            case "1":
                icon.setImageResource(R.drawable.icon_society);
                break;
            case "2":
                icon.setImageResource(R.drawable.icon_society);
                break;
            default:
                icon.setImageResource(R.drawable.icon_society);
                break;
        }
        name.setText(item.organizationName);
        label.setText(item.organizationlDuties);
        if (showMore) {
            more.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fast repeated taps are dropped so a burst of taps starts only one edit
                    // screen.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(view.getContext(), UpdateIdentityActivity.class);
                    // The item itself is passed as the "tribal_social_identity" extra.
                    intent.putExtra("tribal_social_identity", item);
                    // Starting through the fragment routes the result for request 127 to that
                    // fragment's onActivityResult.
                    fragment.startActivityForResult(intent, 127);
                }
            });
        }
    }
}
