/*
 * Builds a styled dialog from a layout resource, filling in a title, a message or custom content,
 * and up to two buttons from values collected by a fluent builder. Each setter on
 * CustomDialogBuilder only stores a field and returns the builder. No view is touched until
 * create(), which inflates a fresh layout, applies every stored field and returns a new
 * CustomDialog that is not yet shown. Because create() reads the fields again on each call, one
 * builder can make several dialogs, but a custom view can sit in only one of them at a time.
 */
package com.dorrivel.lib.ui.view;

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
 * Thin Dialog subclass whose constructors only pass the context and optional theme on, so all
 * content setup happens in the nested builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Holds the dialog settings until create() turns them into views. With no setters called you
     * get a cancelable dialog with a hidden title, no message, both buttons hidden and black text
     * in its default sizes.
     */
    public static class CustomDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private SpanBuilder messageFormatter;
        private boolean cancelable = true;
        private boolean singleButton = false;
        private View customView;
        private int buttonColor = Color.parseColor("#0076FF");
        private int textColor = Color.BLACK;

        /**
         * Sizes are in scaled pixels, because create() passes them to TextView.setTextSize(float),
         * whose default unit is sp.
         */
        private int messageTextSize = 15;
        private int messageColor = Color.BLACK;
        private Typeface titleTypeface = Typeface.DEFAULT;
        private int titleColor = Color.BLACK;
        private int titleTextSize = 16;
        private boolean titleBold = false;
        private boolean messageBold = false;


        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * weizhi is optional: when its first element equals "left" the message is left-aligned,
         * and any other value, or none, keeps the layout's gravity. Each call builds a new dialog,
         * which the caller must show.
         */
        public CustomDialog create(final String... weizhi) {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.camera_dialog_hint);

            // In Dialog, setCanceledOnTouchOutside(true) also turns cancelable on, so
            // setCancelable must run after it for a builder value of false to hold; such a dialog
            // then ignores both back presses and outside touches.
            dialog.setCanceledOnTouchOutside(true);
            View layout = inflater.inflate(R.layout.new_custom_dialog, null, false);
            dialog.setContentView(layout);
            dialog.setCancelable(this.cancelable);

            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);

            // A null title only hides the view; the styling below still runs on the hidden view.
            if (title == null) {
                tvTitle.setVisibility(View.GONE);
            }
            tvTitle.setText(title);
            tvTitle.setTextSize(titleTextSize);
            tvTitle.setTextColor(titleColor);
            tvTitle.setTypeface(titleTypeface);

            // Bold replaces any typeface from setTitleTypeface with Typeface.DEFAULT_BOLD instead
            // of making that typeface bold.
            if (titleBold) {
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            }

            if (positiveText != null) {
                // With singleButton the positive button takes the dialog_btn_bg background, and
                // the negative button below is hidden even if its text was set.
                if (singleButton) {
                    layout.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.dialog_btn_bg);
                }

                ((TextView) layout.findViewById(R.id.btn_ok)).setText(positiveText);
                ((TextView) layout.findViewById(R.id.btn_ok)).setTextColor(buttonColor);
                // The handler only forwards the dialog and BUTTON_POSITIVE to the listener. The
                // dialog stays open unless the listener dismisses it, and with no listener this
                // code attaches no handler at all.
                if (positiveListener != null) {
                    layout.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.btn_ok).setVisibility(View.GONE);
            }
            // The negative button is shown only when it has text and singleButton is off; for
            // example, singleButton true plus setNegativeButton("No", l) still hides it.
            if (negativeText != null && !singleButton) {
                ((TextView) layout.findViewById(R.id.btn_cancel))
                        .setText(negativeText);
                ((TextView) layout.findViewById(R.id.btn_cancel)).setTextColor(buttonColor);
                if (negativeListener != null) {
                    layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.btn_cancel).setBackgroundResource(R.drawable.dialog_btn_bg);
                layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            }

            // A text message takes priority over a custom view, which is used only when neither a
            // message nor a formatter was set; between the two text sources, a non-null message
            // takes priority over the formatter.
            if (message != null || messageFormatter != null) {
                TextView messageView = (TextView) layout.findViewById(R.id.message);
                messageView.setTextColor(messageColor);
                messageView.setTextSize(messageTextSize);
                // ScrollingMovementMethod lets a message longer than the view's height scroll
                // inside the view.
                messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

                if (messageBold) {
                    messageView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                if (message != null) {
                    messageView.setText(message);
                } else {
                    // The formatter is given the view to fill; the color, size and bold typeface
                    // set above are applied before it runs.
                    messageFormatter.into(messageView);
                }
                if (weizhi.length > 0 && weizhi[0].equals("left")) {
                    messageView.setGravity(Gravity.LEFT);
                }
            } else {
                if (customView != null) {

                    ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                    // A View can have only one parent, and addView throws if it already has one.
                    // The custom view is therefore detached first, for example from a dialog this
                    // builder created earlier.
                    if (customView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) customView.getParent()).removeView(customView);
                    }
                    ((LinearLayout) layout.findViewById(R.id.content)).addView(
                            customView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Applied in create() after setCanceledOnTouchOutside, so false blocks both back presses
         * and outside touches.
         */
        public CustomDialogBuilder setCancelable(boolean canCancel) {
            this.cancelable = canCancel;
            return this;
        }

        public CustomDialogBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public CustomDialogBuilder setMessage(int message) {
            // Resource ids are turned into text here, with the builder's context, and not in
            // create().
            this.message = (String) context.getText(message);
            return this;
        }

        public CustomDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CustomDialogBuilder setMessageBold() {
            this.messageBold = true;
            return this;
        }

        public CustomDialogBuilder setMessageTextSize(int size) {
            this.messageTextSize = size;
            return this;
        }

        public CustomDialogBuilder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public CustomDialogBuilder setNegativeButton(int negativeText,
                                                     OnClickListener listener) {
            // The listener is kept even when it is null; the button then shows with no click
            // handler from this builder.
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public CustomDialogBuilder setNegativeButton(String negativeText,
                                                     OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialogBuilder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public CustomDialogBuilder setPositiveButton(int positiveText,
                                                     OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;

        }

        public CustomDialogBuilder setPositiveButton(String positiveText,
                                                     OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialogBuilder setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        /**
         * Also hides the negative button, whatever was passed to setNegativeButton.
         */
        public CustomDialogBuilder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        /**
         * Used only while message is null, that is, when setMessage was not called or was given
         * null.
         */
        public CustomDialogBuilder setMessageFormatter(SpanBuilder builder) {
            this.messageFormatter = builder;
            return this;
        }

        public CustomDialogBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public CustomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Cannot be undone on this builder; it makes create() ignore setTitleTypeface.
         */
        public CustomDialogBuilder setTitleBold() {
            this.titleBold = true;
            return this;
        }

        public CustomDialogBuilder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public CustomDialogBuilder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public CustomDialogBuilder setTitleTypeface(Typeface typeface) {
            this.titleTypeface = typeface;
            return this;
        }
    }
}
