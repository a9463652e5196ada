/*
 * Wraps an adapter chosen for a declared type so that writing can use the value's actual class
 * when the declared type is Object, a type variable or a class. Reading always goes straight to
 * the wrapped adapter. On write the runtime class's adapter comes from gson, but a custom adapter
 * for the declared type wins over a reflective one for the runtime class.
 */
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
  private final Gson gson;
  private final TypeAdapter<T> delegate;
  private final Type declaredType;

  TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
    this.gson = gson;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  /**
   * Null values and other declared types, such as parameterized types, keep the declared type;
   * e.g. declared Object holding a String gives String.class.
   */
  private Type getRuntimeType(Type declaredType, Object value) {
    return value != null
        && (declaredType == Object.class || declaredType instanceof TypeVariable || declaredType instanceof Class)
        ? value.getClass() : declaredType;
  }

  @Override
  public T read(JsonReader reader) throws IOException {
    return delegate.read(reader);
  }

  @SuppressWarnings("unchecked") // runtime adapter definitely refers to T
  @Override
  public void write(JsonWriter writer, T value) throws IOException {
    TypeAdapter chosen = delegate;
    Type runtimeType = getRuntimeType(declaredType, value);
    // Class objects are unique, so a value of exactly the declared class compares equal here and
    // keeps the delegate.
    if (runtimeType != declaredType) {
      TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
      chosen = runtimeTypeAdapter;
      if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        // A custom adapter for the declared type is preferred over the ReflectiveTypeAdapterFactory.Adapter adapter of the runtime type
        chosen = delegate;
      }
    }
    chosen.write(writer, value);
  }
}
