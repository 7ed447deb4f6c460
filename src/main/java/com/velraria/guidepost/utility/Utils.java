/*
 * Static Android helpers for connectivity checks, soft-keyboard control, email and password
 * validation, Toasty message wrappers, app storage folders, bitmap saving, content-URI lookup,
 * signing-hash logging and date formatting or parsing. The methods do not depend on each other.
 * The only state they share is the static SimpleDateFormat fields. SimpleDateFormat is not
 * thread-safe, so those fields suit single-thread use, while parseDate builds a new formatter on
 * each call.
 */
package com.velraria.guidepost.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.velraria.guidepost.R;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /**
     * Used only by getFormattedDate and formats in the US locale, giving a two-digit month and day
     * and a four-digit year separated by slashes.
     */
    private static final SimpleDateFormat dateFormat_MMMddyyyy = new SimpleDateFormat("MM/dd/yyyy", Locale.US);


    /**
     * These public formats are meant to be passed as the from and to pairs of changeDateFormat,
     * and every one uses English month names and AM/PM markers.
     */
    public static final SimpleDateFormat dateFormat_MMddyyyy = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat_MMMMddyyyy = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat_MMddyyyy_HHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat_MMMMddyyyy_HHmm = new SimpleDateFormat("MMMM dd, yyyy HH:mm", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat_HHmmss = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
    /**
     * Full month name with a 12-hour clock and an AM/PM marker; the MMddyyyyhhma variant below
     * uses the same clock with a numeric date.
     */
    public static final SimpleDateFormat dateFormat_hhma = new SimpleDateFormat("MMMM dd, yyyy h:mm a", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat_MMddyyyyhhma = new SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.ENGLISH);

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Requests the keyboard for whichever view currently has focus; a null activity is a no-op.
     */
    public static void showSoftKeyboard(Activity activity) {
        if (activity == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_FORCED);
        }
    }

    public static void hideKeyBoard(Activity activity) {
        if (activity == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        // With nothing focused, a new detached View stands in, so getWindowToken is not called on
        // null; its token belongs to no window.
        if (v == null) {
            v = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * TextUtils.isEmpty accepts null, so a null or empty value is rejected before the pattern
     * runs.
     */
    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Each lookahead checks the whole string from the start, so all rules must hold at once.
     * "Abcdefg1" passes, "abcdefg1" fails for lack of an uppercase letter, and "Abc 1234x" fails
     * on the space. A null password throws NullPointerException.
     */
    public static boolean isValidPassword(String password) {
        String digit = "(?=.*[0-9])";
        String lower = "(?=.*[a-z])";
        String upper = "(?=.*[A-Z])";
        // Anchored at the end, this requires every character to be non-whitespace.
        String noSpace = "(?=\\S+$)";
        String lenght = ".{8,}";
        String pattern = "^" + digit + lower + upper + noSpace + lenght + "$";
        return password.matches(pattern);
    }

    public static void showNormalToast(Context context, String msg) {
        Toasty.normal(context, msg).show();
    }

    public static void showNoInternetMessage(Context context) {
        Toasty.warning(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT, true).show();
    }

    public static void showErrorMessage(Context context, String errorMessage) {
        Toasty.error(context, errorMessage, Toast.LENGTH_SHORT, true).show();
    }

    public static void showSuccessMessage(Context context, String msg) {
        Toasty.success(context, msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void showWarningMessage(Context context, String msg) {
        Toasty.warning(context, msg, Toast.LENGTH_SHORT, true).show();
    }


    /**
     * The time zone does not change getTimeInMillis, so this equals the epoch milliseconds on any
     * device.
     */
    public static long getCurrentTimestamp() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        return cal.getTimeInMillis();
    }

    /**
     * The base is the external storage root plus the app name when media is mounted, otherwise the
     * internal files dir plus the app name. fileName is appended with no separator, so "/images"
     * gives <base>/<app name>/images. The last segment is always created as a directory, and a
     * failed mkdirs is not reported.
     */
    public static File getAppStorageFile(Context context, String fileName) {
        String path;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name);
        } else {
            path = context.getFilesDir() + "/" + context.getString(R.string.app_name);
        }
        // trim is used only for the test, so a whitespace-only name becomes empty and yields the
        // app folder itself. Any other name keeps its spaces, and a null name throws.
        if (fileName.trim().length() <= 0) {
            fileName = "";
        }
        File folder = new File(path + fileName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Writes JPEG at quality 80 and returns the file path, or "" on any failure. The finally block
     * recycles the bitmap in both cases, so the caller must not use bmp afterwards.
     */
    public static String saveBitmap(Bitmap bmp, File tempFile) {
        try (OutputStream fOut = new FileOutputStream(tempFile)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
            fOut.flush();

            return tempFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            bmp.recycle();
        }
        return "";
    }


    /**
     * When the resolver returns no cursor, the URI's own path is returned. Otherwise the DATA
     * column of the first row is read and the cursor is closed.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }


    /**
     * Logs a Base64 SHA digest for each signing certificate of this package; every failure is only
     * logged.
     */
    public static void printHashKey(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash>>", "printHashKey() Hash Key: " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("TAG>>", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("TAG>>", "printHashKey()", e);
        }
    }

    /**
     * Calendar.getInstance uses the device's default zone, so the same timestamp can give a
     * different day on another device.
     */
    public static String getFormattedDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return dateFormat_MMMddyyyy.format(calendar.getTime());
    }

    /**
     * Sizes the buffer from available() and fills it with a single read, then decodes the bytes
     * with the platform default charset.
     */
    public static String assetJSONFile(Context context, String filename) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream file = manager.open(filename);
        byte[] formArray = new byte[file.available()];
        file.read(formArray);
        file.close();

        return new String(formArray);
    }

    /**
     * On a parse failure the input string is returned unchanged, so unparseable text passes
     * through to the caller.
     */
    public static String changeDateFormat(String dateTime, SimpleDateFormat fromFormat, SimpleDateFormat toFormat) {
        try {
            return toFormat.format(fromFormat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTime;
        }
    }

    /**
     * Builds a fresh English-locale formatter on each call and returns null on any failure,
     * including a bad pattern.
     */
    public static Date parseDate(String dateString, String format) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);

            Date myDate = formatter.parse(dateString);
            return myDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares against the current instant; an event exactly at now is not past, and a null event
     * throws.
     */
    public static boolean isPastEvent(Date event) {
        Date today = new Date();
        if (event.before(today)) {
            return true;
        }
        return false;
    }
}
