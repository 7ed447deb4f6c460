/*
 * Static helpers gathered in an interface and called as AppUtils.name(...). They start activities
 * and read assets or streams into strings. They also read the package's version and label, and
 * build colours and circle or rounded-rectangle drawables from hex strings. Others show HTML in a
 * TextView, log out, and encode a bitmap as Base64. The methods share no state; logout is the only
 * one that touches app storage and the Firebase session.
 */
package com.velraria.guidepost.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.velraria.guidepost.activity.LoginActivity;
import com.velraria.guidepost.extras.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public interface AppUtils {

    static void callActivity(Activity activity, final Class nextClass) {
        // Leaves the caller running underneath the new activity.
        callActivityWithFinish(activity, nextClass, false);
    }

    static void callActivityWithFinish(Activity activity, final Class nextClass, final boolean isFinish) {
        Intent intent = new Intent(activity, nextClass);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    static void callActivityWithExtras(Activity activity, final Class nextClass, final boolean isFinish, final Bundle extras) {
        Intent intent = new Intent(activity, nextClass);
        intent.putExtras(extras);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    static String assetJSONFile(final String assetName, final Context context) throws IOException {
        // The buffer is sized from available() and filled by a single read(). The bytes are
        // decoded with the platform default charset.
        final InputStream file = context.getAssets().open(assetName);
        final byte[] formArray = new byte[file.available()];
        file.read(formArray);
        file.close();
        return new String(formArray);
    }

    static String inputStreamToString(final InputStream stream) throws IOException {
        final ByteArrayOutputStream formArray = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read returns -1; a 10000-byte stream takes reads of
        // 4096, 4096 and 1808. The caller's stream is closed afterwards.
        for (int read; (read = stream.read(buffer)) != -1; ) formArray.write(buffer, 0, read);
        stream.close();
        return formArray.toString();
    }


    static String appVersion(final Context context) {
        PackageInfo packageInfo = null;
        try {
            // Returns an empty string instead of throwing when the package lookup fails.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    static String getAppName(final Context context) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    static String getBundleId(final Context context) {
        return context.getPackageName();
    }

    static String buildVersion(final Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Gives versionCode as a decimal string, or an empty string on failure.
            return String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    static long buildVersionLong(final Context context) {
        long l = 0;
        try {
            // An empty or non-numeric string makes parseLong throw; the exception is caught and
            // the result stays 0.
            l = Long.parseLong(buildVersion(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    static int getScreenWidth(final Activity activity) {
        // A null activity gives 0 rather than an exception.
        if (null == activity)
            return 0;

        DisplayMetrics displayMetrics;
        displayMetrics = activity.getResources().getDisplayMetrics();

        return displayMetrics.widthPixels;
    }

    static GradientDrawable getCircleFillImage(String color) {
        // Adds a leading # only when the string has none anywhere, so "ff8800" becomes "#ff8800".
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        if (!color.contains("#"))
            color = "#" + color;
        GradientDrawable shape;
        shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(color));
        return shape;
    }

    static GradientDrawable getCircleFillImage(int color) {
        GradientDrawable shape;
        shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        return shape;
    }

    static GradientDrawable getRoundedCornersSizeFillImage(Activity activity, String color, float curvature) {
        if (!color.contains("#"))
            color = "#" + color;
        GradientDrawable shape;
        shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels and applies to all four corners.
        shape.setCornerRadius(curvature);
        shape.setColor(Color.parseColor(color));
        return shape;
    }

    static int getColor(String code) {
        if (!code.contains("#"))
            code = "#" + code;
        return Color.parseColor(code);
    }

    static void setHtmlText(String html, TextView tv) {
        // API 24 and later take the mode flag; older releases only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            tv.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        else
            tv.setText(Html.fromHtml(html));
    }


    static String getColorString(Application app, int colorID) {

        // Masks off the alpha byte and prints six zero-padded lowercase hex digits. For example,
        // 0xFF3366CC gives "#3366cc" and 0xFF0000FF gives "#0000ff".
        return String.format("#%06x", (ContextCompat.getColor(app, colorID) & 0xffffff));

    }

    static void logout(Activity activity,Application app){

        app.getStorageManager().removeKey(AppConstant.DEVICE_TOKENS);
        app.getStorageManager().removeKey(AppConstant.LAST_SYNC_FCM_TOKEN);
        app.getStorageManager().removeKey(AppConstant.PROPERTIES_KEY);
        FirebaseAuth.getInstance().signOut();
        Intent landing_intent = new Intent(activity, LoginActivity.class);

        // CLEAR_TASK together with NEW_TASK discards every activity in the current task. Back from
        // the login screen therefore cannot return into the signed-in screens.
        landing_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(landing_intent);
        activity.finish();
    }

    static int darkenColor(int color, int factor){
        // factor is a percentage (mod 100) by which the brightness is reduced
        float ratio = 1.0f - ((float)Math.abs(factor) % 100) / 100;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        // Only the brightness (V) channel is scaled; hue and saturation stay the same. The result
        // comes back fully opaque, because HSVToColor without an alpha argument sets alpha to 255.
        hsv[2] = hsv[2] * ratio;
        return Color.HSVToColor(hsv);
    }

    static String bitmapToBase64String(Bitmap bitmap){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes as lossy JPEG at quality 30. NO_WRAP keeps the Base64 output on a single line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();

        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

}
