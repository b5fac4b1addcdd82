/*
 * Reads a named field of an object by reflection, delegating to UserUtils.
 */
package com.ixvera.lepin.utils;

/**
 * 反射取字段：与 UserUtils.getSpecifiedFieldObject 是同一件事，转给它
 */
public class ExampleUtil {

    public static Object getSpecifiedFieldObject(Object object, String fieldName) {
        return UserUtils.getSpecifiedFieldObject(object, fieldName);
    }
}
