package comic.book.afour.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import comic.book.afour.ad.AdActivity;
import comic.book.afour.adapter.ArticleAdapter2;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.util.SQLdm;

import java.util.List;

/**
 * Shows a slice of the comics read from the local database in a three-column grid, with the title
 * and slice chosen by the "type" extra. Tapping an item records its position and shows a video ad.
 * When the ad closes, adCloseCallBack opens the article detail for that position and resets it.
 */
public class BdActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(comic.book.afour.R.id.rv)
    RecyclerView rv;
    private List<manhuamodel> models;
    private List<manhuamodel> data;
    private ArticleAdapter2 adapter2;
    /**
     * Position of the tapped item that is waiting for the ad to close; -1 means no item is
     * pending.
     */
    private int pos = -1;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(comic.book.afour.R.id.bannerView2)
    ViewGroup bannerView2;

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, BdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    {
        // Instance initializer: it runs while the activity object is constructed, before onCreate,
        // so the full list is already loaded when init runs.
        models = SQLdm.queryData();
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        int type = getIntent().getIntExtra("type", 0);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter2 = new ArticleAdapter2();
        rv.setAdapter(adapter2);
        // Each case takes a subList view of models, with the end index excluded. Type 0 covers
        // indices 32 to 134, which is 103 items, and types 1 to 4 cover 20 items each (type 2, for
        // example, is 75 to 94). Any other type leaves data null. Every case needs models to hold
        // at least 135 rows.
        switch (type) {
            case 0:
                topBar.setTitle("漫画");
                data = models.subList(32, 135);
                break;
            case 1:
                topBar.setTitle("男生榜");
                data = models.subList(55, 75);
                break;
            case 2:
                topBar.setTitle("女生榜");
                data = models.subList(75, 95);
                break;
            case 3:
                topBar.setTitle("综合榜");
                data = models.subList(95, 115);
                break;
            case 4:
                topBar.setTitle("童年的记忆");
                data = models.subList(115, 135);
                break;
        }
        adapter2.setNewInstance(data);

        adapter2.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            showVideoAd();
        });
        showSecondPageAd_TwoBanner(bannerView, bannerView2);
    }


    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Posting delays opening the detail until the next UI loop pass after the ad closes. pos
        // is reset in every case, so a later ad close with no tap opens nothing.
        rv.post(() -> {
            if (pos != -1) {
                ArticleDetailActivity.showDetail(mContext, adapter2.getItem(pos));
            }
            pos = -1;
        });
    }

    @Override
    protected int getContentViewId() {
        return comic.book.afour.R.layout.activity_bd;
    }
}
