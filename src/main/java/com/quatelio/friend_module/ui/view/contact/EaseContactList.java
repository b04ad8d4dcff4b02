/*
 * Builds, in code, a ListView and a centered empty text on top of it inside a FrameLayout. init
 * copies the caller's contacts into the view's own list and attaches the adapter. After that,
 * setContactList replaces the copy, and refreshList shows or hides the empty text and redraws the
 * rows. The adapter reads the shared list and puts a letter header above a contact whenever its
 * type differs from the row before it, so contacts must arrive already grouped by type.
 */
package com.quatelio.friend_module.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.data.chat.ChatContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表：按首字母分组的联系人（头像、姓名），没有联系人时显示空提示
 */
public class EaseContactList extends FrameLayout {
    private final ListView listView;
    private final TextView emptyView;
    /**
     * The view keeps its own list, so later adds or removals on the caller's list don't appear
     * until setContactList is called again.
     */
    private final List<ChatContactInfo> contacts = new ArrayList<>();
    private final ContactAdapter adapter = new ContactAdapter();

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText(R.string.contact_list_empty);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * init doesn't change the empty text. It stays hidden until refreshList or showEmptyView runs,
     * even when the list is empty.
     */
    public void init(List<ChatContactInfo> contactList) {
        setContactList(contactList);
        listView.setAdapter(adapter);
    }

    /**
     * Only replaces the data, so the rows stay stale until refreshList is called. A null list
     * throws from addAll.
     */
    public void setContactList(List<ChatContactInfo> contactList) {
        contacts.clear();
        contacts.addAll(contactList);
    }

    public void refreshList() {
        emptyView.setVisibility(contacts.isEmpty() ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the data as well as showing the text, so the empty text and the empty list agree.
     */
    public void showEmptyView() {
        contacts.clear();
        refreshList();
    }

    public ListView getListView() {
        return listView;
    }

    private class ContactAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public ChatContactInfo getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change whenever the data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A reused row still has its old header visibility and texts, so
            // every field is set again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_contact, parent, false);
            }
            ChatContactInfo item = getItem(position);
            // For types A, A, B, rows 0 and 2 show their letter and row 1 hides it. The type is
            // compared with equals, so a null type throws.
            TextView header = convertView.findViewById(R.id.header);
            // The letter is shown on the first contact of each group.
            boolean first = position == 0 || !item.getType().equals(getItem(position - 1).getType());
            header.setVisibility(first ? VISIBLE : GONE);
            header.setText(item.getType());
            ((TextView) convertView.findViewById(R.id.name)).setText(item.realName);
            // The avatar path goes through ImageUrlUtils before loading. The default avatar shows
            // while the image loads and also when loading fails.
            ImageLoader.withContext(getContext()).load(ImageUrlUtils.getImageUrl(item.avatar))
                    .placeholder(R.mipmap.ease_default_avatar).error(R.mipmap.ease_default_avatar)
                    .into((ImageView) convertView.findViewById(R.id.avatar));
            return convertView;
        }
    }
}
