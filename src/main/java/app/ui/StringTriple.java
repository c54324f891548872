package app.ui;

public class StringTriple {
    public String title;
    public String link;
    public String key;

    /**
     * Arguments come in key, title, link order, not the field order.
     */
    public StringTriple(String k, String t, String l){
        this.title = t;
        this.link = l;
        this.key = k;
    }
}
