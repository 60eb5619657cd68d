/*
 * Supplies Retrofit with Gson-backed converters. For each requested type, it asks the shared Gson
 * instance for a TypeAdapter. It wraps that adapter in b_2 to write request bodies, or in c_2 to
 * read response bodies. The static d and e create instances; d uses a default Gson.
 */
package o.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a_2 extends Converter.Factory {

    public static a_2 d() {
        return e(new Gson());
    }

    public static a_2 e(Gson gson) {
        return new a_2(gson);
    }

    public final Gson a;

    /**
     * Rejects null up front so every converter made later shares a non-null Gson.
     */
    public a_2(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.a = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                            Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new b_2<>(a, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                             Retrofit retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new c_2<>(a, adapter);
    }
}
