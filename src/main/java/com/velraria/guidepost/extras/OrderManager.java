/*
 * Keeps the user's orders and pending deep-link orders in memory lists that are loaded lazily from
 * StorageManager JSON under "orders" and "pending_orders" and rewritten in full on every change.
 * getOrderBy queries the GraphQL API through Apollo and RxJava on an io thread, then on the main
 * thread builds an OrderModel and, depending on its two flags, stores it through addOrder and
 * hands the callback either that order alone or a combined list. getProductOrders splits orders by
 * product pass type into filtered copies.
 */
package com.velraria.guidepost.extras;

import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.velraria.guidepost.GetOrderQuery;
import com.velraria.guidepost.model.OrderDeepLink;
import com.velraria.guidepost.model.OrderModel;
import com.velraria.guidepost.model.ProductModel;
import com.velraria.guidepost.type.PassType;
import com.velraria.guidepost.utility.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderManager {

  /**
   * Holds every query subscription made by getOrderBy.
   */
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  private String correlationId = "";
  private Application app;
  private List<OrderModel> orders;
  private List<OrderDeepLink> pendingOrders;

  public OrderManager(Application app) {
    this.app = app;
    // Same format as SessionManager's correlation id, for example "App-(12)-Android"; it is sent
    // with every order query.
    this.correlationId = AppUtils.getAppName(this.app) + "-(" + AppUtils.buildVersion(this.app) + ")-Android";
  }

  /**
   * Loads once and then returns the same mutable cached list; a missing or empty stored string
   * yields an empty list, which is also cached.
   */
  public List<OrderModel> getOrders() {
    if (this.orders != null) return this.orders;
    String ordersJsonString = this.app.getStorageManager().getString("orders");
    if (ordersJsonString == null || ordersJsonString.isEmpty()) {
      this.orders = new ArrayList<>();
      return this.orders;
    }
    // Wrapping Arrays.asList in an ArrayList makes the cached list growable.
    this.orders =
        new ArrayList<>(
            Arrays.asList(new Gson().fromJson(ordersJsonString, OrderModel[].class)));
    return this.orders;
  }

  /**
   * Loads the cache the same way, then filters it through getProductOrders; when nothing is stored
   * it returns the empty cache list itself.
   */
  public List<OrderModel> getOrders(boolean matching, PassType passType) {
    if (this.orders != null) return getProductOrders(matching, passType, this.orders);
    String ordersJsonString = this.app.getStorageManager().getString("orders");
    if (ordersJsonString == null || ordersJsonString.isEmpty()) {
      this.orders = new ArrayList<>();
      return this.orders;
    }
    this.orders =
        new ArrayList<>(
            Arrays.asList(new Gson().fromJson(ordersJsonString, OrderModel[].class)));
    return getProductOrders(matching, passType, this.orders);
  }

  /**
   * For each order, keeps the products whose pass type does (matching) or does not (otherwise)
   * equal passType.rawValue() ignoring case, and drops orders left with no products. Example with
   * rawValue "vip" and an order holding products "VIP" and "GA": matching returns a copy with only
   * "VIP", non-matching a copy with only "GA".
   */
  public List<OrderModel> getProductOrders(
      boolean matching, PassType passType, List<OrderModel> orders) {
    List<OrderModel> matchedOrders = new ArrayList<>();
    orders.forEach(
        order -> {
          if (matching) {
            List<ProductModel> products =
                Lists.newArrayList(
                    Collections2.filter(
                        order.getProducts(),
                        productModel ->
                            productModel.getPassType() != null
                                && productModel.getPassType().compareToIgnoreCase(passType.rawValue())
                                    == 0));
            if (products.size() > 0) {
              // Filters into a copy, so the orders held in the cache keep all their products.
              OrderModel copy = new Gson().fromJson(new Gson().toJson(order), OrderModel.class);
              copy.setProducts(products);
              matchedOrders.add(copy);
            }

          } else {
            // Products with a null pass type count as non-matching, so they appear only in this
            // branch.
            List<ProductModel> products =
                Lists.newArrayList(
                    Collections2.filter(
                        order.getProducts(),
                        productModel ->
                            productModel.getPassType() == null
                                || productModel.getPassType().compareToIgnoreCase(passType.rawValue())
                                    != 0));
            if (products.size() > 0) {
              OrderModel copy = new Gson().fromJson(new Gson().toJson(order), OrderModel.class);
              copy.setProducts(products);
              matchedOrders.add(copy);
            }
          }
        });
    return matchedOrders;
  }

  /**
   * Replaces the in-memory cache and writes the whole list back as JSON.
   */
  private void setOrders(List<OrderModel> orders) {
    this.orders = orders;
    String codeJsonString = new Gson().toJson(orders);
    this.app.getStorageManager().putString("orders", codeJsonString);
  }

  /**
   * Removes every cached order whose bookingId equals the new one (case-sensitive compareTo) and
   * appends the new order, so re-adding a booking replaces it and moves it to the end.
   */
  public void addOrder(OrderModel order) {
    List<OrderModel> orderModels =
        Lists.newArrayList(
            Collections2.filter(
                this.getOrders(), order1 -> order1.getBookingId().compareTo(order.getBookingId()) != 0));
    orderModels.add(order);
    this.setOrders(orderModels);
  }

  /**
   * Replaces both the in-memory list and the stored JSON, so passing an empty list clears them.
   */
  public void setPendingOrders(List<OrderDeepLink> pendingOrders) {
    this.pendingOrders = pendingOrders;
    String codeJsonString = new Gson().toJson(pendingOrders);
    this.app.getStorageManager().putString("pending_orders", codeJsonString);
  }

  /**
   * Same lazy load as getOrders, but for deep-link orders under "pending_orders".
   */
  public List<OrderDeepLink> getPendingOrders() {
    if (this.pendingOrders != null) return this.pendingOrders;
    String ordersJsonString = this.app.getStorageManager().getString("pending_orders");
    if (ordersJsonString == null || ordersJsonString.isEmpty()) {
      this.pendingOrders = new ArrayList<>();
      return this.pendingOrders;
    }
    this.pendingOrders =
        new ArrayList<>(
            Arrays.asList(new Gson().fromJson(ordersJsonString, OrderDeepLink[].class)));
    return this.pendingOrders;
  }

  /**
   * Replaces any pending order with the same orderId, compared ignoring case, and appends the new
   * one.
   */
  public void addPendingOrder(OrderDeepLink pendingOrder) {
    List<OrderDeepLink> orderDeepLinks =
        Lists.newArrayList(
            Collections2.filter(
                this.getPendingOrders(),
                orderDeepLink ->
                    orderDeepLink.getOrderId().compareToIgnoreCase(pendingOrder.getOrderId()) != 0));
    orderDeepLinks.add(pendingOrder);
    this.setPendingOrders(orderDeepLinks);
  }

  /**
   * Keeps every pending order whose orderId differs ignoring case; when none match, the unchanged
   * list is still written back.
   */
  public void removePendingOrder(OrderDeepLink pendingOrder) {
    List<OrderDeepLink> orderDeepLinks =
        Lists.newArrayList(
            Collections2.filter(
                this.getPendingOrders(),
                orderDeepLink ->
                    orderDeepLink.getOrderId().compareToIgnoreCase(pendingOrder.getOrderId()) != 0));
    this.setPendingOrders(orderDeepLinks);
  }

  /**
   * Calls the callback once per response, on the main thread, with null on a network error or on
   * any exception while handling the response. The returnAll and storeLocally Booleans are unboxed
   * inside the try, so a null flag ends in callback(null).
   */
  public void getOrderBy(
      String bookingId,
      String email,
      String orderId,
      Boolean returnAll,
      Boolean storeLocally,
      RLCallback<List<OrderModel>> callback) {
    final GetOrderQuery getOrderQuery =
        GetOrderQuery.builder()
            .correlationId(this.correlationId)
            .bookingId(bookingId)
            .email(email)
            .orderId(orderId)
            .build();
    ApolloQueryCall apolloQueryCall = this.app.getCompassApi().getApolloClient().query(getOrderQuery);

    // subscribeOn moves the network call to an io thread and observeOn returns results to the main
    // thread, so callbacks can touch views.
    mCompositeDisposable.add(
        (Disposable) Rx2Apollo.from(apolloQueryCall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                new DisposableObserver<Response<GetOrderQuery.Data>>() {
                  @Override
                  public void onNext(Response<GetOrderQuery.Data> dataResponse) {
                    try {
                      final OrderModel orderModel = new OrderModel(dataResponse);
                      // Neither flag set: returns only the fetched order and leaves the cache and
                      // storage alone.
                      if (!returnAll && !storeLocally) {
                        callback.callbackCall(
                            new ArrayList<OrderModel>() {
                              {
                                add(orderModel);
                              }
                            });
                      } else if (!returnAll && storeLocally) {
                        // Stores the order first, replacing any order with the same bookingId,
                        // then returns only the fetched order.
                        OrderManager.this.addOrder(orderModel);
                        callback.callbackCall(
                            new ArrayList<OrderModel>() {
                              {
                                add(orderModel);
                              }
                            });
                      } else if (returnAll && storeLocally) {
                        // After addOrder the cache already holds the new order, so the full cached
                        // list is returned.
                        OrderManager.this.addOrder(orderModel);
                        callback.callbackCall(OrderManager.this.getOrders());
                      } else if (returnAll && !storeLocally) {
                        // Puts the fetched order first, followed by the cached orders, without
                        // writing to storage.
                        List<OrderModel> mOrders =
                            new ArrayList<OrderModel>() {
                              {
                                add(orderModel);
                              }
                            };
                        mOrders.addAll(OrderManager.this.getOrders());
                        callback.callbackCall(mOrders);
                      }
                    } catch (Exception ex) {
                      callback.callbackCall(null);
                    }
                  }

                  @Override
                  public void onError(Throwable e) {
                    callback.callbackCall(null);
                  }

                  @Override
                  public void onComplete() {}
                }));
  }
}
