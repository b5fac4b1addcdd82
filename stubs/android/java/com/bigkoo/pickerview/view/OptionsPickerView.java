// Stand-in for Android-PickerView's options picker (com.bigkoo.pickerview, not served here): up to
// three linked wheels (a choice in one level lists its children in the next); submit reports the
// index chosen in each level.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final WheelColumn wheel1;
    private final WheelColumn wheel2;
    private final WheelColumn wheel3;

    public OptionsPickerView(PickerConfig config) {
        super(config);
        wheel1 = addWheel(0);
        wheel2 = addWheel(1);
        wheel3 = addWheel(2);
        wheel1.setOnChangeListener(new WheelColumn.OnChangeListener() {
            @Override
            public void onChange(WheelColumn column, int index) {
                // Here a change on wheel 1 resets wheel 2 and wheel 3 to their first items, as
                // does a change on wheel 2 for wheel 3. By default the library keeps each wheel's
                // current index instead, clamped to the last item of the new list.
                fillLevel2(0);
            }
        });
        wheel2.setOnChangeListener(new WheelColumn.OnChangeListener() {
            @Override
            public void onChange(WheelColumn column, int index) {
                fillLevel3(0);
            }
        });
    }

    /** The three levels: items, the children of each item, and the children of each child. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        wheel1.setItems(texts(options1), 0);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillLevel2(0);
    }

    private void fillLevel2(int select) {
        int i1 = wheel1.getSelected();
        wheel2.setItems(options2 != null && i1 < options2.size() ? texts(options2.get(i1)) : null, select);
        fillLevel3(0);
    }

    private void fillLevel3(int select) {
        int i1 = wheel1.getSelected();
        int i2 = wheel2.getSelected();
        List<T> children = null;
        if (options3 != null && i1 < options3.size() && options3.get(i1) != null && i2 < options3.get(i1).size()) {
            children = options3.get(i1).get(i2);
        }
        wheel3.setItems(texts(children), select);
    }

    private List<String> texts(List<T> items) {
        List<String> out = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                out.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return out;
    }

    @Override
    protected void onSubmit(View submit) {
        if (config.optionsSelectListener != null) {
            config.optionsSelectListener.onOptionsSelect(wheel1.getSelected(), wheel2.getSelected(), wheel3.getSelected(), submit);
        }
    }
}
