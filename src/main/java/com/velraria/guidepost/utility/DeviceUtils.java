/*
 * Collects device and app details for reporting as id/value pairs. getDeviceInfo builds the list,
 * and the device nickname falls back to the model string built from the build constants.
 */
package com.velraria.guidepost.utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.velraria.guidepost.type.IdValueInput;

import java.util.Arrays;
import java.util.List;

public class DeviceUtils {
    /**
     * The manufacturer is added only when the model does not already start with it, ignoring case.
     * For example, maker "abc" with model "X1" gives "Abc X1", while maker "abc" with model "abc
     * X1" gives "Abc X1".
     */
    public static String getDeviceModel() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Only the first character is uppercased and the rest is kept as is; null or empty input gives
     * an empty string.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        final  char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static List<IdValueInput> getDeviceInfo(Context context){
        String versionRelease = Build.VERSION.RELEASE;
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries. The
        // seven ids are fixed and the values are read on each call.
        return Arrays.asList(
                IdValueInput.builder().id("model").value(getDeviceModel()).build(),
                IdValueInput.builder().id("os").value("Android").build(),
                IdValueInput.builder().id("osVersion").value(versionRelease).build(),
                IdValueInput.builder().id("nickname").value(getDeviceNickname(context)).build(),
                IdValueInput.builder().id("appVersion").value(AppUtils.appVersion(context)).build(),
                IdValueInput.builder().id("appName").value(AppUtils.getAppName(context)).build(),
                IdValueInput.builder().id("appBuild").value(AppUtils.buildVersion(context)).build()
        );
    }

    /**
     * The first non-null setting is returned: Secure "device_name", then Secure "bluetooth_name",
     * then System "bluetooth_name". If none is set, or a lookup throws, it falls back to
     * getDeviceModel.
     */
    static String getDeviceNickname(Context context) {
        try {
            String deviceName = Settings.Secure.getString(context.getContentResolver(), "device_name");
            if (deviceName != null) {
                return deviceName;
            }

            deviceName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
            if (deviceName != null) {
                return deviceName;
            }

            deviceName = Settings.System.getString(context.getContentResolver(), "bluetooth_name");
            if (deviceName != null) {
                return deviceName;
            }

            // The result of this lookup is not used.
            Settings.Secure.getString(context.getContentResolver(), "lock_screen_owner_info");

            if (deviceName != null) {
                return deviceName;
            }

        } catch (final Exception e) {
            // ignore
        }

        return getDeviceModel();
    }

}
