/*
 * Binds one contact row in the search results. inflate builds the row from a layout and keeps its
 * child views in fields, so refresh must run after it. refresh fills the avatar and name from a
 * ContactItem and sets a click handler. On click, a GlobalSearchActivity host first records the
 * search, then a one-to-one or team session opens, chosen by contact type with the item type as
 * fallback.
 */
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.helper.SessionHelper;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.main.activity.GlobalSearchActivity;
import com.netease.nimlib.sdk.team.model.Team;

public class SearchContactHolder extends AbsContactViewHolder<ContactItem> {
    protected RelativeLayout headLayout;
    protected HeadImageView head;
    protected TextView name;
    protected TextView desc;
    protected ImageView shield;
    private View rootView;

    @Override
    public View inflate(LayoutInflater inflater) {
        // rootView is kept in a field because refresh attaches the click listener to the whole
        // row, not to one child view.
        rootView = inflater.inflate(R.layout.nim_contacts_item, null);
        headLayout = (RelativeLayout) rootView.findViewById(R.id.head_layout);
        head = (HeadImageView) rootView.findViewById(R.id.contacts_item_head);
        name = (TextView) rootView.findViewById(R.id.contacts_item_name);
        desc = (TextView) rootView.findViewById(R.id.contacts_item_desc);
        shield = (ImageView) rootView.findViewById(R.id.contacts_item_shield);

        return rootView;
    }


    @Override
    public void refresh(final ContactDataAdapter adapter, final int pos, final ContactItem item) {
        final IContact contact = item.getContact();
        final String contactId = contact.getContactId();
        final int contactType = contact.getContactType();
        // The listener is replaced on each refresh, so a recycled row opens the chat for the item
        // it shows now, not an earlier one.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is a field of the parent holder and is read when the click happens, not
                // when the row is bound.
                Context context = SearchContactHolder.this.context;
                if (context instanceof GlobalSearchActivity) {
                    GlobalSearchActivity globalSearchActivity = (GlobalSearchActivity) context;
                    globalSearchActivity.addSearchRecordInterface();
                }

                // contact type: 1 = friend, 2 = team
                if (contactType == 1) {
                    SessionHelper.startP2PSession(context, contactId);
                } else if (contactType == 2) {
                    SessionHelper.startTeamSession(context, contactId);
                } else {

                    // This runs only when contactType is neither 1 nor 2. Item type 1 opens a
                    // one-to-one chat and item type 2 a team chat. Item types without a case open
                    // nothing.
                    switch (item.getItemType()) {
                        case 1:
                            SessionHelper.startP2PSession(context, contactId);
                            break;
                        case 2:
                            SessionHelper.startTeamSession(context, contactId);
                            break;
                        case 5:
                            if (contactType == 1) {
                                SessionHelper.startP2PSession(context, contactId);
                            } else if (contactType == 2) {
                                SessionHelper.startTeamSession(context, contactId);
                            }
                            break;
                    }
                }

            }
        });
        // Every contact type other than 1, fallback types included, is looked up as a team. For
        // example, type 2 with id X loads the icon of team X from the team provider.
        if (contactType == 1) {
            head.loadBuddyAvatar(contactId);
        } else {
            Team team = NimUIKit.getTeamProvider().getTeamById(contactId);
            head.loadTeamIconByTeam(team);
        }

        name.setText(contact.getDisplayName());

        // The description line is hidden on every refresh, so search rows show only avatar and
        // name.
        desc.setVisibility(View.GONE);
    }


}
