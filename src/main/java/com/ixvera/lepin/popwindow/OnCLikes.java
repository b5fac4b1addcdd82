package com.ixvera.lepin.popwindow;

/**
 * 弹窗向宿主回传结果的回调（BasPop.setOnCLikes 设置），D 为回传的数据类型。
 */
public interface OnCLikes<D> {
}
