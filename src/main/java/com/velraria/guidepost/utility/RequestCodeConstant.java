/*
 * Holds the int request codes for permission prompts (3 to 5) and for screens opened for a result
 * (100 to 104). Each value is distinct, so a result handler can tell which request returned.
 */
package com.velraria.guidepost.utility;

public class RequestCodeConstant {
    public final static int LOCATION_PERMISSION_REQUEST_CODE = 5;
    public final static int CONTACTS_PERMISSION_REQUEST_CODE = 4;
    public final static int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public final static int ADD_YOUR_OFFER = 100;
    public final static int ADD_FLIGHT = 101;
    public final static int EDIT_PROFILE = 102;
    public final static int MATCH_FLIGHT_CODE = 103;
    public final static int FLIGHT_REQUEST_CODE = 104;
}
