package org.solvera.components.utils.qrcode;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * 二维码生成(ZXing)
 */
public class QRCodeUtil {

    /** 二维码宽高(像素); callers may change it */
    public static int QRCODE_SIZE = 300;

    /** logo最大宽高(压缩时) */
    private static final int LOGO_SIZE = 60;

    /**
     * The QR image of content, QRCODE_SIZE square, black on white and without alpha (TYPE_INT_RGB),
     * so ImageIO can write it as JPEG. A non-empty logoPath draws that image in the centre, scaled
     * down to LOGO_SIZE when needCompress.
     */
    public static BufferedImage createImage(String content, String logoPath, boolean needCompress) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QRCODE_SIZE, QRCODE_SIZE, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        if (logoPath != null && !"".equals(logoPath)) {
            Image logo = ImageIO.read(new File(logoPath));
            int w = logo.getWidth(null);
            int h = logo.getHeight(null);
            if (needCompress) {
                w = Math.min(w, LOGO_SIZE);
                h = Math.min(h, LOGO_SIZE);
            }
            Graphics2D g = image.createGraphics();
            g.drawImage(logo, (width - w) / 2, (height - h) / 2, w, h, null);
            g.dispose();
        }
        return image;
    }
}
