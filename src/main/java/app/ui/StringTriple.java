/*
 * Plain holder of three strings. The constructor takes key first, unlike the field order.
 */
package app.ui;

public class StringTriple {
    public String title;
    public String link;
    public String key;

    public StringTriple(String key, String title, String link){
        this.title = title;
        this.link = link;
        this.key = key;
    }
}
