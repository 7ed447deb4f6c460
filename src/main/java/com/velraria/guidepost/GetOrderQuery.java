/*
 * Builds the GetOrder GraphQL request, which searches orders by a required correlation id plus an
 * optional booking id, email or order id, and turns the JSON reply into an immutable tree of value
 * objects. Callers fix the variables through Builder or the constructor. Apollo then calls
 * queryDocument, variables and composeRequestBody to form the request body, and parse or
 * responseFieldMapper to read the reply. Reading runs top-down: Data.Mapper reads searchOrders,
 * SearchOrders.Mapper reads each order, and Order.Mapper hands the confirmation and booking
 * objects to their own mappers. Confirmation reads its fragment fields from the same reader it
 * used for its own fields. Marshallers write the fields back out in the order the mappers read
 * them, and every value class caches its toString and hashCode after the first call.
 */
package com.velraria.guidepost;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.velraria.guidepost.fragment.BookingConfirmation;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generated operation class for the GetOrder document: orders found by booking id and email, or
 * by order id. The document carries the BookingConfirmation and LineItemDesc fragment
 * definitions after the operation, as Apollo appends them.
 */
public final class GetOrderQuery implements Query<GetOrderQuery.Data, GetOrderQuery.Data, GetOrderQuery.Variables> {
  /**
   * Returned by operationId(); the body composer includes it when a request is composed with
   * autoPersistQueries set to true.
   */
  public static final String OPERATION_ID = "0c25074a334fc33bb9c92ca40453a04e2123f5c7a918ea7c73b826e0ecd3f28e";

  /**
   * Minified once when the class loads, which collapses runs of whitespace, so the readable layout
   * below costs nothing on the wire. The four variables declared in the operation header are
   * passed straight to searchOrders and use the same names as the keys in Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetOrder($correlationId: String!, $bookingId: String, $email: String, $orderId: String) {\n"
        + "  searchOrders(correlationId: $correlationId, bookingId: $bookingId, email: $email, orderId: $orderId) {\n"
        + "    __typename\n"
        + "    orders {\n"
        + "      __typename\n"
        + "      bookingId\n"
        + "      propertyId\n"
        + "      orderId\n"
        + "      confirmation {\n"
        + "        __typename\n"
        + "        tourTimeStart\n"
        + "        tourDate\n"
        + "        tourName\n"
        + "        destination\n"
        + "        departure\n"
        + "        ...BookingConfirmation\n"
        + "      }\n"
        + "      centamanBooking { __typename BookingGuests { __typename GuestName } }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment BookingConfirmation on OrderConfirmation {\n"
        + "  __typename\n"
        + "  lineItemsDesc { __typename ...LineItemDesc }\n"
        + "}\n"
        + "fragment LineItemDesc on LineItemsDesc {\n"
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
        + "}"
  );

  /**
   * Name reported by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOrder";
    }
  };

  /**
   * Fixed at construction and handed out unchanged by variables(); the body composer serialises it
   * through Variables.marshaller().
   */
  private final GetOrderQuery.Variables variables;

  /**
   * Takes the three optional arguments already wrapped in Input, so a caller can tell an omitted
   * variable (Input.absent()) from one sent as explicit null (Input.fromNullable(null)). Only the
   * wrappers themselves must be non-null, and the checks below throw on a null wrapper before any
   * Variables are built.
   */
  public GetOrderQuery(@NotNull String correlationId, @NotNull Input<String> bookingId,
      @NotNull Input<String> email, @NotNull Input<String> orderId) {
    Utils.checkNotNull(correlationId, "correlationId == null");
    Utils.checkNotNull(bookingId, "bookingId == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(orderId, "orderId == null");
    variables = new GetOrderQuery.Variables(correlationId, bookingId, email, orderId);
  }

  /**
   * Returns the minified text; composeRequestBody puts it in the body unless withQueryDocument is
   * false.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOrderQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. That mapper builds its own chain of nested mappers
   * once and reuses them for every list element it reads.
   */
  @Override
  public ResponseFieldMapper<GetOrderQuery.Data> responseFieldMapper() {
    return new GetOrderQuery.Data.Mapper();
  }

  /**
   * Data serves as both the operation's data type and the wrapped type declared by Query, so
   * nothing needs converting.
   */
  @Override
  public GetOrderQuery.Data wrapData(GetOrderQuery.Data data) {
    return data;
  }

  /**
   * The builder starts the three optional variables as absent, so only correlationId has to be set
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All four parse overloads end here. SimpleOperationResponseParser reads the JSON reply and
   * builds Data through the mapper from responseFieldMapper(), using the given adapters for any
   * custom scalars.
   */
  @NotNull
  @Override
  public Response<GetOrderQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so the overload above can read them as a BufferedSource.
   */
  @NotNull
  @Override
  public Response<GetOrderQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, which has no custom scalar adapters registered.
   */
  @NotNull
  @Override
  public Response<GetOrderQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<GetOrderQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the body carries the full
   * query text together with the variables.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    // Same defaults as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose persisted-query mode. With autoPersistQueries true the composer adds
   * OPERATION_ID, and with withQueryDocument false it leaves QUERY_DOCUMENT out of the body.
   */
  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Collects the four variables, and each setter returns the builder for chaining. build() does
   * not reset anything, so calling it again makes another query from the current values.
   */
  public static final class Builder {
    /**
     * Stays null until the setter is called; build() rejects that case with an exception.
     */
    private String correlationId;

    /**
     * Absent by default, so an unset bookingId is left out of both valueMap and the request body
     * rather than sent as null.
     */
    private Input<String> bookingId = Input.absent();

    private Input<String> email = Input.absent();

    private Input<String> orderId = Input.absent();

    Builder() {
    }

    public Builder correlationId(@NotNull String correlationId) {
      this.correlationId = correlationId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So bookingId(null) sends
     * an explicit null for the variable, which differs from never calling the setter.
     */
    public Builder bookingId(@Nullable String bookingId) {
      this.bookingId = Input.fromNullable(bookingId);
      return this;
    }

    /**
     * Same rule as bookingId: email(null) sends an explicit null rather than omitting the
     * variable.
     */
    public Builder email(@Nullable String email) {
      this.email = Input.fromNullable(email);
      return this;
    }

    /**
     * Same rule again: orderId(null) sends an explicit null, while leaving the setter uncalled
     * omits orderId.
     */
    public Builder orderId(@Nullable String orderId) {
      this.orderId = Input.fromNullable(orderId);
      return this;
    }

    /**
     * Only correlationId needs a check here. The Input fields start as absent and fromNullable
     * always returns a wrapper, so they are never null.
     */
    public GetOrderQuery build() {
      Utils.checkNotNull(correlationId, "correlationId == null");
      return new GetOrderQuery(correlationId, bookingId, email, orderId);
    }
  }

  /**
   * Holds the variables both as typed fields and as a name-to-value map. valueMap and marshaller()
   * apply the same defined-only rule, so both cover the same keys.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the keys in the order they are put below: correlationId, bookingId,
     * email, orderId.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String correlationId;

    private final Input<String> bookingId;

    private final Input<String> email;

    private final Input<String> orderId;

    /**
     * Package-private, so callers go through the query's constructor or Builder, which have
     * already null-checked the four arguments.
     */
    Variables(@NotNull String correlationId, @NotNull Input<String> bookingId,
        @NotNull Input<String> email, @NotNull Input<String> orderId) {
      this.correlationId = correlationId;
      this.bookingId = bookingId;
      this.email = email;
      this.orderId = orderId;
      // correlationId is always stored, and each optional variable only if its Input is defined.
      // With bookingId set to "B1" and the other two absent, the map holds exactly correlationId
      // and bookingId="B1".
      this.valueMap.put("correlationId", correlationId);
      // A defined Input may still carry null, and then the key is stored with a null value.
      if (bookingId.defined) {
        this.valueMap.put("bookingId", bookingId.value);
      }
      if (email.defined) {
        this.valueMap.put("email", email.value);
      }
      if (orderId.defined) {
        this.valueMap.put("orderId", orderId.value);
      }
    }

    public String correlationId() {
      return correlationId;
    }

    public Input<String> bookingId() {
      return bookingId;
    }

    public Input<String> email() {
      return email;
    }

    public Input<String> orderId() {
      return orderId;
    }

    /**
     * Returns a read-only view, so callers cannot add or remove variables through it.
     */
    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables JSON object for the request body; it must stay in step with valueMap so
     * the keys sent match the keys reported.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // correlationId is written unconditionally, and each optional variable only when
          // defined. For a defined Input holding null, the writer is passed a null value.
          writer.writeString("correlationId", correlationId);
          if (bookingId.defined) {
            writer.writeString("bookingId", bookingId.value);
          }
          if (email.defined) {
            writer.writeString("email", email.value);
          }
          if (orderId.defined) {
            writer.writeString("orderId", orderId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the result tree, holding the single required searchOrders field.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the one root field. Its argument map records each of the four arguments as a
     * reference to a variable by name, which Apollo resolves against the operation's Variables
     * when it needs the argument values. The false flag marks the field as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchOrders", "searchOrders", new UnmodifiableMapBuilder<String, Object>(4)
        .put("correlationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "correlationId")
          .build())
        .put("bookingId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bookingId")
          .build())
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
          .build())
        .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null here, because the constructor throws if the mapper passes null.
     */
    final @NotNull SearchOrders searchOrders;

    /**
     * Caches the first toString() result; volatile makes a value written by one thread visible to
     * others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode so that a real hash of 0 is still cached rather than recomputed on
     * every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull SearchOrders searchOrders) {
      this.searchOrders = Utils.checkNotNull(searchOrders, "searchOrders == null");
    }

    @NotNull
    public SearchOrders searchOrders() {
      return this.searchOrders;
    }

    /**
     * Writes searchOrders back as a nested object through its own marshaller, the reverse of what
     * Data.Mapper does.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], searchOrders.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "searchOrders=" + searchOrders
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality rests on searchOrders alone; instanceof also accepts subclasses, since Data is
      // not final.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.searchOrders.equals(that.searchOrders);
      }
      return false;
    }

    /**
     * Uses the multiply-by-1000003-then-XOR scheme shared by every class here. With
     * searchOrders.hashCode() equal to 5, h = 1 * 1000003 ^ 5 = 1000006. The result is stored
     * together with the flag, so later calls skip the work.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= searchOrders.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one SearchOrders.Mapper for its lifetime, so nested mappers are built once per
     * Data.Mapper rather than once per read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SearchOrders.Mapper searchOrdersFieldMapper = new SearchOrders.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject steps into the searchOrders JSON object and hands that nested reader to the
        // inner mapper. The result goes straight to the Data constructor, which throws if it is
        // null.
        final SearchOrders searchOrders = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchOrders>() {
          @Override
          public SearchOrders read(ResponseReader reader) {
            return searchOrdersFieldMapper.map(reader);
          }
        });
        return new Data(searchOrders);
      }
    }
  }

  /**
   * Object returned by searchOrders: __typename is required, while the orders list may be null.
   */
  public static class SearchOrders {
    /**
     * Index order here is the read order in Mapper and the write order in marshaller(). orders is
     * flagged optional (true), so a null list is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("orders", "orders", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Null when the reply has orders as null; otherwise its elements are Order values built by
     * Order.Mapper.
     */
    final @Nullable List<Order> orders;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchOrders(@NotNull String __typename, @Nullable List<Order> orders) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orders = orders;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Order> orders() {
      return this.orders;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter casts the raw list back to Order and writes each element as a nested
          // object through that element's own marshaller.
          writer.writeList($responseFields[1], orders, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Order $item : (List<Order>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchOrders{"
          + "__typename=" + __typename + ", "
          + "orders=" + orders
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchOrders) {
        SearchOrders that = (SearchOrders) o;
        // Null-safe comparison of orders: two null lists are equal, and null never equals a
        // non-null list.
        return this.__typename.equals(that.__typename)
         && (this.orders == null ? that.orders == null : this.orders.equals(that.orders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null orders list adds 0 to the hash, consistent with equals treating two null lists as
        // equal.
        h ^= (orders == null) ? 0 : orders.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Order.Mapper and reuses it for every element of the orders array.
     */
    public static final class Mapper implements ResponseFieldMapper<SearchOrders> {
      final Order.Mapper orderFieldMapper = new Order.Mapper();

      @Override
      public SearchOrders map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per array element, and each call reads that element
        // as an object with the shared orderFieldMapper. The result keeps the element order of the
        // JSON array, and a null array gives a null list.
        final List<Order> orders = reader.readList($responseFields[1], new ResponseReader.ListReader<Order>() {
          @Override
          public Order read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Order>() {
              @Override
              public Order read(ResponseReader reader) {
                return orderFieldMapper.map(reader);
              }
            });
          }
        });
        return new SearchOrders(__typename, orders);
      }
    }
  }

  /**
   * One order: the three ids may be null, but the confirmation and booking objects are required.
   */
  public static class Order {
    /**
     * The two object fields are flagged not optional (false), in line with the constructor's null
     * checks on them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bookingId", "bookingId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("propertyId", "propertyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("confirmation", "confirmation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("centamanBooking", "centamanBooking", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String bookingId;

    final @Nullable String propertyId;

    final @Nullable String orderId;

    final @NotNull Confirmation confirmation;

    final @NotNull CentamanBooking centamanBooking;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename, confirmation or booking object; the three id strings are stored
     * as given, null included.
     */
    public Order(@NotNull String __typename, @Nullable String bookingId,
        @Nullable String propertyId, @Nullable String orderId, @NotNull Confirmation confirmation,
        @NotNull CentamanBooking centamanBooking) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bookingId = bookingId;
      this.propertyId = propertyId;
      this.orderId = orderId;
      this.confirmation = Utils.checkNotNull(confirmation, "confirmation == null");
      this.centamanBooking = Utils.checkNotNull(centamanBooking, "centamanBooking == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String bookingId() {
      return this.bookingId;
    }

    @Nullable
    public String propertyId() {
      return this.propertyId;
    }

    @Nullable
    public String orderId() {
      return this.orderId;
    }

    @NotNull
    public Confirmation confirmation() {
      return this.confirmation;
    }

    @NotNull
    public CentamanBooking centamanBooking() {
      return this.centamanBooking;
    }

    /**
     * Writes the six fields in $responseFields order, with the two objects written as nested
     * objects through their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bookingId);
          writer.writeString($responseFields[2], propertyId);
          writer.writeString($responseFields[3], orderId);
          writer.writeObject($responseFields[4], confirmation.marshaller());
          writer.writeObject($responseFields[5], centamanBooking.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Order{"
          + "__typename=" + __typename + ", "
          + "bookingId=" + bookingId + ", "
          + "propertyId=" + propertyId + ", "
          + "orderId=" + orderId + ", "
          + "confirmation=" + confirmation + ", "
          + "centamanBooking=" + centamanBooking
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Order) {
        Order that = (Order) o;
        // Compares every field, with null-safe checks for the three optional ids. The two objects
        // are compared directly because the constructor guarantees they are non-null.
        return this.__typename.equals(that.__typename)
         && (this.bookingId == null ? that.bookingId == null : this.bookingId.equals(that.bookingId))
         && (this.propertyId == null ? that.propertyId == null : this.propertyId.equals(that.propertyId))
         && (this.orderId == null ? that.orderId == null : this.orderId.equals(that.orderId))
         && this.confirmation.equals(that.confirmation)
         && this.centamanBooking.equals(that.centamanBooking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field in turn multiplies the running value by 1000003 and XORs in that field's hash,
      // with null ids adding 0. Java int arithmetic wraps on overflow, so large products stay
      // within int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bookingId == null) ? 0 : bookingId.hashCode();
        h *= 1000003;
        h ^= (propertyId == null) ? 0 : propertyId.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= confirmation.hashCode();
        h *= 1000003;
        h ^= centamanBooking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one mapper for each nested object, and both are reused for every order in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Order> {
      final Confirmation.Mapper confirmationFieldMapper = new Confirmation.Mapper();

      final CentamanBooking.Mapper centamanBookingFieldMapper = new CentamanBooking.Mapper();

      @Override
      public Order map(ResponseReader reader) {
        // Reads fields in the same order as $responseFields. Indices 4 and 5 are objects, each
        // read through readObject with its own nested reader.
        final String __typename = reader.readString($responseFields[0]);
        final String bookingId = reader.readString($responseFields[1]);
        final String propertyId = reader.readString($responseFields[2]);
        final String orderId = reader.readString($responseFields[3]);
        final Confirmation confirmation = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Confirmation>() {
          @Override
          public Confirmation read(ResponseReader reader) {
            return confirmationFieldMapper.map(reader);
          }
        });
        final CentamanBooking centamanBooking = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<CentamanBooking>() {
          @Override
          public CentamanBooking read(ResponseReader reader) {
            return centamanBookingFieldMapper.map(reader);
          }
        });
        return new Order(__typename, bookingId, propertyId, orderId, confirmation, centamanBooking);
      }
    }
  }

  /**
   * Confirmation details for an order: the plain tour fields, plus a Fragments holder for the
   * fields selected by the BookingConfirmation spread.
   */
  public static class Confirmation {
    /**
     * Mapper reads, and marshaller() writes, indices 0 to 5 in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tourTimeStart", "tourTimeStart", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tourDate", "tourDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tourName", "tourName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("destination", "destination", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("departure", "departure", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String tourTimeStart;

    final @Nullable String tourDate;

    final @Nullable String tourName;

    final @Nullable String destination;

    final @Nullable String departure;

    /**
     * Required holder for the fragment's data. It has no JSON key of its own and is read from the
     * same JSON object as the tour fields.
     */
    final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename or fragments; the five tour strings may be null.
     */
    public Confirmation(@NotNull String __typename, @Nullable String tourTimeStart,
        @Nullable String tourDate, @Nullable String tourName, @Nullable String destination,
        @Nullable String departure, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.tourTimeStart = tourTimeStart;
      this.tourDate = tourDate;
      this.tourName = tourName;
      this.destination = destination;
      this.departure = departure;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String tourTimeStart() {
      return this.tourTimeStart;
    }

    @Nullable
    public String tourDate() {
      return this.tourDate;
    }

    @Nullable
    public String tourName() {
      return this.tourName;
    }

    @Nullable
    public String destination() {
      return this.destination;
    }

    @Nullable
    public String departure() {
      return this.departure;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], tourTimeStart);
          writer.writeString($responseFields[2], tourDate);
          writer.writeString($responseFields[3], tourName);
          writer.writeString($responseFields[4], destination);
          writer.writeString($responseFields[5], departure);
          // The fragment is marshalled straight into this writer rather than as a nested object.
          // Its fields therefore sit beside the tour fields, just as the query spreads
          // ...BookingConfirmation inside confirmation.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Confirmation{"
          + "__typename=" + __typename + ", "
          + "tourTimeStart=" + tourTimeStart + ", "
          + "tourDate=" + tourDate + ", "
          + "tourName=" + tourName + ", "
          + "destination=" + destination + ", "
          + "departure=" + departure + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Confirmation) {
        Confirmation that = (Confirmation) o;
        // Null-safe on the five tour strings; fragments is compared with its own equals, which
        // compares the BookingConfirmation values.
        return this.__typename.equals(that.__typename)
         && (this.tourTimeStart == null ? that.tourTimeStart == null : this.tourTimeStart.equals(that.tourTimeStart))
         && (this.tourDate == null ? that.tourDate == null : this.tourDate.equals(that.tourDate))
         && (this.tourName == null ? that.tourName == null : this.tourName.equals(that.tourName))
         && (this.destination == null ? that.destination == null : this.destination.equals(that.destination))
         && (this.departure == null ? that.departure == null : this.departure.equals(that.departure))
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (tourTimeStart == null) ? 0 : tourTimeStart.hashCode();
        h *= 1000003;
        h ^= (tourDate == null) ? 0 : tourDate.hashCode();
        h *= 1000003;
        h ^= (tourName == null) ? 0 : tourName.hashCode();
        h *= 1000003;
        h ^= (destination == null) ? 0 : destination.hashCode();
        h *= 1000003;
        h ^= (departure == null) ? 0 : departure.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Groups the fragment values spread into confirmation, here only BookingConfirmation.
     */
    public static class Fragments {
      final @NotNull BookingConfirmation bookingConfirmation;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull BookingConfirmation bookingConfirmation) {
        this.bookingConfirmation = Utils.checkNotNull(bookingConfirmation, "bookingConfirmation == null");
      }

      @NotNull
      public BookingConfirmation bookingConfirmation() {
        return this.bookingConfirmation;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the writer to the fragment's marshaller, so the fragment's
            // fields are written into the enclosing confirmation object.
            writer.writeFragment(bookingConfirmation.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "bookingConfirmation=" + bookingConfirmation
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.bookingConfirmation.equals(that.bookingConfirmation);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same hash scheme with a single field: h = 1000003 ^ bookingConfirmation.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= bookingConfirmation.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment has no JSON key of its own, so it is tied to the __typename field of the
         * enclosing object, and readFragment reads it from that same object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BookingConfirmation.Mapper bookingConfirmationFieldMapper = new BookingConfirmation.Mapper();

        /**
         * Reads BookingConfirmation with the fragment's own mapper and wraps it; the Fragments
         * constructor throws if the fragment came back null.
         */
        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final BookingConfirmation bookingConfirmation = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookingConfirmation>() {
            @Override
            public BookingConfirmation read(ResponseReader reader) {
              return bookingConfirmationFieldMapper.map(reader);
            }
          });
          return new Fragments(bookingConfirmation);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Confirmation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Confirmation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String tourTimeStart = reader.readString($responseFields[1]);
        final String tourDate = reader.readString($responseFields[2]);
        final String tourName = reader.readString($responseFields[3]);
        final String destination = reader.readString($responseFields[4]);
        final String departure = reader.readString($responseFields[5]);
        // Receives the same reader, not a nested one, so the fragment mapper sees the
        // confirmation's own fields, such as lineItemsDesc.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Confirmation(__typename, tourTimeStart, tourDate, tourName, destination, departure, fragments);
      }
    }
  }

  /**
   * Booking object attached to each order, holding an optional list of guests.
   */
  public static class CentamanBooking {
    /**
     * BookingGuests keeps the capitalised key used in the query, because these names have to match
     * the reply's JSON keys exactly.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("BookingGuests", "BookingGuests", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<BookingGuest> BookingGuests;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CentamanBooking(@NotNull String __typename, @Nullable List<BookingGuest> BookingGuests) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.BookingGuests = BookingGuests;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<BookingGuest> BookingGuests() {
      return this.BookingGuests;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Same list handling as in SearchOrders: each guest is written as a nested object
          // through its own marshaller.
          writer.writeList($responseFields[1], BookingGuests, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (BookingGuest $item : (List<BookingGuest>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CentamanBooking{"
          + "__typename=" + __typename + ", "
          + "BookingGuests=" + BookingGuests
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CentamanBooking) {
        CentamanBooking that = (CentamanBooking) o;
        // Null-safe comparison of the guest list, just like orders in SearchOrders.
        return this.__typename.equals(that.__typename)
         && (this.BookingGuests == null ? that.BookingGuests == null : this.BookingGuests.equals(that.BookingGuests));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null guest list adds 0, matching equals, where two null lists compare equal.
        h ^= (BookingGuests == null) ? 0 : BookingGuests.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CentamanBooking> {
      final BookingGuest.Mapper bookingGuestFieldMapper = new BookingGuest.Mapper();

      @Override
      public CentamanBooking map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the guest array element by element with one shared BookingGuest.Mapper. A null
        // array gives a null list, which the constructor accepts.
        final List<BookingGuest> BookingGuests = reader.readList($responseFields[1], new ResponseReader.ListReader<BookingGuest>() {
          @Override
          public BookingGuest read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BookingGuest>() {
              @Override
              public BookingGuest read(ResponseReader reader) {
                return bookingGuestFieldMapper.map(reader);
              }
            });
          }
        });
        return new CentamanBooking(__typename, BookingGuests);
      }
    }
  }

  /**
   * Leaf value of the tree: a type name plus the nullable GuestName.
   */
  public static class BookingGuest {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("GuestName", "GuestName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String GuestName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BookingGuest(@NotNull String __typename, @Nullable String GuestName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.GuestName = GuestName;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String GuestName() {
      return this.GuestName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], GuestName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BookingGuest{"
          + "__typename=" + __typename + ", "
          + "GuestName=" + GuestName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookingGuest) {
        BookingGuest that = (BookingGuest) o;
        return this.__typename.equals(that.__typename)
         && (this.GuestName == null ? that.GuestName == null : this.GuestName.equals(that.GuestName));
      }
      return false;
    }

    /**
     * Worked case: with __typename "A" (hash 65), the first step gives 1000003 ^ 65 = 999938. A
     * null GuestName then adds 0 after the next multiply, so the result is 999938 * 1000003
     * wrapped to int.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (GuestName == null) ? 0 : GuestName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two string fields in $responseFields order; this class has no nested objects, so
     * it needs no nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<BookingGuest> {
      @Override
      public BookingGuest map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String GuestName = reader.readString($responseFields[1]);
        return new BookingGuest(__typename, GuestName);
      }
    }
  }
}
