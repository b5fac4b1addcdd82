// Stand-in for the LiteAV "superplayerkit" demo module: player-wide settings.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerGlobalConfig {
    private static SuperPlayerGlobalConfig instance;

    public boolean enableHWAcceleration = true;
    public int maxCacheItem;
    public int renderMode;
    public TXRect floatViewRect = new TXRect();

    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (instance == null) {
            instance = new SuperPlayerGlobalConfig();
        }
        return instance;
    }

    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;

        public TXRect() {
        }

        public TXRect(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
