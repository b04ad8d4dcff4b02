/*
 * Builds simple views and input behavior for screens. It makes an empty-state TextView for list
 * adapters, adds ImageViews to a LinearLayout and formats the current time as a string. It also
 * sets up an EditText that can cap the digits after a decimal point through a TextWatcher. Sizes
 * given in dp go through DensityUtil.dp2px before use.
 */
package com.dorrivel.lib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ViewHelper {
    /**
     * Digits kept after the decimal point by the watcher in limitDecimalInput.
     */
    private static final int decimalPlaces = 2;    //保留位数

    public static void showEmptyView(Context context, BaseQuickAdapter adapter) {
        // The empty view is set only when the adapter holds no items; otherwise the adapter is
        // left as it is.
        if (adapter.getData().isEmpty()) {
            String str = "暂无数据";
            View emptyView = createEmptyView(context, str);
            adapter.setEmptyView(emptyView);
        }
    }

    public static View createEmptyView(Context context, String emptyMsg) {
        String color = "#999999";
        return createEmptyViewWithColor(context, emptyMsg, color);
    }
    public static View createEmptyViewWithColor(Context context, String emptyMsg, String color) {
        TextView tvEmpty = new TextView(context);                  //textView
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 160 dp of top padding pushes the text down, and setTextSize here takes scaled pixels.
        tvEmpty.setPadding(0,DensityUtil.dp2px(context,160),0,0);
        tvEmpty.setLayoutParams(lparams);
        tvEmpty.setTextSize(16);
        tvEmpty.setGravity(Gravity.CENTER_HORIZONTAL);
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        tvEmpty.setTextColor(Color.parseColor(color));
        tvEmpty.setText(emptyMsg);
        return tvEmpty;
    }

    public static String getCurrentDateTime() {
        return formatDate("yyyy-MM-dd HH:mm:ss");
    }


    public static String formatDate(String dateFormat) {
        // A new formatter, made on each call in the device's default locale, formats the current
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * 动态添加imageView
     * <br>linearLayout 添加Image动态*
     */
    @NonNull
    public static ImageView addImageView(Context context, LinearLayout linearLayout, int width, int height, int margin, int res) {
        ImageView imageView = new ImageView(context);
        int wd_pt = DensityUtil.dp2px(context, width);
        int hi_pt = DensityUtil.dp2px(context, height);
        int mar_pt = DensityUtil.dp2px(context, margin);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(wd_pt, hi_pt);
        lparams.setMargins(mar_pt, mar_pt, mar_pt, mar_pt);
        imageView.setLayoutParams(lparams);
        imageView.setImageResource(res);
        linearLayout.addView(imageView);
        return imageView;
    }

    /**
     *  <br>获取焦点并弹出软键盘，设置输入类型，可选控制小数点输入*
     */
    public static void setupInput(Activity activity, EditText editText, int type, boolean limitDecimal) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks for the soft keyboard to be shown whenever this window gets input focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.setInputType(type);
        if (limitDecimal) {
            // Each call with limitDecimal true adds another watcher to the same EditText.
            limitDecimalInput(editText);
        }
    }

    /**
     * <br>控制小数点输入*
     */
    public static void limitDecimalInput(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // With 2 places, "12.345" has 3 digits after the point at index 2, so it
                    // becomes its first 2+2+1=5 chars, "12.34", with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > decimalPlaces) {       //保留小数位数
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + decimalPlaces + 1);
                        // setText runs this watcher again on the corrected text.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // Text that is only "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading 0 followed by anything but a point, such as "05", is reset to "0",
                // while "0." passes.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
