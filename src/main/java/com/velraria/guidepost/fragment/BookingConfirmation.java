/*
 * Holds one parsed BookingConfirmation fragment and converts it in both directions with Apollo's
 * reader and writer. Mapper reads __typename and the lineItemsDesc list, building each element
 * through LineItemsDesc.Mapper. That mapper reads the element's own __typename and then hands the
 * same reader to Fragments.Mapper, which reads the embedded LineItemDesc fragment. marshaller
 * walks the same tree back out: the top-level fields first, then each element's marshaller, whose
 * Fragments part writes the LineItemDesc fragment. All three classes keep final fields and cache
 * toString and hashCode on first use.
 */
package com.velraria.guidepost.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable value for the BookingConfirmation fragment: the order's line items, each carrying the
 * LineItemDesc fragment.
 */
public class BookingConfirmation implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment BookingConfirmation on OrderConfirmation {\n"
      + "  __typename\n"
      + "  lineItemsDesc { __typename ...LineItemDesc }\n"
      + "}";

  /**
   * Field descriptors shared by Mapper and marshaller: index 0 is __typename and index 1 is
   * lineItemsDesc, and both are declared non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("lineItemsDesc", "lineItemsDesc", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final @NotNull String __typename;

  final @NotNull List<LineItemsDesc> lineItemsDesc;

  /**
   * Lazily built caches. transient keeps them out of any serialized form, and volatile lets a
   * value computed on one thread be seen by others. Two threads racing here both build the value
   * from the same final fields.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a possible hash value, so $hashCode alone cannot mean
   * "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public BookingConfirmation(@NotNull String __typename,
      @NotNull List<LineItemsDesc> lineItemsDesc) {
    // The null checks fail at construction, so the accessors, equals and hashCode can dereference
    // both fields without checks.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.lineItemsDesc = Utils.checkNotNull(lineItemsDesc, "lineItemsDesc == null");
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @NotNull
  public List<LineItemsDesc> lineItemsDesc() {
    return this.lineItemsDesc;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The list writer gets the raw list and writes each element as a nested object through
        // that element's own marshaller.
        writer.writeList($responseFields[1], lineItemsDesc, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
            for (LineItemsDesc $item : (List<LineItemsDesc>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and returned unchanged afterwards.
    if ($toString == null) {
      $toString = "BookingConfirmation{"
        + "__typename=" + __typename + ", "
        + "lineItemsDesc=" + lineItemsDesc
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookingConfirmation) {
      BookingConfirmation that = (BookingConfirmation) o;
      return this.__typename.equals(that.__typename)
       && this.lineItemsDesc.equals(that.lineItemsDesc);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // h starts at 1 and, for each field in turn, is multiplied by 1000003 and XORed with that
      // field's hash; with field hashes t and l this gives ((1000003 ^ t) * 1000003) ^ l. The int
      // overflow wraps silently, and swapping the field order changes the result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= lineItemsDesc.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<BookingConfirmation> {
    /**
     * Created once per Mapper and reused for every list element.
     */
    final LineItemsDesc.Mapper lineItemsDescFieldMapper = new LineItemsDesc.Mapper();

    @Override
    public BookingConfirmation map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readList calls this reader once per element; each element is read as a nested object and
      // handed to lineItemsDescFieldMapper.
      final List<LineItemsDesc> lineItemsDesc = reader.readList($responseFields[1], new ResponseReader.ListReader<LineItemsDesc>() {
        @Override
        public LineItemsDesc read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<LineItemsDesc>() {
            @Override
            public LineItemsDesc read(ResponseReader reader) {
              return lineItemsDescFieldMapper.map(reader);
            }
          });
        }
      });
      return new BookingConfirmation(__typename, lineItemsDesc);
    }
  }

  /**
   * One list entry: its own __typename plus the LineItemDesc fragment spread into it, kept in
   * fragments.
   */
  public static class LineItemsDesc {
    /**
     * Mapper and marshaller use the descriptor at index 0 for this entry's __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LineItemsDesc(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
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
          // The fragment's fields go to the same writer as this entry's fields, not into a child
          // object, mirroring how Mapper reads both from one reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LineItemsDesc{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof LineItemsDesc) {
        LineItemsDesc that = (LineItemsDesc) o;
        return this.__typename.equals(that.__typename)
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Wraps the fragment spread, so the entry's own fields and the fragment's fields stay apart in
     * the Java model.
     */
    public static class Fragments {
      final @NotNull LineItemDesc lineItemDesc;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull LineItemDesc lineItemDesc) {
        this.lineItemDesc = Utils.checkNotNull(lineItemDesc, "lineItemDesc == null");
      }

      @NotNull
      public LineItemDesc lineItemDesc() {
        return this.lineItemDesc;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's fields inline into the enclosing object.
            writer.writeFragment(lineItemDesc.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "lineItemDesc=" + lineItemDesc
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
          return this.lineItemDesc.equals(that.lineItemDesc);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= lineItemDesc.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor for readFragment, which reads the LineItemDesc fields from the object the
         * reader is on rather than from a child object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final LineItemDesc.Mapper lineItemDescFieldMapper = new LineItemDesc.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          final LineItemDesc lineItemDesc = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<LineItemDesc>() {
            @Override
            public LineItemDesc read(ResponseReader reader) {
              return lineItemDescFieldMapper.map(reader);
            }
          });
          return new Fragments(lineItemDesc);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LineItemsDesc> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public LineItemsDesc map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Gets the reader that is still on the list entry, so the fragment's fields come from the
        // same JSON object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new LineItemsDesc(__typename, fragments);
      }
    }
  }
}
