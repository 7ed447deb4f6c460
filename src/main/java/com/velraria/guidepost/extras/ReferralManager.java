/*
 * Holds one employee referral, loaded lazily from StorageManager JSON under "employee_referral"
 * and rewritten by setEmployeeReferral. hasValidEmployeeReferral checks that a referral exists and
 * that its click happened at most seven days ago.
 */
package com.velraria.guidepost.extras;

import com.google.gson.Gson;
import com.velraria.guidepost.model.EmployeeReferral;
import com.velraria.guidepost.utility.DateUtils;

public class ReferralManager {

    private Application app;
    private EmployeeReferral employeeReferral;

    public ReferralManager(Application app) {
        this.app = app;
    }

    /**
     * Uses the day count from DateUtils.getNumberOfDaysFrom: a count of 7 is still valid, 8 is
     * not.
     */
    public Boolean hasValidEmployeeReferral() {

        return (this.getEmployeeReferral() != null && DateUtils.getNumberOfDaysFrom(this.getEmployeeReferral().getClickTimestamp()) <= 7);
    }

    public EmployeeReferral getEmployeeReferral() {
        if (this.employeeReferral != null) return this.employeeReferral;
        String employeeReferralStr = this.app.getStorageManager().getString("employee_referral");
        // With nothing stored the field stays null, so each call reads storage again until a
        // referral is set.
        if(employeeReferralStr == null || employeeReferralStr.isEmpty()) return this.employeeReferral;
        this.employeeReferral = new Gson().fromJson(employeeReferralStr, EmployeeReferral.class);
        return this.employeeReferral;
    }

    public void setEmployeeReferral(EmployeeReferral employeeReferral) {
        this.employeeReferral = employeeReferral;
        // Gson writes a null referral as the string "null", which later parses back to null.
        String codeJsonString = new Gson().toJson(this.employeeReferral);
        this.app.getStorageManager().putString("employee_referral", codeJsonString);
    }
}
