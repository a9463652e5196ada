/*
 * Adapts a tree-based JsonSerializer and JsonDeserializer to the streaming TypeAdapter API.
 * Reading parses the stream into a JsonElement for the deserializer, and writing streams out the
 * JsonElement the serializer builds. When either half is missing, that direction falls back to the
 * adapter gson would pick after the owning factory, looked up on first use and cached.
 * SingleTypeFactory decides which types get such an adapter: by token equality, by raw class
 * match, or by subtype of a hierarchy class. TreeContext lets the user callbacks convert nested
 * values through the same gson.
 */
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class TreeTypeAdapter<T> extends TypeAdapter<T> {

  private final JsonSerializer<T> serializer;

  private final JsonDeserializer<T> deserializer;

  final Gson gson;

  private final TypeToken<T> typeToken;

  private final TypeAdapterFactory factory;

  /**
   * One context serves both directions and is passed to every serializer and deserializer call.
   */
  private final TreeTypeAdapter<T>.TreeContext context = new TreeContext();

  /**
   * Filled by delegate() on first use; it stays null while both serializer and deserializer are
   * set.
   */
  private TypeAdapter<T> cachedDelegate;

  public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson,
      TypeToken<T> typeToken, TypeAdapterFactory factory) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.factory = factory;
  }

  /**
   * Passing factory makes gson skip past it, so the fallback is never this same TreeTypeAdapter
   * again.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> candidate = cachedDelegate;
    if (candidate == null) {
      candidate = gson.getDelegateAdapter(factory, typeToken);
      cachedDelegate = candidate;
    }
    return candidate;
  }

  @Override
  public T read(JsonReader in) throws IOException {
    if (deserializer == null) {
      return delegate().read(in);
    }
    // The whole value is parsed first, so a JSON null arrives as a JsonNull element and returns
    // null without calling the deserializer.
    JsonElement value = Streams.parse(in);
    if (value.isJsonNull()) {
      return null;
    }
    // typeToken.getType() keeps generic arguments, e.g. List<String> rather than the raw List.
    return deserializer.deserialize(value, typeToken.getType(), context);
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    if (serializer == null) {
      delegate().write(out, value);
      return;
    }
    // Null is written as JSON null here, so the serializer is never called with null.
    if (value == null) {
      out.nullValue();
      return;
    }
    Streams.write(serializer.serialize(value, typeToken.getType(), context), out);
  }

  private static final class SingleTypeFactory implements TypeAdapterFactory {
    private final TypeToken<?> typeToken;

    private final boolean exactType;

    private final Class<?> hierarchyType;

    private final JsonSerializer<?> serializer;

    private final JsonDeserializer<?> deserializer;

    SingleTypeFactory(Object typeAdapter, TypeToken<?> typeToken, boolean exactType,
        Class<?> hierarchyType) {
      this.serializer = typeAdapter instanceof JsonSerializer ? (JsonSerializer<?>) typeAdapter : null;
      this.deserializer = typeAdapter instanceof JsonDeserializer ? (JsonDeserializer<?>) typeAdapter : null;
      // typeAdapter must implement at least one of the two interfaces; an object implementing both
      // fills both fields.
      $Gson$Preconditions.checkArgument(serializer != null || deserializer != null);
      this.typeToken = typeToken;
      this.exactType = exactType;
      this.hierarchyType = hierarchyType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // With a token it matches an equal token or, when exactType is set, a request whose raw
      // class is the token's type, e.g. token List matching List<String>. Without a token it
      // matches any raw class assignable to hierarchyType. Returning null lets gson try the next
      // factory.
      boolean matches = typeToken != null
          ? typeToken.equals(type) || exactType && typeToken.getType() == type.getRawType()
          : hierarchyType.isAssignableFrom(type.getRawType());
      return matches
          ? new TreeTypeAdapter<T>((JsonSerializer<T>) serializer, (JsonDeserializer<T>) deserializer, gson, type, this)
          : null;
    }
  }

  public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
    return new SingleTypeFactory(typeAdapter, exactType, false, null);
  }

  public static TypeAdapterFactory newFactoryWithMatchRawType(TypeToken<?> exactType, Object typeAdapter) {
    // Raw matching is only enabled when the token is a plain class; for List<String> the type
    // differs from the raw List, so only exact equality matches.
    boolean isExactType = exactType.getType() == exactType.getRawType();
    return new SingleTypeFactory(typeAdapter, exactType, isExactType, null);
  }

  public static TypeAdapterFactory newTypeHierarchyFactory(Class<?> hierarchyType, Object typeAdapter) {
    return new SingleTypeFactory(typeAdapter, null, false, hierarchyType);
  }
  
  /**
   * A non-static inner class so its methods reach the outer gson field.
   */
  private final class TreeContext implements JsonSerializationContext, JsonDeserializationContext {

    @Override
    public JsonElement serialize(Object src) {
      return gson.toJsonTree(src);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc) {
      return gson.toJsonTree(src, typeOfSrc);
    }

    @Override
    public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
      return gson.fromJson(json, typeOfT);
    }
  }
  
}
