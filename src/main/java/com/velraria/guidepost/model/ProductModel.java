/*
 * Represents one purchased line item: display name, quantity, product id and an optional pass
 * type. It is built from a GraphQL BookingConfirmation line item, by Gson, or from a parcel, and
 * OrderModel groups these objects by productId.
 */
package com.velraria.guidepost.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velraria.guidepost.fragment.BookingConfirmation;

import java.io.Serializable;

public class ProductModel implements Serializable, Parcelable {

    private final static long serialVersionUID = -4530598484158944238L;
    @Expose
    @SerializedName("tourProductName")
    private String tourProductName;
    /**
     * quantity and productId are primitives, so JSON without these keys leaves them at zero rather
     * than null.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("productId")
    private int productId;
    @Expose
    @SerializedName("passType")
    private String passType;
    public final static Parcelable.Creator<ProductModel> CREATOR = new Creator<ProductModel>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ProductModel createFromParcel(Parcel in) {
            return new ProductModel(in);
        }

        public ProductModel[] newArray(int size) {
            return (new ProductModel[size]);
        }

    };

    /**
     * Reads name, quantity, product id and pass type in the order writeToParcel writes them. The
     * two ints come back boxed as Integer and the casts unbox them.
     */
    protected ProductModel(Parcel in) {
        this.tourProductName = ((String) in.readValue((String.class.getClassLoader())));
        this.quantity = ((int) in.readValue((int.class.getClassLoader())));
        this.productId = ((int) in.readValue((int.class.getClassLoader())));
        this.passType = ((String) in.readValue((String.class.getClassLoader())));
    }

    public ProductModel() {
    }

    /**
     * Quantity arrives as text and is parsed, so "3" becomes 3, while a non-numeric or null string
     * makes parseInt throw NumberFormatException. passType is optional in the response: when it is
     * absent the field stays null, otherwise the enum's rawValue string is stored.
     */
    public ProductModel(BookingConfirmation.LineItemsDesc lineItems) {
        tourProductName = lineItems.fragments().lineItemDesc().ticketDesc();
        quantity = Integer.parseInt(lineItems.fragments().lineItemDesc().qty());
        productId = lineItems.fragments().lineItemDesc().ticketId();
        passType = lineItems.fragments().lineItemDesc().passType() != null ? lineItems.fragments().lineItemDesc().passType().rawValue() : null;
    }

    public String getTourProductName() {
        return tourProductName;
    }

    public void setTourProductName(String tourProductName) {
        this.tourProductName = tourProductName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    /**
     * writeValue boxes the two ints to Integer, which is the type the parcel constructor's casts
     * expect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tourProductName);
        dest.writeValue(quantity);
        dest.writeValue(productId);
        dest.writeValue(passType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
