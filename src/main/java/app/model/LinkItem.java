package app.model;

/**
 * Title and url pair. The constructor takes the title first.
 */
public class LinkItem {
    public String title;
    public String url;

    public LinkItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
