/*
 * Shows a dialog with a title, a message and OK and Cancel buttons, set up through chained setters
 * that return the fragment. Each setter stores its value in a field and, if the views are already
 * bound, also updates the widget. onCreateView inflates the layout, binds the views and applies
 * every stored value, so values set before the dialog is shown take effect when the view is
 * created. Clicks on the buttons go to onClick, which passes them to the registered listener; the
 * fragment never dismisses itself, so a listener has to do that.
 */
package com.dorrivel.iacu.ui.fragment.safe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.iacu.R;

public class MessageDialogFragment extends DialogFragment {

    @BindView(R.id.cancel)
    Button cancel;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.ok)
    Button ok;

    @BindView(R.id.title)
    TextView title;

    /**
     * Defaults used when no setter is called: empty title and message, and fixed labels for the
     * two buttons.
     */
    private String titleText = "";
    private String messageText = "";
    private String okText = "确定";
    private String cancelText = "取消";

    /**
     * Read only in onCreateView; setTitleVisible does not touch an existing view.
     */
    private boolean titleVisible = true;
    private boolean cancelHidden = false;
    private OkListener okListener = null;
    private CancelListener cancelListener = null;

    /**
     * The arguments bundle stays empty and all settings live in instance fields, so a fragment
     * that the framework recreates starts again from the defaults with no listeners.
     */
    public static MessageDialogFragment newInstance() {
        Bundle args = new Bundle();
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View view) {
        // With no listener registered, a click does nothing and the dialog stays open.
        switch (view.getId()) {
            case R.id.cancel:
                if (cancelListener != null) {
                    cancelListener.onCancelClick(this, cancel);
                }
                break;
            case R.id.ok:
                if (okListener != null) {
                    okListener.onOkClick(this, ok);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the dialog itself hosts the returned view.
        View view = inflater.inflate(R.layout.fragment_message_dialog, container, false);
        ButterKnife.bind(this, view);
        // Requested here, before DialogFragment sets the returned view as the dialog's content,
        // because a window feature must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        title.setText(titleText);
        title.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        message.setText(messageText);
        ok.setText(okText);
        cancel.setText(cancelText);
        // Both visibility and text are applied from the stored fields, so earlier setter calls are
        // not lost.
        cancel.setVisibility(cancelHidden ? View.GONE : View.VISIBLE);
        return view;
    }

    public MessageDialogFragment setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * If the view is not bound yet, only the field changes and onCreateView applies it later.
     */
    public MessageDialogFragment setMessage(String message) {
        this.messageText = message;
        if (this.message != null) {
            this.message.setText(message);
        }
        return this;
    }

    public MessageDialogFragment setOkListener(OkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public MessageDialogFragment setOkText(String okText) {
        this.okText = okText;
        if (ok != null) {
            ok.setText(okText);
        }
        return this;
    }

    /**
     * Unlike the other setters, this only updates the field, so it must be called before the view
     * is created to have an effect.
     */
    public MessageDialogFragment setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    public MessageDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (cancel != null) {
            cancel.setText(cancelText);
        }
        return this;
    }

    public MessageDialogFragment setCancelHidden(boolean cancelHidden) {
        this.cancelHidden = cancelHidden;
        if (cancel != null) {
            cancel.setVisibility(cancelHidden ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public MessageDialogFragment setTitle(String title) {
        this.titleText = title;
        if (this.title != null) {
            this.title.setText(title);
        }
        return this;
    }

    /**
     * Callbacks receive the fragment so they can dismiss it.
     */
    public interface CancelListener {
        void onCancelClick(MessageDialogFragment messageDialogFragment, View view);
    }

    public interface OkListener {
        void onOkClick(MessageDialogFragment messageDialogFragment, View view);
    }
}
