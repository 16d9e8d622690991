package c.b.c.c0.a0;

import c.b.c.a0;
import c.b.c.d0.a_2;
import c.b.c.j;
import c.b.c.z;

public final class r implements a0 {

    public final Class b;

    public final Class c_4;

    public final z d;

    @Override
    public <T> z<T> a(j jsonConverter, a_2<T> typeToken) {
        return typeToken.a == b || typeToken.a == c_4 ? d : null;
    }

    public r(Class exactClass, Class wrapperClass, z typeAdapter) {
        this.b = exactClass;
        this.c_4 = wrapperClass;
        this.d = typeAdapter;
    }

    @Override
    public String toString() {
        return "Factory[type=" + b.getName() + "+" + c_4.getName() + ",adapter=" + d + "]";
    }
}
