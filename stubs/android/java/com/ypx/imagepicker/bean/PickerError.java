// Stand-in for YImagePicker (com.ypx.imagepicker, not served here): why a pick ended without items.
package com.ypx.imagepicker.bean;

public enum PickerError {
    /** The user closed the picker. */
    CANCEL,
    /** No picture or video of the asked types is on the device. */
    MEDIA_NOT_FOUND,
    /** The camera gave no picture. */
    TAKE_PHOTO_FAILED
}
