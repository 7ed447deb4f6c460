/*
 * Fixed set of information screens, each pairing a display title, a drawable resource id and the
 * web page to open for it. Callers can iterate values() to build a menu and read the three getters
 * per entry.
 */
package com.velraria.guidepost.extras;

import com.velraria.guidepost.R;

public enum InfoMenu {
  FAQ("FAQs", R.drawable.ic_faq, "https://www.falls-tours.example/visit/faq/?mobile=true"),
  DIRECTIONS(
      "Directions",
      R.drawable.ic_compass,
      "https://www.falls-tours.example/visit/directions/?mobile=true"),
  ACCESSIBILITY(
      "Accessibility",
      R.drawable.ic_wheelchair,
      "https://www.falls-tours.example/visit/accessibility/?mobile=true"),
  PLANNING(
      "Plan your visit",
      R.drawable.ic_vessel,
      "https://www.falls-tours.example/visit/planning/?mobile=true"),
  PRIVACY_POLICY(
      "Privacy Policy",
      R.drawable.ic_shield,
      "https://www.falls-tours.example/privacy-policy/?mobile=true"),
  ;

  private String title;
  private String url;
  private int icon;

  /**
   * Arguments come in the order title, icon, url, while the fields are declared as title, url,
   * icon.
   */
  private InfoMenu(String title, int icon, String url) {
    this.title = title;
    this.icon = icon;
    this.url = url;
  }

  public String getTitle() {
    return this.title;
  }

  public int getIcon() {
    return this.icon;
  }

  public String getUrl() {
    return this.url;
  }
}
