/*
 * Binds several list adapters to a real RecyclerView under Robolectric and checks the texts their
 * rows show. The rows come from SQLdm and from a TiktokBean list parsed from JSON. The bind helper
 * runs the layout pass, and the inherited texts helper collects what ends up visible.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import comic.book.afour.adapter.ArticleAdapter;
import comic.book.afour.adapter.ChoiceAdapter;
import comic.book.afour.adapter.ImageTitleAdapter;
import comic.book.afour.adapter.TiktokAdapter;
import comic.book.afour.adapter.TypesAdapter;
import comic.book.afour.entity.TiktokBean;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.util.SQLdm;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdaptersTest extends AppTestBase {

    /**
     * Hosts the adapter in a fresh activity and forces one measure and layout at 480 by 4000 px.
     * The list then creates and binds its rows without a frame loop, and the tall height leaves
     * room for every item of these short lists.
     */
    private static List<String> bind(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return texts(list);
    }

    @Test
    public void unusedAdaptersBindTheirItems() {
        List<manhuamodel> rows = SQLdm.queryData().subList(0, 2);
        manhuamodel row = rows.get(0);
        assertTrue(bind(new ArticleAdapter(rows)).contains("作者:" + row.getAuthor()));
        List<String> types = bind(new TypesAdapter(rows));
        assertTrue(types.contains("作者：" + row.getAuthor() + "  " + row.getRenqi()));
        assertTrue(types.contains(row.getContent()));
        assertEquals(Arrays.asList(row.getTitle()), bind(new ImageTitleAdapter(rows.subList(0, 1))));
        assertEquals(Arrays.asList("甲", "乙"), bind(new ChoiceAdapter(Arrays.asList("甲", "乙"))));

        // Tags are joined with no separator, so ["搞笑", "日常"] gives 搞笑日常. The row shows the title,
        // the author after the 作者： prefix, and 类型 followed by the type key.
        List<TiktokBean> beans = TiktokBean.arrayTiktokBeanFromData(
                "[{\"title\":\"你好\",\"authorName\":\"小明\",\"statDataTypeKey\":\"k1\",\"tags\":[\"搞笑\",\"日常\"]}]");
        assertEquals("搞笑日常", beans.get(0).getTagsString());
        assertEquals(Arrays.asList("你好", "作者：小明", "类型k1"), bind(new TiktokAdapter(beans)));
    }
}
