/*
 * Declares two constants, guideAdmin and vendorPortal, with no fields or methods.
 */
package com.velraria.guidepost.extras;

public enum UserPermission {
  guideAdmin,
  vendorPortal,
}
