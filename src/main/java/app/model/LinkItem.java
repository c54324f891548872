package app.model;

/**
 * A status image's full URL and file name. The constructor takes the URL first.
 */
public class LinkItem {
    public String url;
    public String name;

    public LinkItem(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
