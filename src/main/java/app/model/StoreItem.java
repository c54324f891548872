package app.model;

/**
 * A status item's full URL and file name. The constructor takes the URL first.
 */
public class StoreItem {
    public String name;
    public String url;

    public StoreItem(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
