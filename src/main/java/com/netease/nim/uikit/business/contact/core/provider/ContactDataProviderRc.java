/*
 * Turns the NIM recent-sessions list into contact-list items for display or search. The
 * constructor loads the recent contacts into a static list. `provide` wraps each one-to-one (P2P)
 * or team session in a `ContactItem` of type 1 or 2, whose name comes from `UserInfoHelper`. When
 * a query is given, entries are first filtered through `TextSearcher`. Every item sorts by display
 * name ignoring case and reports the single group "@". Sessions added after construction appear
 * only once a new instance reloads the list.
 */
package com.netease.nim.uikit.business.contact.core.provider;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextComparator;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.query.TextSearcher;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class ContactDataProviderRc implements IContactDataProvider {

    /**
     * Static, so each new instance replaces the list for every existing instance; `provide` reads
     * whichever list the latest constructor loaded.
     */
    private static List<RecentContact> recents;

    public ContactDataProviderRc() {
        recents = NIMSDK.getMsgService().queryRecentContactsBlock();
    }

    /**
     * Each getter reads the wrapped session when it is called, so the contact follows later
     * changes to that session's user info rather than a copy taken here.
     */
    private IContact makeContactFromRecentContacto(final RecentContact recent) {
        return new IContact() {

            @Override
            public String getContactId() {
                return recent.getContactId();
            }

            @Override
            public int getContactType() {
                // P2P maps to 1 and Team to 2. Any other session type also falls back to 1,
                // although `provide` never wraps those.
                if (recent.getSessionType().equals(SessionTypeEnum.P2P))
                    return 1;
                else if (recent.getSessionType().equals(SessionTypeEnum.Team)) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public String getDisplayName() {
                // Resolved again on every call, so sorting a long list repeats this lookup for
                // each comparison.
                return UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType());
            }

        };
    }


    @Override
    public List<AbsContactItem> provide(TextQuery query) {

        List<AbsContactItem> items = new ArrayList<>();

        // With no query, every P2P and team session is included; other session types match neither
        // branch and are dropped.
        if (query == null) {
            for (RecentContact r : recents) {
                if (r.getSessionType().equals(SessionTypeEnum.P2P))
                    items.add(new ContactItem(makeContactFromRecentContacto(r), 1) {
                        @Override
                        public int compareTo(ContactItem o) {
                            // Both sides go through `getDisplayName`, so the order follows the
                            // same title `UserInfoHelper` gives for display.
                            return TextComparator.compareIgnoreCase(getContact().getDisplayName(), o.getContact().getDisplayName());
                        }

                        @Override
                        public String belongsGroup() {
                            // Every item reports "@", placing all recent contacts under one group
                            // heading instead of alphabetic groups.
                            return "@";
                        }
                    });
                else if (r.getSessionType().equals(SessionTypeEnum.Team)) {
                    items.add(new ContactItem(makeContactFromRecentContacto(r), 2) {
                        @Override
                        public int compareTo(ContactItem o) {
                            return TextComparator.compareIgnoreCase(getContact().getDisplayName(), o.getContact().getDisplayName());
                        }

                        @Override
                        public String belongsGroup() {
                            return "@";
                        }
                    });
                }
            }

        } else
            for (RecentContact r : recents) {

                // Matches against the same title used for display, passing `query.t9` and
                // `query.text`. Entries that don't match are skipped before the type check, so
                // non-P2P, non-team sessions still cost one name lookup.
                if (!TextSearcher.contains(query.t9, UserInfoHelper.getUserTitleName(r.getContactId(), r.getSessionType()), query.text))
                    continue;

                if (r.getSessionType().equals(SessionTypeEnum.P2P))
                    items.add(new ContactItem(makeContactFromRecentContacto(r), 1) {
                        @Override
                        public int compareTo(ContactItem o) {
                            return TextComparator.compareIgnoreCase(getContact().getDisplayName(), o.getContact().getDisplayName());
                        }

                        @Override
                        public String belongsGroup() {
                            return "@";
                        }
                    });
                else if (r.getSessionType().equals(SessionTypeEnum.Team)) {
                    items.add(new ContactItem(makeContactFromRecentContacto(r), 2) {
                        @Override
                        public int compareTo(ContactItem o) {
                            return TextComparator.compareIgnoreCase(getContact().getDisplayName(), o.getContact().getDisplayName());
                        }

                        @Override
                        public String belongsGroup() {
                            return "@";
                        }
                    });
                }
            }

        // Items stay in the order of the recent list; sorting is left to whoever uses `compareTo`.
        return items;
    }

}
