/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.ixvera.lepin.view.bean.home;

public class DynamicBean {
}
