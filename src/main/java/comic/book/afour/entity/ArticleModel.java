/*
 * Serializable holder for an article's title, description, image and link, filled only through its
 * two constructors.
 */
package comic.book.afour.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String des;
    public String img1;
    public String url;
    public ArticleModel(String title, String des, String img1,String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

    /**
     * Leaves des null, so anything reading it must handle a missing description.
     */
    public ArticleModel(String title, String img1,String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }
}
