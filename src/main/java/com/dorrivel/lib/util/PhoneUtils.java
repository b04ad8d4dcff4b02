/*
 * Phone-number helpers: copy a number to the clipboard, read numbers from the device contacts,
 * check number formats, mask the middle digits, and offer bottom-sheet menus for acting on a
 * number. showPhoneActionDialog is the entry menu, and its items route to copyPhoneToClipboard,
 * callPhone(String) or showAddContactDialog. showAddContactDialog opens a second menu that
 * launches the contacts app. The callPhone variants request the CALL_PHONE permission through
 * RxPermissions before starting the dialer with a tel: Uri, and report a denial with a toast.
 */
package com.dorrivel.lib.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.data.PhoneInfo;
import com.dorrivel.lib.ui.view.BottomPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PhoneUtils {

    /**
     * Sets a plain-text ClipData labelled "Label" as the primary clip, replacing whatever the
     * clipboard held, then confirms with a short toast on the given context.
     */
    public static void copyPhoneToClipboard(String phoneNum, Context activity) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", phoneNum));
        Toast.makeText(activity, "联系方式以复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Queries the phone rows of the contacts provider, reading number, display name and the
     * phonebook_label column. It returns one PhoneInfo per row with a non-empty number, so a
     * contact with several numbers yields several entries. A null cursor gives an empty list.
     */
    public static List<PhoneInfo> getPhoneContacts(Context context) {
        List<PhoneInfo> info = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "phonebook_label"},
                null,
                null,
                null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString((cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                // Removes spaces, dashes and every "+86". For example, "+86 138-1234-5678" becomes
                // "+8613812345678" after the first two steps and "13812345678" after the last,
                // which fits the 11-digit mainland check.
                number = number.replaceAll(" ", "").replaceAll("-", "").replace("+86", "");
                info.add(new PhoneInfo(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)),
                        number, cursor.getString(cursor.getColumnIndex("phonebook_label"))));
            }
            cursor.close();
        }
        return info;
    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaMobile(String mobiles) throws PatternSyntaxException {
        // Accepts exactly 11 digits: a three-digit prefix from the listed groups followed by eight
        // digits. For example, "13812345678" matches through 13[0-9], while "12812345678" or any
        // 10-digit number fails.
        String telRegex = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$";
        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

    /**
     * 验证港澳手机号码
     * 当前港澳手机号码规则:
     * 以5,6,8或9开头的8位数字
     */
    public static boolean isHkMacaoMobile(String mobiles) throws PatternSyntaxException {
        String telRegex = "^(5|6|8|9)\\d{7}$";
        // String.matches tests the whole input. For example, "91234567" passes, while "41234567"
        // or a nine-digit number does not.
        return mobiles.matches(telRegex);
    }

    /**
     * 验证内地或港澳手机号码
     */
    public static boolean isValidPhone(String phoneNum) throws PatternSyntaxException {
        // The two formats cannot overlap, because mainland numbers have 11 digits and Hong Kong or
        // Macao numbers have 8.
        return isChinaMobile(phoneNum) || isHkMacaoMobile(phoneNum);
    }

    /**
     * Shows a two-item bottom menu, and the chosen label decides whether the contacts app opens to
     * create a new contact or to add the number to an existing one. Each branch starts an activity
     * only when some app resolves the intent; otherwise the tap just closes the menu.
     */
    public static void showAddContactDialog(Activity activity, String name, String phoneNum) {
        BottomPopup bottomPop = new BottomPopup(activity);
        bottomPop.setData(Arrays.asList("创建新联系人", "添加到现有联系人"));
        bottomPop.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position, String Item) {
                bottomPop.dismiss();
                // Items are matched by their label text, so renaming an entry in setData requires
                // changing the matching contains check.
                if (Item.contains("创建新联系人")) {
                    Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                    // An empty or null name adds no NAME extra, while the phone number is always
                    // added.
                    if (!TextUtils.isEmpty(name)) {
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                    }
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNum);
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                } else if (Item.contains("添加到现有联系人")) {
                    Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                    intent.setType("vnd.android.cursor.item/person");
                    intent.setType("vnd.android.cursor.item/contact");
                    intent.setType("vnd.android.cursor.item/raw_contact");
                    if (!TextUtils.isEmpty(name)) {
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                    }
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNum);
                    // Only this branch tags the number as a mobile number; the new-contact branch
                    // sends no phone type.
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    }
                }
            }
        });
        bottomPop.show();
    }

    /**
     * 隐藏手机号中间四位
     * 13012345678 ==> 130****5678
     **/
    public static String maskPhone(String phone) {
        if (StringUtils.isEmpty(phone)) {
            return "";
        }
        // replaceAll masks each run of eleven digits, scanning from the left. A ten-digit string
        // such as "1234567890" is returned unchanged. "8613012345678" becomes "861****345678",
        // because the first eleven digits are matched, not the last.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static void showPhoneActionDialog(Activity activity, String name, String phoneNum) {
        // Empty numbers get no menu, and neither do numbers already masked by maskPhone (those
        // containing '*'), since copying, calling or saving them would use the hidden form.
        if (TextUtils.isEmpty(phoneNum) || phoneNum.contains("*")) {
            return;
        }
        BottomPopup bottomPop = new BottomPopup(activity);
        // The call entry embeds the number in its label, which is why the click handler tests
        // labels with contains rather than equality.
        bottomPop.setData(Arrays.asList("复制", "呼叫" + phoneNum, "存入手机通讯录"));
        bottomPop.setItemClickListener(new BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position, String Item) {
                bottomPop.dismiss();
                // Checks run in order and the first matching label wins; none of the three labels
                // contains another label's keyword.
                if (Item.contains("复制")) {
                    copyPhoneToClipboard(phoneNum, activity);
                } else if (Item.contains("呼叫")) {
                    PhoneUtils.callPhone(phoneNum);
                } else if (Item.contains("存入手机通讯录")) {
                    showAddContactDialog(activity, name, phoneNum);
                }
            }
        });
        bottomPop.show();
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is deliberately not
     * kept.
     */
    @SuppressLint("CheckResult")
    public static void callPhone(Uri uri) {
        try {
            // The permission is requested on whichever activity ActivityStack reports as topmost
            // at call time, and the dialer is started from the topmost activity when the answer
            // arrives, which may be a different screen. Any exception while setting up the request
            // is printed and swallowed, so the caller gets no signal.
            RxPermissions rxPermissions = new RxPermissions(ActivityStack.getInstance().getTopActivity());
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean value) {
                    if (value) {
                        if (uri != null) {
                            ActivityStack.getInstance().getTopActivity().startActivity(new Intent(Intent.ACTION_DIAL).setData(uri));
                        }
                    } else {
                        ToastUtil.showText("请前往应用管理，授权拨打电话权限");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a tel: Uri, so "13812345678" becomes tel:13812345678. Empty or null numbers are
     * ignored, with no toast.
     */
    public static void callPhone(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            callPhone(Uri.parse("tel:" + phoneNum));
        }
    }
    /**
     * Same flow as callPhone(Uri), except that the permission request and the dialer launch both
     * use the given FragmentActivity instead of the ActivityStack top.
     */
    public static void callPhone(String phoneNum,FragmentActivity activity) {
        if (!TextUtils.isEmpty(phoneNum)) {
            Uri uri=Uri.parse("tel:" + phoneNum);
            try {
                RxPermissions rxPermissions = new RxPermissions(activity);
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) {
                        if (value) {
                            if (uri != null) {
                                activity.startActivity(new Intent(Intent.ACTION_DIAL).setData(uri));
                            }
                        } else {
                            ToastUtil.showText("请前往应用管理，授权拨打电话权限");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
