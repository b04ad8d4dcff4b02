package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.message.MessageType;
import com.dorrivel.iacu.data.model.response.message.MessageList;
import com.dorrivel.iacu.ui.activity.message.MessageListActivity;
import com.dorrivel.iacu.ui.activity.tribes.ActivityListActivity;
import com.dorrivel.iacu.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.iacu.ui.fragment.main.MessageCenterFragment;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.StringUtils;

/**
 * 消息中心item adapter
 */
public class MessageCenterItem extends BaseConvertHelper<Integer> {

  @BindView(R.id.parent_view) RelativeLayout parentView;

  @BindView(R.id.icon) ImageView icon;

  @BindView(R.id.message_count) TextView messageCount;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.desc) TextView desc;

  /**
   * Indexed by adapter position, so its order must match the order of the rows.
   */
  @BindArray(R.array.message_center_icon) TypedArray icons;

  private MessageCenterFragment fragment;

  @BindString(R.string.tab_not_message) String notMessage;
  private MessageList messageList;

  public MessageCenterItem(MessageCenterFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The item value is a string resource id. It sets the title and also picks which message
   * category is shown.
   */
  @Override
  public void convert(final Integer messageName, int position) {
    // Re-read on every bind so counts and text follow the fragment's latest list. A null list
    // shows every row as empty.
    messageList = fragment.getMessageList();
    // Views are recycled, so the else branch must reset the margin. Without it, a view that last
    // showed row 0 would keep its 30px bottom gap at another position. The cast requires the
    // parent of parentView to be a LinearLayout.
    if (position == 0) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parentView.getLayoutParams();
      params.setMargins(0, 0, 0, 30);
      parentView.setLayoutParams(params);
    } else {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parentView.getLayoutParams();
      params.setMargins(0, 0, 0, 0);
      parentView.setLayoutParams(params);
    }
    title.setText(messageName);
    // getResourceId returns 0 when the entry has no resource, and a background id of 0 clears the
    // background.
    icon.setBackgroundResource(icons.getResourceId(position, 0));
    switch (messageName) {
      // The badge is hidden when there is no list or the count is 0. Its text is then "0", which
      // stays unseen.
      case R.string.tab_message_commerce:
        // 消息数量
        messageCount.setVisibility(messageList == null || messageList.tribe.count == 0 ? View.GONE : View.VISIBLE);
        messageCount.setText(messageList == null || messageList.tribe.count == 0 ? "0" : messageList.tribe.count+"");
        // 消息内容
        String desc1 = messageList == null ? "" : messageList.tribe.content;
        // An empty content string falls back to the "no message" text.
        desc.setText(desc1.equals("") ? notMessage : desc1);
        break;
      case R.string.tab_message_order:
        messageCount.setVisibility(messageList == null || messageList.order.count == 0 ? View.GONE : View.VISIBLE);
        messageCount.setText(messageList == null || messageList.order.count == 0 ? "0" : messageList.order.count+"");
        // 消息内容
        String desc2 = messageList == null ? "" : messageList.order.content;
        desc.setText(desc2.equals("") ? notMessage : desc2);
        break;
      case R.string.tab_message_wealth:
        messageCount.setVisibility(messageList == null || messageList.property.count == 0 ? View.GONE : View.VISIBLE);
        messageCount.setText(messageList == null || messageList.property.count == 0 ? "0" : messageList.property.count+"");
        String desc3 = messageList == null ? "" : messageList.property.content;
        desc.setText(desc3.equals("") ? notMessage : desc3);
        break;
      case R.string.tab_message_system:
        messageCount.setVisibility(messageList == null || messageList.system.count == 0 ? View.GONE : View.VISIBLE);
        messageCount.setText(messageList == null || messageList.system.count == 0 ? "0" : messageList.system.count+"");
        String desc4 = messageList == null ? "" : messageList.system.content;
        desc.setText(desc4.equals("") ? notMessage : desc4);
        break;
      // Activity and announcement sections are null-checked on their own. Any count <= 0 hides the
      // badge.
      case R.string.commerce_activity:
        if (messageList == null || messageList.activity == null) {
          messageCount.setVisibility(View.GONE);
          desc.setText(notMessage);
        } else {
          messageCount.setVisibility(messageList.activity.count <= 0 ?View.GONE : View.VISIBLE);
          messageCount.setText(String.valueOf(messageList.activity.count));
          desc.setText( StringUtils.isEmpty( messageList.activity.content) ? notMessage : messageList.activity.content);
        }
        break;
      case R.string.commerce_announcement:
       if (messageList == null || messageList.announcement == null) {
          messageCount.setVisibility(View.GONE);
          desc.setText(notMessage);
       } else {
          messageCount.setVisibility(messageList.announcement.count <= 0 ? View.GONE : View.VISIBLE);
          messageCount.setText( String.valueOf(messageList.announcement.count));
          desc.setText(StringUtils.isEmpty(messageList.announcement.content) ? notMessage : messageList.announcement.content);
       }
        break;
    }

    // Set on every bind so the listener captures this row's messageName rather than a recycled
    // one.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Context context = v.getContext();
        MessageType messageType = null;
        // The four message categories map to MessageType codes "1" to "4". Activity and
        // announcement open their own lists and return before the badge is touched.
        switch (messageName) {
          case R.string.tab_message_system:
            messageType = new MessageType("1");
            break;
          case R.string.tab_message_order:
            messageType = new MessageType("2");
            break;
          case R.string.tab_message_wealth:
            messageType = new MessageType("3");
            break;
          case R.string.tab_message_commerce:
            messageType = new MessageType("4");
            break;
          case R.string.commerce_activity:
            context.startActivity(new Intent(context, ActivityListActivity.class));
            return;
          case R.string.commerce_announcement:
            context.startActivity(new Intent(context, AnnouncementListActivity.class));
            return;
        }
        // Only hides the badge locally. The next bind shows it again from the fragment's list.
        messageCount.setVisibility(View.GONE);
        Intent intent = new Intent(context, MessageListActivity.class);
        // MessageItem reads this same "message_type" key from the top activity's intent, so the
        // key must stay in step.
        intent.putExtra("message_type", messageType);
        context.startActivity(intent);
      }
    });
  }

  @Override protected int getLayoutRes() {
    return R.layout.rv_item_message_center;
  }
}
