// Stand-in for the LiteAV "superplayerkit" demo module (native player, not served): player states and modes.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {

    public enum PlayerState {PLAYING, PAUSE, LOADING, END}

    public enum PlayerMode {WINDOW, FULLSCREEN, FLOAT}
}
