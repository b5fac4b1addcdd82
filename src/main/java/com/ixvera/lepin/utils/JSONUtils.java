package com.ixvera.lepin.utils;

/**
 * The app's name for the shared JSON helpers of {@link com.ixvera.commoncore.utils.JSONUtils}.
 */
public class JSONUtils extends com.ixvera.commoncore.utils.JSONUtils {
}
