/*
 * Holds a shop entry's link, title and price. Because price is an Object, callers must check its
 * runtime type before treating it as a number or as text.
 */
package com.evvitix.android.model;

public class ShopsBean {

    private String link;
    private Object price;
    private String title;

    public String getLink() {
        return link;
    }

    public Object getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
