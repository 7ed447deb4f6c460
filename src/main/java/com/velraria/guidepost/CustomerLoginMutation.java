/*
 * Defines a GraphQL mutation, run through the Apollo Android runtime, that sends a token, a
 * DeviceInput and a correlation id to the customerLogin field and reads back its single string
 * result. Callers build an instance through the constructor or the Builder, and both reject null
 * arguments. The instance then gives the runtime its fixed query document, id and name. It also
 * supplies a Variables object that writes the three arguments and a Data.Mapper that turns the
 * response into Data. Every parse overload ends in SimpleOperationResponseParser, and every
 * composeRequestBody overload ends in OperationRequestBodyComposer.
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

public final class CustomerLoginMutation implements Mutation<CustomerLoginMutation.Data, CustomerLoginMutation.Data, CustomerLoginMutation.Variables> {
  /**
   * Fixed identifier for this document, returned as is by operationId().
   */
  public static final String OPERATION_ID = "9fa05efd4ed79e54b231a84e0b3dc5a4eaaff2f7dc9f8d95940aa106c53b8471";

  /**
   * Minified once at class load. The three declared variable names must match the keys Variables
   * writes and the variable names in Data.$responseFields, because the field arguments refer to
   * them by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CustomerLogin($token: String!, $device:DeviceInput!, $correlationId:String!) {\n"
        + "  customerLogin(token:$token, device:$device, correlationId:$correlationId)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CustomerLogin";
    }
  };

  private final CustomerLoginMutation.Variables variables;

  /**
   * Checks every argument here as well as in Builder.build, so direct construction also fails at
   * once, with a message naming the missing argument.
   */
  public CustomerLoginMutation(String token, DeviceInput device,
      String correlationId) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(device, "device == null");
    Utils.checkNotNull(correlationId, "correlationId == null");
    variables = new CustomerLoginMutation.Variables(token, device, correlationId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public CustomerLoginMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CustomerLoginMutation.Data> responseFieldMapper() {
    // A new mapper is returned on each call; it holds no state and reads only the customerLogin
    // field.
    return new Data.Mapper();
  }

  @Override
  public CustomerLoginMutation.Data wrapData(CustomerLoginMutation.Data data) {
    // Data is both the raw and the wrapped type of this operation, so it is returned unchanged.
    return data;
  }

  @Override
  public Response<CustomerLoginMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CustomerLoginMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overloads share the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CustomerLoginMutation.Data> parse(BufferedSource source) throws IOException {
    // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CustomerLoginMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
    // document; only the three-argument overload lets a caller choose otherwise.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder whose fields stay null until set; build() reports the first unset one, checked
   * in the order token, device, correlationId.
   */
  public static final class Builder {
    private String token;

    private DeviceInput device;

    private String correlationId;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder device(DeviceInput device) {
      this.device = device;
      return this;
    }

    public Builder correlationId(String correlationId) {
      this.correlationId = correlationId;
      return this;
    }

    public CustomerLoginMutation build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(device, "device == null");
      Utils.checkNotNull(correlationId, "correlationId == null");
      return new CustomerLoginMutation(token, device, correlationId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String token;

    private final DeviceInput device;

    private final String correlationId;

    /**
     * LinkedHashMap keeps the insertion order token, device, correlationId, and transient keeps
     * the map out of Java serialization. valueMap() hands out a read-only view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, DeviceInput device,
        String correlationId) {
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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("token", token);
          // Writes a nested object through DeviceInput's own marshaller, so device must be
          // non-null here; the public constructor and the Builder both ensure this.
          writer.writeObject("device", device.marshaller());
                    writer.writeString("correlationId", correlationId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One String field whose arguments each point at the variable of the same name. The true flag
     * marks it optional, so the mapper may read null and Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("customerLogin", "customerLogin", new UnmodifiableMapBuilder<String, Object>(3)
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
          .build(), true, Collections.emptyList())
    };

    final String customerLogin;

    /**
     * Lazily built caches. customerLogin is final, so a cached value stays valid; two threads
     * racing only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(String customerLogin) {
      this.customerLogin = customerLogin;
    }

    public String customerLogin() {
      return this.customerLogin;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], customerLogin);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "customerLogin=" + customerLogin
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
        // Two Data are equal when both customerLogin values are null or both are equal strings.
        return ((this.customerLogin == null) ? (that.customerLogin == null) : this.customerLogin.equals(that.customerLogin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: a null customerLogin gives 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (customerLogin == null) ? 0 : customerLogin.hashCode();
        $hashCode = h;
        // Set after $hashCode; since both are volatile, a thread that sees the flag as true also
        // sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the field by its response name; a null value passes straight into Data.
        final String customerLogin = reader.readString($responseFields[0]);
        return new Data(customerLogin);
      }
    }
  }
}
