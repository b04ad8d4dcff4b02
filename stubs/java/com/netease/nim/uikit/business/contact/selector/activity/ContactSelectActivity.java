// Stand-in for the NetEase IM UI kit's contact selector: lists my friends, my teams or my recent sessions (as the
// Option asks, less the filtered ones), lets the user tick up to maxSelectNum (one when not multi) and returns
// the ids in RESULT_DATA, with RESULT_TYPE (1 = P2P, 2 = team) beside them.
package com.netease.nim.uikit.business.contact.selector.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItemFilter;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.model.TeamContact;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends FragmentActivity {
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String RESULT_DATA = "RESULT_DATA";
    public static final String RESULT_TYPE = "RESULT_TYPE";

    public enum ContactSelectType {
        BUDDY, TEAM_MEMBER, TEAM, RECENT_CONTACTS
    }

    public static class Option implements Serializable {
        public ContactSelectType type = ContactSelectType.BUDDY;
        public String title = "联系人选择器";
        public boolean multi = true;
        public int maxSelectNum = 2000;
        public ContactItemFilter itemFilter;
    }

    private final List<String> ids = new ArrayList<>();
    private final List<Integer> kinds = new ArrayList<>();
    private Option option;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        option = (Option) getIntent().getSerializableExtra(EXTRA_DATA);
        if (option == null) {
            option = new Option();
        }
        List<String> names = new ArrayList<>();
        if (option.type == ContactSelectType.TEAM) {
            for (Team t : NimUIKit.getTeamProvider().getAllTeams()) {
                offer(new TeamContact(t), names);
            }
        } else if (option.type == ContactSelectType.RECENT_CONTACTS) {
            for (RecentContact r : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
                if (r.getSessionType() == SessionTypeEnum.P2P || r.getSessionType() == SessionTypeEnum.Team) {
                    offer(contact(r.getContactId(), r.getSessionType() == SessionTypeEnum.Team ? IContact.Type.Team : IContact.Type.Friend), names);
                }
            }
        } else {
            // TEAM_MEMBER falls through to the friend list here. The kit instead lists the members
            // of the team named in its Option.
            for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
                offer(contact(account, IContact.Type.Friend), names);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(option.title);
        root.addView(title);
        list = new ListView(this);
        list.setChoiceMode(option.multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, option.multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        list.setOnItemClickListener((p, v, pos, id) -> {
            // Going past the limit just unticks the row, with no tip shown. The kit shows the
            // Option's maxSelectedTip instead.
            if (list.getCheckedItemCount() > option.maxSelectNum) {
                list.setItemChecked(pos, false);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> finishWithSelection());
        root.addView(ok);
        setContentView(root);
    }

    private static IContact contact(final String id, final int type) {
        if (type == IContact.Type.Team) {
            Team t = NimUIKit.getTeamProvider().getTeamById(id);
            if (t != null) {
                return new TeamContact(t);
            }
        }
        return new IContact() {
            public String getContactId() { return id; }
            public int getContactType() { return type; }
            public String getDisplayName() {
                return UserInfoHelper.getUserTitleName(id, type == Type.Team ? SessionTypeEnum.Team : SessionTypeEnum.P2P);
            }
        };
    }

    private void offer(IContact c, List<String> names) {
        if (option.itemFilter != null && option.itemFilter.filter(new ContactItem(c, c.getContactType()))) {
            return;
        }
        ids.add(c.getContactId());
        kinds.add(c.getContactType() == IContact.Type.Team ? 2 : 1);
        names.add(c.getDisplayName());
    }

    private void finishWithSelection() {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<Integer> types = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (list.isItemChecked(i)) {
                data.add(ids.get(i));
                types.add(kinds.get(i));
            }
        }
        if (data.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, data).putIntegerArrayListExtra(RESULT_TYPE, types));
        }
        finish();
    }
}
