// Stand-in for the support library's PagerSnapHelper: with items as tall as the list, SnapHelper's
// centring snap leaves one whole item (page) in view.
package android.support.v7.widget;

public class PagerSnapHelper extends SnapHelper {
}
