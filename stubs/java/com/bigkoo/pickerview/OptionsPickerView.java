// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView), which no registry serves: a bottom
// dialog with one wheel for the first-level items and one for the second-level items of the first one selected
// (linked). Submit hands the selected indices to the OnOptionsSelectListener (options3 is always 0: no third
// column is used).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items1 = new ArrayList<>();
    private List<List<T>> items2;
    private boolean linkage = true;
    private boolean centerLabel;
    private boolean[] cyclic = {false, false, false};
    private int option1, option2;
    private NumberPicker wheel1, wheel2;

    OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * The lists, like the indices from setSelectOptions, are only read when show() next builds the
     * wheels; the library's view applies both at once to wheels it already holds.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items == null ? new ArrayList<>() : options1Items;
        items2 = options2Items;
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
    }

    private static String[] names(List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        return names;
    }

    @Override
    protected void buildWheels() {
        wheel1 = addWheel();
        setValues(wheel1, names(items1), option1, cyclic[0]);
        wheel2 = null;
        if (items2 != null) {
            wheel2 = addWheel();
            fillSecond();
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                option2 = 0;
                fillSecond();
            });
        }
    }

    private void fillSecond() {
        int first = wheel1.getValue();
        List<T> column = first < items2.size() && items2.get(first) != null ? items2.get(first) : new ArrayList<>();
        setValues(wheel2, names(column), option2, cyclic[1]);
    }

    @Override
    protected void onSubmit(View submitView) {
        option1 = wheel1.getValue();
        option2 = wheel2 == null ? 0 : wheel2.getValue();
        if (listener != null) listener.onOptionsSelect(option1, option2, 0, submitView);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final OptionsPickerView<?> view;

        public Builder(Context context, OnOptionsSelectListener listener) {
            view = new OptionsPickerView<>(context, listener);
        }

        public Builder setSubmitText(String text) { view.submitText = text; return this; }

        public Builder setCancelText(String text) { view.cancelText = text; return this; }

        public Builder setTitleText(String text) { view.titleText = text; return this; }

        public Builder setSubCalSize(int size) { view.subCalSize = size; return this; }

        public Builder setTitleSize(int size) { view.titleSize = size; return this; }

        public Builder setTitleColor(int color) { view.titleColor = color; return this; }

        public Builder setSubmitColor(int color) { view.submitColor = color; return this; }

        public Builder setCancelColor(int color) { view.cancelColor = color; return this; }

        public Builder setTitleBgColor(int color) { view.titleBgColor = color; return this; }

        public Builder setBgColor(int color) { view.bgColor = color; return this; }

        public Builder setContentTextSize(int size) { view.contentTextSize = size; return this; }

        /** Kept for callers; the two columns are always linked here. */
        public Builder setLinkage(boolean linkage) { view.linkage = linkage; return this; }

        /** Kept for callers; this stand-in shows no labels. */
        public Builder isCenterLabel(boolean centerLabel) { view.centerLabel = centerLabel; return this; }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            view.cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        /**
         * option3 is dropped, as this stub has no third wheel; the library selects it on its third
         * column.
         */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            view.setSelectOptions(option1, option2);
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) { view.outSideCancelable = cancelable; return this; }

        @SuppressWarnings("unchecked")
        public <T> OptionsPickerView<T> build() {
            return (OptionsPickerView<T>) view;
        }
    }
}
