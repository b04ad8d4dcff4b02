// Stand-in for the NetEase IM UI kit's contact-list adapter: runs the provider for a query, orders the rows by
// the group strategy with a label row per titled group, and shows each row with the view holder registered
// for its item type.
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactDataAdapter extends BaseAdapter {
    private final Context context;
    private final ContactGroupStrategy groupStrategy;
    private final IContactDataProvider dataProvider;
    private final Map<Integer, Class<? extends AbsContactViewHolder<? extends AbsContactItem>>> holders = new HashMap<>();
    private final List<Integer> types = new ArrayList<>();
    private final List<AbsContactItem> items = new ArrayList<>();

    public ContactDataAdapter(Context context, ContactGroupStrategy groupStrategy, IContactDataProvider dataProvider) {
        this.context = context;
        this.groupStrategy = groupStrategy;
        this.dataProvider = dataProvider;
    }

    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> viewHolder) {
        holders.put(itemType, viewHolder);
        if (!types.contains(itemType)) {
            types.add(itemType);
        }
    }

    /** Runs the query now (empty or null text lists everything) and refreshes the list. */
    public void query(String text) {
        List<AbsContactItem> found = dataProvider.provide(text == null || text.isEmpty() ? null : new TextQuery(text));
        items.clear();
        if (groupStrategy == null) {
            items.addAll(found);
        } else {
            List<String> groups = new ArrayList<>(groupStrategy.orders.keySet());
            groups.sort((a, b) -> groupStrategy.orders.get(a) - groupStrategy.orders.get(b));
            for (String g : groups) {
                List<AbsContactItem> in = new ArrayList<>();
                for (AbsContactItem i : found) {
                    if (g.equals(groupStrategy.belongs(i))) {
                        in.add(i);
                    }
                }
                String title = groupStrategy.titles.get(g);
                if (!in.isEmpty() && title != null && !title.isEmpty()) {
                    items.add(new LabelItem(title));
                }
                items.addAll(in);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, types.size());
    }

    @Override
    public int getItemViewType(int position) {
        return Math.max(0, types.indexOf(items.get(position).getItemType()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        AbsContactViewHolder<AbsContactItem> holder = convertView == null ? null
                : (AbsContactViewHolder<AbsContactItem>) convertView.getTag();
        if (holder == null) {
            try {
                holder = (AbsContactViewHolder<AbsContactItem>) holders.get(item.getItemType()).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("no view holder for item type " + item.getItemType(), e);
            }
            convertView = holder.create(context);
            convertView.setTag(holder);
        }
        holder.refresh(this, position, item);
        return convertView;
    }
}
