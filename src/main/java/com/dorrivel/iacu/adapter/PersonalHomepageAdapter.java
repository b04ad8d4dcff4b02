/*
 * Shows profile detail rows in which each list item is a string resource id that is both the row
 * title and the key choosing the content: native place, birthday, detailed address or contact
 * phone. Data comes from either a TribeUser or a StaffInfo, depending on the constructor used, and
 * every getter reads tribeUser when it is non-null and the staff record otherwise. The showAll and
 * unmasked flags decide how much of the tribe user's place, birthday and address is revealed. They
 * are read only during a full bind, so the owner must refresh rows after changing them. Partial
 * binds with a payload only relabel the show toggle.
 */
package com.dorrivel.iacu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.tribe.StaffInfo;
import com.dorrivel.iacu.data.model.response.tribe.TribeUser;

import java.util.List;

public class PersonalHomepageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private boolean showAll;
    private boolean unmasked;
    /**
     * Receives taps on the phone row. While it is null, those taps do nothing.
     */
    private OnPhoneClickListener listener;
    private StaffInfo staffInfo;
    private Context context;
    private TribeUser tribeUser;

    public PersonalHomepageAdapter(int layoutResId, StaffInfo staffInfo, Context context) {
        super(layoutResId);
        this.staffInfo = staffInfo;
        this.context = context;
    }

    public PersonalHomepageAdapter(int layoutResId, TribeUser tribeUser, Context context) {
        super(layoutResId);
        this.tribeUser = tribeUser;
        this.context = context;
    }

    /**
     * 获取籍贯地址
     */
    private String getNativePlace() {
        String nativePlace;
        if (tribeUser != null) {
            StringBuilder place = new StringBuilder();
            // 未显示全部时只取第一级
            int maxSize = showAll ? tribeUser.nativePlaceStr.size() : 1;
            // Levels are appended until the first empty region name. Level 0 gets 省, level 1 gets
            // 市, and deeper levels get no suffix, so regions A, B, C give A省B市C with showAll and
            // just A省 without it.
            for (int i = 0; i < maxSize; i++) {
                if (!TextUtils.isEmpty(tribeUser.nativePlaceStr.get(i).regionName)) {
                    place.append(tribeUser.nativePlaceStr.get(i).regionName);
                    if (i == 0) {
                        place.append("省");
                    } else if (i == 1) {
                        place.append("市");
                    }
                } else {
                    break;
                }
            }
            nativePlace = place.toString();
        } else {
            // A staff record holds the place as one prepared string, so neither flag affects it.
            nativePlace = staffInfo.nativePlace;
        }
        return nativePlace;
    }

    /**
     * 获取生日
     */
    private String getBirthday() {
        String birthday;
        if (tribeUser != null) {
            birthday = tribeUser.bod;
            // With showAll, the masking flag decides. Unmasked keeps the full value, masked turns
            // 1990-05-12 into 1990-**-**, and a null bod stays null.
            if (showAll) {
                // 生日部分隐藏
                if (unmasked) {
                    birthday = tribeUser.bod;
                } else if (birthday != null) {
                    String year = tribeUser.bod.split("-")[0];
                    birthday = year + "-**-**";
                }
            } else {
                // Without showAll the day is dropped, so 1990-05-12 becomes 1990-05. A null value
                // or one with no dash throws inside the try, the exception is logged, and the
                // original tribeUser.bod is returned unchanged.
                try {
                    // 默认只显示年月
                    String[] birth = birthday.split("-");
                    String year = birth[0];
                    String month = birth[1];
                    birthday = year + "-" + month;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            birthday = staffInfo.bod;
        }
        return birthday;
    }

    /**
     * 获取详细地址
     */
    private String getDetailedAddress() {
        String address;
        if (tribeUser != null) {
            // The tribe user's address is fully hidden until unmasked. Once shown, it is built
            // like the native place but over every level, followed by commonAddressInfo when that
            // is present.
            if (!unmasked) {
                address = "******";
            } else {
                StringBuilder place = new StringBuilder();
                int maxSize = tribeUser.commonAddressStr.size();
                for (int i = 0; i < maxSize; i++) {
                    if (!TextUtils.isEmpty(tribeUser.commonAddressStr.get(i).regionName)) {
                        place.append(tribeUser.commonAddressStr.get(i).regionName);
                        if (i == 0) {
                            place.append("省");
                        } else if (i == 1) {
                            place.append("市");
                        }
                    } else {
                        break;
                    }
                }

                address = place+(TextUtils.isEmpty(tribeUser.commonAddressInfo) ? "" : tribeUser.commonAddressInfo);
            }
        } else {
            // Staff address parts are joined directly, with no masking and no region suffixes.
            address = staffInfo.commonAddress + staffInfo.commonAddressInfo;
        }
        return address;
    }

    /**
     * 获取联系电话
     */
    private String getContactPhone() {
        // The contact number wins, and the account mobile is used only when the contact number is
        // null or empty. The same rule applies to both data sources.
        String phone;
        if (tribeUser != null) {
            phone = tribeUser.contactNumber;
            if (TextUtils.isEmpty(phone)) {
                phone = tribeUser.mobile;
            }
        } else {
            phone = staffInfo.contactNumber;
            if (TextUtils.isEmpty(phone)) {
                phone = staffInfo.mobile;
            }
        }
        return phone;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // Both the toggle and the expand control are hidden first, so a recycled holder never
        // keeps them from a previous row. Only the address case turns the expand control back on.
        holder.setGone(R.id.show, false);
        holder.setGone(R.id.more, false);

        // item is a string resource id, so this overload resolves it to the title text.
        holder.setText(R.id.title, item);
        TextView tvTitle = holder.getView(R.id.title);
        Drawable drawable = null;
        switch (item) {
            // 籍贯
            case R.string.native_place:
                String nativePlace = getNativePlace();
                drawable = context.getResources().getDrawable(R.mipmap.icon_native_place);
                holder.setText(R.id.content, nativePlace);
                break;
            // 生日
            case R.string.birthday:
                // If building the birthday throws, the exception is logged and the title is left
                // without an icon.
                try {
                    String bir = getBirthday();
                    holder.setText(R.id.content, bir);
                    drawable = context.getResources().getDrawable(R.mipmap.icon_birthday);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 详细地址
            case R.string.detailed_address:
                drawable = context.getResources().getDrawable(R.mipmap.icon_common_address);
                String address = getDetailedAddress();
                holder.setText(R.id.content, address);
                // An address longer than 13 characters is collapsed to one line and the more
                // control is shown. One of 13 or fewer is shown in full with no control.
                int length = address.length();
                holder.setText(R.id.content, address);
                holder.setGone(R.id.more, length > 13);
                ((TextView) holder.getView(R.id.content)).setSingleLine(length > 13);

                // 点击展开详细地址
                holder.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
                    // This listener is replaced on every bind and expands only the content
                    // currently in this holder. Rebinding the row collapses it again.
                    @Override
                    public void onClick(View view) {
                        holder.setGone(R.id.more, false);
                        ((TextView) holder.getView(R.id.content)).setSingleLine(false);
                        ((TextView) holder.getView(R.id.content)).setGravity(Gravity.START);
                    }
                });
                break;
            // 联系电话
            case R.string.contact_phone:
                String phone = getContactPhone();
                drawable = context.getResources().getDrawable(R.mipmap.tel);
                holder.setText(R.id.content, phone);
                holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A number containing **** is treated as masked and is not forwarded.
                        // Nothing happens either while no listener is set.
                        if (!phone.contains("****") && listener != null) {
                            listener.onPhoneClick(phone);
                        }
                    }
                });
                break;
        }

        // Ids outside the four cases leave drawable null, which clears any icon left on a recycled
        // title.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions, @NonNull List<Object> payloads) {
        // A non-empty payload means a partial refresh that reads only the first payload. "1" sets
        // the toggle text to 隐藏 and anything else sets 显示, and convert is skipped, so the rest of
        // the row stays as last bound.
        if (!payloads.isEmpty()) {
            if ("1".equals(payloads.get(0))) {
                holder.setText(R.id.show, "隐藏");
            } else {
                holder.setText(R.id.show, "显示");
            }
        } else {
            super.onBindViewHolder(holder, positions, payloads);
        }
    }


    /**
     * Both flags take effect only at the next full bind, because the adapter does not refresh
     * itself when they change.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setUnmasked(boolean unmasked) {
        this.unmasked = unmasked;
    }

    public void setOtherClickListener(OnPhoneClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(String phone);
    }
}
