// Stand-in for the ad SDK's unified native ad (shrunk name c.d.b.a.e.a.dv): one plain test ad with
// text assets marked as a test ad, no icon and no video.
package c.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.d.b.a.a.b.j;
import c.d.b.a.a.i;

public class dv extends j {
    /** The icon, or null when the ad has none. */
    public Icon c;

    public static class Icon {
        public Drawable b;
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return "Test ad advertiser";
    }

    @Override
    public String c() {
        return "Test ad: this is a stand-in, not a real ad.";
    }

    @Override
    public String d() {
        return "Test ad";
    }

    @Override
    public String e() {
        return "Test ad";
    }

    @Override
    public String f() {
        return "Free";
    }

    @Override
    public Double g() {
        return 4.0;
    }

    @Override
    public String h() {
        return "Test store";
    }

    @Override
    public i i() {
        return new i();
    }
}
