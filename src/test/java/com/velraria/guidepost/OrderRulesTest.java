/*
 * Exercises order, pass-type, product-grouping and referral rules on models parsed from short Gson
 * JSON strings, so each case spells out only the fields it needs. Writes go through a manager from
 * the app, and reads often go through a new OrderManager or ReferralManager over the same app, so
 * the assertions see what a fresh instance loads. show turns a list of orders into a compact
 * string such as A[s] B[d] for one-line comparisons.
 */
package com.velraria.guidepost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.velraria.guidepost.extras.OrderManager;
import com.velraria.guidepost.extras.ReferralManager;
import com.velraria.guidepost.model.EmployeeReferral;
import com.velraria.guidepost.model.OrderDeepLink;
import com.velraria.guidepost.model.OrderModel;
import com.velraria.guidepost.model.ProductModel;
import com.velraria.guidepost.type.PassType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class OrderRulesTest extends AppTestBase {

  /**
   * Gson's fromJson parses leniently, which lets the fixtures use unquoted keys and single-quoted
   * strings.
   */
  private static OrderModel order(String json) {
    return new Gson().fromJson(json, OrderModel.class);
  }

  /** Booking id and product names of each order. */
  private static String show(List<OrderModel> orders) {
    // Each order becomes its booking id followed by the List toString of its product names; for
    // example, A with s and d gives A[s, d]. Orders are joined by single spaces.
    return orders.stream().map(o -> o.getBookingId() + o.getProducts().stream()
        .map(ProductModel::getTourProductName).collect(Collectors.toList())).collect(Collectors.joining(" "));
  }

  /**
   * A mixes a season pass and a one-day pass, B has only a one-day pass, and C's product has no
   * pass type at all, which tests how a missing type is sorted.
   */
  private static List<OrderModel> orders() {
    return Arrays.asList(
        order("{bookingId:'A',products:[{tourProductName:'s',passType:'SeasonPass'},{tourProductName:'d',passType:'oneDayPass'}]}"),
        order("{bookingId:'B',products:[{tourProductName:'d',passType:'oneDayPass'}]}"),
        order("{bookingId:'C',products:[{tourProductName:'n'}]}"));
  }

  @Test
  public void passTypeFiltering() {
    OrderManager manager = app().getOrderManager();
    // With true, only products of the given pass type stay, and orders left with none drop out: A
    // keeps s, while B and C vanish. With false, the other products stay, including C's product
    // with no type, and A is cut down to d.
    assertEquals("A[s]", show(manager.getProductOrders(true, PassType.SEASONPASS, orders())));
    assertEquals("A[d] B[d] C[n]", show(manager.getProductOrders(false, PassType.SEASONPASS, orders())));
  }

  @Test
  public void orderReplacedByBookingIdAndPendingOrdersIgnoringCase() {
    OrderManager manager = app().getOrderManager();
    manager.addOrder(order("{bookingId:'B1',tourName:'old'}"));
    manager.addOrder(order("{bookingId:'B2',tourName:'other'}"));
    // Adding B1 again replaces the earlier B1 instead of duplicating it. The replacement lands
    // after B2, so the read-back order is other, then new.
    manager.addOrder(order("{bookingId:'B1',tourName:'new'}"));
    List<OrderModel> stored = new OrderManager(app()).getOrders();
    assertEquals(Arrays.asList("other", "new"), stored.stream().map(OrderModel::getTourName).collect(Collectors.toList()));

    // ORD-A matches ord-a when case is ignored, so it replaces ord-a and goes to the end, leaving
    // ord-b then ORD-A.
    for (String id : new String[] {"ord-a", "ord-b", "ORD-A"}) {
      manager.addPendingOrder(new Gson().fromJson("{orderId:'" + id + "'}", OrderDeepLink.class));
    }
    List<OrderDeepLink> pending = new OrderManager(app()).getPendingOrders();
    assertEquals(Arrays.asList("ord-b", "ORD-A"), pending.stream().map(OrderDeepLink::getOrderId).collect(Collectors.toList()));
  }

  @Test
  public void productsGroupedByIdAscending() {
    // Product id 7 appears twice and 3 once. Groups come out by ascending id, 3 before 7, and
    // within the 7 group the input order a then c is kept.
    OrderModel order = order("{products:[{productId:7,tourProductName:'a'},{productId:3,tourProductName:'b'},"
        + "{productId:7,tourProductName:'c'}]}");
    List<String> groups = new ArrayList<>();
    order.getGroupedProducts().forEach(g -> groups.add(g.stream().map(ProductModel::getTourProductName).collect(Collectors.joining())));
    assertEquals(Arrays.asList("b", "ac"), groups);
  }

  @Test
  public void employeeReferralValidForSevenDays() {
    ReferralManager referrals = new ReferralManager(app());
    assertFalse(referrals.hasValidEmployeeReferral());
    // Click timestamps are whole seconds since the epoch, held in an int.
    int now = (int) (System.currentTimeMillis() / 1000);
    EmployeeReferral referral = new EmployeeReferral();
    // A click exactly seven days back (7 × 86,400 = 604,800 seconds) still counts as valid, while
    // eight days back does not.
    referral.setClickTimestamp(now - 7 * 86_400);
    referrals.setEmployeeReferral(referral);
    assertTrue(new ReferralManager(app()).hasValidEmployeeReferral());
    // The same object is changed and set again, and a new manager reads it back, so the check sees
    // the stored value rather than the old one.
    referral.setClickTimestamp(now - 8 * 86_400);
    referrals.setEmployeeReferral(referral);
    assertFalse(new ReferralManager(app()).hasValidEmployeeReferral());
  }
}
