/*
 * Captures a generic type at runtime, either from an anonymous subclass's type argument or from a
 * Type passed in. Both constructors store the processed type in b, its class in a, and a cached
 * hash in c_4. Equality and hashing depend only on b.
 */
package c.b.c.d0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {

    public final Class<? super T> a;

    public final Type b;

    public final int c_4;

    public a_2() {
        Type superclass = getClass().getGenericSuperclass();

        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        this.b = c.b.c.c0.a_2.a(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.a = (Class<? super T>) c.b.c.c0.a_2.e(b);
        c_4 = this.b.hashCode();
    }

    public a_2(Type type) {
        // throws NullPointerException for a null type
        type.getClass();
        this.b = c.b.c.c0.a_2.a(type);
        this.a = (Class<? super T>) c.b.c.c0.a_2.e(this.b);
        c_4 = this.b.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof a_2 && c.b.c.c0.a_2.c(b, ((a_2<?>) o).b);
    }

    @Override
    public final int hashCode() {
        return this.c_4;
    }

    @Override
    public final String toString() {
        return c.b.c.c0.a_2.i(b);
    }
}
