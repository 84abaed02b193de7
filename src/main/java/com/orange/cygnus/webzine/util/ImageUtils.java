/*
 * Loads and saves bitmaps from files. decodeFile first reads only the image bounds and then
 * decodes with a sample size that keeps the pixel count near a cap, retrying with a smaller cap
 * after OutOfMemoryError. saveScaledBitmap chains decodeFile, cropCenter and saveBitmap to turn
 * one image file into a center-cropped PNG. decodeStream opens and closes the file for each
 * decode, which is why decodeFile reads the file twice.
 */
package com.orange.cygnus.webzine.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.FloatMath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static Bitmap decodeFile(File image, int maxImagePixels, int retries) {
        // The pixel budget is capped at 1024*1024 whatever the caller asks for.
        if (maxImagePixels > 1024 * 1024) maxImagePixels = 1024 * 1024;

        Bitmap bitmap = null;
        if (image != null) {
            try {
                //First decode with inJustDecodeBounds=true to check dimensions
                final BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no
                // bitmap is returned.
                decodeStream(image, o);

                // Avoid java.lang.OutOfMemoryError by decoding very large image
                int scale = (int) FloatMath.ceil(FloatMath.sqrt((float) (o.outWidth * o.outHeight) / maxImagePixels));

                // The sample size is the square root of the image's pixel count divided by the
                // budget, rounded up. For example, a 2000x1500 image (3,000,000 pixels) against
                // 1,048,576 gives sqrt(2.86) ≈ 1.69, so 2.
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                bitmap = decodeStream(image, o2);
                // A file that fails to decode is deleted, so a broken file is not retried later.
                if (bitmap == null) image.delete();
            } catch (FileNotFoundException e) {
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
                // Each retry divides the pixel budget by 4, roughly doubling the sample size; with
                // retries at 0 the method returns null.
                if (retries > 0) {
                    maxImagePixels /= 4;
                    bitmap = decodeFile(image, maxImagePixels, retries - 1);
                }
            }
        }
        return bitmap;
    }

    /**
     * Decodes the file with the given options, or null ones; the stream is closed whatever the
     * result.
     */
    public static Bitmap decodeStream(File image, BitmapFactory.Options options) throws FileNotFoundException {
        FileInputStream stream = new FileInputStream(image);
        try {
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean saveBitmap(File filePath, Bitmap bitmap) {
        boolean saved = false;
        if (filePath != null && bitmap != null) {
            try {
                FileOutputStream outputStream = new FileOutputStream(filePath);
                try {
                    // PNG is lossless, so the quality argument of 90 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return saved;
    }

    public static boolean saveScaledBitmap(File oldPath, File newPath, int maxWidth, int maxHeight) {
        // The pixel budget is four times the target area. For 100x100 that is 40,000 pixels, so
        // the crop has enough resolution, since cropCenter only crops and never scales.
        Bitmap bitmap = decodeFile(oldPath, maxWidth * maxHeight * 4, 1);
        bitmap = cropCenter(bitmap, maxWidth, maxHeight);
        // Returns false when the decode failed or the save threw.
        return (bitmap != null) && saveBitmap(newPath, bitmap);
    }

    public static Bitmap cropCenter(Bitmap bitmap, int maxWidth, int maxHeight) {
        int x = 0;
        int y = 0;

        Bitmap outputBitmap = null;
        if (bitmap != null && maxWidth > 0 && maxHeight > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            if (height > 0 && width > 0) {
                float srcRatio = (float) height / width;
                float dstRatio = (float) maxHeight / maxWidth;

                // The source is taller than the target ratio, so rows are cut evenly from the top
                // and bottom; otherwise columns are cut from both sides.
                if (srcRatio > dstRatio) {
                    int newHeight =  (int) (width * dstRatio);
                    y = (height - newHeight) / 2;
                    height = newHeight;
                } else  {
                    // For example, a 400x300 bitmap with a 100x100 target has srcRatio 0.75 and
                    // dstRatio 1.0, so the crop is 300x300 starting at x = 50.
                    int newWidth = (int)(height / dstRatio);
                    x = (width - newWidth) / 2;
                    width = newWidth;
                }
                outputBitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
            }
        }

        return outputBitmap;
    }

}
