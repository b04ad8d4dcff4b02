/*
 * Shows a small copy popup for a TextView. showBelow displays it and paints the TextView with the
 * accent color, and dismiss puts back the background saved at construction. Clicking the copy
 * button puts the TextView's current text on the clipboard, shows a toast and dismisses the popup.
 */
package com.quatelio.friend_module.ui.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrivel.lib.util.ToastUtil;
import com.quatelio.friend_module.R;

public class CopyTipPopup extends PopupWindow implements View.OnClickListener {

   private Context context;
   private TextView anchorView;
   private Drawable background;

   public CopyTipPopup(Context context, TextView anchorView) {
       this.anchorView = anchorView;
       this.context = context;

       initPopup();
   }

   private void initPopup() {
       // Saved before showBelow replaces it with the accent color, so that dismiss can restore the
       // original drawable.
       background = anchorView.getBackground();

       View contentView = LayoutInflater.from(context).inflate(R.layout.popup_copy_tip, null);
       setContentView(contentView);
       setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
       setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
       setBackgroundDrawable(new ColorDrawable());
       setFocusable(true);
       setTouchable(true);
       // Being focusable and outside-touchable lets a tap outside the popup close it through
       // dismiss, so the highlight is cleared on that path too.
       setOutsideTouchable(true);

       View tvCopy = contentView.findViewById(R.id.copy);
       tvCopy.setOnClickListener(this);
   }

   public void showBelow() {
       // The y offset counts from the anchor's bottom edge. For a 40 px tall anchor it is -120,
       // which lifts the popup's top 80 px above the anchor's top.
       showAsDropDown(anchorView, 0, - anchorView.getHeight() * 3);
       anchorView.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
   }

   @Override
   public void dismiss() {
       super.dismiss();
       // Runs on every close, whether from the copy button or an outside touch.
       anchorView.setBackground(background);
   }

   @Override
   public void onClick(View v) {
       if (v.getId() == R.id.copy) {
           ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
           ClipData clip = ClipData.newPlainText("Label", anchorView.getText());
           clipboard.setPrimaryClip(clip);
           ToastUtil.showText("复制成功");
           dismiss();
       }
   }
}
