// Stand-in for the LiteAV "superplayerkit" demo module: a VOD file id with its signature.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
