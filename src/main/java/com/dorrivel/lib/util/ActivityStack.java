/*
 * Keeps every registered FragmentActivity in one process-wide list, ordered from the first pushed
 * (bottom, index 0) to the last pushed (top). pushActivity appends to the list and popActivity
 * finishes an activity and removes it, and the bulk methods are built from these. finishAll,
 * finishAllButRoot and finishAllButBottom repeatedly pop the current top. The top activity also
 * serves as the Context for starting new screens. All callers share the single instance returned
 * by getInstance.
 */
package com.dorrivel.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity压栈管理工具类
 */
public final class ActivityStack {
    private static final String TAG = "ActivityManager";
    /**
     * Ordered by push time: get(0) is the bottom and get(size() - 1) is the top, which the
     * positional getters rely on.
     */
    private volatile List<FragmentActivity> activities = new ArrayList<>();

    private static volatile ActivityStack instance;

    private ActivityStack() {
        activities = new ArrayList<>();
    }

    /**
     * Double-checked creation: the volatile instance plus the second null check inside the lock
     * mean two threads racing on the first call still build only one ActivityStack.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Finishes every tracked activity top-down before ending the process, and any exception along
     * the way is printed rather than thrown.
     */
    public void exitApp(Context context) {

        try {
            finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 只留下root Activity
     */
    @SuppressWarnings("unused")
    public void finishAllButRoot() {
        // Pops from the top until one entry is left, so an empty or single-entry list is left
        // untouched; each pass shrinks the list because popActivity removes the top it is given.
        while (activities.size() > 1) {
            popActivity(getTopActivity());
        }
    }

    /**
     * 只保留栈底的Activity
     */
    public void finishAllButBottom() {
        // Same top-down popping as finishAllButRoot, so the entry at index 0 is the one that
        // remains.
        while (activities.size() > 1) {
            popActivity(getTopActivity());
        }
    }

    /**
     * 返回当前的Activity（即堆栈中最后一个压入的）
     */
    public FragmentActivity getTopActivity() {
        FragmentActivity fragmentActivity = null;
        // Returns null on an empty stack, so callers that dereference the result directly need at
        // least one pushed activity.
        if (activities.size() != 0) {
            fragmentActivity = activities.get(activities.size() - 1);
            Log.d(TAG, "currentActivity: " + fragmentActivity.getLocalClassName());
        }
        return fragmentActivity;
    }

    public int getSize() {
        return activities.size();
    }

    /**
     * 返回堆栈底部的Activity
     */
    public FragmentActivity getBottomActivity() {
        FragmentActivity fragmentActivity = null;
        if (activities.size() != 0) {
            fragmentActivity = activities.get(0);
            Log.d(TAG, "lastActivity: " + fragmentActivity.getLocalClassName());
        }
        return fragmentActivity;
    }

    /**
     * 从顶开始数，index不能大于数组的length
     *
     * @param index int 单位 1
     * @return FragmentActivity
     */
    public FragmentActivity getActivityFromTop(int index) {
        // Counting starts at 1 for the top: with three entries, index 1 gives get(2), the top, and
        // index 3 gives get(0), the bottom. An index of 0 or larger than the size throws inside
        // the try, is printed, and yields null.
        FragmentActivity fragmentActivity = null;
        try {
            if (activities.size() != 0) {
                fragmentActivity = activities.get(activities.size() - index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentActivity;
    }

    /**
     * A null argument is ignored, which lets callers pass getTopActivity() straight in even when
     * the stack is empty.
     */
    public void popActivity(FragmentActivity activity) {
        if (activity != null) {
            Log.d(TAG, "popActivity: " + activity.getLocalClassName());
            activity.finish();
            activities.remove(activity);
            Log.d(TAG, "popActivity: " + activities.remove(activity));
        }
    }

    public void finishAll() {
        FragmentActivity activity;
        // Ends once getTopActivity returns null, meaning the list is empty; each popActivity call
        // removes the current top, so the loop always makes progress.
        while (true) {
            activity = getTopActivity();
            if (activity == null) {
                break;
            }
            popActivity(activity);
        }
    }

    public void finishOthers(Class exceptClass) {
        if (exceptClass == null) {
            Log.e(TAG, "popOtherActivity: class is null");
            return;
        }
        for (FragmentActivity activity : activities) {
            // Compares exact runtime classes with equals, so a subclass of exceptClass does not
            // match and is finished too.
            if (activity != null && !activity.getClass().equals(exceptClass)) {
                activity.finish();
            }

        }
    }

    /**
     * 锁活动总数为6
     */
    public void pushActivity(FragmentActivity activity) {
        // Once more than six entries exist, the activity at index 1 is finished before the new one
        // is appended, so the bottom activity is kept.
        if (activities.size() > 6) {
            activities.get(1).finish();
        }

        activities.add(activity);
    }

    public FragmentActivity findActivityByName(String className) {
        for (FragmentActivity activity : activities) {
            // Matches the fully qualified name from Class.getName, such as a package-prefixed
            // class name, and returns the first hit counting from the bottom, or null.
            if (activity.getClass().getName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    public void startActivityFromTop(Intent intent) {
        // A null intent fails here with a NullPointerException carrying this message, and an empty
        // stack fails on the next line because getTopActivity returns null.
        Objects.requireNonNull(intent, "intent is null");
        getTopActivity().startActivity(intent);
    }

    public void launchActivity(Class<?> targetActivity) {
        Objects.requireNonNull(targetActivity, "activity class is null");
        Activity fragmentActivity = getTopActivity();
        // Builds an explicit Intent that uses the current top activity as its Context, so the new
        // screen starts on top of it.
        fragmentActivity.startActivity(new Intent(fragmentActivity, targetActivity));
    }
}
