/*
 * Builds a general-purpose message dialog through the nested Builder. Its setters store the title,
 * a plain message or formatted text, a custom view, button texts, colours, sizes and listeners.
 * create inflates the layout and applies them to a new MessageDialog. The title is hidden when it
 * is null, each button is hidden when its text is null, single-button mode drops the negative
 * button, and the whole button row is hidden when both texts are null. The body shows the plain
 * message if one is set, otherwise the SpanBuilder output, otherwise the custom view.
 */
package com.dorrivel.lib.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivel.lib.R;
import com.dorrivel.lib.util.SpanBuilder;

/**
 * 通用弹窗
 */
public class MessageDialog extends Dialog {

    /**
     * create uses this constructor with the camera_dialog_hint style.
     */
    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * Holds every setting until create runs; each field keeps its default below until its setter
     * is called, and create can be called again to build another dialog.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;
        private View contentView;
        private boolean singleButton = false;
        /**
         * The default colours are blue for the positive button and black for the negative one.
         */
        private int positiveColor = Color.parseColor("#0076FF");
        private int negativeColor = Color.BLACK;
        private SpanBuilder textFormatter;
        /**
         * Both sizes go to TextView.setTextSize(float), which reads them as sp, so the defaults
         * are 15sp for the message and 16sp for the title.
         */
        private int messageSize = 15;
        private int messageColor = Color.BLACK;
        private Typeface titleTypeface = Typeface.DEFAULT;
        private int titleColor = Color.BLACK;
        private int titleSize = 16;
        private boolean titleBold = false;
        private boolean messageBold = false;

        // 构造方法
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            // The resource text replaces any message set earlier; because a plain message always
            // wins over the text formatter in create, a message set here also overrides any
            // formatter.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set message size
         * <p>
         * Note：if message text need SpannableString，please call method {@link #setTextFormatter(SpanBuilder)}
         *
         * @param size
         * @return
         */
        public Builder setMessageSize(int size) {
            // Applies to both the plain message and formatted text, since create sets the size
            // before either is written into the view.
            this.messageSize = size;
            return this;
        }

        /**
         * Set message text formatter.
         *
         * @param formatter
         * @return
         */
        public Builder setTextFormatter(SpanBuilder formatter) {
            // Used only when no plain message is set; create checks message first.
            this.textFormatter = formatter;
            return this;
        }

        /**
         * Set message text color.
         *
         * @param color
         * @return
         */
        public Builder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        /**
         * Set message text.
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the title using the given text
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the title using the given resource id
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Has no effect when setTitleBold is also called, because create then replaces the
         * typeface with DEFAULT_BOLD.
         */
        public Builder setTitleTypeface(Typeface typeface) {
            this.titleTypeface = typeface;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveRes
         * @param listener
         * @return
         */
        public Builder setPositiveButton(int positiveRes,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveRes);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the positive button text color.
         *
         * @param color
         * @return
         */
        public Builder setPositiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeRes
         * @param listener
         * @return
         */
        public Builder setNegativeButton(int negativeRes,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeRes);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Set the negative button text color.
         *
         * @param color
         * @return
         */
        public Builder setNegativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder setCancelable(boolean value) {
            this.cancelable = value;
            return this;
        }

        /**
         * Set only single positive button in dialog.
         *
         * @param value
         * @return
         */
        public Builder setSingleButton(boolean value) {
            // In single-button mode the negative button is hidden even when its text is set, and
            // the positive button gets the dialog_btn_bg background.
            singleButton = value;
            return this;
        }

        /**
         * Set title color
         *
         * @param color
         * @return
         */
        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /**
         * Set title size
         *
         * @param size
         * @return
         */
        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        /**
         * Set title size bold.
         *
         * @return
         */
        public Builder setTitleBold() {
            // Replaces any typeface from setTitleTypeface, because create applies the bold
            // typeface after the custom one.
            this.titleBold = true;
            return this;
        }

        /**
         * Set message text size bold
         *
         * @return
         */
        public Builder setMessageBold() {
            this.messageBold = true;
            return this;
        }

        @SuppressLint("InflateParams")
        public MessageDialog create(String... option) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // set the main dialog component
            final MessageDialog dialog = new MessageDialog(context,
                    R.style.camera_dialog_hint);
            // Touch-outside cancelling is always turned on here; the builder's cancelable flag is
            // then applied with setCancelable.
            dialog.setCanceledOnTouchOutside(true);
            // The layout is inflated with no parent, which is why the lint warning is suppressed.
            View layout = inflater.inflate(R.layout.module_custom_dialog, null, false);

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);

            TextView titleTv = (TextView) layout.findViewById(R.id.tv_title);
            // A null title only hides the title view; the text, size, colour and typeface are
            // still applied to it.
            if (title == null)
                titleTv.setVisibility(View.GONE);
            titleTv.setText(title);
            titleTv.setTextSize(titleSize);
            titleTv.setTextColor(titleColor);
            titleTv.setTypeface(titleTypeface);
            if (titleBold) {
                titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // set the confirm button
            if (this.positiveText != null) {
                if (singleButton) {
                    layout.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.dialog_btn_bg);
                }
                ((TextView) layout.findViewById(R.id.btn_ok)).setText(this.positiveText);
                // Without a listener the positive button gets no click handler here. Neither
                // button dismisses the dialog by itself, so a listener must dismiss the dialog it
                // receives if the dialog should close.
                if (this.positiveListener != null) {
                    layout.findViewById(R.id.btn_ok).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The listener gets this dialog and BUTTON_POSITIVE, the same
                                    // arguments an AlertDialog button would pass.
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
                ((TextView) layout.findViewById(R.id.btn_ok)).setTextColor(positiveColor);
            } else {
                // With no positive text, both the positive button and the divider between the
                // buttons are hidden.
                layout.findViewById(R.id.btn_ok).setVisibility(View.GONE);
                layout.findViewById(R.id.middle_grid_lines).setVisibility(View.GONE);
            }
            // set the cancel button
            if (this.negativeText != null && !singleButton) {
                ((TextView) layout.findViewById(R.id.btn_cancel)).setText(this.negativeText);
                ((TextView) layout.findViewById(R.id.btn_cancel)).setTextColor(negativeColor);
                // As with the positive button, the dialog only closes if the listener dismisses
                // the dialog passed to it.
                if (this.negativeListener != null) {
                    layout.findViewById(R.id.btn_cancel).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // 没有取消按钮时隐藏取消按钮和中间分割线
                layout.findViewById(R.id.btn_cancel).setBackgroundResource(R.drawable.dialog_btn_bg);
                // This branch also runs in single-button mode, so the negative button is hidden
                // even when negativeText is set.
                layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                layout.findViewById(R.id.middle_grid_lines).setVisibility(View.GONE);
            }
            // The button row is hidden only when both texts are null; in single-button mode with a
            // positive text, the row stays.
            if (this.negativeText == null && this.positiveText == null) {
                layout.findViewById(R.id.ll_button_container).setVisibility(View.GONE);
            }

            // set the content message
            if (this.message != null || this.textFormatter != null) {
                TextView textView = (TextView) layout.findViewById(R.id.message);
                textView.setTextColor(messageColor);
                textView.setTextSize(messageSize);
                // ScrollingMovementMethod lets a long message scroll inside its TextView.
                textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                if (messageBold) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                // The plain message wins over the formatter when both are set.
                if (this.message != null) {
                    textView.setText(message);
                } else {
                    // When no plain message is set, the message view is handed to the formatter,
                    // which fills it.
                    textFormatter.into(textView);
                }
                if (option.length > 0 && option[0].equals("left")) {
                    textView.setGravity(Gravity.LEFT);
                }
            } else {
                // The custom view replaces the body's children only when neither a message nor a
                // formatter is set; otherwise contentView is ignored.
                if (this.contentView != null) {
                    // if no message set
                    // add the contentView to the dialog body
                    ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                    // A View can have only one parent, and addView throws IllegalStateException
                    // otherwise, so the view is first detached from any parent left over from an
                    // earlier create call.
                    if (contentView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) contentView.getParent()).removeView(contentView);
                    }
                    ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // Sets the same configured layout as the content again before the dialog is returned.
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
