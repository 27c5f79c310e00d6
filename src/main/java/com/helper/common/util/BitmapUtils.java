/*
 * Loads an image file scaled down toward a requested size and turned upright according to its EXIF
 * orientation tag. decodeSampledBitmap finds the path and reads only the bounds. It then picks a
 * power-of-two sample factor with calculateInSampleSize, decodes the pixels and passes the result
 * to rotateImageByExif.
 */
package com.helper.common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

public class BitmapUtils {
    /**
     * Takes the smaller of the height and width ratios against the requested size, then steps it
     * down to a power of two capped at 16: 3 gives 2, 7 gives 4, 12 gives 8 and 20 gives 16, while
     * 0, 1 and 2 pass through. For example, width 4000 and height 3000 against 1000 by 1000 give
     * ratios 4 and 3; the minimum, 3, is returned as 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, int orientation) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // The first branch runs for any orientation other than 90 or 270, or when the image
        // already fits the swapped bounds; inside it nothing is scaled unless a side exceeds the
        // request.
        if (height <= reqWidth && width <= reqHeight || orientation != ExifInterface.ORIENTATION_ROTATE_270 && orientation != ExifInterface.ORIENTATION_ROTATE_90) {
            if (height > reqHeight || width > reqWidth) {
                inSampleSize = Math.round(((float) height) / reqHeight);
                int widthRatio = Math.round(((float) width) / reqWidth);
                if (inSampleSize >= widthRatio) {
                    inSampleSize = widthRatio;
                }
            }
        } else {
            // These orientations are turned by 90 degrees, so the requested bounds are swapped
            inSampleSize = Math.round(((float) height) / reqWidth);
            int widthRatio = Math.round(((float) width) / reqHeight);
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }
        if (inSampleSize > 16) {
            return 16;
        }
        if (inSampleSize > 8) {
            return 8;
        }
        if (inSampleSize > 4) {
            return 4;
        }
        if (inSampleSize > 2) {
            return 2;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(Context context, int reqWidth, int reqHeight, boolean is_image_from_camera, Uri croped_uri, String TempImagePath) {
        String imagepath = TempImagePath;
        if (imagepath == null) {
            if (is_image_from_camera) {
                // For camera images the path is read from the media store DATA column of the given
                // URI; other URIs use their path directly.
                Cursor cursor = context.getContentResolver().query(croped_uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor.moveToFirst()) {
                    imagepath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
                cursor.close();
            } else {
                imagepath = croped_uri.getPath();
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagepath, options);
        int orientation = 0;
        try {
            // If the EXIF data cannot be read, orientation stays 0 and the image is treated as
            // unrotated.
            orientation = new ExifInterface(imagepath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
        }
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, orientation);
        options.inJustDecodeBounds = false;
        return rotateImageByExif(BitmapFactory.decodeFile(imagepath, options), imagepath);
    }

    /**
     * Returns a new bitmap rotated by 90, 180 or 270 degrees according to the EXIF tag and
     * recycles the input, so callers must use only the returned bitmap. For other tags, or on any
     * exception, the input comes back as it is.
     */
    public static Bitmap rotateImageByExif(Bitmap img, String selectedImage) {
        Bitmap rotatedBitmap;
        try {
            float rotation;
            Matrix matrix = new Matrix();
            int orientation = new ExifInterface(selectedImage).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270.0f;
            } else {
                rotation = 0.0f;
            }
            if (rotation != 0.0f) {
                matrix.postRotate(rotation);
                rotatedBitmap = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
                img.recycle();
                return rotatedBitmap;
            }
        } catch (Exception e) {
        }
        return img;
    }
}
