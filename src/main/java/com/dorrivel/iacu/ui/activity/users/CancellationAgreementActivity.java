/*
 * Lays out a static cancellation-agreement text. init gives several TextViews one fixed color and
 * an underline, then builds four numbered paragraphs as spannable strings for tv_two, tv_three,
 * tv_five and tv_six. In each paragraph, a bold span in the same color runs from the start to a
 * fixed end offset, and an underline span covers a fixed inner range. The offsets are char indexes
 * into the literal strings, so any change to the wording means recounting them.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;

public class CancellationAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_six)
    TextView tv_six;
    @BindView(R.id.tv_seven)
    TextView tv_seven;
    @BindView(R.id.tv_eight)
    TextView tv_eight;
    @BindView(R.id.tv_nine)
    TextView tv_nine;

    @Override
    public void init(Bundle savedInstanceState) {
        // Shared by the plain text colors below and by every TextAppearanceSpan, so all paragraphs
        // render in one color.
        ColorStateList c = ColorStateList.valueOf(0xff333333);
        // OR-ing the underline flag into the current paint flags keeps whatever flags are already
        // set.
        tv_one.getPaint().setFlags(tv_one.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_four.getPaint().setFlags(tv_four.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_eight.getPaint().setFlags(tv_eight.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // tv_two, tv_three, tv_five and tv_six are not colored here; their spans carry the color
        // instead.
        tv_title.setTextColor(c);
        tv_sub_title.setTextColor(c);
        tv_one.setTextColor(c);
        tv_four.setTextColor(c);
        tv_seven.setTextColor(c);
        tv_eight.setTextColor(c);
        tv_nine.setTextColor(c);

        SpannableStringBuilder ssb;
        String s = new StringBuilder()
                .append("1.您所申请注销的示例联盟平台账户应当是您依照与示例联盟平台的约定注册井由示例联盟平台提供给您本人的账户。")
                .append("您自注册该账户时起，使用该账户进行的行为符合国家法律法规、《示例联盟平台服务协议》、示例联盟相关规则及其他示例联盟平台公开发布的规则要求。")
                .toString();
        ssb = new SpannableStringBuilder(s);

        // A size of 0 leaves the text size unchanged, so this span only sets bold and the color.
        // EXCLUSIVE_INCLUSIVE lets text inserted at its end join the span, and setSpan throws if
        // an end offset exceeds the string length.
        ssb.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, c, c), 0, 122, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The underline covers only the first 53 chars, a prefix of the bold range.
        ssb.setSpan(new UnderlineSpan(), 0, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_two.setText(ssb);

        s = new StringBuilder()
                .append("2.您应确保您有权決定该账户的注销事宜，不侵犯任何第三方的合法权益，")
                .append("如因此引发任何投诉争议，由您自行承担并使示例联盟平台免责。")
                .toString();
        ssb = new SpannableStringBuilder(s);
        ssb.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, c, c), 0, 63, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Bold starts at 0 but the underline starts at 34, so only the latter part of paragraph 2
        // is underlined.
        ssb.setSpan(new UnderlineSpan(), 34, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_three.setText(ssb);

        s = new StringBuilder()
                .append("4.您充分知晓示例联盟平台账户注销将导致示例联盟平台终止为您提供本服务，《示例联盟平台服务协议》约定的双方权利义务终止（依本通知其他条款另行约定不得终止的或依其性质不能终止的除外)，同时还可能对于该账户产生")
                .append("包括但不限于如下结果：您将无法再次使用该账启登录示例联盟平台以及其他使用该账户登录的网站及客户端，包括但不限于示例联盟（域名为a.example)、样例商城（域名为c.a.example)、示例联盟(域名为b2.example）等进行任何操作；\n您的账户名称将被释放，供其他用户进行注册；\n您的账户内所有历史记录信息将被清除并无法再次找回;\n您的账户内所获得的任何优惠信息（积分、店铺优惠券、商品优惠券、红包、等)都将作废。")
                .toString();
        ssb = new SpannableStringBuilder(s);
        // The text contains newline characters, and each one counts toward the 103 and 315
        // offsets.
        ssb.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, c, c), 0, 315, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 103, 315, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_five.setText(ssb);

        s = new StringBuilder()
                .append("5.您应当按照示例联盟平台公示的流程进行示例联盟平台账户注销，")
                .append("且您承诺该账户注销申请一经提交，您不会以任何理由要求示例联盟平台子以撤销。")
                .toString();
        ssb = new SpannableStringBuilder(s);
        // Same pattern as above: the whole 68-char range is bold and only chars 31 to 68 are
        // underlined.
        ssb.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, c, c), 0, 68, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 31, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_six.setText(ssb);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancellation_agreement;
    }
}
