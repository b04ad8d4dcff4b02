/*
 * Fills one row of a message list from a Message. It reads the message type from the intent of the
 * activity currently on top of the app's activity stack. It then sets the date, title and HTML
 * body, and installs a click listener. The listener checks the type again through the shared
 * field, so a click uses whatever type the latest convert read.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.message.MessageType;
import com.dorrivel.iacu.data.model.response.message.Message;
import com.dorrivel.iacu.ui.activity.order.OrderActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.StringUtils;

/**
 * 消息列表 - item
 */

public class MessageItem extends BaseConvertHelper<Message> {

  @BindView(R.id.date) TextView date;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.desc) TextView desc;

  private MessageType messageType;

  @Override @RequiresApi(api = Build.VERSION_CODES.N)
  public void convert(final Message message, int position) {
    // Precondition: the top activity's intent carries a "message_type" parcelable extra, because
    // the switch below reads its type without a null check.
    messageType = ActivityStack.getInstance().getTopActivity().getIntent().getParcelableExtra("message_type");
    switch (messageType.type) {
      case "1":
      case "4":
        // For types "1" and "4" the title loses its compound drawables; every other type keeps the
        // ones from the layout.
        title.setCompoundDrawables(null,null,null,null);
        break;
    }
    date.setText(StringUtils.isEmpty(message.createdAt) ? "" : message.createdAt);
    title.setText(StringUtils.isEmpty(message.title) ? "" : message.title);
    String content = StringUtils.isEmpty(message.message) ? "" : message.message;
    // Html.fromHtml renders markup in the body, and the LinkMovementMethod set next makes links in
    // it respond to taps.
    desc.setText(Html.fromHtml(content));

    desc.setMovementMethod(LinkMovementMethod.getInstance());

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = null;
        // Only type "2" builds an intent (OrderActivity); "1", "3", "4" and any other value leave
        // it null, so the tap does nothing.
        switch (messageType.type) {
          case "1":
          case "4":
          case "3":
            break;
          case "2":
            intent = new Intent(v.getContext(), OrderActivity.class);
            break;
        }
        if (intent != null) {
          v.getContext().startActivity(intent);
        }
      }
    });
  }

  @Override protected int getLayoutRes() {
    return R.layout.rv_item_message;
  }
}
