/*
 * Static helpers for decoding, converting, scaling and saving bitmaps; the private constructor
 * keeps the class from being instantiated. The two decode methods read only the image bounds
 * first, pick an inSampleSize with calculateSampleSize, then decode again at that reduced size.
 * The two save methods shrink the image so its longer side is 240dp in pixels through scaleBitmap
 * and write it as PNG under the external storage directory, returning the file path or an empty
 * string.
 */
package com.quadevex.module_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class Base_BitmapUtil {
    private Base_BitmapUtil() {

    }

    /**
     * 从资源文件获取图片
     *
     * @param res       上下文对象
     * @param resId     目标图片资源id
     * @param maxWidth  缩放后图片最大宽度
     * @param maxHeight 缩放后图片最大高度
     * @return 缩放后的位图
     */
    public static Bitmap getBitmapFromResource(Context res, int resId, int maxWidth, int maxHeight) {
        // Two passes are needed: the first decode with inJustDecodeBounds only fills outWidth and
        // outHeight, which calculateSampleSize needs before the real decode.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //只解析图片尺寸
        options.inJustDecodeBounds = true;
        //解析资源
        BitmapFactory.decodeResource(res.getResources(), resId, options);
        //计算缩放比例
        options.inSampleSize = calculateSampleSize(maxWidth, maxHeight, options);
        //解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res.getResources(), resId, options);
    }

    /**
     * 解析文件图片
     *
     * @param path      图片路径
     * @param maxWidth  缩放后图片最大宽度
     * @param maxHeight 缩放后图片最大高度
     * @return 缩放后的位图，文件不存在时为null
     */
    public static Bitmap getBitmapFromFile(String path, int maxWidth, int maxHeight) {
        // An empty or null path throws, while a path to a missing file returns null.
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("参数为空，请检查你选择的路径:" + path);
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //只解析图片尺寸
        options.inJustDecodeBounds = true;
        //解析文件
        BitmapFactory.decodeFile(path, options);
        //计算缩放比例
        options.inSampleSize = calculateSampleSize(maxWidth, maxHeight, options);
        //解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 获取指定大小
     *
     * @param source
     * @param width
     * @param height
     * @return
     */
    public static Bitmap getThumbnailsBitmap(Bitmap source, int width, int height) {
        // extractThumbnail returns a centred bitmap of exactly width by height.
        if (source == null) {
            throw new IllegalArgumentException("图片为空，请检查你的参数");
        }
        return ThumbnailUtils.extractThumbnail(source, width, height);
    }

    public static Drawable bitmapToDrawable(Context context, Bitmap source) {
        // Null arguments give null here, whereas the other converters throw
        // IllegalArgumentException.
        if (context == null || source == null) {
            return null;
        }
        return new BitmapDrawable(context.getResources(), source);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable为空，请检查你的参数");
        }
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        // A drawable that is not fully opaque keeps an alpha channel with ARGB_8888, an opaque one
        // uses RGB_565; createBitmap rejects non-positive sizes, so a drawable reporting intrinsic
        // size -1 fails here.
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Bounds match the bitmap so the drawable fills the whole canvas.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap为空，请检查你的参数");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static InputStream bitmapToInputStream(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("Bitmap为空，请检查你的参数");
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    public static Bitmap byteToBitmap(byte[] imgByte) {
        if (imgByte == null) {
            throw new IllegalArgumentException("imgByte为空，请检查你的参数");
        }
        InputStream input = null;
        Bitmap bitmap = null;
        input = new ByteArrayInputStream(imgByte);
        // decodeStream gives null when the bytes are not a decodable image, and that null is what
        // the method returns.
        SoftReference softRef = new SoftReference(BitmapFactory.decodeStream(input, null, null));
        bitmap = (Bitmap) softRef.get();
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 根据处理后的大小要求，计算缩放比例
     *
     * @param maxWidth
     * @param maxHeight
     * @param options
     * @return
     */
    private static int calculateSampleSize(int maxWidth, int maxHeight, BitmapFactory.Options options) {
        // Integer division keeps the larger of the two ratios so both sides fit the limits.
        // Example: 4000x3000 with limits 1000x1000 gives 4 and 3, so 4; an image smaller than the
        // limits gives 0, which BitmapFactory treats like 1. A limit of zero throws
        // ArithmeticException.
        int originalHeight = options.outHeight;
        int originalWidth = options.outWidth;

        int sampleSizeHeight = originalHeight / maxHeight;
        int sampleSizeWidth = originalWidth / maxWidth;

        return sampleSizeWidth > sampleSizeHeight ? sampleSizeWidth : sampleSizeHeight;
    }

    /**
     * 将图片按照某个比例进行缩放
     *
     * @param bitmap             源位图
     * @param scaleSampleSize    选择缩放的比例
     * @return
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float scaleSampleSize) {
        Matrix matrix = new Matrix();
        // The factor is inverted into a scale, so a factor of 2 halves each side and one below 1
        // enlarges.
        scaleSampleSize = 1 / scaleSampleSize;
        matrix.setScale(scaleSampleSize, scaleSampleSize);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
    /**
     * 缩放并保存图片
     *
     * @param context
     * @param path     需要保存的文件夹路径   格式为"/xls"
     * @param fileName
     * @param bitmap
     * @return
     */
    public static String saveBitmapToFile(Context context, String path, String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        Bitmap temp = bitmap;
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();

        // The longer side is divided by 240dp in pixels, so after scaling it equals that length.
        // Example: at density 3 px is 720, and a 1440x960 bitmap gives factor 2 and is saved as
        // 720x480.
        int pix = 240;

        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pix, context.getResources().getDisplayMetrics());
        float sampleSize;
        if (bitmapWidth > bitmapHeight) {
            sampleSize = bitmapWidth / px;
        } else {
            sampleSize = bitmapHeight / px;
        }
        temp = scaleBitmap(bitmap, sampleSize);
        // The storage directory, path and fileName are joined with no separator added, so any
        // slash between path and fileName must be part of one of them.
        File f = new File(Environment.getExternalStorageDirectory() + path + fileName);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f))) {
            temp.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            temp.recycle();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The path is returned whether or not the write succeeded, because an IOException is only
        // printed.
        return f.getPath();
    }

    /**
     * 旋转、压缩并保存图片
     *
     * @param context
     * @param path     需要保存的文件夹路径   格式为"/xls"
     * @param fileName
     * @param fileUri
     * @return
     */
    public static String saveBitmapToFileByUri(Context context, String path, String fileName, Uri fileUri) {
        File file = new File(Environment.getExternalStorageDirectory() + path + fileName);
        try {
            Bitmap bm;
            Matrix matrix = new Matrix();
            matrix.setRotate(90.0F);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The URI is opened twice because the bounds-only decode consumes the first stream;
            // try-with-resources closes each one.
            try (InputStream is = context.getContentResolver().openInputStream(fileUri)) {
                BitmapFactory.decodeStream(is, null, options);
            }
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            int screenWidth = Base_ScreenUtils.getScreenWidth(context);
            int screentHeight = Base_ScreenUtils.getScreenHeight(context);
            options.inSampleSize = 1;
            // The longer side is compared with the matching screen side. Example: a 4000x3000
            // image on a 1080-wide screen gets inSampleSize 4000/1080 = 3; an image that fits
            // keeps 1.
            if (originalWidth > originalHeight) {//若图片宽度大于高度
                if (originalWidth > screenWidth) {
                    options.inSampleSize = originalWidth / screenWidth;
                }
            } else {
                if (originalHeight > screentHeight) {
                    options.inSampleSize = originalHeight / screentHeight;
                }
            }
            options.inJustDecodeBounds = false;
            try (InputStream is = context.getContentResolver().openInputStream(fileUri)) {
                bm = BitmapFactory.decodeStream(is, null, options);
            }

            // Every image is rotated 90 degrees regardless of its stored orientation, and the
            // filtered copy replaces the decoded bitmap.
            Bitmap temBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            bm.recycle();

            // Sides are read from the unrotated decode; a quarter turn only swaps them, so the
            // longer side and the factor match the rotated bitmap.
            float temBitmapWidth = bm.getWidth();
            float temBitmapHeight = bm.getHeight();

            int pix = 240;

            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pix, context.getResources().getDisplayMetrics());
            float sampleSize;
            if (temBitmapWidth > temBitmapHeight) {
                sampleSize = temBitmapWidth / px;
            } else {
                sampleSize = temBitmapHeight / px;
            }
            temBitmap = scaleBitmap(temBitmap, sampleSize);
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                temBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            }
            temBitmap.recycle();


        } catch (Exception e2) {
            e2.printStackTrace();
            // Any failure, including a URI that cannot be opened or decoded, yields an empty
            // string instead of a path.
            return "";
        }

        return file.getPath();
    }
}
