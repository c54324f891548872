// Stand-in for the support library's pager snap helper (shrunk name a.b.j.h.Ca): with items as
// tall as the list, gb's centring snap leaves one whole item (page) in view.
package a.b.j.h;

public class Ca extends gb {
}
