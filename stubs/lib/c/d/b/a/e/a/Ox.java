// Stand-in for the ad SDK's mediation adapter (shrunk name c.d.b.a.e.a.Ox): holds nothing.
package c.d.b.a.e.a;

public class Ox {
}
