package o.p.a;

import c.f.c.t;

import i.b0;
import i.d0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import o.e_2;
import o.m_2;

public final class a_2 extends e_2.a_2 {

    /**
     * Builds a fresh no-argument gson instance; use e to share one that is already configured.
     */
    public static a_2 d() {
        return e(new c.f.c.e_2());
    }

    public static a_2 e(c.f.c.e_2 gson) {
        return new a_2(gson);
    }

    public final c.f.c.e_2 a;

    public a_2(c.f.c.e_2 gson) {
        // Rejected here because both converters made below call methods on this field.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.a = gson;
    }

    @Override
    public e_2<?, b0> a(Type type, Annotation[] parameterAnnotations,
                                                            Annotation[] methodAnnotations, m_2 retrofit) {
        t adapter = a.k(c.f.c.x.a_2.b(type));
        return new b_2<>(a, adapter);
    }

    @Override
    public e_2<d0, ?> b(Type type, Annotation[] annotations,
                                                             m_2 retrofit) {
        t adapter = a.k(c.f.c.x.a_2.b(type));
        return new c_2<>(a, adapter);
    }
}
