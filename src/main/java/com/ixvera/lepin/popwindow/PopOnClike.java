package com.ixvera.lepin.popwindow;

/**
 * BasPop 弹窗的标记接口。
 */
public interface PopOnClike {
}
