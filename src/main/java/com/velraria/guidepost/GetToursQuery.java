/*
 * Builds a GraphQL query that passes three required strings, propertyId, bookingTypeId and token,
 * as arguments to the Tour field. It turns the reply into a tree of objects with final fields:
 * Data holds a list of Tour, and each Tour holds lists of LocalizedInfo (each with Value entries)
 * and of Medium. The constructor and the Builder both refuse null variables, and
 * composeRequestBody sends the document with the output of the Variables marshaller. Every parse
 * overload reaches SimpleOperationResponseParser, which starts at Data.Mapper. Each Mapper reads
 * its fields in $responseFields order and hands nested lists to the child type's Mapper.
 */
package com.velraria.guidepost;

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
 * Generated operation class for the GetTours document: the tours of one booking type at a
 * property. The GraphQL field is named Tour, and so are the Data field and its accessor.
 */
public final class GetToursQuery implements Query<GetToursQuery.Data, GetToursQuery.Data, GetToursQuery.Variables> {
  /**
   * Returned by operationId(). Only the three-argument composeRequestBody can request the
   * persisted-query form that uses it, since the other two pass autoPersistQueries as false.
   */
  public static final String OPERATION_ID = "94f02282614a6e61fad89f478653f66c476b32b614ef1d3481c7ead79188c391";

  /**
   * Each variable is declared String!, so by GraphQL rules a request without all three is
   * rejected, and Variables.marshaller must write exactly these three names. The selection sets
   * must stay in step with the $responseFields arrays of Data, Tour, LocalizedInfo, Value and
   * Medium, which the mappers read by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetTours($propertyId: String!, $bookingTypeId: String!, $token: String!) {\n"
        + "  Tour(propertyId: $propertyId, bookingTypeId: $bookingTypeId, token: $token) {\n"
        + "    __typename\n"
        + "    bookingTypeId\n"
        + "    propertyId\n"
        + "    weightScaled\n"
        + "    localizedInfo { __typename locale values { __typename id value } }\n"
        + "    media { __typename url }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Its name matches the operation name in QUERY_DOCUMENT, and name() returns this one shared
   * instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetTours";
    }
  };

  /**
   * Set only in the constructor, after the null checks, so every instance carries all three
   * values.
   */
  private final GetToursQuery.Variables variables;

  public GetToursQuery(@NotNull String propertyId, @NotNull String bookingTypeId,
      @NotNull String token) {
    // Each check throws on null before Variables is built, so the same rule holds whether the
    // query comes from here or from Builder.build().
    Utils.checkNotNull(propertyId, "propertyId == null");
    Utils.checkNotNull(bookingTypeId, "bookingTypeId == null");
    Utils.checkNotNull(token, "token == null");
    variables = new GetToursQuery.Variables(propertyId, bookingTypeId, token);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetToursQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetToursQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper on each call. Its child mappers are created with it and reused across
    // list items.
    return new GetToursQuery.Data.Mapper();
  }

  @Override
  public GetToursQuery.Data wrapData(GetToursQuery.Data data) {
    // Data is both the raw and the wrapped type here, so no conversion happens.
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
  public Response<GetToursQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply from source, builds Data through responseFieldMapper(), and uses the
    // adapters for any custom scalars. The other parse overloads all lead here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetToursQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetToursQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    // Callers who pass no adapters get ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<GetToursQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full document (withQueryDocument true) with no persisted-query form
    // (autoPersistQueries false). The zero-argument overload does the same with the default
    // adapters.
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
    // The only overload where the caller picks both flags.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  public static final class Builder {
    /**
     * All three fields start null and stay so until their setter runs, and build() refuses any
     * that is still null.
     */
    private String propertyId;

    private String bookingTypeId;

    private String token;

    Builder() {
    }

    /**
     * Stores the value as given, even null, and nothing is checked until build().
     */
    public Builder propertyId(@NotNull String propertyId) {
      this.propertyId = propertyId;
      return this;
    }

    public Builder bookingTypeId(@NotNull String bookingTypeId) {
      this.bookingTypeId = bookingTypeId;
      return this;
    }

    public Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }

    public GetToursQuery build() {
      // The values are checked in this order, so the first missing one names the error. For
      // example, builder().propertyId("p").token("t").build() fails with "bookingTypeId == null".
      Utils.checkNotNull(propertyId, "propertyId == null");
      Utils.checkNotNull(bookingTypeId, "bookingTypeId == null");
      Utils.checkNotNull(token, "token == null");
      return new GetToursQuery(propertyId, bookingTypeId, token);
    }
  }

  /**
   * Holds the three arguments twice: as final fields for the accessors and the marshaller, and in
   * valueMap for lookups by name. Both are filled in one constructor and never change.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists propertyId, bookingTypeId and token
     * in that order. Being transient, the map is left out of Java serialization while the three
     * final fields stay in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String propertyId;

    private final String bookingTypeId;

    private final String token;

    /**
     * Called by the GetToursQuery constructor after its null checks, so the fields and the map
     * entries are set from the same three non-null values.
     */
    Variables(@NotNull String propertyId, @NotNull String bookingTypeId, @NotNull String token) {
      this.propertyId = propertyId;
      this.bookingTypeId = bookingTypeId;
      this.token = token;
      this.valueMap.put("propertyId", propertyId);
      this.valueMap.put("bookingTypeId", bookingTypeId);
      this.valueMap.put("token", token);
    }

    public String propertyId() {
      return propertyId;
    }

    public String bookingTypeId() {
      return bookingTypeId;
    }

    public String token() {
      return token;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the backing map: callers cannot put or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The names written here must match the $-variables declared in QUERY_DOCUMENT, and each
          // value is written as a string to fit its String! type.
          writer.writeString("propertyId", propertyId);
          writer.writeString("bookingTypeId", bookingTypeId);
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The Tour field's arguments are stored as references, not values: each argument name maps to
     * kind Variable plus the variable's name, so the library can resolve them against
     * Variables.valueMap(). For a query built with propertyId "p", the propertyId argument
     * resolves to "p". The 3 and 2 passed to the map builders match the entry counts that follow
     * them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("Tour", "Tour", new UnmodifiableMapBuilder<String, Object>(3)
        .put("propertyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "propertyId")
          .build())
        .put("bookingTypeId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bookingTypeId")
          .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Named like the GraphQL field Tour. Where Java could read the name either way in an
     * expression, it means this field; in type positions such as List<Tour>, it still means the
     * nested class.
     */
    final @Nullable List<Tour> Tour;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Tour> Tour) {
      this.Tour = Tour;
    }

    @Nullable
    public List<Tour> Tour() {
      return this.Tour;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under the same descriptor the Mapper reads, and the unchecked cast
          // relies on the list holding only Tour items.
          writer.writeList($responseFields[0], Tour, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Tour $item : (List<Tour>) items) {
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
          + "Tour=" + Tour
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
        // Two Data objects with null lists are equal. Otherwise List.equals compares the Tour
        // items in order.
        return (this.Tour == null ? that.Tour == null : this.Tour.equals(that.Tour));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call. With a null list, h becomes 1000003 and XOR 0 leaves it
      // there, so every Data with no tours list hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (Tour == null) ? 0 : Tour.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Tour.Mapper tourFieldMapper = new Tour.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The local list is also named Tour, but the type arguments and the ObjectReader still
        // name the nested class. readList calls the ListReader once per element, and each element
        // is read as an object by the shared tourFieldMapper.
        final List<Tour> Tour = reader.readList($responseFields[0], new ResponseReader.ListReader<Tour>() {
          @Override
          public Tour read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tour>() {
              @Override
              public Tour read(ResponseReader reader) {
                return tourFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(Tour);
      }
    }
  }

  /**
   * ScheduleUtils turns these into model.Tour by a Gson round trip, so the field names (here and
   * in the nested types) are the model's JSON names.
   */
  public static class Tour {
    /**
     * Every read in Mapper and every write in marshaller goes by these indexes, so the entries
     * must keep this order. bookingTypeId uses forInt and so arrives as an Integer, unlike the
     * String query variable of the same name, while weightScaled arrives as a String. Only
     * __typename is not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bookingTypeId", "bookingTypeId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("propertyId", "propertyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("weightScaled", "weightScaled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("localizedInfo", "localizedInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("media", "media", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer bookingTypeId;

    final @Nullable String propertyId;

    final @Nullable String weightScaled;

    final @Nullable List<LocalizedInfo> localizedInfo;

    final @Nullable List<Medium> media;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tour(@NotNull String __typename, @Nullable Integer bookingTypeId,
        @Nullable String propertyId, @Nullable String weightScaled,
        @Nullable List<LocalizedInfo> localizedInfo, @Nullable List<Medium> media) {
      // Only __typename is checked. The five other values may be null, and the lists are kept by
      // reference.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bookingTypeId = bookingTypeId;
      this.propertyId = propertyId;
      this.weightScaled = weightScaled;
      this.localizedInfo = localizedInfo;
      this.media = media;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer bookingTypeId() {
      return this.bookingTypeId;
    }

    @Nullable
    public String propertyId() {
      return this.propertyId;
    }

    @Nullable
    public String weightScaled() {
      return this.weightScaled;
    }

    @Nullable
    public List<LocalizedInfo> localizedInfo() {
      return this.localizedInfo;
    }

    @Nullable
    public List<Medium> media() {
      return this.media;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt matches the forInt descriptor at index 1. The two lists below each get their
          // own ListWriter, and each item writes itself through its marshaller.
          writer.writeInt($responseFields[1], bookingTypeId);
          writer.writeString($responseFields[2], propertyId);
          writer.writeString($responseFields[3], weightScaled);
          writer.writeList($responseFields[4], localizedInfo, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (LocalizedInfo $item : (List<LocalizedInfo>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[5], media, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Medium $item : (List<Medium>) items) {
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
        $toString = "Tour{"
          + "__typename=" + __typename + ", "
          + "bookingTypeId=" + bookingTypeId + ", "
          + "propertyId=" + propertyId + ", "
          + "weightScaled=" + weightScaled + ", "
          + "localizedInfo=" + localizedInfo + ", "
          + "media=" + media
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tour) {
        Tour that = (Tour) o;
        // List fields compare element by element in order, so two Tours are equal only when their
        // LocalizedInfo and Medium lists hold equal items in the same sequence.
        return this.__typename.equals(that.__typename)
         && (this.bookingTypeId == null ? that.bookingTypeId == null : this.bookingTypeId.equals(that.bookingTypeId))
         && (this.propertyId == null ? that.propertyId == null : this.propertyId.equals(that.propertyId))
         && (this.weightScaled == null ? that.weightScaled == null : this.weightScaled.equals(that.weightScaled))
         && (this.localizedInfo == null ? that.localizedInfo == null : this.localizedInfo.equals(that.localizedInfo))
         && (this.media == null ? that.media == null : this.media.equals(that.media));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Six rounds of multiply then XOR, with int overflow wrapping. With __typename hash t and
        // every other field null, h = (1000003 ^ t) multiplied by 1000003 five more times, since
        // XOR with 0 changes nothing.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bookingTypeId == null) ? 0 : bookingTypeId.hashCode();
        h *= 1000003;
        h ^= (propertyId == null) ? 0 : propertyId.hashCode();
        h *= 1000003;
        h ^= (weightScaled == null) ? 0 : weightScaled.hashCode();
        h *= 1000003;
        h ^= (localizedInfo == null) ? 0 : localizedInfo.hashCode();
        h *= 1000003;
        h ^= (media == null) ? 0 : media.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tour> {
      /**
       * These child mappers live as long as this Tour.Mapper, so one instance of each serves every
       * LocalizedInfo and Medium item in the reply.
       */
      final LocalizedInfo.Mapper localizedInfoFieldMapper = new LocalizedInfo.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      @Override
      public Tour map(ResponseReader reader) {
        // Reads follow the $responseFields order, and a null __typename would fail the
        // constructor's check.
        final String __typename = reader.readString($responseFields[0]);
        final Integer bookingTypeId = reader.readInt($responseFields[1]);
        final String propertyId = reader.readString($responseFields[2]);
        final String weightScaled = reader.readString($responseFields[3]);
        // Each localizedInfo element is read as an object and handed to localizedInfoFieldMapper,
        // which in turn reads its own Value list.
        final List<LocalizedInfo> localizedInfo = reader.readList($responseFields[4], new ResponseReader.ListReader<LocalizedInfo>() {
          @Override
          public LocalizedInfo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LocalizedInfo>() {
              @Override
              public LocalizedInfo read(ResponseReader reader) {
                return localizedInfoFieldMapper.map(reader);
              }
            });
          }
        });
        // media is read the same way, through mediumFieldMapper.
        final List<Medium> media = reader.readList($responseFields[5], new ResponseReader.ListReader<Medium>() {
          @Override
          public Medium read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Medium>() {
              @Override
              public Medium read(ResponseReader reader) {
                return mediumFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor's order, which is also the $responseFields order.
        return new Tour(__typename, bookingTypeId, propertyId, weightScaled, localizedInfo, media);
      }
    }
  }

  /**
   * One entry of a Tour's localizedInfo list: a locale string and its Value list.
   */
  public static class LocalizedInfo {
    /**
     * Index 2 is a list of objects, read through Value.Mapper. Only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locale", "locale", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("values", "values", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String locale;

    final @Nullable List<Value> values;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LocalizedInfo(@NotNull String __typename, @Nullable String locale,
        @Nullable List<Value> values) {
      // A null __typename is rejected, while locale and values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.locale = locale;
      this.values = values;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String locale() {
      return this.locale;
    }

    @Nullable
    public List<Value> values() {
      return this.values;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], locale);
          // Writes values after locale, the same order in which Mapper reads them, and each Value
          // writes itself through its own marshaller.
          writer.writeList($responseFields[2], values, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Value $item : (List<Value>) items) {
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
        $toString = "LocalizedInfo{"
          + "__typename=" + __typename + ", "
          + "locale=" + locale + ", "
          + "values=" + values
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LocalizedInfo) {
        LocalizedInfo that = (LocalizedInfo) o;
        // Nested Value lists compare in order through Value.equals, and a null locale or values
        // matches only null.
        return this.__typename.equals(that.__typename)
         && (this.locale == null ? that.locale == null : this.locale.equals(that.locale))
         && (this.values == null ? that.values == null : this.values.equals(that.values));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as Tour over three fields. With __typename hash t, locale null and
      // values null, h = ((1000003 ^ t) * 1000003) * 1000003 in wrapping int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        h *= 1000003;
        h ^= (values == null) ? 0 : values.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LocalizedInfo> {
      /**
       * Created once per LocalizedInfo.Mapper, which is itself reused by Tour.Mapper, so one
       * Value.Mapper serves a whole reply.
       */
      final Value.Mapper valueFieldMapper = new Value.Mapper();

      @Override
      public LocalizedInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String locale = reader.readString($responseFields[1]);
        // Each element of values is read as an object by the shared valueFieldMapper.
        final List<Value> values = reader.readList($responseFields[2], new ResponseReader.ListReader<Value>() {
          @Override
          public Value read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Value>() {
              @Override
              public Value read(ResponseReader reader) {
                return valueFieldMapper.map(reader);
              }
            });
          }
        });
        return new LocalizedInfo(__typename, locale, values);
      }
    }
  }

  /**
   * A leaf of the tree: an id and a value string inside LocalizedInfo.values, with no nested
   * lists.
   */
  public static class Value {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Value(@NotNull String __typename, @Nullable String id, @Nullable String value) {
      // A null __typename is rejected, while id and value may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.value = value;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Value{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Value) {
        Value that = (Value) o;
        // Equal only when __typename matches and id and value both match, with two nulls counting
        // as equal.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.value == null ? that.value == null : this.value.equals(that.value));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Value> {
      @Override
      public Value map(ResponseReader reader) {
        // Reads the three strings in $responseFields order before building the Value.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new Value(__typename, id, value);
      }
    }
  }

  /**
   * One element of a Tour's media list, holding only a url next to __typename.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Medium(@NotNull String __typename, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Medium{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Medium) {
        Medium that = (Medium) o;
        // Equal when __typename and url match, treating two null urls as equal.
        return this.__typename.equals(that.__typename)
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds: h = ((1000003 ^ t) * 1000003) ^ u, where t is the __typename hash and u is the
      // url hash, or 0 when url is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads __typename then url, matching indexes 0 and 1 of $responseFields.
        final String url = reader.readString($responseFields[1]);
        return new Medium(__typename, url);
      }
    }
  }
}
