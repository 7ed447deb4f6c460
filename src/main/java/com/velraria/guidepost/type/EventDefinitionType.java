/*
 * Maps the server's event-definition strings to constants and back. safeValueOf matches each raw
 * value exactly and falls back to $UNKNOWN.
 */
package com.velraria.guidepost.type;

public enum EventDefinitionType {
  PUBLICEVENT("publicEvent"),

  CHARTEREVENT("charterEvent"),

  CHARTERPRICELIST("charterPricelist"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  EventDefinitionType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * The match is case-sensitive, so "CharterEvent" with a capital C yields $UNKNOWN, as does null.
   */
  public static EventDefinitionType safeValueOf(String rawValue) {
    for (EventDefinitionType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
