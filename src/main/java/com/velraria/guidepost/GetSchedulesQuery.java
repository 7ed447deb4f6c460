/*
 * Builds and runs a GraphQL query that asks the server for a list of schedule records, filtered by
 * an optional property id and an optional date range, and always carrying a correlation id and a
 * token. Builder collects the arguments, the constructor wraps them in Variables, and Variables
 * serializes only the inputs that were set. A response is parsed by SimpleOperationResponseParser,
 * which hands the data object to Data.Mapper. Data.Mapper reads the schedule list and passes each
 * element to Schedule.Mapper, which reads fields by position in Schedule.$responseFields. The
 * marshallers write values back in that same order, so the field arrays, the mappers and the
 * marshallers must stay aligned.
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
import com.velraria.guidepost.type.CustomType;
import com.velraria.guidepost.type.EventDefinitionType;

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

public final class GetSchedulesQuery implements Query<GetSchedulesQuery.Data, GetSchedulesQuery.Data, GetSchedulesQuery.Variables> {
  /**
   * Returned by operationId(). When persisted queries are requested, the request body composer can
   * send this identifier instead of, or alongside, the full document. Treat it as an opaque
   * constant.
   */
  public static final String OPERATION_ID = "6e78dddbcff255f32f9f3c3f0d2ab7491ff75c107ca6c1c8b01b83b74de612d4";

  /**
   * Minifying removes the indentation and line breaks, so the request body stays compact. The
   * fields selected under schedule are looked up by response name through
   * Schedule.$responseFields, so a field added here also needs an entry there. $correlationId and
   * $token are declared non-null (String!), which is why the constructor takes them as plain
   * Strings rather than Input wrappers.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSchedules($propertyId: String, $startDate: Int, $endDate: Int, $correlationId: String!, $token:String!) {\n"
        + "  schedule(propertyId: $propertyId, startDate: $startDate, endDate: $endDate, correlationId: $correlationId, token: $token) {\n"
        + "    __typename\n"
        + "    propertyId\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    boardingTime\n"
        + "    tourEventId\n"
        + "    bookingTypeId\n"
        + "    eventName\n"
        + "    eventId\n"
        + "    vesselId\n"
        + "    totalCapacity\n"
        + "    seatsAvailable\n"
        + "    guideCapacities\n"
        + "    type\n"
        + "    eventStatus\n"
        + "    cruiseType\n"
        + "    salesforceEventType\n"
        + "    outDateTime\n"
        + "    deleted\n"
        + "    capacities\n"
        + "    vacancies\n"
        + "    guides\n"
        + "    deleted\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, returned by name() for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "GetSchedules";
    }
  };

  /**
   * Built once in the constructor and never replaced, so the query's arguments are fixed for its
   * lifetime.
   */
  private final GetSchedulesQuery.Variables variables;

  /**
   * Input wrappers let a caller tell "not sent" apart from "sent as null" for the three optional
   * arguments. The wrapper itself must be non-null, even though the value inside may be null.
   */
  public GetSchedulesQuery(@NotNull Input<String> propertyId, @NotNull Input<Integer> startDate,
      @NotNull Input<Integer> endDate, @NotNull String correlationId, @NotNull String token) {
    Utils.checkNotNull(propertyId, "propertyId == null");
    Utils.checkNotNull(startDate, "startDate == null");
    Utils.checkNotNull(endDate, "endDate == null");
    Utils.checkNotNull(correlationId, "correlationId == null");
    Utils.checkNotNull(token, "token == null");
    // The Variables constructor fills the serialized value map, so all argument handling for a
    // request happens here.
    variables = new GetSchedulesQuery.Variables(propertyId, startDate, endDate, correlationId, token);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSchedulesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSchedulesQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper is created on each call; it holds its own Schedule.Mapper, which it
    // reuses for every list element.
    return new GetSchedulesQuery.Data.Mapper();
  }

  @Override
  public GetSchedulesQuery.Data wrapData(GetSchedulesQuery.Data data) {
    // The data type and the wrapped type are both Data, so no wrapping is needed and the object is
    // returned unchanged.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @NotNull
  @Override
  public Response<GetSchedulesQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON response from the source and maps its data object through
    // responseFieldMapper(). GraphQL errors are carried in the returned Response rather than
    // thrown; IOException covers failures while reading the stream.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetSchedulesQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the real work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetSchedulesQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Uses the default scalar adapters. Callers that register their own adapters for custom
    // scalars should use the two-argument overloads instead.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<GetSchedulesQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags turn automatic persisted queries off and include the full query document, which is
    // the plain request form.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Leaves both flags to the caller. For example, (true, false) asks for a body that identifies
    // the query by OPERATION_ID without the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Holds the argument values and exposes them in two forms: a map used for variable lookups, and
   * a marshaller that writes the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order: propertyId, startDate, endDate, correlationId, token.
     * The field is transient, so Java serialization skips this derived map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> propertyId;

    private final Input<Integer> startDate;

    private final Input<Integer> endDate;

    private final String correlationId;

    private final String token;

    Variables(@NotNull Input<String> propertyId, @NotNull Input<Integer> startDate,
        @NotNull Input<Integer> endDate, @NotNull String correlationId, @NotNull String token) {
      this.propertyId = propertyId;
      this.startDate = startDate;
      this.endDate = endDate;
      this.correlationId = correlationId;
      this.token = token;
      // Only defined inputs get a key. An absent input leaves the key out entirely, while a
      // defined input whose value is null is stored as an explicit null entry.
      if (propertyId.defined) {
        this.valueMap.put("propertyId", propertyId.value);
      }
      if (startDate.defined) {
        this.valueMap.put("startDate", startDate.value);
      }
      if (endDate.defined) {
        this.valueMap.put("endDate", endDate.value);
      }
      // The two required arguments always get a key, with no defined check.
      this.valueMap.put("correlationId", correlationId);
      this.valueMap.put("token", token);
    }

    public Input<String> propertyId() {
      return propertyId;
    }

    public Input<Integer> startDate() {
      return startDate;
    }

    public Input<Integer> endDate() {
      return endDate;
    }

    public String correlationId() {
      return correlationId;
    }

    public String token() {
      return token;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys under the same defined checks as the constructor, so the JSON body
      // and valueMap() stay consistent. A change to one must be made to the other.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // For example, with only correlationId and token set through Builder, the JSON variables
          // object holds just those two keys, and the server sees no date or property filter.
          if (propertyId.defined) {
            writer.writeString("propertyId", propertyId.value);
          }
          if (startDate.defined) {
            writer.writeInt("startDate", startDate.value);
          }
          if (endDate.defined) {
            writer.writeInt("endDate", endDate.value);
          }
          writer.writeString("correlationId", correlationId);
          writer.writeString("token", token);
        }
      };
    }
  }

  /**
   * One element of the schedule list. The object is immutable: every field is final and set once
   * in the constructor.
   */
  public static class Schedule {
    /**
     * The position of each entry is the contract between the marshaller and the mapper, which both
     * index this array by number (0 through 21). The boolean argument marks whether a field is
     * optional: the first five are false and are held in non-null fields, and the rest are true.
     * The type field is declared as a string and converted to an enum by the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("propertyId", "propertyId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("startDate", "startDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("endDate", "endDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("boardingTime", "boardingTime", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tourEventId", "tourEventId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bookingTypeId", "bookingTypeId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventName", "eventName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventId", "eventId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vesselId", "vesselId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCapacity", "totalCapacity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("seatsAvailable", "seatsAvailable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("guideCapacities", "guideCapacities", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventStatus", "eventStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cruiseType", "cruiseType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("salesforceEventType", "salesforceEventType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("outDateTime", "outDateTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("deleted", "deleted", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("capacities", "capacities", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("vacancies", "vacancies", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("guides", "guides", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String propertyId;

    /**
     * Required fields are primitive ints, so they can never be null; optional numeric fields use
     * Integer.
     */
    final int startDate;

    final int endDate;

    final int boardingTime;

    final String tourEventId;

    final Integer bookingTypeId;

    final String eventName;

    final String eventId;

    final String vesselId;

    final Integer totalCapacity;

    final Integer seatsAvailable;

    final Integer guideCapacities;

    /**
     * Stored as an enum, but carried over the wire as its raw string.
     */
    final EventDefinitionType type;

    final String eventStatus;

    final String cruiseType;

    final String salesforceEventType;

    final Integer outDateTime;

    final Boolean deleted;

    /**
     * Holds the custom scalar value as a String; the mapper casts whatever the scalar adapter
     * returns to String.
     */
    final String capacities;

    final String vacancies;

    final List<String> guides;

    /**
     * Lazily cached text for toString(). It is volatile so other threads see the cached value. If
     * two threads race, both build an identical string, which is harmless because the fields are
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode == 0 cannot mean "not
     * computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Schedule(@NotNull String __typename, @NotNull String propertyId, int startDate,
        int endDate, int boardingTime, @Nullable String tourEventId,
        @Nullable Integer bookingTypeId, @Nullable String eventName, @Nullable String eventId,
        @Nullable String vesselId, @Nullable Integer totalCapacity, @Nullable Integer seatsAvailable,
        @Nullable Integer guideCapacities, @Nullable EventDefinitionType type,
        @Nullable String eventStatus, @Nullable String cruiseType,
        @Nullable String salesforceEventType, @Nullable Integer outDateTime,
        @Nullable Boolean deleted, @Nullable String capacities, @Nullable String vacancies,
        @Nullable List<String> guides) {
      // Only the two required reference fields are null-checked, and they throw on null. The int
      // parameters cannot be null, and every other reference may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.propertyId = Utils.checkNotNull(propertyId, "propertyId == null");
      this.startDate = startDate;
      this.endDate = endDate;
      this.boardingTime = boardingTime;
      this.tourEventId = tourEventId;
      this.bookingTypeId = bookingTypeId;
      this.eventName = eventName;
      this.eventId = eventId;
      this.vesselId = vesselId;
      this.totalCapacity = totalCapacity;
      this.seatsAvailable = seatsAvailable;
      this.guideCapacities = guideCapacities;
      this.type = type;
      this.eventStatus = eventStatus;
      this.cruiseType = cruiseType;
      this.salesforceEventType = salesforceEventType;
      this.outDateTime = outDateTime;
      this.deleted = deleted;
      this.capacities = capacities;
      this.vacancies = vacancies;
      this.guides = guides;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String propertyId() {
      return this.propertyId;
    }

    public int startDate() {
      return this.startDate;
    }

    public int endDate() {
      return this.endDate;
    }

    public int boardingTime() {
      return this.boardingTime;
    }

    @Nullable
    public String tourEventId() {
      return this.tourEventId;
    }

    @Nullable
    public Integer bookingTypeId() {
      return this.bookingTypeId;
    }

    @Nullable
    public String eventName() {
      return this.eventName;
    }

    @Nullable
    public String eventId() {
      return this.eventId;
    }

    @Nullable
    public String vesselId() {
      return this.vesselId;
    }

    @Nullable
    public Integer totalCapacity() {
      return this.totalCapacity;
    }

    @Nullable
    public Integer seatsAvailable() {
      return this.seatsAvailable;
    }

    @Nullable
    public Integer guideCapacities() {
      return this.guideCapacities;
    }

    @Nullable
    public EventDefinitionType type() {
      return this.type;
    }

    @Nullable
    public String eventStatus() {
      return this.eventStatus;
    }

    @Nullable
    public String cruiseType() {
      return this.cruiseType;
    }

    @Nullable
    public String salesforceEventType() {
      return this.salesforceEventType;
    }

    @Nullable
    public Integer outDateTime() {
      return this.outDateTime;
    }

    @Nullable
    public Boolean deleted() {
      return this.deleted;
    }

    @Nullable
    public String capacities() {
      return this.capacities;
    }

    @Nullable
    public String vacancies() {
      return this.vacancies;
    }

    @Nullable
    public List<String> guides() {
      return this.guides;
    }

    /**
     * Writes each field at the same index the mapper reads it from. Nullable fields are passed
     * through as they are, so a null value is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], propertyId);
          writer.writeInt($responseFields[2], startDate);
          writer.writeInt($responseFields[3], endDate);
          writer.writeInt($responseFields[4], boardingTime);
          writer.writeString($responseFields[5], tourEventId);
          writer.writeInt($responseFields[6], bookingTypeId);
          writer.writeString($responseFields[7], eventName);
          writer.writeString($responseFields[8], eventId);
          writer.writeString($responseFields[9], vesselId);
          writer.writeInt($responseFields[10], totalCapacity);
          writer.writeInt($responseFields[11], seatsAvailable);
          writer.writeInt($responseFields[12], guideCapacities);
          // Turns the enum back into its raw wire string; a null enum stays null.
          writer.writeString($responseFields[13], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[14], eventStatus);
          writer.writeString($responseFields[15], cruiseType);
          writer.writeString($responseFields[16], salesforceEventType);
          writer.writeInt($responseFields[17], outDateTime);
          writer.writeBoolean($responseFields[18], deleted);
          // The cast is valid because entries 19 and 20 were built with forCustomType, and
          // writeCustom needs that subtype to pick the scalar adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[19], capacities);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[20], vacancies);
          // Each guide is written as a string item, in list order.
          writer.writeList($responseFields[21], guides, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>)items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused afterwards; this is safe because no field can change after
      // construction.
      if ($toString == null) {
        $toString = "Schedule{"
          + "__typename=" + __typename + ", "
          + "propertyId=" + propertyId + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "boardingTime=" + boardingTime + ", "
          + "tourEventId=" + tourEventId + ", "
          + "bookingTypeId=" + bookingTypeId + ", "
          + "eventName=" + eventName + ", "
          + "eventId=" + eventId + ", "
          + "vesselId=" + vesselId + ", "
          + "totalCapacity=" + totalCapacity + ", "
          + "seatsAvailable=" + seatsAvailable + ", "
          + "guideCapacities=" + guideCapacities + ", "
          + "type=" + type + ", "
          + "eventStatus=" + eventStatus + ", "
          + "cruiseType=" + cruiseType + ", "
          + "salesforceEventType=" + salesforceEventType + ", "
          + "outDateTime=" + outDateTime + ", "
          + "deleted=" + deleted + ", "
          + "capacities=" + capacities + ", "
          + "vacancies=" + vacancies + ", "
          + "guides=" + guides
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Schedule) {
        Schedule that = (Schedule) o;
        // Compares all 22 fields. The two required strings call equals directly because the
        // constructor guarantees they are non-null. Primitives use ==, and each nullable field
        // treats two nulls as equal.
        return this.__typename.equals(that.__typename)
         && this.propertyId.equals(that.propertyId)
         && this.startDate == that.startDate
         && this.endDate == that.endDate
         && this.boardingTime == that.boardingTime
         && (this.tourEventId == null ? that.tourEventId == null : this.tourEventId.equals(that.tourEventId))
         && (this.bookingTypeId == null ? that.bookingTypeId == null : this.bookingTypeId.equals(that.bookingTypeId))
         && (this.eventName == null ? that.eventName == null : this.eventName.equals(that.eventName))
         && (this.eventId == null ? that.eventId == null : this.eventId.equals(that.eventId))
         && (this.vesselId == null ? that.vesselId == null : this.vesselId.equals(that.vesselId))
         && (this.totalCapacity == null ? that.totalCapacity == null : this.totalCapacity.equals(that.totalCapacity))
         && (this.seatsAvailable == null ? that.seatsAvailable == null : this.seatsAvailable.equals(that.seatsAvailable))
         && (this.guideCapacities == null ? that.guideCapacities == null : this.guideCapacities.equals(that.guideCapacities))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.eventStatus == null ? that.eventStatus == null : this.eventStatus.equals(that.eventStatus))
         && (this.cruiseType == null ? that.cruiseType == null : this.cruiseType.equals(that.cruiseType))
         && (this.salesforceEventType == null ? that.salesforceEventType == null : this.salesforceEventType.equals(that.salesforceEventType))
         && (this.outDateTime == null ? that.outDateTime == null : this.outDateTime.equals(that.outDateTime))
         && (this.deleted == null ? that.deleted == null : this.deleted.equals(that.deleted))
         && (this.capacities == null ? that.capacities == null : this.capacities.equals(that.capacities))
         && (this.vacancies == null ? that.vacancies == null : this.vacancies.equals(that.vacancies))
         && (this.guides == null ? that.guides == null : this.guides.equals(that.guides));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // using 0 for a null field. The result is computed once and then memoized.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= propertyId.hashCode();
        h *= 1000003;
        // Int fields are XORed in directly as their own hash value.
        h ^= startDate;
        h *= 1000003;
        h ^= endDate;
        h *= 1000003;
        h ^= boardingTime;
        h *= 1000003;
        h ^= (tourEventId == null) ? 0 : tourEventId.hashCode();
        h *= 1000003;
        h ^= (bookingTypeId == null) ? 0 : bookingTypeId.hashCode();
        h *= 1000003;
        h ^= (eventName == null) ? 0 : eventName.hashCode();
        h *= 1000003;
        h ^= (eventId == null) ? 0 : eventId.hashCode();
        h *= 1000003;
        h ^= (vesselId == null) ? 0 : vesselId.hashCode();
        h *= 1000003;
        h ^= (totalCapacity == null) ? 0 : totalCapacity.hashCode();
        h *= 1000003;
        h ^= (seatsAvailable == null) ? 0 : seatsAvailable.hashCode();
        h *= 1000003;
        h ^= (guideCapacities == null) ? 0 : guideCapacities.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (eventStatus == null) ? 0 : eventStatus.hashCode();
        h *= 1000003;
        h ^= (cruiseType == null) ? 0 : cruiseType.hashCode();
        h *= 1000003;
        h ^= (salesforceEventType == null) ? 0 : salesforceEventType.hashCode();
        h *= 1000003;
        h ^= (outDateTime == null) ? 0 : outDateTime.hashCode();
        h *= 1000003;
        h ^= (deleted == null) ? 0 : deleted.hashCode();
        h *= 1000003;
        h ^= (capacities == null) ? 0 : capacities.hashCode();
        h *= 1000003;
        h ^= (vacancies == null) ? 0 : vacancies.hashCode();
        h *= 1000003;
        h ^= (guides == null) ? 0 : guides.hashCode();
        // $hashCode is written before the flag, so a thread that sees the flag as true also reads
        // the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Rebuilds a Schedule from a response object by reading every entry of $responseFields in
     * index order.
     */
    public static final class Mapper implements ResponseFieldMapper<Schedule> {
      @Override
      public Schedule map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String propertyId = reader.readString($responseFields[1]);
        // readInt returns an Integer, which is unboxed here into the primitive required fields.
        final int startDate = reader.readInt($responseFields[2]);
        final int endDate = reader.readInt($responseFields[3]);
        final int boardingTime = reader.readInt($responseFields[4]);
        final String tourEventId = reader.readString($responseFields[5]);
        final Integer bookingTypeId = reader.readInt($responseFields[6]);
        final String eventName = reader.readString($responseFields[7]);
        final String eventId = reader.readString($responseFields[8]);
        final String vesselId = reader.readString($responseFields[9]);
        final Integer totalCapacity = reader.readInt($responseFields[10]);
        final Integer seatsAvailable = reader.readInt($responseFields[11]);
        final Integer guideCapacities = reader.readInt($responseFields[12]);
        final String type = reader.readString($responseFields[13]);
        final EventDefinitionType eventDefinitionType;
        // A null raw value stays null without calling safeValueOf; only a non-null string is
        // converted to the enum.
        if(type != null) {
          eventDefinitionType = EventDefinitionType.safeValueOf(type);
        } else {
          eventDefinitionType = null;
        }

        final String eventStatus = reader.readString($responseFields[14]);
        final String cruiseType = reader.readString($responseFields[15]);
        final String salesforceEventType = reader.readString($responseFields[16]);
        final Integer outDateTime = reader.readInt($responseFields[17]);
        final Boolean deleted = reader.readBoolean($responseFields[18]);
        // readCustomType returns an Object, and the cast requires the adapter for this scalar to
        // produce a String; any other type fails here with ClassCastException.
        final String capacities = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[19]);
        final String vacancies = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[20]);
        // Reads the guides list one element at a time, taking each item as a string.
        final List<String> guides = reader.readList($responseFields[21], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            String result = (String)listItemReader.readString();

            return result;
          }
        });
        // Argument order must match the Schedule constructor. The converted enum is passed, not
        // the raw type string.
        return new Schedule(__typename, propertyId, startDate, endDate, boardingTime, tourEventId,
         bookingTypeId, eventName, eventId, vesselId, totalCapacity, seatsAvailable,
         guideCapacities, eventDefinitionType, eventStatus, cruiseType, salesforceEventType, outDateTime,
         deleted, capacities, vacancies, guides);
      }
    }
  }

  /**
   * The root of the response data: the non-null list returned by the schedule field.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument is a Variable reference, which is resolved by variableName against the
     * operation's variables rather than holding a literal value. The map sizes 5 and 2 are
     * capacity hints matching the number of puts. The false flag marks the list as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("schedule", "schedule", new UnmodifiableMapBuilder<String, Object>(5)
        .put("propertyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "propertyId")
          .build())
        .put("startDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "startDate")
          .build())
        .put("endDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "endDate")
          .build())
        .put("correlationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "correlationId")
          .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final List<Schedule> schedule;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull List<Schedule> schedule) {
      // Only a null list is rejected; an empty list is a valid result.
      this.schedule = Utils.checkNotNull(schedule, "schedule == null");
    }

    @NotNull
    public List<Schedule> schedule() {
      return this.schedule;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each schedule is written as a nested object, using that element's own marshaller.
          writer.writeList($responseFields[0], schedule, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Schedule $item : (List<Schedule>)items) {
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
        $toString = "Data{"
          + "schedule=" + schedule
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // List.equals compares elements pairwise in order, using Schedule.equals.
        return this.schedule.equals(that.schedule);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as Schedule. For an empty list, List.hashCode() is
      // 1, so h = 1 * 1000003 = 1000003, and 1000003 ^ 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= schedule.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root data object into Data by reading the schedule list and mapping each element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element. Schedule.Mapper keeps no
       * state between calls, so sharing it is safe.
       */
      final Schedule.Mapper scheduleFieldMapper = new Schedule.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls read once per element. Each element is a nested object, so it is opened
        // with readObject before its fields are mapped.
        final List<Schedule> schedule = reader.readList($responseFields[0], new ResponseReader.ListReader<Schedule>() {
          @Override
          public Schedule read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Schedule>() {
              @Override
              public Schedule read(ResponseReader reader) {
                return scheduleFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(schedule);
      }
    }
  }

  /**
   * The optional inputs default to absent, so any not set are left out of the request.
   * correlationId and token start null and must be set before build().
   */
  public static final class Builder {
    private Input<String> propertyId = Input.absent();

    private Input<Integer> startDate = Input.absent();

    private Input<Integer> endDate = Input.absent();

    private String correlationId;

    private String token;

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the value is null, so calling this
     * with null sends an explicit null instead of leaving the key out.
     */
    public Builder propertyId(@Nullable String propertyId) {
      this.propertyId = Input.fromNullable(propertyId);
      return this;
    }

    public Builder startDate(@Nullable Integer startDate) {
      this.startDate = Input.fromNullable(startDate);
      return this;
    }

    public Builder endDate(@Nullable Integer endDate) {
      this.endDate = Input.fromNullable(endDate);
      return this;
    }

    /**
     * Not checked here; a missing value is caught when build() runs.
     */
    public Builder correlationId(@NotNull String correlationId) {
      this.correlationId = correlationId;
      return this;
    }

    public Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }

    /**
     * These take a ready-made Input, so a caller can pass Input.absent() to reset a field to "not
     * sent".
     */
    public Builder propertyIdInput(@NotNull Input<String> propertyId) {
      this.propertyId = Utils.checkNotNull(propertyId, "propertyId == null");
      return this;
    }

    public Builder startDateInput(@NotNull Input<Integer> startDate) {
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      return this;
    }

    public Builder endDateInput(@NotNull Input<Integer> endDate) {
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      return this;
    }

    /**
     * Rejects a missing correlationId or token with a named message before building; the
     * constructor then checks every argument again.
     */
    public GetSchedulesQuery build() {
      Utils.checkNotNull(correlationId, "correlationId == null");
      Utils.checkNotNull(token, "token == null");
      return new GetSchedulesQuery(propertyId, startDate, endDate, correlationId, token);
    }
  }
}
