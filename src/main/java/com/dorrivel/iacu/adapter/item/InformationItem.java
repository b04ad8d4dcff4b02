/*
 * Shows one row of an information list: convert copies five text fields of an Information entry
 * into bound views, then adjusts the content view according to the mode given at construction. In
 * mode 1 the "基本信息" row becomes an underlined link that opens BasicDataActivity for the logged-in
 * user. In mode 3 the content is replaced by device values read from preferences, with identifiers
 * masked. Other modes keep the plain text.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.info.Information;
import com.dorrivel.iacu.ui.activity.tribes.BasicDataActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;

public class InformationItem extends BaseConvertHelper<Information> {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.purpose)
    TextView purpose;


    @BindView(R.id.usage_scenario)
    TextView usage_scenario;

    @BindView(R.id.collect)
    TextView collect;

    /**
     * Fixed once per instance, so every row drawn by this helper uses the same mode.
     */
    private final int mode;
    private final Context context;
    /**
     * The two parts join into the name "device_log"; these preferences are the only source of the
     * values shown in mode 3.
     */
    private final SharedPrefs deviceLog;

    public InformationItem(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        //打开设备信息sp
        deviceLog = SharedPrefs.getNamed(context, "device_"+"log");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_information;
    }

    // 隐私保护，最多显示前2个字符其余*代替
    private String maskValue(String value) {
        // Values of two characters or fewer come back unchanged, so the "未知" default is shown as
        // is. For "abcdef" the first two characters are kept and the other four become asterisks,
        // giving "ab****" with the original length.
        if (value.length() > 2) {
            String maskValue = value.substring(0, 2) + ("");
            String temp = "";
            for (int i = 0; i < value.substring(2).length(); i++) {
                temp += "*";
            }
            value = maskValue + temp;
        }
        return value;
    }

    @Override
    public void convert(Information item, int pos) {
        // An empty check maps empty values to "", and because all five views are set on each bind,
        // a reused row shows only this entry's text.
        title.setText(StringUtils.isEmpty(item.title) ? "" : item.title);
        content.setText(StringUtils.isEmpty(item.content) ? "" : item.content);
        purpose.setText(StringUtils.isEmpty(item.purpose) ? "" : item.purpose);
        usage_scenario.setText(StringUtils.isEmpty(item.usage_scenario) ? "" : item.usage_scenario);
        collect.setText(StringUtils.isEmpty(item.collect) ? "" : item.collect);


        // This runs after the plain texts are set, so in mode 3 a device value overwrites the
        // content just taken from the item.
        switch (mode) {
            case 1:
                if ("基本信息".equals(item.content)) {
                    // The underline flag is added to the existing paint flags.
                    content.getPaint().setFlags(content.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    // 设置点击事件
                    content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The user id is read from login preferences when the link is clicked,
                            // not when the row is bound.
                            context.startActivity(new Intent(context, BasicDataActivity.class).putExtra("tribal_user_id", LoginPrefs.getUserId(context)));
                        }
                    });
                } else {
                    // 解决重用View出现bug
                    if (content.hasOnClickListeners()) {
                        // Clears only the underline flag, keeping the other paint flags.
                        content.getPaint().setFlags(content.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                        // Views are reused across rows, so a row that earlier showed the link
                        // loses its click handler here along with the underline. Only rows that
                        // had a listener are reset.
                        content.setOnClickListener(null);
                    }
                }
                break;
            case 3:
                // 处理获取到的设备信息
                if (!StringUtils.isEmpty(item.title)) {
                    // Branches are tested in order and the first match wins. Only the system
                    // version title must match exactly; the others only need to contain the key
                    // text. Titles that match no branch keep the content from the item.
                    if (item.title.contains("设备型号")) {
                        String brand = deviceLog.getString("brand", "未知");
                        String model = deviceLog.getString("model", "未知");
                        content.setText(brand + "/" + model);
                    } else if (item.title.equals("设备系统版本")) {
                        String release = deviceLog.getString("release", "未知");
                        content.setText(release);
                    } else if (item.title.contains("imei")) {
                        String imei = deviceLog.getString("imei", "未知");
                        content.setText(maskValue(imei));
                    } else if (item.title.contains("imsi")) {
                        String imsi = deviceLog.getString("imsi", "未知");
                        content.setText(maskValue(imsi));
                    } else if (item.title.contains("oaid")) {
                        // No preference is read for this title, so the content is always "未知".
                        content.setText("未知");
                    } else if (item.title.contains("android id")) {
                        String android_id = deviceLog.getString("android_id", "未知");
                        content.setText(maskValue(android_id));
                    } else if (item.title.contains("MAC")) {
                        String mac = deviceLog.getString("mac", "未知");
                        content.setText(maskValue(mac));
                    }
                }
                break;
            default:
                break;
        }
    }

}
