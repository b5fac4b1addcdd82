// Stand-in for Android-PickerView (com.contrarywind, not served here): an item that gives the text
// an options picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
