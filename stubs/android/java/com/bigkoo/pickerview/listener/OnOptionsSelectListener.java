// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): the submit callback of
// an options picker, with the chosen index of each level.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
