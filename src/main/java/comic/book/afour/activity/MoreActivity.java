/*
 * Shows one of four fixed audio lists, chosen by the "type" extra, with two banner ads, and opens
 * a chosen item only after a video ad. show starts the screen with the type. init picks the title
 * and list, and an item click stores the item in model and calls showVideoAd. adCloseCallBack
 * later opens AudioActivity for the stored model and clears it. topBar and bannerView resolve
 * their ids through the pickmedialib R class, and the other views use the app's own R.
 */
package comic.book.afour.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import comic.book.afour.ad.AdActivity;
import comic.book.afour.adapter.MoreAdapter;
import comic.book.afour.entity.AudioModel;

import java.util.List;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(comic.book.afour.R.id.bannerView2)
    ViewGroup bannerView2;

    @BindView(comic.book.afour.R.id.rv)
    RecyclerView rv;

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return comic.book.afour.R.layout.activity_more;
    }

    private int type;
    private MoreAdapter adapter;
    private List<AudioModel> data;
    private AudioModel model;
    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        type = getIntent().getIntExtra("type", 0);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MoreAdapter(null);
        rv.setAdapter(adapter);
        // Types 0 to 3 each pick a title and a list; any other value keeps the layout's title and
        // leaves data null.
        switch (type) {
            case 0:
                topBar.setTitle("热门");
                data = AudioModel.getMusic1();
                break;
            case 1:
                topBar.setTitle("精选");
                data = AudioModel.getMusic2();
                break;
            case 2:
                topBar.setTitle("日漫");
                data = AudioModel.getMusic3();
                break;
            case 3:
                topBar.setTitle("最新");
                data = AudioModel.getMusic4();
                break;
        }
        adapter.setNewInstance(data);
        // The click only records the item and shows a video ad; opening the item waits for
        // adCloseCallBack.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            model=adapter.getItem(position);
            showVideoAd();
        });
        // Both banner containers are handed to AdActivity, which fills them.
        showSecondPageAd_TwoBanner(bannerView,bannerView2);
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // rv.post defers the start of AudioActivity to the view's message queue, so it runs after
        // the super call and the current callback have returned.
        rv.post(()->{
            if(model!=null)
                AudioActivity.Companion.show(mContext, model);
            model=null;//清空，避免下次广告关闭时再次跳转
        });
    }
}
