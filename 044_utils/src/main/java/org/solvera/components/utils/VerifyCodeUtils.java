package org.solvera.components.utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * 图片验证码
 */
public class VerifyCodeUtils {

    /** 去掉易混淆的字符 0 O 1 I L */
    private static final String CODES = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";

    private static final Random RANDOM = new SecureRandom();

    /**
     * Draws a random code of length characters as a JPEG of width x height onto out and returns the
     * code. The image is built in memory and written in one go without flushing, so the caller can
     * still create its session (cookie) after this call.
     */
    public static String outputVerifyImage(int width, int height, OutputStream out, int length) throws IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(CODES.charAt(RANDOM.nextInt(CODES.length())));
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 240, 240));
        g.fillRect(0, 0, width, height);
        // 干扰线
        for (int i = 0; i < 12; i++) {
            g.setColor(randomColor(120, 200));
            g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height), RANDOM.nextInt(width), RANDOM.nextInt(height));
        }
        int fontSize = height * 3 / 4;
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
        int step = width / (length + 1);
        for (int i = 0; i < length; i++) {
            g.setColor(randomColor(20, 110));
            double angle = (RANDOM.nextDouble() - 0.5) * 0.5;
            int x = step / 2 + i * step + step / 4;
            int y = height / 2 + fontSize / 3;
            g.rotate(angle, x, y);
            g.drawString(String.valueOf(code.charAt(i)), x, y);
            g.rotate(-angle, x, y);
        }
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "JPEG", bytes);
        bytes.writeTo(out);
        return code.toString();
    }

    private static Color randomColor(int from, int to) {
        return new Color(from + RANDOM.nextInt(to - from), from + RANDOM.nextInt(to - from), from + RANDOM.nextInt(to - from));
    }
}
