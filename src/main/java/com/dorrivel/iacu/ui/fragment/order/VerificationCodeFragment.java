/*
 * Shows a full-width dialog with a QR code for a verification URL, plus the code text taken from
 * the end of that URL. newInstance stores the URL in the arguments; onCreateView reads it and
 * calls showQrCode, which draws the QR bitmap and fills the label. onStart widens the window, and
 * an optional DismissListener is told whenever the dialog closes.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.DensityUtil;

public class VerificationCodeFragment extends DialogFragment {
    /**
     * Argument key shared by newInstance and onCreateView.
     */
    public static final String VERIFY_NUM_KEY = "verfity_num";

    @BindView(R.id.verify_code) TextView verifyCode;
    @BindView(R.id.qrcode) ImageView qrcode;
    /**
     * Format string whose single placeholder receives the extracted code.
     */
    @BindString(R.string.format_verification_num) String formatVerify;

    /**
     * Copied from the arguments in onCreateView and read by both showQrCode and createQrBitmap, so
     * it must be set before either runs.
     */
    private String verificationUrl;

    private DismissListener dismissListener;

    public static VerificationCodeFragment newInstance(String verifyNum){
        Bundle args = new Bundle();
        args.putString(VERIFY_NUM_KEY, verifyNum);
        VerificationCodeFragment fragment = new VerificationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.dialog_qrcode, container, false);
        ButterKnife.bind(this, v);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);

        Bundle args = getArguments();
        // Read before showQrCode, because both the QR content and the label come from this field.
        verificationUrl = args.getString(VERIFY_NUM_KEY);
        showQrCode();

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This is called on every dismissal; the listener is notified only if one has been set.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnDialogDismissListener(DismissListener listener) {dismissListener = listener;}
    public interface DismissListener {void onDismiss(); }

    @Override
    public void onStart(){
        super.onStart();
        // Once the window exists after super.onStart(), its width is set to the display width in
        // pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(params);
    }

    private void showQrCode(){
        // If createQrBitmap returns null, setImageBitmap(null) leaves the ImageView empty while
        // the code label is still filled.
        qrcode.setImageBitmap(createQrBitmap());
        // The verification code is the part of the URL after "sure_verification/"
        String[] result = verificationUrl.split("sure_verification/");
        // For example, "a/sure_verification/1234" splits into "a/" and "1234", so "1234" goes into
        // formatVerify.
        verifyCode.setText(String.format(formatVerify, result[1]));
    }

    /**
     * Encodes verificationUrl as a QR matrix 166 dp on each side, converted to pixels by
     * DensityUtil.dp2px, then turns the matrix into a Bitmap with BarcodeEncoder.
     */
    private Bitmap createQrBitmap() {
        // Stays null when encoding throws WriterException (after the stack trace is printed), and
        // an IllegalArgumentException returns null at once, so the caller gets either a bitmap or
        // null.
        Bitmap qrcodeBitmap = null;
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        MultiFormatWriter mWriter = new MultiFormatWriter();
        try {
            BitMatrix encode = mWriter.encode(verificationUrl, BarcodeFormat.QR_CODE, DensityUtil.dp2px(getContext(), 166.0F), DensityUtil.dp2px(getContext(), 166.0F));
            qrcodeBitmap = barcodeEncoder.createBitmap(encode);
        } catch (WriterException e) {e.printStackTrace();
        }catch (IllegalArgumentException e1){ return null; }
        return qrcodeBitmap;
    }
}
