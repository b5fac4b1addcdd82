/*
 * Single-method callback a player uses to report that playback has finished, passing the player
 * state at that moment.
 */
package com.tencent.liteav.demo.superplayer.model;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

public interface OnCompletionListener {

    /**
     * 播放完成后回调
     * @param mlayerState
     */
    void onCompletion(SuperPlayerDef.PlayerState mlayerState);
}
