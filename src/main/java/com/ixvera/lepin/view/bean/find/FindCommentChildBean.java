/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.ixvera.lepin.view.bean.find;

public class FindCommentChildBean {
}
