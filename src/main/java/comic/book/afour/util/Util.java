package comic.book.afour.util;

import java.util.Arrays;
import java.util.List;

public class Util {

    /** The categories of the category tab, as stored in the comic database. */
    public static List<String> getCategories() {
        return Arrays.asList("热血", "冒险", "恋爱", "搞笑", "校园", "奇幻");
    }
}
