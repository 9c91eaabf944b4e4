/*
 * Loads, sizes, rotates and recompresses images from files or resources with Android's
 * BitmapFactory. The decode methods read the bounds first, use calculateTargetSize to turn the
 * requested width and height into an output size that keeps the aspect ratio, pick a power-of-two
 * sample size with calculateInSampleSize, decode at that sample size and then scale exactly to the
 * output size. compressImage builds on decodeSampledFile and lowers the JPEG quality until the
 * data fits a size limit. Bitmaps that are replaced along the way are recycled, so callers should
 * use only the returned bitmap afterwards.
 */
package com.ralranex.jkzx.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    /** 创建一个拍照用的文件 */
    public static File createImageFile() {
        // Only a path is built here. Constructing a File does not create anything on disk. The
        // millisecond timestamp keeps names distinct for captures made in different milliseconds.
        String cacheDir = CacheUtil.getImageCacheDir();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS")
                .format(new Date());
        String imageFileName = "IMG_" + timeStamp + ".jpg";
        return new File(cacheDir + File.separator + imageFileName);
    }

    /** 获取图片文件的orientation属性 */
    public static int getExifRotation(String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int degree = 0;
            // Only the three pure rotations map to degrees. Normal, undefined and mirrored
            // orientations all fall through and give 0.
            switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            }
            return degree;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the EXIF data cannot be read, so an unreadable file is treated as
        // needing no rotation.
        return 0;
    }

    /** 将图片根据orientation属性旋转正常方向 */
    public static Bitmap rotateBitmap(Bitmap oldBitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        // 创建新的图片
        Bitmap rotatedBitmap = null;
        // If createBitmap runs out of memory, the error is swallowed and the original bitmap is
        // returned unrotated.
        try {
            rotatedBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(),
                    oldBitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {}
        
        if(rotatedBitmap == null) {
            rotatedBitmap = oldBitmap;
        }

        // 释放原图
        if (oldBitmap != rotatedBitmap) {
            oldBitmap.recycle();
        }
        return rotatedBitmap;
    }

    /**
     * Decodes within maxWidth and maxHeight, then lowers the JPEG quality in steps of 10 until the
     * data fits maxKb. Returns false when the image cannot be decoded or the output file cannot be
     * written.
     */
    public static boolean compressImage(File imageFile, File outputFile, int maxWidth, int maxHeight, int maxKb) {
        try {
            // A zero for maxWidth or maxHeight leaves that dimension unbounded, following
            // calculateTargetSize. A null bitmap means the file could not be decoded.
            Bitmap src = decodeSampledFile(imageFile, maxWidth, maxHeight);
            if (src == null)
                return false;
            
            // 输出文件流
            FileOutputStream out = new FileOutputStream(outputFile.getAbsolutePath());

            // The first pass at quality 100 only measures the size. Nothing is written to the file
            // until the loop has picked a quality.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            src.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中  
            int quality = 80;
            // Integer division rounds the size down to whole kilobytes. With maxKb 100, data of
            // 103,000 bytes gives 100 and already counts as fitting.
            while (baos.toByteArray().length / 1024 > maxKb) { // 循环判断如果压缩后图片是否大于maxKb,大于继续压缩  
                baos.reset();// 重置baos即清空baos  
                src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // The file is written at the current quality value, one step below the last
                // quality measured. If the quality 100 data already fits, the file is written at
                // 80; if the pass at 80 fits, it is written at 70.
                quality -= 10;// 每次都减少10  
                // After the pass at quality 0, quality reaches -10, is set to 10 and the loop
                // stops, even if the size still exceeds maxKb.
                if (quality < 0) {
                    quality = 10;
                    break;
                }
            }
            
            // The bitmap is compressed once more, straight into the output file, at the quality
            // the loop left behind.
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 计算采样比率压缩并解码图片到Bitmap
     * 
     * @param imagePath
     *            图片文件路径
     * @param reqWidth
     *            图片输出宽度，0表示不限制宽度(按高度缩放)
     * @param reqHeight
     *            图片输出高度，0表示不限制高度(按宽度缩放)
     * @return 处理后的图片bitmap
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        // 获取图片原始宽度和高度
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In the first pass only outWidth and outHeight are filled in, and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;

        // 设置输出图片大小
        int destWidth = calculateTargetSize(reqWidth, reqHeight, realWidth, realHeight);
        int destHeight = calculateTargetSize(reqHeight, reqWidth, realHeight, realWidth);

        // This must be cleared before the second decode, or that decode would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        // 计算真实的压缩比率
        options.inSampleSize = calculateInSampleSize(realWidth, realHeight, destWidth, destHeight);
        // 解码图片
        Bitmap realBitmap = BitmapFactory.decodeFile(imagePath, options);

        // 压缩图片到指定大小
        if (null != realBitmap && (realBitmap.getWidth() > destWidth || realBitmap.getHeight() > destHeight)) {
            // Sampling only divides by powers of two. For 4000x3000 into 800x600 the sample size
            // is 4, the decode is about 1000x750, and this scale brings it to exactly 800x600. The
            // sampled bitmap is then recycled.
            Bitmap destBitmap = Bitmap.createScaledBitmap(realBitmap, destWidth, destHeight, true);
            realBitmap.recycle();
            return destBitmap;
        }

        // The result is null when the decode fails, and is left unscaled when sampling already
        // reached the output size or went below it.
        return realBitmap;
    }
    
    /**
     * 计算采样比率压缩并解码图片到Bitmap
     * 
     * @param imageFile
     *            图片文件
     * @param reqWidth
     *            图片输出宽度，0表示不限制宽度(按高度缩放)
     * @param reqHeight
     *            图片输出高度，0表示不限制高度(按宽度缩放)
     * @return 处理后的图片bitmap
     */
    public static Bitmap decodeSampledFile(File imageFile, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(imageFile.getAbsolutePath(), reqWidth, reqHeight);
    }

    /**
     * 计算采样比率压缩并解码资源图片到Bitmap
     * 
     * @param context
     *            Context上下文
     * @param resId
     *            资源ID
     * @param reqWidth
     *            图片输出宽度，0表示不限制宽度(按高度缩放)
     * @param reqHeight
     *            图片输出高度，0表示不限制高度(按宽度缩放)
     * @return 处理后的图片bitmap
     */
    public static Bitmap decodeSampledResource(Context context, int resId, int reqWidth, int reqHeight) {
        // 获取图片原始宽度和高度
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Runs the same pipeline as decodeSampledBitmap, with bounds and pixels read from a
        // resource ID through the context's Resources.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int realWidth = options.outWidth;
        int realHeight = options.outHeight;

        // 输出大小
        int destWidth = calculateTargetSize(reqWidth, reqHeight, realWidth, realHeight);
        int destHeight = calculateTargetSize(reqHeight, reqWidth, realHeight, realWidth);

        options.inJustDecodeBounds = false;
        // 计算压缩比率
        options.inSampleSize = calculateInSampleSize(realWidth, realHeight, destWidth, destHeight);
        // 解码图片
        Bitmap realBitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);

        if (null != realBitmap && (realBitmap.getWidth() > destWidth || realBitmap.getHeight() > destHeight)) {
            Bitmap destBitmap = Bitmap.createScaledBitmap(realBitmap, destWidth, destHeight, true);
            realBitmap.recycle();
            return destBitmap;
        }

        return realBitmap;
    }

    /**
     * 计算采样率压缩比率
     */
    public static int calculateInSampleSize(int srcWidth, int srcHeight, int destWidth, int destHeight) {
        // The sample size doubles while twice its value still fits within the smaller of the two
        // ratios, so the decode never goes below the output size on either axis. A ratio of 5
        // gives 1, 2, 4 and stops at 4, because 8 is more than 5.
        float inSampleSize = 1;
        double widthRatio = (double) srcWidth / destWidth;
        double heightRatio = (double) srcHeight / destHeight;
        double inRatio = Math.min(widthRatio, heightRatio);
        while ((inSampleSize * 2) <= inRatio) {
            inSampleSize *= 2;
        }
        return (int) inSampleSize;
    }

    /**
     * 计算输出大小
     * 
     * @param reqWidth
     *            图片输出宽度，0表示不限制宽度(按高度缩放)
     * @param reqHeight
     *            图片输出高度，0表示不限制高度(按宽度缩放)
     * @param realWidth
     *            图片原始宽度
     * @param realHeight
     *            图片原始高度
     * @return 输出宽度
     */
    public static int calculateTargetSize(int reqWidth, int reqHeight, int realWidth, int realHeight) {
        // The result is the output width for the first pair of arguments. Callers get the height
        // by swapping the pairs. With both requests at 0, the original width is kept.
        int destWidth = reqWidth;

        // 两者都空，就按原图输出
        if (reqWidth == 0 && reqHeight == 0) {
            destWidth = realWidth;
        }
        // 宽度空，就按高度等比缩放
        else if (reqWidth == 0) {
            // When only the height is bounded, the width scales by the same factor. A 3000-pixel
            // width with a height of 4000 scaled to 800 gives 3000 × 0.2 = 600.
            double destScale = (double) reqHeight / realHeight;
            destWidth = (int) (realWidth * destScale);
        }
        // 高度空，就按宽度等比缩放
        else if (reqHeight == 0) {
        }
        // 两者都有，要判断用哪个缩放
        else {
            // When both sizes are bounded, the image fits inside the box. If the requested width
            // would make it too tall, the width is derived from the height limit instead.
            double p = (double) realHeight / realWidth;
            double height = (double) reqWidth * p;
            if (height > reqHeight) {
                destWidth = (int) (reqHeight / p);
            }
        }

        return destWidth;
    }
    
    /**
     * 获取图片文件的大小
     */
    public static int[] getImageSize(String imagePath) {
        // Reads bounds only. For a file that cannot be decoded, the values are whatever
        // BitmapFactory leaves in outWidth and outHeight.
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        size[0] = width;
        size[1] = height;
        return size;
    }
    /**
     * 获取图片资源的大小
     */
    public static int[] getResourceImageSize(Context context, int resId) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        int width = options.outWidth;
        int height = options.outHeight;
        size[0] = width;
        size[1] = height;
        return size;
    }

    /**
     * 缩放图片并返回新的大小
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     */
    public static int[] calculateScaledSize(String imagePath, int maxWidth, int maxHeight) {
        int[] size = new int[2];
        int[] realSize = getImageSize(imagePath);
        // Wide or square images are fixed to maxWidth and portrait images to maxHeight, and the
        // other side follows the aspect ratio. A 4000x3000 file with maxWidth 800 gives {800,
        // 600}. A smaller image is scaled up to the limit, so 400x300 gives {800, 600} as well.
        if(realSize[0] >= realSize[1]) {
            size[0] = calculateTargetSize(maxWidth, 0, realSize[0], realSize[1]);
            size[1] = calculateTargetSize(0, maxWidth, realSize[1], realSize[0]);
        }
        else {
            size[1] = calculateTargetSize(maxHeight, 0, realSize[1], realSize[0]);
            size[0] = calculateTargetSize(0, maxHeight, realSize[0], realSize[1]);
        }
        
        return size;
    }
}
