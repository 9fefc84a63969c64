/*
 * Carries an id, title, content, an image index and an image string as one Serializable value,
 * with a getter and setter per field and a toString that prints all five.
 */
package com.evvitix.android.model;

import java.io.Serializable;

public class UploadCountBean implements Serializable{

    private Integer id;
    private String title;
    private String content;
    private Integer imageIndex;
    private String imageStr;

    /**
     * Leaves every field null; id and imageIndex are boxed, so their getters return null until set
     * and unboxing them into an int would throw NullPointerException.
     */
    public UploadCountBean() {

    }



    public String getContent() {
        return content;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImageIndex() {
        return imageIndex;
    }

    public String getImageStr() {
        return imageStr;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageIndex(Integer imageIndex) {
        this.imageIndex = imageIndex;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // A null string prints as 'null' inside its quotes, e.g. title='null'.
        return "UploadCountBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", imageIndex=" + imageIndex +
                ", imageStr='" + imageStr + '\'' +
                '}';
    }
}
