// Part of the API stand-in (see ApiServer): draws the small PNGs that seed images under /static/ point to.
package com.ixvera.lepin.apiserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class Images {
    private Images() {
    }

    /** A 64x64 image in a colour derived from its name, so each seed picture is stable and distinct. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0xffffff;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (x < 8 || y < 8) ? 0xffffff : rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bo);
        } catch (IOException e) {
            return null;
        }
        return bo.toByteArray();
    }
}
