// Stand-in for the second ad SDK's settings: remembers test devices, nothing more.
package com.facebook.ads.internal.settings;

import java.util.HashSet;
import java.util.Set;

public class AdInternalSettings {
    private static final Set<String> TEST_DEVICES = new HashSet<>();

    public static void addTestDevice(String deviceId) {
        TEST_DEVICES.add(deviceId);
    }
}
