package app.model;

/**
 * Title and url pair. The constructor takes the title first.
 */
public class StoreItem {
    public String url;
    public String title;

    public StoreItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
