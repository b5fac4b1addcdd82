// Stand-in for the Banner 1.4 library (com.youth.banner, not served here): page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
