/*
 * Holds the session values given at construction (token, correlation id, property id and device
 * token) and reads the user id from Firebase Authentication at each call.
 */
package com.velraria.guidepost.model;

import com.google.firebase.auth.FirebaseAuth;

public class UserSessionModel {
    private String token;
    private String correlationId;
    private String propertyId;
    private String deviceToken;
    private String userId;

    public UserSessionModel(String token, String correlationId, String propertyId, String deviceToken){
        this.token = token;
        this.correlationId = correlationId;
        this.propertyId = propertyId;
        this.deviceToken = deviceToken;
    }

    public String getPropertyId(){
        return propertyId;
    }

    public String getCorrelationId(){
        return correlationId;
    }

    public String getToken(){
        return token;
    }

    public String getDeviceToken(){
        return deviceToken;
    }

    /**
     * Returns the uid of the current Firebase user. With no signed-in user, getCurrentUser returns
     * null and the getUid call throws; the catch turns that, or any other exception, into an empty
     * string.
     */
    public String getUserId(){
        try {
            return FirebaseAuth.getInstance().getCurrentUser().getUid();
        } catch (Exception e){
            return "";
        }
    }
}
