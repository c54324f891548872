// Stand-in for the second ad SDK's ad type: a marker the listeners receive.
package com.facebook.ads;

public interface Ad {
}
