/*
 * Its a() override has an empty body and the constructor keeps nothing.
 */
package app.ui;

import telvavan.krishnavideostatus.ocentoolapps.MainActivity;

public class AdClosedListener extends c.d.b.a.a.i.a_2 {
    public AdClosedListener(MainActivity mainActivity) {
    }

    @Override
    public void a() {
    }
}
