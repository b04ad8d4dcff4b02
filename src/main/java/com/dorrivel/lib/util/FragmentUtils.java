/*
 * Runs single-step fragment transactions on a given FragmentManager: add, replace and remove,
 * optionally recorded on the back stack under a name, plus show/hide helpers and back-stack pops.
 * Plain commit() is used except for show and hide, which use commitAllowingStateLoss.
 */
package com.dorrivel.lib.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void add(@IdRes final int id, final FragmentManager fm, final Fragment to) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(id, to);
        // commit() schedules the transaction to run later and throws if the manager's state has
        // already been saved.
        ft.commit();
    }

    public static void addWithBackStack(@IdRes final int id, final FragmentManager fm, final Fragment to, final String name) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(id, to, name);
        ft.addToBackStack(name);
        ft.commit();
    }

    public static void popBackStack(final FragmentManager fm) {
        // A null name combined with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack,
        // not just the top one.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static void addAndHide(@IdRes final int id, final FragmentManager fm, final Fragment to) {
        // When the fragment is not yet added, the add is committed first and the hide follows as a
        // second transaction; they run in commit order, so the fragment ends up added and hidden.
        if (!to.isAdded()) {
            add(id, fm, to);
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(to);
        ft.commitAllowingStateLoss();
    }

    public static boolean popBackStackIfNotEmpty(final FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous; true means a pop was queued, not that it has finished.
            fm.popBackStack();
            return true;
        }
        return false;
    }

    public static boolean popBackStackImmediately(String name, final FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            // Pops synchronously up to and including the entry named name; true reflects only that
            // the stack was non-empty, not that such an entry was found.
            fm.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return true;
        }
        return false;
    }

    public static void remove(final FragmentManager fm, final Fragment to) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(to);
        ft.commit();
    }

    public static void replace(@IdRes final int id, final FragmentManager fm, final Fragment to) {
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes every fragment currently in container id before adding to.
        ft.replace(id, to);
        ft.commit();
    }

    public static void replaceWithBackStack(@IdRes final int id,
                                            final FragmentManager fm,
                                            final Fragment to,
                                            final String name) {
        FragmentTransaction ft = fm.beginTransaction();
        // name serves as both the fragment's tag and the back-stack entry name, so
        // popBackStackImmediately(name, fm) can later pop back to and including it.
        ft.replace(id, to, name);
        ft.addToBackStack(name);
        ft.commit();
    }

    public static void addAndShow(@IdRes final int id, final FragmentManager fm, final Fragment to) {
        if (!to.isAdded()) {
            add(id, fm, to);
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(to);
        ft.commitAllowingStateLoss();
    }
}
