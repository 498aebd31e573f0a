/*
 * Abstract callback with a no-argument method a and a method b that takes a Throwable.
 */
package app.core2;

public abstract class b_2 {
    public abstract void a();

    public abstract void b(Throwable error);
}
