/*
 * Makes any reflective member accessible by calling setAccessible(true) on it.
 */
package c.b.c.c0.b0;

import java.lang.reflect.AccessibleObject;

public final class a_2 extends b_2 {

    @Override
    public void a(AccessibleObject o) {
        o.setAccessible(true);
    }
}
