package com.dorrivel.lib.ui.view.actionsheet;

/**
 * Callbacks of ActionSheet.
 */
public interface SheetCallbacks {

    interface OnItemSelectedListener<T> {
        /**
         * The index of the tapped item.
         */
        void onSelect(T position);
    }
}
