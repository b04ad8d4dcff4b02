// Stand-in for the NetEase IM UI kit's recent-sessions list (the chat tab): one row per recent contact with
// its name, last text, unread count and time, newest first and pinned ("stick top") sessions on top; a tap
// opens the session, a long press deletes the entry. Follows MsgServiceObserve.
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private final List<RecentContact> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final Observer<List<RecentContact>> recentObserver = list -> refresh();
    private final Observer<RecentContact> deletedObserver = r -> refresh();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((p, v, pos, id) -> {
            RecentContact r = items.get(pos);
            if (r.getSessionType() == SessionTypeEnum.Team) {
                NimUIKit.startTeamSession(getActivity(), r.getContactId());
            } else {
                NimUIKit.startP2PSession(getActivity(), r.getContactId());
            }
        });
        list.setOnItemLongClickListener((p, v, pos, id) -> {
            RecentContact r = items.get(pos);
            // A long press deletes the entry at once, with no menu. The kit offers a menu with
            // delete and stick-top choices.
            NIMClient.getService(MsgService.class).deleteRecentContact2(r.getContactId(), r.getSessionType());
            return true;
        });
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deletedObserver, true);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public List<RecentContact> getRecentContacts() {
        return Collections.unmodifiableList(items);
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        MsgService service = NIMClient.getService(MsgService.class);
        List<RecentContact> top = new ArrayList<>(), rest = new ArrayList<>();
        for (RecentContact r : service.queryRecentContactsBlock()) {
            (service.isStickTopSession(r.getContactId(), r.getSessionType()) ? top : rest).add(r);
        }
        items.clear();
        items.addAll(top);
        items.addAll(rest);
        adapter.clear();
        for (RecentContact r : items) {
            String line = UserInfoHelper.getUserTitleName(r.getContactId(), r.getSessionType())
                    + (r.getUnreadCount() > 0 ? " (" + r.getUnreadCount() + ")" : "")
                    + "  " + DateFormat.format("MM-dd HH:mm", r.getTime())
                    + "\n" + (r.getContent() == null ? "" : r.getContent());
            adapter.add(line);
        }
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deletedObserver, false);
        adapter = null;
        super.onDestroyView();
    }
}
