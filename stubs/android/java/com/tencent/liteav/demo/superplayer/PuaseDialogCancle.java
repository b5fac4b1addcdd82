// Stand-in for the LiteAV "superplayerkit" demo module (customised): callback type the player view is given.
package com.tencent.liteav.demo.superplayer;

public interface PuaseDialogCancle {
}
