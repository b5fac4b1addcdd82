// Stand-in for the LiteAV "superplayerkit" demo module: base class of player observers.
package com.tencent.liteav.demo.superplayer.model;

public abstract class SuperPlayerObserver {
}
