/*
 * Serializable video entry that LitePal can persist and that Gson fills from a JSON array, with
 * getTagsString joining its tag list into one string.
 */
package comic.book.afour.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport implements Serializable {


  /**
   * title : 你躺着不动，有人会来问问吗
   * tags : ["搞笑"]
   * statDataTypeKey : tiktok-zmxd9pw
   * videoTime : 02:17:22
   */
  public String title;
  public String authorName;
  public String smallUrl;
  public String movUrl;
  public String statDataTypeKey;
  public String videoTime;
  public List<String> tags;
  /**
   * Parses a JSON array string into a list, using a TypeToken so that Gson knows the element type
   * is TiktokBean.
   */
  public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

    Type listType = new TypeToken<ArrayList<TiktokBean>>(){}.getType();

    return new Gson().fromJson(str, listType);
  }

  /**
   * Joins the tags with no separator, e.g. ["a","b"] gives "ab"; an empty list gives "" and tags
   * must be non-null.
   */
  public String getTagsString(){
    String ret  = "";
    for (String string : tags) {
      ret+=string;
    }
    return ret;
  }

}
