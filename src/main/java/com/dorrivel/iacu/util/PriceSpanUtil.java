/*
 * Builds a price string whose first two decimal digits get their own text style, first appending
 * ".00" to whole-number prices.
 */
package com.dorrivel.iacu.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.StringUtils;

public class PriceSpanUtil {

    /**
     * Example: "12" becomes "12.00" with the dot at index 2, so the style covers "00"; for "12.5"
     * it covers only "5". A price that StringUtils.isEmpty reports as empty, or any exception
     * while building the span, returns an empty SpannableString.
     */
    public static SpannableString buildPriceSpan(Context mContext, String price) {
        if (!StringUtils.isEmpty(price)) {
            try {
                //先查找小数点位置
                int index = price.indexOf("."); //查找小数点
                if (index == -1) {
                    price = price + ".00";
                    index = price.indexOf(".");
                }
                SpannableString spanString = new SpannableString(price);
                TextAppearanceSpan span = new TextAppearanceSpan(mContext, R.style.item_text_style2);
                // The span covers characters index+1 up to but not including index+3, or to the end of the string if shorter.
                spanString.setSpan(span, index + 1, Math.min(index + 3, price.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spanString;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new SpannableString("");
    }

}
