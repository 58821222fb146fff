/*
 * An immutable row of the comic table. SQLdm builds one per cursor row from the columns title,
 * img, content, author and renqi, in that order, and being Serializable lets a row be passed whole
 * in a Bundle.
 */
package comic.book.afour.entity;

import java.io.Serializable;

/**
 * One comic of the comic database.
 */
public class manhuamodel implements Serializable {
    private final String title;
    private final String img;
    private final String content;
    private final String author;
    private final String renqi;

    /**
     * The argument order must match SQLdm's column list; because every argument is a String,
     * swapping two mixes fields without any error.
     */
    public manhuamodel(String title, String img, String content, String author, String renqi) {
        this.title = title;
        this.img = img;
        this.content = content;
        this.author = author;
        this.renqi = renqi;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getRenqi() {
        return renqi;
    }
}
