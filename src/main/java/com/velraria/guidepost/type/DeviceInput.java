/*
 * Holds the three optional fields of a device GraphQL input and writes them out for Apollo. Each
 * field is wrapped in an Input, which records whether the field was set at all, separately from
 * its value. The Builder starts every field absent, and the marshaller writes only the defined
 * ones. An unset field is therefore left out of the request, while a field set to null is sent as
 * null. Equality and the hash compare the Input wrappers rather than only their values.
 */
package com.velraria.guidepost.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class DeviceInput implements InputType {
  private final Input<String> id;

  private final Input<String> deviceToken;

  private final Input<List<IdValueInput>> deviceInfo;

  /**
   * Together with the flag below, caches the hash once it is computed. Two threads racing here
   * only compute the same value twice.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  DeviceInput(Input<String> id, Input<String> deviceToken, Input<List<IdValueInput>> deviceInfo) {
    this.id = id;
    this.deviceToken = deviceToken;
    this.deviceInfo = deviceInfo;
  }

  public String id() {
    return this.id.value;
  }

  public String deviceToken() {
    return this.deviceToken.value;
  }

  public List<IdValueInput> deviceInfo() {
    return this.deviceInfo.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (id.defined) {
          writer.writeString("id", id.value);
        }
        if (deviceToken.defined) {
          writer.writeString("deviceToken", deviceToken.value);
        }
        if (deviceInfo.defined) {
          // A list that is defined but null is written as null, not as an empty list.
          writer.writeList("deviceInfo", deviceInfo.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (IdValueInput $item : deviceInfo.value) {
                // Each element is written through its own IdValueInput marshaller, and a null
                // element is written as a null object.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, the same
      // scheme IdValueInput uses.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= deviceToken.hashCode();
      h *= 1000003;
      h ^= deviceInfo.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeviceInput) {
      DeviceInput that = (DeviceInput) o;
      return this.id.equals(that.id)
       && this.deviceToken.equals(that.deviceToken)
       && this.deviceInfo.equals(that.deviceInfo);
    }
    return false;
  }

  public static final class Builder {
    private Input<String> id = Input.absent();

    private Input<String> deviceToken = Input.absent();

    private Input<List<IdValueInput>> deviceInfo = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      // fromNullable marks the field as defined even for null. Passing null therefore sends an
      // explicit null, which differs from never calling the setter.
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder deviceToken(String deviceToken) {
      this.deviceToken = Input.fromNullable(deviceToken);
      return this;
    }

    public Builder deviceInfo(List<IdValueInput> deviceInfo) {
      this.deviceInfo = Input.fromNullable(deviceInfo);
      return this;
    }

    public Builder idInput(Input<String> id) {
      // The Input-taking setters reject a null wrapper with NullPointerException. Pass
      // Input.absent() to leave a field out instead.
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder deviceTokenInput(Input<String> deviceToken) {
      this.deviceToken = Utils.checkNotNull(deviceToken, "deviceToken == null");
      return this;
    }

    public Builder deviceInfoInput(Input<List<IdValueInput>> deviceInfo) {
      this.deviceInfo = Utils.checkNotNull(deviceInfo, "deviceInfo == null");
      return this;
    }

    public DeviceInput build() {
      return new DeviceInput(id, deviceToken, deviceInfo);
    }
  }
}
