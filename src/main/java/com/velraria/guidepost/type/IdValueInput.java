/*
 * One id/value pair of a GraphQL input, used as an element of DeviceInput's device-info list. The
 * id is required and always written. The value is an optional Input that is written only when
 * defined. Instances come from the Builder, whose build step enforces the id.
 */
package com.velraria.guidepost.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class IdValueInput implements InputType {
  private final String id;

  private final Input<String> value;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  IdValueInput(String id, Input<String> value) {
    this.id = id;
    this.value = value;
  }

  public String id() {
    return this.id;
  }

  public String value() {
    return this.value.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally, since build() guarantees the id is non-null.
        writer.writeString("id", id);
        if (value.defined) {
          writer.writeString("value", value.value);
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
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= value.hashCode();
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
    if (o instanceof IdValueInput) {
      IdValueInput that = (IdValueInput) o;
      // Relies on id being non-null, which build() enforces; hashCode makes the same assumption.
      return this.id.equals(that.id)
       && this.value.equals(that.value);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Absent by default, so a pair built with only an id leaves "value" out entirely.
     */
    private Input<String> value = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder value(String value) {
      // A null argument still marks the value as defined and sends an explicit null.
      this.value = Input.fromNullable(value);
      return this;
    }

    public Builder valueInput(Input<String> value) {
      this.value = Utils.checkNotNull(value, "value == null");
      return this;
    }

    public IdValueInput build() {
      // Throws NullPointerException when id() was never called or was given null.
      Utils.checkNotNull(id, "id == null");
      return new IdValueInput(id, value);
    }
  }
}
