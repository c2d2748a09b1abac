/*
 * Static helpers that share no state: fastjson wrappers, density and screen size lookups, and
 * picture helpers that can be chained. A picture can be decoded small with getCompressedBmp,
 * turned upright with rotateBitmapByDegree using getBitmapDegree, and written out with saveBitmap.
 * getPath turns a picked Uri into a file path through DocumentsContract and MediaStore queries.
 */
package com.framework.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * JSON (fastjson), unit, screen and picture conversions.
 */
public class ConvertUtil {

    /**
     * Longest side of a compressed picture, in pixels.
     */
    private static final int MAX_IMAGE_SIDE = 1280;
    /**
     * JPEG quality on Bitmap.compress's 0–100 scale, used by saveBitmap.
     */
    private static final int JPEG_QUALITY = 80;

    /**
     * Malformed JSON is not caught here; fastjson's runtime exception reaches the caller.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * A Type lets generic targets such as List<Foo> be parsed, e.g. the type held by a fastjson
     * TypeReference.
     */
    public static <T> T toObject(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * fastjson's JSONObject implements Map, so it is returned directly.
     */
    public static Map<String, Object> stringToMap(String json) {
        return JSON.parseObject(json);
    }

    public static String mapToString(Map<String, ?> map) {
        return JSON.toJSONString(map);
    }

    /**
     * Adding 0.5 and truncating rounds positive results to the nearest pixel: 3 dp at density 1.5
     * is 4.5, plus 0.5 gives 5. Negative inputs truncate toward zero instead: -3 dp gives -4.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * E.g. 100 px at density 3 is 33.33, plus 0.5 and truncated gives 33.
     */
    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Rotation recorded in the picture's EXIF data (0, 90, 180 or 270).
     */
    public static int getBitmapDegree(String path) {
        // An unreadable file counts as 0. Flipped or transposed orientations also fall through to
        // 0.
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * A rotated copy; the original bitmap is recycled when a new one was made.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // A null bitmap or a degree of 0 returns the same object, without a copy.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated;
        try {
            // On OutOfMemoryError the original comes back unrotated and is not recycled.
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
        // createBitmap may return the very same object. The input is recycled only when a new
        // bitmap was made, so callers must stop using the passed bitmap when a different one comes
        // back.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Decodes the picture scaled down (by powers of two) so its longest side is at most 1280 px.
     * Null if the file cannot be decoded.
     */
    public static Bitmap getCompressedBmp(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Decoding bounds only fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // E.g. 4000x3000: 4000/1 and 4000/2 exceed 1280, and 4000/4 = 1000 does not, so sample = 4
        // and the result is about 1000x750. Integer division means 2561 px gets sample 2, since
        // 2561/2 = 1280.
        while (longest / sample > MAX_IMAGE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            // Out of memory gives null, the same as an undecodable file.
            return null;
        }
    }

    /**
     * Writes the bitmap as JPEG to path, replacing the file. False when there is no bitmap or the
     * write fails.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // The result of mkdirs is not checked. A directory that can't be made makes the
        // FileOutputStream throw, and the method returns false.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // compress reports its own failure as false; that value is returned after the flush.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // An error while closing is ignored, because the result has already been decided.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * File path of a picked content/file Uri (gallery, documents, downloads); null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris (KitKat and up) are checked first, then generic content Uris through
        // MediaStore's DATA column, then plain file Uris.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri);
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        // E.g. "primary:DCIM/a.jpg" gives the external storage directory plus "/DCIM/a.jpg". Any
        // other volume gives null.
        if ("com.android.externalstorage.documents".equals(authority)) {
            String[] split = docId.split(":");
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            try {
                // The document id must be numeric. Any other id raises NumberFormatException,
                // which is returned as null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            // E.g. "image:42" queries the images table for _id = 42. A type other than image,
            // video or audio gives null.
            String[] split = docId.split(":");
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            // Without an id part the query uses "", which matches no row and so yields null.
            return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
        }
        return null;
    }

    /**
     * Only the DATA column is requested. Any exception from the query is printed and turns into
     * null.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A provider without a DATA column gives a negative index, and so null.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
