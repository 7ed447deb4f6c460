/*
 * Maps the server's pass-type strings, such as "seasonPass", to constants. safeValueOf does an
 * exact, case-sensitive match and returns $UNKNOWN for null or unrecognised strings.
 */
package com.velraria.guidepost.type;

public enum PassType {
  ONEDAYPASS("oneDayPass"),

  TWODAYPASS("twoDayPass"),

  THIRTYDAYPASS("thirtyDayPass"),

  SEASONPASS("seasonPass"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PassType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static PassType safeValueOf(String rawValue) {
    for (PassType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
