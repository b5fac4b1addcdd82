package com.ixvera.lepin.view.adapter.mine;

import com.ixvera.lepin.view.bean.find.FoucusBean;

/**
 * Adds no members of its own; it is FoucusBean under a second name in this package.
 */
public class IsFloowBean extends FoucusBean {
}
