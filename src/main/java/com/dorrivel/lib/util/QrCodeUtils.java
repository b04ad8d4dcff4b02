/*
 * Decodes QR codes from bitmaps or image files with ZXing, and passes content to be shared,
 * together with a scan callback, to a sharing module. decodeBitmap and decodeFile return the raw
 * ZXing Result without decode hints. decodeTextFromBitmap and decodeTextFromFile go through
 * decodeWithHints and decodeText instead, re-read Latin-1 text as GB2312, and return null rather
 * than an empty string. Decode failures are printed and turned into null rather than thrown.
 */
package com.dorrivel.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dorrivel.lib.callback.ModuleManager;
import com.dorrivel.lib.module.sharing.Sharing;

import java.nio.charset.Charset;
import java.util.Hashtable;

public class QrCodeUtils {
    /**
     * No method of this interface is called in this class; share only passes an implementation on
     * to the sharing module.
     */
    public interface ScanCallback {
        /**
         * 确认 是否拦截该事件
         */
        boolean scanError(int codeType, Exception e);

        boolean scanFail();

        /**
         * 邀请内购码
         */
        boolean sweepInviteCode(String result);



        /**
         * 扫描弹框，查询好友详情
         */
        boolean friendDetail(String result);

        /**
         * 扫描弹框，查询商品详情
         */
        boolean goodsDetail(String result);

        /**
         * 签到
         */
        boolean signIn(String result);

        /**
         * 微信引导关注的二维码
         */
        boolean weChatScan(String result);

        /**
         * 扫描团长推广二维码
         */
        boolean sweepTeamCode(String result);
    }
    /**
     * Does nothing when activity or callback is null, or when ModuleManager returns no
     * Sharing.ShareModule, and the caller is not told.
     */
    public static void share(AppCompatActivity activity, String content, ScanCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        Sharing.ShareModule shareModule = ModuleManager.getModule(Sharing.ShareModule.class);
        if (shareModule != null) {
            shareModule.share(activity, content, callback);
        }
    }

    /**
     * 二维码解析
     */
    public static Result decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel, so a 1000 x 1000 bitmap needs 1,000,000 ints (about 4 MB) on
        // top of the bitmap itself. getPixels fills the array row by row, with a stride equal to
        // the width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        Result re = null;
        try {
            // Only the three ZXing decode exceptions are caught, each yielding null. The bitmap
            // must be non-null, since getWidth is called on it first.
            re = reader.decode(bBitmap);
        } catch (NotFoundException | FormatException | ChecksumException e) {
            e.printStackTrace();
        }
        return re;
    }

    /**
     * 根据二维码图片路径获取result
     */
    public static Result decodeFile(String imgPath) {
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, and decodeBitmap
        // needs a non-null bitmap; decodeTextFromFile accepts such paths and returns null.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        return decodeBitmap(bitmap);
    }


    /**
     * 解析图片中的二维码文本，无结果时返回null
     */
    public static String decodeTextFromBitmap(Bitmap bitmap) {
        String ret = null;
        if (bitmap != null) {
            ret = decodeText(bitmap);
        }
        // Also turns the empty string that convertCharset returns on failure into null, so callers
        // need only a null check.
        if (!TextUtils.isEmpty(ret)) {
            return ret;
        }
        return null;
    }

    public static String decodeTextFromFile(String path) {
        return decodeTextFromBitmap(BitmapFactory.decodeFile(path));
    }


    private static String convertCharset(String ret) {
        try {
            // Converts only text made entirely of Latin-1 characters, by re-reading its bytes as
            // GB2312. Pure ASCII such as "abc" comes out the same, and text already holding
            // characters outside Latin-1 is returned as it was.
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(ret)) {

                byte[] bytes = ret.getBytes("ISO-8859-1");
                ret = new String(bytes, "GB2312");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure gives "", not the original text.
            ret = "";
        }
        return ret;
    }



    private static Result decodeWithHints(Bitmap bitmap) {
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");// 设置二维码内容的编码
        Bitmap mBitmap = Bitmap.createBitmap(bitmap);
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        int[] data = new int[w * h];
        mBitmap.getPixels(data, 0, w, 0, 0, w, h);
        RGBLuminanceSource source = new RGBLuminanceSource(mBitmap.getWidth(),
                mBitmap.getHeight(), data);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // Unlike decodeBitmap, this catches every exception, so this path returns null instead
            // of throwing.
            return reader.decode(bitmap1, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decodeText(Bitmap bitmap) {
        Result result = decodeWithHints(bitmap);
        if (result != null) {
            // The Result's string form goes through convertCharset, so text decoded under the
            // UTF-8 hint is still re-read as GB2312 when all of its characters are Latin-1.
            return convertCharset(result.toString());
        }
        return null;
    }

}
