/*
 * Describes one booked tour order: booking and property ids, tour date, time and name, departure
 * and destination, the products bought and the guest names. Gson can fill it from JSON, the Parcel
 * constructor from a parcel, or a constructor from the first order in a GraphQL GetOrderQuery
 * response, which also turns each line item into a ProductModel. Callers read it through getters.
 * getGroupedProducts gives one group per product id, and the has* checks report whether route or
 * guest details are present.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.apollographql.apollo.api.Response;
import com.google.common.collect.Collections2;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velraria.guidepost.GetOrderQuery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OrderModel implements Serializable, Parcelable {

    private final static long serialVersionUID = 7574180198954265371L;
    /**
     * Starts as an empty list, so the parcel constructor's readList has a list to fill and callers
     * that never call setProducts get an empty list instead of null.
     */
    @Expose
    @SerializedName("products")
    private List<ProductModel> products = new ArrayList<>();
    @Expose
    @SerializedName("guests")
    private List<String> guests = new ArrayList<>();
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("bookingId")
    private String bookingId;
    @Expose
    @SerializedName("propertyId")
    private String propertyId;
    @Expose
    @SerializedName("tourTime")
    private String tourTime;
    @Expose
    @SerializedName("tourDate")
    private String tourDate;
    @Expose
    @SerializedName("tourName")
    private String tourName;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("departure")
    private String departure;
    @Expose
    @SerializedName("destination")
    private String destination;
    public final static Parcelable.Creator<OrderModel> CREATOR = new Creator<OrderModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        public OrderModel[] newArray(int size) {
            return (new OrderModel[size]);
        }

    };

    public OrderModel() {
    }

    /**
     * Reads the seven strings, then the two lists, then departure and destination, which is the
     * exact order writeToParcel uses. A new field must be added at the same position on both
     * sides. readList appends into the lists made by the field initializers, which run before this
     * constructor body.
     */
    protected OrderModel(Parcel in) {
        this.email = ((String) in.readValue((String.class.getClassLoader())));
        this.bookingId = ((String) in.readValue((String.class.getClassLoader())));
        this.propertyId = ((String) in.readValue((String.class.getClassLoader())));
        this.tourTime = ((String) in.readValue((String.class.getClassLoader())));
        this.tourDate = ((String) in.readValue((String.class.getClassLoader())));
        this.tourName = ((String) in.readValue((String.class.getClassLoader())));
        this.orderId = ((String) in.readValue((String.class.getClassLoader())));
        in.readList(this.products, (com.velraria.guidepost.model.ProductModel.class.getClassLoader()));
        in.readList(this.guests, (String.class.getClassLoader()));
        this.departure = ((String) in.readValue((String.class.getClassLoader())));
        this.destination = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Takes only the first order in searchOrders, so an empty order list makes get(0) throw
     * IndexOutOfBoundsException. The response is not read for email, which is left null.
     */
    public OrderModel(Response<GetOrderQuery.Data> data) {
        GetOrderQuery.Order order = data.data().searchOrders().orders().get(0);
        bookingId = order.bookingId();
        propertyId = order.propertyId();
        tourTime = order.confirmation().tourTimeStart();
        tourDate = order.confirmation().tourDate();
        tourName = order.confirmation().tourName();
        orderId = order.orderId();
        // Collections2.transform returns a lazy view that calls the ProductModel constructor on
        // each access. Copying it into an ArrayList runs each conversion once and separates the
        // list from the response.
        products = new ArrayList<>(Collections2.transform(order.confirmation().fragments().bookingConfirmation().lineItemsDesc(), ProductModel::new));
        // Guests are replaced only when the booking has at least one guest. Otherwise the field
        // keeps its empty initial list, so hasGuests returns false instead of meeting null.
        if (order.centamanBooking().BookingGuests() != null && order.centamanBooking().BookingGuests().size() > 0) {
            guests = new ArrayList<>(Collections2.transform(order.centamanBooking().BookingGuests(), guest -> guest.GuestName()));
        }
        destination = order.confirmation().destination();
        departure = order.confirmation().departure();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getTourTime() {
        return tourTime;
    }

    public void setTourTime(String tourTime) {
        this.tourTime = tourTime;
    }

    public String getTourDate() {
        return tourDate;
    }

    public void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<ProductModel> getProducts() {
        return products;
    }

    /**
     * Groups products by product id and returns the groups sorted by ascending id. Within a group,
     * items keep their original order, because groupingBy with toList collects in encounter order.
     * For ids 7, 3, 7 the result is [[3], [7, 7]]. Every group has at least one element, so get(0)
     * in the comparator always finds one. An empty product list gives an empty result.
     */
    public List<List<ProductModel>> getGroupedProducts() {
        Map<Integer, List<ProductModel>> groupMap = products.stream().collect(Collectors.groupingBy(ProductModel::getProductId, Collectors.toList()));
        List<List<ProductModel>> result = new ArrayList<>(groupMap.values());
        result.sort((lhs, rhs) -> {
            return lhs.get(0).getProductId() - rhs.get(0).getProductId();
        });
        return result;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    public List<String> getGuests() {
        return guests;
    }

    public void setGuests(List<String> guests) {
        this.guests = guests;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    /**
     * writeList writes each element with writeValue, so each ProductModel is stored in its
     * Parcelable form and read back with the class loader named in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
        dest.writeValue(bookingId);
        dest.writeValue(propertyId);
        dest.writeValue(tourTime);
        dest.writeValue(tourDate);
        dest.writeValue(tourName);
        dest.writeValue(orderId);
        dest.writeList(products);
        dest.writeList(guests);
        dest.writeValue(departure);
        dest.writeValue(destination);
    }

    /**
     * True only when both ends of the route are non-null and non-empty. One end on its own does
     * not count.
     */
    public boolean hasRoute(){
        return departure != null && !departure.isEmpty() && destination != null && !destination.isEmpty();
    }

    public boolean hasGuests(){
        return guests != null && guests.size() > 0;
    }

    /**
     * True when a complete route, at least one guest name, or both are present.
     */
    public boolean hasRouteOrGuest(){
        return hasRoute() || hasGuests();
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
