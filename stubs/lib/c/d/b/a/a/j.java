// Stand-in for the ad SDK's video options (shrunk name c.d.b.a.a.j): holds nothing.
package c.d.b.a.a;

public class j {
    public j(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
