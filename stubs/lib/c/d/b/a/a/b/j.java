// Stand-in for the ad SDK's native ad (shrunk name c.d.b.a.a.b.j): its assets, null when absent.
package c.d.b.a.a.b;

import c.d.b.a.a.i;

public abstract class j {
    /** Destroys the ad. */
    public abstract void a();

    public abstract String b(); // advertiser

    public abstract String c(); // body

    public abstract String d(); // call to action

    public abstract String e(); // headline

    public abstract String f(); // price

    public abstract Double g(); // star rating

    public abstract String h(); // store

    public abstract i i(); // video controller

    /** Hears a loaded native ad. */
    public interface a_2 {
        void a(j ad);
    }
}
