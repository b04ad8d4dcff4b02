// Stand-in for the NetEase IM UI kit's fan-out of SDK friend and black-list events to ContactChangedObservers.
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import java.util.ArrayList;
import java.util.List;

public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new ArrayList<>();

    public ContactChangedObservable() {
        FriendServiceObserve sdk = NIMClient.getService(FriendServiceObserve.class);
        sdk.observeFriendChangedNotify((Observer<FriendChangedNotify>) n -> {
            List<String> added = new ArrayList<>();
            for (Friend f : n.getAddedOrUpdatedFriends()) {
                added.add(f.getAccount());
            }
            for (ContactChangedObserver o : new ArrayList<>(observers)) {
                if (!added.isEmpty()) o.onAddedOrUpdatedFriends(added);
                if (!n.getDeletedFriends().isEmpty()) o.onDeletedFriends(n.getDeletedFriends());
            }
        }, true);
        sdk.observeBlackListChangedNotify((Observer<List<String>>) accounts -> {
            List<String> in = new ArrayList<>(), out = new ArrayList<>();
            for (String a : accounts) {
                (NIMClient.getService(FriendService.class).isInBlackList(a) ? in : out).add(a);
            }
            for (ContactChangedObserver o : new ArrayList<>(observers)) {
                if (!in.isEmpty()) o.onAddUserToBlackList(in);
                if (!out.isEmpty()) o.onRemoveUserFromBlackList(out);
            }
        }, true);
    }

    public synchronized void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }
}
