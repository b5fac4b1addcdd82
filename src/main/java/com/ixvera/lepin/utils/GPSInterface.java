/*
 * Callback with the GPS provider's new on/off state after a location settings change.
 */
package com.ixvera.lepin.utils;

/**
 * GPS 开关状态回调
 */
public interface GPSInterface {

    void gpsSwitchState(boolean isOpen);
}
