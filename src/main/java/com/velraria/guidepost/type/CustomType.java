package com.velraria.guidepost.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalars of the schema. AWSJSON maps to java.lang.String, so Apollo's default String
 * adapter reads it; a JSON object or list sent in its place is handed over as its JSON text.
 */
public enum CustomType implements ScalarType {
  AWSJSON {
    @Override
    public String typeName() {
      return "AWSJSON";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  }
}
