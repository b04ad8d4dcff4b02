/*
 * Keeps one app-wide message dialog tied to a lifecycle owner, with all state held in static
 * fields. getInstance tears down any previous instance and builds a new one. The constructor
 * stores the context and registers as a lifecycle observer. ON_CREATE then records the owner, and
 * ON_DESTROY dismisses the dialog and clears every static field. createBuilder hands out
 * DialogBuilder objects over the stored context. Every builder reads and replaces the same static
 * currentDialog, so showing from any builder dismisses the one shown before.
 */
package com.dorrivel.lib.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorrivel.lib.ui.view.MessageDialog;

/**
 * 用作全局弹框使用
 **/
public class OverallSingleDiaLog implements LifecycleObserver {

    /**
     * Latest instance made by getInstance; set back to null by onDestroy.
     */
    private static OverallSingleDiaLog instance;
    /**
     * Owner recorded at ON_CREATE; getInstance passes it to the old instance's onDestroy so that
     * instance can unregister from that owner's lifecycle.
     */
    private static LifecycleOwner owner;
    /**
     * The only dialog tracked; shared by all builders, replaced by show and cleared by dismiss or
     * onDestroy.
     */
    private static Dialog currentDialog;
    /**
     * Written by each constructor and nulled on destroy, so builders created after a destroy get a
     * null context.
     */
    private static Context appContext;

    /**
     * Calling this directly overwrites the shared context without tearing down a previous
     * instance; getInstance does both.
     */
    public OverallSingleDiaLog(Context context, Lifecycle lifecycle) {
        appContext = context;
        registerObserver(lifecycle);
    }

    public static OverallSingleDiaLog getInstance(Context context, Lifecycle lifecycle){
            if(instance != null) {
                Log.e("OVERALLSINAGLE","no_null");
                try {
                    // Runs the old instance's ON_DESTROY handler by hand so its dialog is
                    // dismissed and it stops observing the old owner before the replacement is
                    // built; any exception is only logged.
                    instance.onDestroy(owner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            instance = new OverallSingleDiaLog(context, lifecycle);
        return instance;
    }

    @CallSuper
    @MainThread
    private void registerObserver(Lifecycle lifecycle) {
        // With the androidx LifecycleRegistry, an observer added after CREATED is brought up to
        // the current state at once, so onCreate stores the owner during this call.
        lifecycle.addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onCreate(LifecycleOwner owner){
        OverallSingleDiaLog.owner = owner;
        Log.e("OVERALLSINAGLE","onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event){
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy(LifecycleOwner owner){
        if (owner != null) {
            // Unregistering first stops further events from reaching this object; skipped when no
            // owner was recorded.
            owner.getLifecycle().removeObserver(this);
        }
        try {
            if (currentDialog!=null&&currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog=null;
            // After this the next getInstance call finds no instance and skips the teardown step.
            instance = null;
            appContext = null;
            OverallSingleDiaLog.owner = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause(LifecycleOwner owner){
        Log.e("OVERALLSINAGLE","onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume(LifecycleOwner owner){
        Log.e("OVERALLSINAGLE","onResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart(LifecycleOwner owner){
        Log.e("OVERALLSINAGLE","onStart");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop(LifecycleOwner owner){
        Log.e("OVERALLSINAGLE","onStop");
    }

    public DialogBuilder createBuilder() {
        // Each call returns a fresh builder with default flags; its context is whatever the last
        // constructor stored.
        return new DialogBuilder(appContext);
    }

    public static class DialogBuilder {

        private Context context;

        private String title;
        private String message;
        private String positiveText;

        private DialogInterface.OnClickListener positiveListener;

        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = false;

        /**
         * When true, show adds a fixed positive-button color; nothing else differs between the two
         * paths.
         */
        private boolean colorEnabled = false;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * tag is handed unchanged to MessageDialog.Builder.create.
         */
        public Dialog show(String... tag) {
            try {
                // Dismisses whatever dialog any builder produced last, so at most one dialog is
                // tracked at a time.
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }
                if (colorEnabled) {
                    currentDialog = new MessageDialog.Builder(context)
                            .setCancelable(cancelable)
                            .setSingleButton(canceledOnTouchOutside)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveColor(Color.parseColor("#0076FF"))
                            .setPositiveButton(positiveText, positiveListener)
                            .setNegativeButton(negativeText, negativeListener)
                            .create(tag);
                } else {
                    currentDialog = new MessageDialog.Builder(context)
                            .setCancelable(cancelable)
                            .setSingleButton(canceledOnTouchOutside)
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(positiveText, positiveListener)
                            .setNegativeButton(negativeText, negativeListener)
                            .create(tag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null when building the dialog threw, because the previous dialog was already cleared
            // above.
            return currentDialog;
        }

        /**
         * Works on the shared dialog, so it also closes one produced by a different builder.
         */
        public void dismiss() {
            try {
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setColorEnabled(boolean colorEnabled) {
            this.colorEnabled = colorEnabled;
            return this;
        }


        public DialogBuilder setMessage(int messageId) {
            // Resolves the resource immediately through the builder's context, which must be
            // non-null at this point.
            this.message = (String) context.getText(messageId);
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }


        public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            // Text and listener are stored together, so a later call replaces both.
            this.negativeText = (String) context.getText(textId);
            this.negativeListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            positiveListener = listener;
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        public DialogBuilder setTitle(int titleId) {
            this.title = (String) context.getText(titleId);
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }


    }

}
