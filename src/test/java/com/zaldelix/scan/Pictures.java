package com.zaldelix.scan;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Pictures made for the tests.
 */
public final class Pictures {
    private Pictures() {
    }

    /**
     * A PNG of a white page with the words printed large in black.
     */
    public static File page(String words) throws IOException {
        BufferedImage image = new BufferedImage(900, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 200);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 72));
        g.drawString(words, 30, 130);
        g.dispose();
        File file = File.createTempFile("page", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * A JPEG of coloured noise, side pixels square: as hard to compress as a detailed photo.
     */
    public static File noise(int side) throws IOException {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) image.setRGB(x, y, random.nextInt());
        }
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
