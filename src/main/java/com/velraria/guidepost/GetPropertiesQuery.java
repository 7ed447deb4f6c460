/*
 * Builds a GraphQL query with no variables that asks for every property's __typename, propertyId
 * and name, and turns the JSON reply into Java objects whose fields are final. A caller gets the
 * request body from composeRequestBody, which wraps the minified document and empty variables. The
 * caller later passes the reply bytes to a parse overload. Every parse path ends in
 * SimpleOperationResponseParser, which uses the mapper from responseFieldMapper to build Data, and
 * Data.Mapper builds one Property per list item. The marshallers walk the same objects the other
 * way, writing fields in the order the mappers read them.
 */
package com.velraria.guidepost;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generated operation class for the GetProperties document: every property, with its id and name.
 */
public final class GetPropertiesQuery implements Query<GetPropertiesQuery.Data, GetPropertiesQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(). The one- and zero-argument composeRequestBody overloads pass
   * autoPersistQueries as false, so only the three-argument overload can ask the composer for the
   * persisted-query form that carries this id.
   */
  public static final String OPERATION_ID = "057f7c0e93a3bcccb4852ff42889f2d15829988584ffefa6bf2396fa29ab15c3";

  /**
   * Minified once at class load. The field names in this selection set must match the
   * $responseFields arrays of Data and Property, because the mappers read the reply by those
   * names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProperties {\n"
        + "  properties { __typename propertyId name }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProperties";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, because the document declares no variables.
   */
  private final Operation.Variables variables;

  public GetPropertiesQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetPropertiesQuery.Data> responseFieldMapper() {
    return new GetPropertiesQuery.Data.Mapper();
  }

  @Override
  public GetPropertiesQuery.Data wrapData(GetPropertiesQuery.Data data) {
    // Data is both the raw and the wrapped type in this Query, so the parsed value is returned
    // unchanged.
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
  public Response<GetPropertiesQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetPropertiesQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them. The
    // one-argument overloads add ScalarTypeAdapters.DEFAULT and end up here too.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<GetPropertiesQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<GetPropertiesQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Asks for the full query text (withQueryDocument true) and no persisted-query form
    // (autoPersistQueries false).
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * There is nothing to collect, so build() just makes a new query. The Builder constructor is
     * package-private, so outside code gets a Builder through builder().
     */
    public GetPropertiesQuery build() {
      return new GetPropertiesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One top-level field: a list called properties in both the reply and the schema, with no
     * arguments and no conditions, marked optional so it may be null. The Mapper and the
     * marshaller both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("properties", "properties", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Held by reference, so changing the list after toString or hashCode has run leaves their
     * cached results stale.
     */
    final @Nullable List<Property> properties;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag marks the hash as computed, because a real hash may be 0 and could not then
     * be told apart from an unset value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<Property> properties) {
      this.properties = properties;
    }

    @Nullable
    public List<Property> properties() {
      return this.properties;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The unchecked cast assumes properties holds only Property items. Each item is written
          // as a nested object through its own marshaller.
          writer.writeList($responseFields[0], properties, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Property $item : (List<Property>) items) {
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
          + "properties=" + properties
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
        return (this.properties == null ? that.properties == null : this.properties.equals(that.properties));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached. For a null list, h = 1, times 1000003 gives 1000003, and XOR 0
      // leaves 1000003. The value is stored before the flag and both are volatile, so a thread
      // that sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (properties == null) ? 0 : properties.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Property.Mapper propertyFieldMapper = new Property.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is read as an object and
        // handed to the shared Property.Mapper.
        final List<Property> properties = reader.readList($responseFields[0], new ResponseReader.ListReader<Property>() {
          @Override
          public Property read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Property>() {
              @Override
              public Property read(ResponseReader reader) {
                return propertyFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(properties);
      }
    }
  }

  /**
   * DashboardActivity turns these into model.Property by a Gson round trip, so the field names
   * are the model's JSON names.
   */
  public static class Property {
    /**
     * The Mapper reads and the marshaller writes by the array index of each entry, so the three
     * entries must stay in this order. Only __typename is not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("propertyId", "propertyId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String propertyId;

    final @Nullable String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Property(@NotNull String __typename, @Nullable String propertyId, @Nullable String name) {
      // A null __typename is rejected here, which lets equals and hashCode call its methods with
      // no null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.propertyId = propertyId;
      this.name = name;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String propertyId() {
      return this.propertyId;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], propertyId);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Property{"
          + "__typename=" + __typename + ", "
          + "propertyId=" + propertyId + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Property) {
        Property that = (Property) o;
        return this.__typename.equals(that.__typename)
         && (this.propertyId == null ? that.propertyId == null : this.propertyId.equals(that.propertyId))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by a multiply and then an XOR, and int overflow simply wraps.
        // With __typename hash t and both other fields null, h = ((1000003 ^ t) * 1000003) *
        // 1000003 in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (propertyId == null) ? 0 : propertyId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Property> {
      @Override
      public Property map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String propertyId = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Property(__typename, propertyId, name);
      }
    }
  }
}
