/*
 * Serializes a value to a JSON request body by writing it through the given TypeAdapter into an
 * in-memory buffer.
 */
package o.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;
import retrofit2.Converter;

public final class b_2<T> implements Converter<T, RequestBody> {
    public static final MediaType c = MediaType.get("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");

    public final Gson a;
    public final TypeAdapter<T> b;

    public b_2(Gson gson, TypeAdapter<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // Encodes characters as UTF-8 so the bytes match the charset declared in c.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), d);
        JsonWriter jsonWriter = a.newJsonWriter(writer);
        b.write(jsonWriter, value);
        // Closing flushes the writer chain into the buffer; reading the buffer before that could
        // miss characters still held by the writer.
        jsonWriter.close();
        return RequestBody.create(c, buffer.readByteString());
    }
}
