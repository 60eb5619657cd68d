package o.p.a;

import c.f.c.t;

import i.b0;
import i.v;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import o.e_2;

public final class b_2<T> implements e_2<T, b0> {
    /**
     * Every request body is encoded as UTF-8, matching the charset declared in this media type.
     */
    public static final v c = v.d("application/json; charset=UTF-8");
    public static final Charset d = Charset.forName("UTF-8");

    public final c.f.c.e_2 a;
    public final t<T> b;

    public b_2(c.f.c.e_2 gson, t<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public b0 convert(T value) throws IOException {
        j.c_2 buffer = new j.c_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.a0(), d);
        c.f.c.y.c_2 jsonWriter = a.p(writer);
        b.d(jsonWriter, value);
        // Closed before the buffer's bytes are taken, so the body is built after writing ends.
        jsonWriter.close();
        return b0.e(c, buffer.c0());
    }
}
