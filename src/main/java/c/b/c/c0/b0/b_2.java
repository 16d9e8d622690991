/*
 * Holds one shared instance: a_2 when p.a is below 9, otherwise c_2.
 */
package c.b.c.c0.b0;

import c.b.c.c0.p;

import java.lang.reflect.AccessibleObject;

public abstract class b_2 {

    public static final b_2 a = p.a < 9 ? new a_2() : new c_2();

    public abstract void a(AccessibleObject accessibleObject);
}
