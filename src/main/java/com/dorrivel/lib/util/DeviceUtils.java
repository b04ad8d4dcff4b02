/*
 * Reads device identity from Build, tells whether the app is in the foreground or on top of its
 * task, whether the screen is on, and guesses whether it runs on an emulator. isEmulator runs
 * three checks in turn: Build strings, an all-zero device ID, and the ro.kernel.qemu system
 * property read by reflection. It stops at the first check that matches.
 */
package com.dorrivel.lib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public class DeviceUtils {

    public final static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public final static String getModel() {
        return Build.MODEL;
    }

    public final static String getDeviceName() {
        // Manufacturer and model joined by a single space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Loads android.os.SystemProperties through the context's class loader and calls its static
     * get(String) by reflection; the Class object passed as target is ignored for a static method.
     * Any failure, such as a missing class or method or denied access, is swallowed and yields
     * null.
     */
    private final static String getSystemProperty(Context context, String key) {
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = new Class[1];
            paramTypes[0] = String.class;
            Method get = SystemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = new Object[1];
            params[0] = key;
            String value = (String) get.invoke(SystemProperties, params);
            return value;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * app是否在前台运行
     */
    public final static boolean isAppForeground(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process whose name equals the package name counts, so the app's other
            // processes, named like "package:remote", never match.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public final static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    /**
     * 检查是否是虚拟设备
     *
     * @param context 上下文
     * @return true 虚拟设备 false 真实设备
     */
    public final static boolean isEmulator(Context context) {
        // Order is Build fields, then device ID, then system property; the first true result
        // returns and skips the remaining checks.
        if (isEmulatorByBuild()) {
            return true;
        }
        if (isEmulatorByImei(context)) {
            return true;
        }
        if (isEmulatorByQemu(context)) {
            return true;
        }
        return false;
    }


    /**
     * 根据build相关属性检查是否是虚拟设备
     *
     * @return true虚拟 false非虚拟
     */
    private final static boolean isEmulatorByBuild() {
        String model = android.os.Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            // Each test is a substring match on the lower-cased value: a model "Android SDK built
            // for x86" contains "sdk", as does any other name that holds those letters.
            if (model.toLowerCase().contains("sdk")) {
                return true;
            }
        }
        String manu = android.os.Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manu)) {
            if (manu.toLowerCase().contains("unknown")) {
                return true;
            }
        }
        String device = android.os.Build.DEVICE;
        if (!TextUtils.isEmpty(device)) {
            if (device.toLowerCase().contains("generic")) {
                return true;
            }
        }
        return false;
    }


    /**
     * 根据imei是否全为0检查是否是虚拟设备
     *
     * @param context 上下文
     * @return true 虚拟设备  false  非虚拟设备
     */
    private final static boolean isEmulatorByImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        // Requires READ_PHONE_STATE. Without it getDeviceId throws SecurityException, which counts
        // as a real device.
        String imei;
        try {
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            return false;
        }
        // A null or empty ID counts as a real device; only a non-empty ID made entirely of '0'
        // characters, such as "000000000000000", returns true.
        if (TextUtils.isEmpty(imei)) {
            return false;
        }
        for (int i = 0; i < imei.length(); i++) {
            if (imei.charAt(i) != '0') {
                return false;
            }
        }
        return true;
    }

    private final static boolean isEmulatorByQemu(Context context) {
        String qemu = getSystemProperty(context, "ro.kernel.qemu");
        // Comparing with "1".equals keeps a null result from getSystemProperty (a failed lookup)
        // as false.
        if ("1".equals(qemu)) {
            return true;
        }
        return false;
    }


    public static boolean isTopActivityOfApp(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        // Asks for only the top task; on newer Android versions this call may return only the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && tasks.size() > 0) {
            ActivityManager.RunningTaskInfo currentTask = tasks.get(0);
            // True only when the top task's root activity belongs to this package and the task
            // holds more than one activity; a task with a single activity returns false.
            if (currentTask.baseActivity.getPackageName().equals(packageName) && currentTask.numActivities > 1) {
                return true;
            }
        }
        return false;
    }
}
