/*
 * Drives the comic tabs of MainActivity end to end and checks each path into
 * ArticleDetailActivity: a home grid item, the featured banner, category chips with bottom-pull
 * paging, and the list screens. It also checks the paging edges of SQLdm.queryData. Helpers build
 * MainActivity on a chosen pager tab, tap list rows, and wait for the HTML that the detail screen
 * loads.
 */
package comic.book.afour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.activity.BdActivity;
import comic.book.afour.ad.AdConfig;
import comic.book.afour.adapter.ArticleAdapter2;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.util.SQLdm;

import java.util.List;

import org.junit.Test;

public class ComicTest extends AppTestBase {

    /** The view of the main screen's tab. */
    private View tab(int tab) {
        MainActivity main = launch(MainActivity.class, new Intent());
        main.viewPager.setCurrentItem(tab);
        // The idle lets the pager create and attach the tab's fragment before its view is read.
        idle();
        return ((Fragment) main.viewPager.getAdapter().instantiateItem(main.viewPager, tab)).getView();
    }

    /** The HTML that the detail screen hands its web view once parsing is done. */
    private static String loadedHtml(ArticleDetailActivity detail) {
        WebView web = detail.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolling first gives the row a bound view holder, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void homeItemOpensDetailWithCleanedHtml() {
        AdConfig.adDisable = true;
        RecyclerView grid = tab(0).findViewById(R.id.rv2);
        assertEquals(30, grid.getAdapter().getItemCount());
        tap(grid, 2);
        // Tapping grid position 2 opens database row 3, so the grid's items sit one place off from
        // queryData's order.
        ArticleDetailActivity detail = startNext(ArticleDetailActivity.class);
        manhuamodel row1 = SQLdm.queryData().get(3);
        assertEquals(row1.getTitle(), title(detail));
        String html = loadedHtml(detail);
        // This confirms the source row really has style and href attributes, so the next checks
        // prove the screen stripped them and gave images full width and automatic height.
        assertTrue(row1.getContent().contains("style=") && row1.getContent().contains("href="));
        assertTrue(html.contains("width=\"100%\"") && html.contains("height=\"auto\""));
        assertFalse(html.contains("style=") || html.contains("href="));
    }

    @Test
    public void featuredItemOpensDetailThroughTheAdSdk() {
        // Ads stay enabled here, unlike the other tests in this class, so the banner tap has to
        // pass the ad path before row 0's detail screen starts.
        tab(0).findViewById(R.id.bg).performClick();
        idle();
        ArticleDetailActivity detail = startNext(ArticleDetailActivity.class);
        manhuamodel featured = SQLdm.queryData().get(0);
        assertEquals(featured.getTitle(), title(detail));
        assertTrue(loadedHtml(detail).contains(featured.getContent()));
    }

    @Test
    public void categoryPickShowsFirstPageAndBottomPullAppendsNext() {
        AdConfig.adDisable = true;
        View main = tab(2);
        RecyclerView chips = main.findViewById(R.id.rv2);
        RecyclerView items = main.findViewById(R.id.rv3);
        assertEquals(6, chips.getAdapter().getItemCount());
        assertEquals(SQLdm.PAGE_SIZE, items.getAdapter().getItemCount());
        // Chip 3 picks 搞笑, and the list is replaced by page 0 of that category instead of growing.
        tap(chips, 3);
        List<manhuamodel> page0 = SQLdm.queryData("搞笑", 0);
        assertEquals(SQLdm.PAGE_SIZE, items.getAdapter().getItemCount());
        assertEquals(page0.get(0).getTitle(), ((ArticleAdapter2) items.getAdapter()).getItem(0).getTitle());

        QMUIPullLayout pull = main.findViewById(R.id.pull_layout);
        items.scrollToPosition(SQLdm.PAGE_SIZE - 1);
        idle();
        int[] consumed = new int[2];
        // Replays the nested-scroll calls of a touch drag. A 2000 px unconsumed downward scroll at
        // the list's end triggers the bottom pull, which loads page 1 and appends it, so the count
        // doubles.
        pull.onStartNestedScroll(items, items, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        pull.onNestedScrollAccepted(items, items, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        pull.onNestedScroll(items, 0, 0, 0, 2000, ViewCompat.TYPE_TOUCH, consumed);
        pull.onStopNestedScroll(items, ViewCompat.TYPE_TOUCH);
        waitFor(() -> items.getAdapter().getItemCount() == 2 * SQLdm.PAGE_SIZE);

        // Position PAGE_SIZE is the first row of the appended page, so it must open row 0 of page
        // 1 of 搞笑.
        tap(items, SQLdm.PAGE_SIZE);
        ArticleDetailActivity detail = startNext(ArticleDetailActivity.class);
        assertEquals(SQLdm.queryData("搞笑", 1).get(0).getTitle(), title(detail));

        main.findViewById(R.id.iv_top).performClick();
        idle();
        BdActivity list = startNext(BdActivity.class);
        assertEquals("漫画", title(list));
    }

    @Test
    public void listScreenShowsTheSliceOfEachType() {
        AdConfig.adDisable = true;
        String[] titles = {"漫画", "男生榜", "女生榜", "综合榜", "童年的记忆"};
        // These are the first database indexes for types 0 to 4. Types 1 to 4 take consecutive
        // 20-row slices from 55 to 134, and type 0's 103 rows from index 32 end at that same row
        // 134.
        int[] first = {32, 55, 75, 95, 115};
        List<manhuamodel> rows = SQLdm.queryData();
        for (int type = 0; type < titles.length; type++) {
            BdActivity list = launch(BdActivity.class, new Intent().putExtra("type", type));
            assertEquals(titles[type], title(list));
            assertEquals(type == 0 ? 103 : 20, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
            tap(list.findViewById(R.id.rv), 0);
            ArticleDetailActivity detail = startNext(ArticleDetailActivity.class);
            assertEquals(rows.get(first[type]).getTitle(), title(detail));
        }
    }

    @Test
    public void databasePagingEdges() {
        List<manhuamodel> all = SQLdm.queryData();
        // The database holds 150 rows, and page 0 of 热血 starts with rows 0 and 6. 奇幻 has 25 rows,
        // so page 2 holds what is left after two full pages. Page 3 and an unknown category both
        // come back empty.
        assertEquals(150, all.size());
        assertEquals(all.get(0).getTitle(), SQLdm.queryData("热血", 0).get(0).getTitle());
        assertEquals(all.get(6).getTitle(), SQLdm.queryData("热血", 0).get(1).getTitle());
        assertEquals(25 - 2 * SQLdm.PAGE_SIZE, SQLdm.queryData("奇幻", 2).size());
        assertTrue(SQLdm.queryData("奇幻", 3).isEmpty());
        assertTrue(SQLdm.queryData("不存在", 0).isEmpty());
    }
}
