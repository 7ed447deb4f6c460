/*
 * Builds the GraphQL request for the UpsertUserDeviceToken mutation, which sends a token, a
 * DeviceInput and a correlationId, and maps the reply into nested Java objects. The constructor or
 * the Builder checks the three inputs and wraps them in Variables, which supplies both an ordered
 * value map and the marshaller used by OperationRequestBodyComposer. parse hands the response to
 * SimpleOperationResponseParser. That parser uses Data.Mapper, which reads the top-level object
 * field and passes the nested reader to UpsertUserDeviceToken.Mapper, which fills __typename and
 * id. Data and UpsertUserDeviceToken both compute toString and hashCode lazily and cache the
 * results.
 */
package com.velraria.guidepost;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.velraria.guidepost.type.DeviceInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The same Data type serves as both the data type and the wrapped result, so wrapData returns its
 * argument as it is.
 */
public final class UpsertUserDeviceTokenMutation implements Mutation<UpsertUserDeviceTokenMutation.Data, UpsertUserDeviceTokenMutation.Data, UpsertUserDeviceTokenMutation.Variables> {
  /**
   * The default request bodies send the query document as well. This ID must still change
   * together with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "d2e91c0f619f1e797b9f0d4b679d60eff28d439d796cd6ed2fc7f3339fc90d22";

  /**
   * The selection set asks for __typename and id. These must stay in line with
   * UpsertUserDeviceToken.$responseFields, because the mapper reads exactly those two names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpsertUserDeviceToken($token: String!, $device:DeviceInput!, $correlationId:String!) {\n"
        + "  upsertUserDeviceToken(token:$token, device:$device, correlationId:$correlationId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here has to match the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpsertUserDeviceToken";
    }
  };

  private final UpsertUserDeviceTokenMutation.Variables variables;

  /**
   * All three inputs are rejected if null, so code further on, such as device.marshaller() in
   * Variables, can rely on them being present.
   */
  public UpsertUserDeviceTokenMutation(String token, DeviceInput device,
      String correlationId) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(device, "device == null");
    Utils.checkNotNull(correlationId, "correlationId == null");
    variables = new UpsertUserDeviceTokenMutation.Variables(token, device, correlationId);
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public UpsertUserDeviceTokenMutation.Variables variables() {
    return variables;
  }

  public ResponseFieldMapper<UpsertUserDeviceTokenMutation.Data> responseFieldMapper() {
    return new UpsertUserDeviceTokenMutation.Data.Mapper();
  }

  public static UpsertUserDeviceTokenMutation.Builder builder() {
    return new UpsertUserDeviceTokenMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpsertUserDeviceTokenMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Field reading is driven by the mapper returned from responseFieldMapper, starting from
    // Data.$responseFields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpsertUserDeviceTokenMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer and reuses the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<UpsertUserDeviceTokenMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters. Only String fields are read, so no custom adapter is
    // involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<UpsertUserDeviceTokenMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Turns persisted queries off and puts the full document in the body, the same as the
   * no-argument overload.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Use this overload to choose whether the body carries OPERATION_ID for persisted queries, the
    // full QUERY_DOCUMENT, or both.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public UpsertUserDeviceTokenMutation.Data wrapData(UpsertUserDeviceTokenMutation.Data data) {
    return data;
  }

  /**
   * Values can be set in any order and may be left null until build. build applies the same null
   * checks as the constructor, so a missing value fails there.
   */
  public static final class Builder {
    private String token;

    private DeviceInput device;

    private String correlationId;

    Builder() {
    }

    public UpsertUserDeviceTokenMutation.Builder token(String token) {
      this.token = token;
      return this;
    }

    public UpsertUserDeviceTokenMutation.Builder device(DeviceInput device) {
      this.device = device;
      return this;
    }

    public UpsertUserDeviceTokenMutation.Builder correlationId(String correlationId) {
      this.correlationId = correlationId;
      return this;
    }

    public UpsertUserDeviceTokenMutation build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(device, "device == null");
      Utils.checkNotNull(correlationId, "correlationId == null");
      return new UpsertUserDeviceTokenMutation(token, device, correlationId);
    }
  }

  /**
   * Keeps typed fields for the accessors and marshaller, plus a LinkedHashMap filled in the order
   * token, device, correlationId for generic access.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final DeviceInput device;

    private final String correlationId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, DeviceInput device, String correlationId) {
      this.token = token;
      this.device = device;
      this.correlationId = correlationId;
      this.valueMap.put("token", token);
      this.valueMap.put("device", device);
      this.valueMap.put("correlationId", correlationId);
    }

    public String token() {
      return token;
    }

    public DeviceInput device() {
      return device;
    }

    public String correlationId() {
      return correlationId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns an unmodifiable view, so the stored map cannot be changed from outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables under the names declared in QUERY_DOCUMENT. device goes out as a
      // nested object through DeviceInput's own marshaller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeObject("device", device.marshaller());
          writer.writeString("correlationId", correlationId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares one object field bound to the three variables by name. The true flag makes it
     * optional, so a null result from the server is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("upsertUserDeviceToken", "upsertUserDeviceToken", new UnmodifiableMapBuilder<String, Object>(3)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
        .build())
        .put("device", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "device")
        .build())
        .put("correlationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "correlationId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for the mutation.
     */
    final UpsertUserDeviceToken upsertUserDeviceToken;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpsertUserDeviceToken upsertUserDeviceToken) {
      this.upsertUserDeviceToken = upsertUserDeviceToken;
    }

    public UpsertUserDeviceToken upsertUserDeviceToken() {
      return upsertUserDeviceToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is passed on as null, not as a marshaller, so writing a Data with no
          // result does not throw here.
          writer.writeObject($responseFields[0], upsertUserDeviceToken != null ? upsertUserDeviceToken.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "upsertUserDeviceToken=" + upsertUserDeviceToken
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpsertUserDeviceTokenMutation.Data) {
        UpsertUserDeviceTokenMutation.Data that = (UpsertUserDeviceTokenMutation.Data) o;
        // Compares only the nested object, with two nulls treated as equal. The comparison is
        // delegated to UpsertUserDeviceToken.equals.
        return ((this.upsertUserDeviceToken == null) ? (that.upsertUserDeviceToken == null) : this.upsertUserDeviceToken.equals(that.upsertUserDeviceToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null nested object the hash is 1000003. Otherwise it is 1000003 XOR the nested
      // object's cached hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (upsertUserDeviceToken == null) ? 0 : upsertUserDeviceToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpsertUserDeviceTokenMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused on every map call, since it keeps
       * no state between calls.
       */
      final UpsertUserDeviceToken.Mapper upsertUserDeviceTokenFieldMapper = new UpsertUserDeviceToken.Mapper();

      @Override
      public UpsertUserDeviceTokenMutation.Data map(ResponseReader reader) {
        // The anonymous ObjectReader receives a reader positioned on the nested object and passes
        // it on to the nested mapper.
        UpsertUserDeviceToken upsertUserDeviceToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpsertUserDeviceToken>() {
          @Override
          public UpsertUserDeviceToken read(ResponseReader reader) {
            return upsertUserDeviceTokenFieldMapper.map(reader);
          }
        });
        return new UpsertUserDeviceTokenMutation.Data(upsertUserDeviceToken);
      }
    }
  }

  /**
   * Models the object returned by the mutation. __typename is required, while id is optional.
   */
  public static class UpsertUserDeviceToken {
    /**
     * The false flag makes __typename required and the true flag makes id optional. The marshaller
     * writes them in this index order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpsertUserDeviceToken(String __typename, String id) {
      // The constructor fails if __typename is null, so a reply without it cannot be mapped. id is
      // stored even when null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpsertUserDeviceToken{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpsertUserDeviceTokenMutation.UpsertUserDeviceToken) {
        UpsertUserDeviceTokenMutation.UpsertUserDeviceToken that = (UpsertUserDeviceTokenMutation.UpsertUserDeviceToken) o;
        // __typename is never null after construction, so it is compared directly. id goes through
        // the null-safe comparison.
        return (this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes both fields, with a multiplication step between them. For __typename "A" (hash 65)
      // and a null id: 1000003 ^ 65 = 999938, then 999938 * 1000003 wraps in int arithmetic to
      // -786380154, and XOR with 0 leaves -786380154.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpsertUserDeviceTokenMutation.UpsertUserDeviceToken> {
      @Override
      public UpsertUserDeviceTokenMutation.UpsertUserDeviceToken map(ResponseReader reader) {
        // Reads both fields by their position in $responseFields. A null __typename coming from
        // the reader makes the constructor below fail.
        String __typename = reader.readString($responseFields[0]);
        String id = reader.readString($responseFields[1]);
        return new UpsertUserDeviceTokenMutation.UpsertUserDeviceToken(__typename, id);
      }
    }
  }
}
