/*
 * Builds the GraphQL request for the UpdateCustomerDevice mutation and turns the server's reply
 * back into a Java object, for use with the Apollo runtime. The constructor or the Builder checks
 * that token, device and correlationId are not null and stores them in a Variables object.
 * Variables gives these values as an ordered map and also writes them into the request body built
 * by OperationRequestBodyComposer. On the way back, parse passes the source to
 * SimpleOperationResponseParser, which uses the Mapper from responseFieldMapper to read the single
 * string field described by Data.$responseFields into a Data instance.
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
 * Data is used for both the operation's data type and its wrapped type, which is why wrapData can
 * return its argument unchanged.
 */
public final class UpdateCustomerDeviceMutation implements Mutation<UpdateCustomerDeviceMutation.Data, UpdateCustomerDeviceMutation.Data, UpdateCustomerDeviceMutation.Variables> {
  /**
   * The default request bodies below send the query document as well. This ID has to change
   * whenever QUERY_DOCUMENT changes, or the two will disagree.
   */
  public static final String OPERATION_ID = "475b06c3a70e036ae87bc137f7a0d806a531912ce245c5cf5a0984f6326f1492";

  /**
   * Minified once, when the class is loaded. The three variable names here must match the keys
   * written by Variables.marshaller and the variable names referenced in Data.$responseFields, or
   * the server will not bind the arguments.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateCustomerDevice($token: String!, $device:DeviceInput!, $correlationId:String!) {\n"
        + "  updateCustomerDevice(token:$token, device:$device, correlationId:$correlationId)\n"
        + "}"
  );

  /**
   * A single shared instance, whose returned name matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateCustomerDevice";
    }
  };

  private final UpdateCustomerDeviceMutation.Variables variables;

  /**
   * Each argument is checked before Variables is built, so Variables.marshaller can call
   * device.marshaller() without testing for null.
   */
  public UpdateCustomerDeviceMutation(String token, DeviceInput device,
      String correlationId) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(device, "device == null");
    Utils.checkNotNull(correlationId, "correlationId == null");
    variables = new UpdateCustomerDeviceMutation.Variables(token, device, correlationId);
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public UpdateCustomerDeviceMutation.Variables variables() {
    return variables;
  }

  /**
   * The Mapper holds no state, so handing out a fresh one on each call costs nothing beyond the
   * allocation.
   */
  public ResponseFieldMapper<UpdateCustomerDeviceMutation.Data> responseFieldMapper() {
    return new UpdateCustomerDeviceMutation.Data.Mapper();
  }

  public static UpdateCustomerDeviceMutation.Builder builder() {
    return new UpdateCustomerDeviceMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateCustomerDeviceMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response through the mapper from responseFieldMapper, so the field
    // layout in Data.$responseFields decides what is taken from the JSON.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateCustomerDeviceMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so that both parse overloads share one parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<UpdateCustomerDeviceMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, which is enough here because the reply field is a plain
    // String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<UpdateCustomerDeviceMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both short overloads turn persisted queries off and send the query document with the
   * variables.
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
    // Callers who want persisted queries pass autoPersistQueries here, and the composer can then
    // use OPERATION_ID alongside or in place of the document text, depending on withQueryDocument.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public UpdateCustomerDeviceMutation.Data wrapData(UpdateCustomerDeviceMutation.Data data) {
    return data;
  }

  /**
   * A mutable builder whose setters accept null without complaint. Missing values are reported
   * only when build is called, and the constructor is package-private, so callers get a Builder
   * through builder().
   */
  public static final class Builder {
    private String token;

    private DeviceInput device;

    private String correlationId;

    Builder() {
    }

    public UpdateCustomerDeviceMutation.Builder token(String token) {
      this.token = token;
      return this;
    }

    public UpdateCustomerDeviceMutation.Builder device(DeviceInput device) {
      this.device = device;
      return this;
    }

    public UpdateCustomerDeviceMutation.Builder correlationId(String correlationId) {
      this.correlationId = correlationId;
      return this;
    }

    public UpdateCustomerDeviceMutation build() {
      // These checks repeat the constructor's own checks, so a null value fails here, before the
      // mutation is created.
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(device, "device == null");
      Utils.checkNotNull(correlationId, "correlationId == null");
      return new UpdateCustomerDeviceMutation(token, device, correlationId);
    }
  }

  /**
   * Each value is held twice: once in a typed field for the accessors and marshaller, and once in
   * valueMap for generic access. The LinkedHashMap keeps the insertion order token, device,
   * correlationId.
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
      // Returns a read-only view, so callers cannot change the stored variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the three variables under the names used in QUERY_DOCUMENT. device is written as a
      // nested object through its own marshaller, not as a string.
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
     * Holds one field whose arguments map binds each argument to the variable of the same name.
     * The true flag marks the field as optional, so a null reply is accepted. Both Mapper and
     * marshaller refer to this field by index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("updateCustomerDevice", "updateCustomerDevice", new UnmodifiableMapBuilder<String, Object>(3)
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
     * May be null, since the response field is declared optional.
     */
    final String updateCustomerDevice;

    /**
     * These caches are volatile and filled in lazily. The only field is final, so concurrent
     * callers at worst compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(String updateCustomerDevice) {
      this.updateCustomerDevice = updateCustomerDevice;
    }

    public String updateCustomerDevice() {
      return updateCustomerDevice;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], updateCustomerDevice);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateCustomerDevice=" + updateCustomerDevice
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateCustomerDeviceMutation.Data) {
        UpdateCustomerDeviceMutation.Data that = (UpdateCustomerDeviceMutation.Data) o;
        // Equality depends only on updateCustomerDevice, and two null values count as equal.
        return ((this.updateCustomerDevice == null) ? (that.updateCustomerDevice == null) : this.updateCustomerDevice.equals(that.updateCustomerDevice));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The result is 1000003 XOR the field's hash. For a null field it stays 1000003. For "ok"
      // the field hash is 111*31+107 = 3548, so the result is 1000003 ^ 3548 = 1003423.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (updateCustomerDevice == null) ? 0 : updateCustomerDevice.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateCustomerDeviceMutation.Data> {
      @Override
      public UpdateCustomerDeviceMutation.Data map(ResponseReader reader) {
        // A null or missing value gives a null String, which Data accepts without a check.
        String updateCustomerDevice = reader.readString($responseFields[0]);
        return new UpdateCustomerDeviceMutation.Data(updateCustomerDevice);
      }
    }
  }
}
