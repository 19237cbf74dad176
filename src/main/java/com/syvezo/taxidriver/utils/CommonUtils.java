/*
 * Static helpers shared across the app: bitmap loading and tiling, reflection lookup, portrait URL
 * building, toasts, dialogs, speech output, input validation, and day-boundary date checks. The
 * bitmap path runs decodeSampledBitmap, then calculateSampleSize, then computeSampleSize to pick a
 * downscale factor before decoding. Toasts, speech and string lookups use the application
 * singleton, so they need no Activity. The only shared state is the static progressDialog, written
 * by showProgressDialog and read by dismissProgressDialog.
 */
package com.syvezo.taxidriver.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.iflytek.speech.SynthesizerPlayer;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.TaxiDriverApp;
import com.syvezo.taxidriver.net.http.HttpRequestHelper;
import com.syvezo.taxidriver.net.http.ServerLocation;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    // Rounds small sample sizes up to a power of two, larger ones up to a multiple of 8.
    public static int calculateSampleSize(BitmapFactory.Options options, int minSideLength,
                                          int maxNumOfPixels) {
        int size = computeSampleSize(options, minSideLength, maxNumOfPixels);

        // For results of 8 or less, doubles up to the next power of two, e.g. 5 goes 1, 2, 4, 8
        // and returns 8; 4 returns 4.
        if (size <= 8) {
            int roundedSize = 1;
            while (roundedSize < size) {
                roundedSize <<= 1;
            }
            return roundedSize;
        }

        // Integer division rounds up to a multiple of 8, e.g. 9 gives (9 + 7) / 8 * 8 = 16, and 16
        // stays 16.
        return (size + 7) / 8 * 8;
    }

    /**
     * Returns null when the file is null or missing, or when decoding runs out of memory.
     * Otherwise returns a bitmap shrunk by a sample size chosen to fit maxWidth by maxHeight.
     */
    public static Bitmap decodeSampledBitmap(File file, int maxWidth, int maxHeight) {
        if (file == null || !file.exists()) {
            return null;
        }

        Bitmap bitmap = null;
        BitmapFactory.Options opt = null;
        // If either limit is zero or negative, opt stays null and the whole image is decoded at
        // full size.
        if (maxWidth > 0 && maxHeight > 0) {
            opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass loads no pixels; it only fills outWidth and
            // outHeight for computeSampleSize.
            BitmapFactory.decodeFile(file.getPath(), opt);
            // Example: a 4000x3000 file with limits 800x600 passes minSide 600 and 480000 pixels.
            // computeSampleSize returns 5 and the rounding above makes it 8, giving a 500x375
            // decode.
            opt.inSampleSize = calculateSampleSize(opt, Math.min(maxWidth, maxHeight),
                    maxWidth * maxHeight);
            opt.inJustDecodeBounds = false;
            opt.inInputShareable = true;
            opt.inPurgeable = true;
        }

        try {
            bitmap = BitmapFactory.decodeFile(file.getPath(), opt);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Reads a public static field by class and field name through reflection. Any failure (unknown
     * class, no such public field, access error) is swallowed and defaultValue is returned.
     */
    public static Object getStaticFieldValue(String className, String fieldName, Object defaultValue) {
        Object object = defaultValue;
        try {
            Class<?> clazz = Class.forName(className);
            Field field = clazz.getField(fieldName);
            // For a static field the object passed to get is ignored.
            object = field.get(clazz);
        } catch (Exception e) {
        }
        return object;
    }

    public static String portraitUrl(ServerLocation serverLocation, String portraitId) {
        // getUrl must keep the %s placeholder in the URL it returns, because portraitId is
        // formatted into that URL afterwards.
        return String.format(HttpRequestHelper.getUrl(serverLocation, "portraits/%s"), portraitId);
    }


    /**
     * Computes the raw scale factor; -1 in either limit means that limit is not applied.
     * lowerBound is the smallest factor that brings the pixel count under maxNumOfPixels.
     * upperBound is the largest factor that keeps both sides at least minSideLength.
     */
    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        // If the bounds cross, the pixel limit wins and lowerBound is used; with no pixel limit
        // the answer is 1. If the bounds do not cross, upperBound is used whenever a side limit
        // exists.
        if (upperBound >= lowerBound) {
            if (maxNumOfPixels == -1 && minSideLength == -1) {
                return 1;
            } else if (minSideLength == -1) {
                return lowerBound;
            } else {
                return upperBound;
            }
        } else {
            if (maxNumOfPixels == -1) {
                return 1;
            } else {
                return lowerBound;
            }
        }
    }

    /**
     * All four toast helpers use the application context, so they work from non-Activity code.
     */
    public static void showLongToast(int resId) {
        Toast.makeText(TaxiDriverApp.getInstance(), resId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(String msg) {
        Toast.makeText(TaxiDriverApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(TaxiDriverApp.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(TaxiDriverApp.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns a new Calendar for local midnight of the given date, in the default time zone.
     */
    public static Calendar getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static void showAlertDialog(Context context, int messageID) {
        new AlertDialog.Builder(context).setTitle(R.string.alert)
                .setMessage(messageID).setPositiveButton(R.string.confirm, null).create().show();
    }

    /**
     * Keeps only the dialog from the most recent call in the static field, so
     * dismissProgressDialog can close that dialog alone.
     */
    public static void showProgressDialog(Context context, String title, String message, boolean indeterminate, boolean cancelable) {
        progressDialog = ProgressDialog.show(context, title, message, indeterminate, cancelable);
    }

    public static void dismissProgressDialog() {
        // Does nothing when no dialog has been shown yet. The field is not cleared afterwards.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Speaks text through the shared synthesizer player. It passes a fixed parameter string and no
     * listener, so completion is not reported.
     */
    public static void speakText(String text) {
        SynthesizerPlayer synthesizerPlayer = SynthesizerPlayer.getSynthesizerPlayer();
        synthesizerPlayer.playText(text, "bft=5", null);
    }

    public static void speakStringResource(int stringResId) {
        speakText(TaxiDriverApp.getInstance().getString(stringResId));
    }

    /**
     * Replaces the view's background with a bitmap in which the drawable repeats along the chosen
     * axis. For X the bitmap is the view's width and the image's own height; for Y it is the
     * image's width and the view's height; for XY it fills the view. The resource must be a bitmap
     * drawable, or the cast fails.
     */
    public static void tileBackground(Context context, View view, int resId, RepeatAxis axis) {
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(resId);
        int width = view.getWidth();
        int height = view.getHeight();
        switch (axis) {
            case X:
                width = view.getWidth();
                height = drawable.getIntrinsicHeight();
                drawable.setTileModeX(Shader.TileMode.REPEAT);
                break;

            case Y:
                width = drawable.getIntrinsicWidth();
                height = view.getHeight();
                drawable.setTileModeY(Shader.TileMode.REPEAT);
                break;

            case XY:
                width = view.getWidth();
                height = view.getHeight();
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                break;
        }
        Rect r = new Rect(0, 0, width, height);
        drawable.setBounds(r);
        // The view must already be laid out: with a zero width or height, Bitmap.createBitmap
        // throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(r.width(), r.height(), drawable.getBitmap().getConfig());
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        view.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    public static boolean isValidUsername(String username) {
        if (username == null) {
            return false;
        }
        // matches() requires the whole string to fit, so only 3 to 18 letters, digits, underscores
        // or hyphens pass, e.g. "ab" fails and "john_doe-1" passes.
        Pattern p = Pattern.compile("[\\w\\-]{3,18}$");
        Matcher m = p.matcher(username);
        return m.matches();
    }

    public static boolean isValidPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // Accepts an optional +86 prefix and an optional leading 0, then 1, then 3, 5 or 8, then
        // nine more digits, e.g. "+8613812345678" passes and "14812345678" fails.
        Pattern p = Pattern.compile("^(\\+86|)(|0)1[358]\\d{9}$");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * 校验身份证号
     *
     * @param idCard 要检验的身份证号
     * @return 检验身份证号是否合法
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Checks format only: either 15 digits, or 17 digits followed by a digit, x or X.
        Pattern p = Pattern.compile("^\\d{15}(\\d{2}[0-9xX])?$");
        Matcher m = p.matcher(idCard);
        return m.matches();
    }

    public static boolean isToday(Calendar calendar) {
        // Both bounds are exclusive, so a time exactly at today's midnight is not counted as
        // today.
        return calendar.after(getStartOfDay(new Date())) && calendar.before(getDayStartOffset(1));
    }

    public static boolean isTomorrow(Calendar calendar) {
        // A time exactly at tomorrow's midnight is neither today nor tomorrow under these
        // exclusive bounds.
        return calendar.after(getDayStartOffset(1)) && calendar.before(getDayStartOffset(2));
    }

    public static Calendar getDayStartOffset(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day past the month's end rolls over, e.g. the 31st
        // plus 1 becomes the 1st of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Holds the dialog from the last showProgressDialog call and is shared across the whole app.
     */
    public static ProgressDialog progressDialog;
}
