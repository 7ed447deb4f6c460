/*
 * Holds one line item from a GraphQL response as an immutable value and converts it to and from
 * the wire form used by Apollo. Mapper reads each field through a ResponseReader and builds an
 * instance, and marshaller() writes the same fields back through a ResponseWriter. Both go by
 * position in $responseFields, whose order matches FRAGMENT_DEFINITION, so all three must change
 * together. toString and hashCode are worked out on first use and cached in transient volatile
 * fields, which is sound because every data field is final.
 */
package com.velraria.guidepost.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.velraria.guidepost.type.PassType;

import java.util.Collections;

public class LineItemDesc implements GraphqlFragment {
  /**
   * GraphQL text for this fragment; its field list lines up one to one, and in the same order,
   * with $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment LineItemDesc on LineItemsDesc {\n"
      + "  __typename\n"
      + "  desc\n"
      + "  qty\n"
      + "  ticketDesc\n"
      + "  ticketPrice\n"
      + "  ticketId\n"
      + "  total\n"
      + "  isInsurance\n"
      + "  isTicket\n"
      + "  isEnhancement\n"
      + "  isCelebrationPackageEnh\n"
      + "  isBeverageEnh\n"
      + "  isFoodEnh\n"
      + "  isMerchEnh\n"
      + "  passType\n"
      + "}";

  /**
   * Both Mapper.map and the marshaller index this array by number (0 is __typename, 14 is
   * passType), so inserting or reordering an entry shifts every later index in both places. Only
   * __typename is marked non-optional (false); every other entry is optional (true) and may come
   * back null. passType is declared as a string because the enum travels as its raw text.
   */
  final static ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("qty", "qty", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ticketDesc", "ticketDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("ticketPrice", "ticketPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("ticketId", "ticketId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("total", "total", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("isInsurance", "isInsurance", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isTicket", "isTicket", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isEnhancement", "isEnhancement", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isCelebrationPackageEnh", "isCelebrationPackageEnh", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isBeverageEnh", "isBeverageEnh", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isFoodEnh", "isFoodEnh", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isMerchEnh", "isMerchEnh", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("passType", "passType", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null once constructed, so equals and hashCode call methods on it directly, with no null
   * check.
   */
  final String __typename;

  final String desc;

  final String qty;

  final String ticketDesc;

  final String ticketPrice;

  final Integer ticketId;

  final String total;

  /**
   * Carried as a String, unlike the Boolean flags that follow, because its response field is
   * declared with forString.
   */
  final String isInsurance;

  final Boolean isTicket;

  final Boolean isEnhancement;

  final Boolean isCelebrationPackageEnh;

  final Boolean isBeverageEnh;

  final Boolean isFoodEnh;

  final Boolean isMerchEnh;

  final PassType passType;

  /**
   * Built on the first toString call; transient keeps it out of serialized form, and volatile
   * makes the cached string visible to other threads.
   */
  private transient volatile String $toString;

  /**
   * Valid only once $hashCodeMemoized is true; it can't signal "not yet computed" by itself,
   * because 0 is a legal hash.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written. Two threads racing here both compute the same value from the
   * final fields, so either write leaves the same result.
   */
  private transient volatile boolean $hashCodeMemoized;

  public LineItemDesc(String __typename, String desc, String qty, String ticketDesc,
      String ticketPrice, Integer ticketId, String total, String isInsurance, Boolean isTicket,
      Boolean isEnhancement, Boolean isCelebrationPackageEnh, Boolean isBeverageEnh,
      Boolean isFoodEnh, Boolean isMerchEnh, PassType passType) {
    // Rejects a null __typename when the object is built; every other argument may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.desc = desc;
    this.qty = qty;
    this.ticketDesc = ticketDesc;
    this.ticketPrice = ticketPrice;
    this.ticketId = ticketId;
    this.total = total;
    this.isInsurance = isInsurance;
    this.isTicket = isTicket;
    this.isEnhancement = isEnhancement;
    this.isCelebrationPackageEnh = isCelebrationPackageEnh;
    this.isBeverageEnh = isBeverageEnh;
    this.isFoodEnh = isFoodEnh;
    this.isMerchEnh = isMerchEnh;
    this.passType = passType;
  }

  public String __typename() {
    return this.__typename;
  }

  public String desc() {
    return this.desc;
  }

  public String qty() {
    return this.qty;
  }

  public String ticketDesc() {
    return this.ticketDesc;
  }

  public String ticketPrice() {
    return this.ticketPrice;
  }

  public Integer ticketId() {
    return this.ticketId;
  }

  public String total() {
    return this.total;
  }

  public String isInsurance() {
    return this.isInsurance;
  }

  public Boolean isTicket() {
    return this.isTicket;
  }

  public Boolean isEnhancement() {
    return this.isEnhancement;
  }

  public Boolean isCelebrationPackageEnh() {
    return this.isCelebrationPackageEnh;
  }

  public Boolean isBeverageEnh() {
    return this.isBeverageEnh;
  }

  public Boolean isFoodEnh() {
    return this.isFoodEnh;
  }

  public Boolean isMerchEnh() {
    return this.isMerchEnh;
  }

  public PassType passType() {
    return this.passType;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // A new marshaller is returned on each call, and it reads this instance's fields only when
    // marshal runs.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes in $responseFields order, each value paired with its own field descriptor.
        writer.writeString($responseFields[0], LineItemDesc.this.__typename);
        writer.writeString($responseFields[1], LineItemDesc.this.desc);
        writer.writeString($responseFields[2], LineItemDesc.this.qty);
        writer.writeString($responseFields[3], LineItemDesc.this.ticketDesc);
        writer.writeString($responseFields[4], LineItemDesc.this.ticketPrice);
        writer.writeInt($responseFields[5], LineItemDesc.this.ticketId);
        writer.writeString($responseFields[6], LineItemDesc.this.total);
        writer.writeString($responseFields[7], LineItemDesc.this.isInsurance);
        writer.writeBoolean($responseFields[8], LineItemDesc.this.isTicket);
        writer.writeBoolean($responseFields[9], LineItemDesc.this.isEnhancement);
        writer.writeBoolean($responseFields[10], LineItemDesc.this.isCelebrationPackageEnh);
        writer.writeBoolean($responseFields[11], LineItemDesc.this.isBeverageEnh);
        writer.writeBoolean($responseFields[12], LineItemDesc.this.isFoodEnh);
        writer.writeBoolean($responseFields[13], LineItemDesc.this.isMerchEnh);
        // The enum goes out as its raw string value; a null passType is written as null.
        writer.writeString($responseFields[14], LineItemDesc.this.passType != null ? LineItemDesc.this.passType.rawValue() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once; later calls return the cached string even though the fields are never re-read.
    if ($toString == null) {
      $toString = "LineItemDesc{"
        + "__typename=" + __typename + ", "
        + "desc=" + desc + ", "
        + "qty=" + qty + ", "
        + "ticketDesc=" + ticketDesc + ", "
        + "ticketPrice=" + ticketPrice + ", "
        + "ticketId=" + ticketId + ", "
        + "total=" + total + ", "
        + "isInsurance=" + isInsurance + ", "
        + "isTicket=" + isTicket + ", "
        + "isEnhancement=" + isEnhancement + ", "
        + "isCelebrationPackageEnh=" + isCelebrationPackageEnh + ", "
        + "isBeverageEnh=" + isBeverageEnh + ", "
        + "isFoodEnh=" + isFoodEnh + ", "
        + "isMerchEnh=" + isMerchEnh + ", "
        + "passType=" + passType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LineItemDesc) {
      LineItemDesc that = (LineItemDesc) o;
      // Fields are compared in declaration order; a nullable field matches when both sides are
      // null or when equals holds, so two items that differ only in passType are unequal.
      return this.__typename.equals(that.__typename)
       && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
       && ((this.qty == null) ? (that.qty == null) : this.qty.equals(that.qty))
       && ((this.ticketDesc == null) ? (that.ticketDesc == null) : this.ticketDesc.equals(that.ticketDesc))
       && ((this.ticketPrice == null) ? (that.ticketPrice == null) : this.ticketPrice.equals(that.ticketPrice))
       && ((this.ticketId == null) ? (that.ticketId == null) : this.ticketId.equals(that.ticketId))
       && ((this.total == null) ? (that.total == null) : this.total.equals(that.total))
       && ((this.isInsurance == null) ? (that.isInsurance == null) : this.isInsurance.equals(that.isInsurance))
       && ((this.isTicket == null) ? (that.isTicket == null) : this.isTicket.equals(that.isTicket))
       && ((this.isEnhancement == null) ? (that.isEnhancement == null) : this.isEnhancement.equals(that.isEnhancement))
       && ((this.isCelebrationPackageEnh == null) ? (that.isCelebrationPackageEnh == null) : this.isCelebrationPackageEnh.equals(that.isCelebrationPackageEnh))
       && ((this.isBeverageEnh == null) ? (that.isBeverageEnh == null) : this.isBeverageEnh.equals(that.isBeverageEnh))
       && ((this.isFoodEnh == null) ? (that.isFoodEnh == null) : this.isFoodEnh.equals(that.isFoodEnh))
       && ((this.isMerchEnh == null) ? (that.isMerchEnh == null) : this.isMerchEnh.equals(that.isMerchEnh))
       && ((this.passType == null) ? (that.passType == null) : this.passType.equals(that.passType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Must stay consistent with equals: it covers the same fields, and a null field contributes 0.
    if (!$hashCodeMemoized) {
      // For each field in order, h is multiplied by 1000003 and then XORed with that field's hash,
      // with int overflow wrapping. For example, the first step gives 1 * 1000003 = 1000003, which
      // is then XORed with __typename's hash.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (desc == null) ? 0 : desc.hashCode();
      h *= 1000003;
      h ^= (qty == null) ? 0 : qty.hashCode();
      h *= 1000003;
      h ^= (ticketDesc == null) ? 0 : ticketDesc.hashCode();
      h *= 1000003;
      h ^= (ticketPrice == null) ? 0 : ticketPrice.hashCode();
      h *= 1000003;
      h ^= (ticketId == null) ? 0 : ticketId.hashCode();
      h *= 1000003;
      h ^= (total == null) ? 0 : total.hashCode();
      h *= 1000003;
      h ^= (isInsurance == null) ? 0 : isInsurance.hashCode();
      h *= 1000003;
      h ^= (isTicket == null) ? 0 : isTicket.hashCode();
      h *= 1000003;
      h ^= (isEnhancement == null) ? 0 : isEnhancement.hashCode();
      h *= 1000003;
      h ^= (isCelebrationPackageEnh == null) ? 0 : isCelebrationPackageEnh.hashCode();
      h *= 1000003;
      h ^= (isBeverageEnh == null) ? 0 : isBeverageEnh.hashCode();
      h *= 1000003;
      h ^= (isFoodEnh == null) ? 0 : isFoodEnh.hashCode();
      h *= 1000003;
      h ^= (isMerchEnh == null) ? 0 : isMerchEnh.hashCode();
      h *= 1000003;
      h ^= (passType == null) ? 0 : passType.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads the fifteen fields in $responseFields order, then passes them to the constructor in the
   * same order.
   */
  public static final class Mapper implements ResponseFieldMapper<LineItemDesc> {
    @Override
    public LineItemDesc map(ResponseReader reader) {
      // The reader supplies the __typename; a null here fails in the constructor's null check.
      final String __typename = reader.readString($responseFields[0]);
      final String desc = reader.readString($responseFields[1]);
      final String qty = reader.readString($responseFields[2]);
      final String ticketDesc = reader.readString($responseFields[3]);
      final String ticketPrice = reader.readString($responseFields[4]);
      final Integer ticketId = reader.readInt($responseFields[5]);
      final String total = reader.readString($responseFields[6]);
      final String isInsurance = reader.readString($responseFields[7]);
      final Boolean isTicket = reader.readBoolean($responseFields[8]);
      final Boolean isEnhancement = reader.readBoolean($responseFields[9]);
      final Boolean isCelebrationPackageEnh = reader.readBoolean($responseFields[10]);
      final Boolean isBeverageEnh = reader.readBoolean($responseFields[11]);
      final Boolean isFoodEnh = reader.readBoolean($responseFields[12]);
      final Boolean isMerchEnh = reader.readBoolean($responseFields[13]);
      // Read as plain text, then converted to the enum below.
      final String passType = reader.readString($responseFields[14]);
      // A present passType is converted with PassType.safeValueOf; an absent one stays null.
      return new LineItemDesc(__typename, desc, qty, ticketDesc, ticketPrice, ticketId, total, isInsurance, isTicket, isEnhancement, isCelebrationPackageEnh, isBeverageEnh, isFoodEnh, isMerchEnh, passType != null ? PassType.safeValueOf(passType) : null);
    }
  }
}
