/*
 * Parses a response body into a value with the given TypeAdapter, reading characters from the
 * body's stream.
 */
package o.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import retrofit2.Converter;

public final class c_2<T> implements Converter<ResponseBody, T> {
    public final Gson a;
    public final TypeAdapter<T> b;

    public c_2(Gson gson, TypeAdapter<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // charStream takes the charset from the body's content type.
        JsonReader jsonReader = a.newJsonReader(value.charStream());
        try {
            return b.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
