/*
 * Wraps one GraphQL query that sends a single token string and reads back an optional verifyToken
 * object with two optional lists: props, each an id and value string, and permissions, each an id
 * with a list of operation strings. A caller makes the query with the constructor or the Builder,
 * which both reject a null token and store it in Variables; the request body is composed from
 * QUERY_DOCUMENT and the Variables marshaller. On reply, every parse overload reaches
 * SimpleOperationResponseParser, which runs Data.Mapper, and that mapper drives nested mappers for
 * VerifyToken, Prop and Permission. Each of these reads fields in the order of its class's
 * $responseFields array, and each response class can write itself back out through a marshaller
 * built on the same array.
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
 * Generated operation class for the VerifyToken document: the caller's props (granted property
 * ids are props named "propertyId.<id>") and permissions.
 */
public final class VerifyTokenQuery implements Query<VerifyTokenQuery.Data, VerifyTokenQuery.Data, VerifyTokenQuery.Variables> {
  /**
   * Fixed identifier that operationId() returns unchanged; it stands for this exact document, so
   * editing QUERY_DOCUMENT without replacing it leaves the two out of step.
   */
  public static final String OPERATION_ID = "19342e0451324c32271a7efdec8cfcf590ccba1654f3658441da1cfd3efd724d";

  /**
   * Minified once when the class loads, so every request body carries the compact text. The
   * selection set here must match the $responseFields arrays below, because the mappers read only
   * the fields listed there: a field added to props here is never read unless Prop reads it too.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query VerifyToken($token: String!) {\n"
        + "  verifyToken(token: $token) {\n"
        + "    __typename\n"
        + "    props { __typename id value }\n"
        + "    permissions { __typename id operations }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared name object returned by name(); its string matches the operation name declared
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "VerifyToken";
    }
  };

  /**
   * Set once in the constructor, so each query instance carries exactly one token for its whole
   * life.
   */
  private final VerifyTokenQuery.Variables variables;

  public VerifyTokenQuery(@NotNull String token) {
    // Rejects null at once so Variables never holds a null token; checkNotNull throws with this
    // message.
    Utils.checkNotNull(token, "token == null");
    variables = new VerifyTokenQuery.Variables(token);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public VerifyTokenQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<VerifyTokenQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; Data.Mapper holds only a nested VerifyToken.Mapper, so
    // separate parses share no reader state.
    return new VerifyTokenQuery.Data.Mapper();
  }

  @Override
  public VerifyTokenQuery.Data wrapData(VerifyTokenQuery.Data data) {
    // The query's data type and wrapped type are both Data, so the parsed value is passed through
    // unchanged.
    return data;
  }

  /**
   * Alternative to the constructor that lets the token be set in a chained call before build().
   */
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
  public Response<VerifyTokenQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here. The ByteString forms wrap the bytes in an okio Buffer, and the
    // forms without adapters pass ScalarTypeAdapters.DEFAULT, so only this method hands the
    // source, this operation and the adapters to the parser.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<VerifyTokenQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @NotNull
  @Override
  public Response<VerifyTokenQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public Response<VerifyTokenQuery.Data> parse(@NotNull ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @NotNull
  @Override
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the
    // full query text along with the variables.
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
    // Passes both flags through as given, for callers that need another combination than the two
    // fixed overloads above.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @NotNull
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  public static final class Builder {
    /**
     * Stays null until token(...) is called; build() checks it, so calling build() first throws.
     */
    private String token;

    Builder() {
    }

    public Builder token(@NotNull String token) {
      // No null check here; a null token is caught only when build() runs.
      this.token = token;
      return this;
    }

    public VerifyTokenQuery build() {
      // Same check and message as the constructor, so a missing token fails here before any query
      // object exists.
      Utils.checkNotNull(token, "token == null");
      return new VerifyTokenQuery(token);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered; holds the single entry that valueMap() exposes, filled in
     * the constructor so it always mirrors the token field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String token;

    Variables(@NotNull String token) {
      this.token = token;
      // The key must equal the $token variable name in QUERY_DOCUMENT, as must the name that
      // marshal writes below.
      this.valueMap.put("token", token);
    }

    public String token() {
      return token;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables; the view still reads
      // through to the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same key and value that valueMap holds, for use when the request body is
          // serialized.
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field. Its token argument is a reference of kind Variable to the query
     * variable named token, not a literal, and the field is marked optional with no conditions, so
     * a null reply for it is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("verifyToken", "verifyToken", new UnmodifiableMapBuilder<String, Object>(1)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for verifyToken; callers must check before reading props
     * or permissions.
     */
    final @Nullable VerifyToken verifyToken;

    /**
     * Caches for toString and hashCode, filled on first call and never reset, so they reflect the
     * fields as they were at that first call.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * hashCode writes $hashCode before setting this flag, so a thread that reads the volatile flag
     * as true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable VerifyToken verifyToken) {
      this.verifyToken = verifyToken;
    }

    @Nullable
    public VerifyToken verifyToken() {
      return this.verifyToken;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When verifyToken is absent the whole object is written as null rather than calling a
          // marshaller on it.
          writer.writeObject($responseFields[0], verifyToken != null ? verifyToken.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads racing here each build an equal string, so losing one write does not matter.
      if ($toString == null) {
        $toString = "Data{"
          + "verifyToken=" + verifyToken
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
        // Null-aware comparison: two Data whose verifyToken is null compare equal.
        return (this.verifyToken == null ? that.verifyToken == null : this.verifyToken.equals(that.verifyToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with verifyToken null, h is 1 times 1000003 XOR 0, which gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (verifyToken == null) ? 0 : verifyToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read it performs.
       */
      final VerifyToken.Mapper verifyTokenFieldMapper = new VerifyToken.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the callback only when the field holds an object, so verifyToken stays
        // null when the reply has null there.
        final VerifyToken verifyToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<VerifyToken>() {
          @Override
          public VerifyToken read(ResponseReader reader) {
            return verifyTokenFieldMapper.map(reader);
          }
        });
        return new Data(verifyToken);
      }
    }
  }

  public static class VerifyToken {
    /**
     * Array order is the read and write order: index 0 __typename, 1 props, 2 permissions.
     * __typename is required while both lists are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("props", "props", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("permissions", "permissions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<Prop> props;

    final @Nullable List<Permission> permissions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VerifyToken(@NotNull String __typename, @Nullable List<Prop> props,
        @Nullable List<Permission> permissions) {
      // __typename is the only required field, so a reply without it fails here at construction
      // rather than later at use.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.props = props;
      this.permissions = permissions;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Prop> props() {
      return this.props;
    }

    @Nullable
    public List<Permission> permissions() {
      return this.permissions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], props, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is cast back to Prop because the value handed to writeList
              // here is the props field itself.
              for (Prop $item : (List<Prop>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Mirrors the props block above; a null permissions list is passed to writeList as null.
          writer.writeList($responseFields[2], permissions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Permission $item : (List<Permission>) items) {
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
        $toString = "VerifyToken{"
          + "__typename=" + __typename + ", "
          + "props=" + props + ", "
          + "permissions=" + permissions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VerifyToken) {
        VerifyToken that = (VerifyToken) o;
        // __typename is never null, so it is compared directly. The lists use List.equals, which
        // compares elements pairwise in order, so the same items in another order are not equal.
        return this.__typename.equals(that.__typename)
         && (this.props == null ? that.props == null : this.props.equals(that.props))
         && (this.permissions == null ? that.permissions == null : this.permissions.equals(that.permissions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each step multiplies by 1000003 and then XORs in one field, so field order affects the
        // result and a null field contributes 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (props == null) ? 0 : props.hashCode();
        h *= 1000003;
        h ^= (permissions == null) ? 0 : permissions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VerifyToken> {
      /**
       * Both nested mappers are made once and reused for every list item this mapper reads.
       */
      final Prop.Mapper propFieldMapper = new Prop.Mapper();

      final Permission.Mapper permissionFieldMapper = new Permission.Mapper();

      @Override
      public VerifyToken map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each item is read as a nested object through propFieldMapper; a props field that is null
        // in the reply yields null here, not an empty list.
        final List<Prop> props = reader.readList($responseFields[1], new ResponseReader.ListReader<Prop>() {
          @Override
          public Prop read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Prop>() {
              @Override
              public Prop read(ResponseReader reader) {
                return propFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Permission> permissions = reader.readList($responseFields[2], new ResponseReader.ListReader<Permission>() {
          @Override
          public Permission read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Permission>() {
              @Override
              public Permission read(ResponseReader reader) {
                return permissionFieldMapper.map(reader);
              }
            });
          }
        });
        // Construction runs the __typename check, so a reply that lacks it fails only after both
        // lists are read.
        return new VerifyToken(__typename, props, permissions);
      }
    }
  }

  public static class Prop {
    /**
     * Same layout as VerifyToken's array: __typename is required, and id and value are optional
     * strings.
     */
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

    public Prop(@NotNull String __typename, @Nullable String id, @Nullable String value) {
      // Only __typename is checked; id and value may each be null and are kept as given.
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
        $toString = "Prop{"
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
      if (o instanceof Prop) {
        Prop that = (Prop) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.value == null ? that.value == null : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hashing scheme as VerifyToken, applied to __typename, id and value in that order.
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

    public static final class Mapper implements ResponseFieldMapper<Prop> {
      @Override
      public Prop map(ResponseReader reader) {
        // Reads follow $responseFields order: index 0, then 1, then 2.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new Prop(__typename, id, value);
      }
    }
  }

  public static class Permission {
    /**
     * Unlike Prop, index 2 is a list, so operations is read and written with list calls rather
     * than as one string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("operations", "operations", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable List<String> operations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Permission(@NotNull String __typename, @Nullable String id,
        @Nullable List<String> operations) {
      // Only __typename is checked; id and a null or empty operations list are accepted as they
      // are.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.operations = operations;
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
    public List<String> operations() {
      return this.operations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          // Each operation is written as a plain string item, while props and permissions above
          // write nested objects.
          writer.writeList($responseFields[2], operations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Permission{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "operations=" + operations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Permission) {
        Permission that = (Permission) o;
        // List.equals makes operation order matter: a list holding "a" then "b" is not equal to
        // one holding "b" then "a".
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.operations == null ? that.operations == null : this.operations.equals(that.operations));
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
        h ^= (operations == null) ? 0 : operations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Permission> {
      @Override
      public Permission map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        // Items are plain strings, so no nested mapper is needed; a null operations field in the
        // reply yields null here.
        final List<String> operations = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Permission(__typename, id, operations);
      }
    }
  }
}
