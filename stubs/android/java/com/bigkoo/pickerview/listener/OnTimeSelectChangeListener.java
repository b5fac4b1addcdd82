// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): called whenever a time
// picker wheel moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
