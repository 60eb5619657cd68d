package o.p.a;

import c.f.c.t;

import i.d0;

import java.io.IOException;

import o.e_2;

public final class c_2<T> implements e_2<d0, T> {
    public final c.f.c.e_2 a;
    public final t<T> b;

    public c_2(c.f.c.e_2 gson, t<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public T convert(d0 value) throws IOException {
        c.f.c.y.a_2 jsonReader = a.o(value.d());
        try {
            return b.b(jsonReader);
        } finally {
            value.close();
        }
    }
}
