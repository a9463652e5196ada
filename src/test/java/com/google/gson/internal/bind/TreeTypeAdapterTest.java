/*
 * Unit tests of Gson's internal adapters. TreeTypeAdapter is what Gson builds for registered
 * JsonSerializer and JsonDeserializer instances. TypeAdapterRuntimeTypeWrapper picks between the
 * declared type's adapter and the runtime type's adapter when writing.
 */
package com.google.gson.internal.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;

import org.junit.Test;

import java.io.StringWriter;

public class TreeTypeAdapterTest {
    static class Point {
        int x;
        int y;

        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    static class Base {
        int id = 1;
    }

    static class Sub extends Base {
        int extra = 2;
    }

    /**
     * A Point is written as one "x,y" string, and READ splits it on the comma, so "3,4" gives x 3
     * and y 4. A part that is not an integer makes parseInt throw.
     */
    private static final JsonSerializer<Point> WRITE = (p, type, context) -> new JsonPrimitive(p.x + "," + p.y);
    private static final JsonDeserializer<Point> READ = (json, type, context) -> {
        String[] parts = json.getAsString().split(",");
        return new Point(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    };

    @Test
    public void registeredSerializersRunThroughTheTree() {
        // The serializer and the deserializer are registered separately for Point, and the test
        // expects the resulting tree adapter to handle both directions.
        Gson gson = new GsonBuilder().registerTypeAdapter(Point.class, WRITE).registerTypeAdapter(Point.class, READ).create();
        assertTrue(gson.getAdapter(Point.class) instanceof TreeTypeAdapter);
        assertEquals("\"3,4\"", gson.toJson(new Point(3, 4)));
        assertEquals(4, gson.fromJson("\"3,4\"", Point.class).y);
        // A null Point is written as JSON null without reaching WRITE.
        assertEquals("null", gson.toJson(null, Point.class));
        // The hierarchy serializer also covers Sub, so Sub written as Base gives its id, "1". No
        // deserializer is registered, so reading Sub falls back to field-by-field reading.
        Gson writeOnly = new GsonBuilder().registerTypeHierarchyAdapter(Base.class, (JsonSerializer<Base>) (b, t, c) -> new JsonPrimitive(b.id)).create();
        assertEquals("1", writeOnly.toJson(new Sub(), Base.class));
        assertEquals(1, writeOnly.fromJson("{\"id\":1}", Sub.class).id);
    }

    @Test
    public void runtimeTypeWrapperPicksTheValuesAdapter() throws Exception {
        Gson gson = new Gson();
        StringWriter out = new StringWriter();
        // Declared type Object, runtime type Point: the wrapper writes with Point's reflective
        // adapter, giving {"x":1,"y":2}.
        new TypeAdapterRuntimeTypeWrapper<Object>(gson, gson.getAdapter(Object.class), Object.class).write(gson.newJsonWriter(out), new Point(1, 2));
        assertEquals("{\"x\":1,\"y\":2}", out.toString());

        TypeAdapter<Base> custom = new GsonBuilder().registerTypeAdapter(Base.class, (JsonSerializer<Base>) (b, t, c) -> new JsonPrimitive("base"))
                .create().getAdapter(Base.class);
        StringWriter declared = new StringWriter();
        // Sub only has a reflective adapter in plain gson while the declared Base adapter is
        // custom, so the declared one wins and writes "base".
        new TypeAdapterRuntimeTypeWrapper<Base>(gson, custom, Base.class).write(gson.newJsonWriter(declared), new Sub());
        assertEquals("\"base\"", declared.toString());
    }
}
