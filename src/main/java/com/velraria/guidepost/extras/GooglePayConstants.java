package com.velraria.guidepost.extras;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Pay settings read by PaymentsUtil.
 */
public class GooglePayConstants {

    /**
     * Card networks accepted by the app and the gateway.
     */
    public static final List<String> SUPPORTED_NETWORKS = Arrays.asList(
            "AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA");

    /**
     * PAN_ONLY: cards on file with Google; CRYPTOGRAM_3DS: device tokens on Android.
     */
    public static final List<String> SUPPORTED_METHODS = Arrays.asList(
            "PAN_ONLY", "CRYPTOGRAM_3DS");

    public static final List<String> SHIPPING_SUPPORTED_COUNTRIES = Arrays.asList("US", "CA");

    /**
     * Direct tokenization is not configured: it would need "protocolVersion" and "publicKey".
     */
    public static final Map<String, String> DIRECT_TOKENIZATION_PARAMETERS = new HashMap<>();
}
