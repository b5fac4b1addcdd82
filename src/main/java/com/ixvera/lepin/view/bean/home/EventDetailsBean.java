/*
 * Adds no fields or methods, so it holds only what BasicBean declares.
 */
package com.ixvera.lepin.view.bean.home;

import com.ixvera.lepin.base.view.BasicBean;

public class EventDetailsBean extends BasicBean {
}
