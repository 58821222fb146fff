/*
 * Shows one comic article: the top bar takes the item's title, an image view loads its picture,
 * and its HTML content is rewritten on a background thread. The rewritten HTML is then loaded into
 * a web view on the UI thread. Callers start the screen through showDetail, which puts the item
 * into the "model" extra that init reads back.
 */
package comic.book.afour.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import comic.book.afour.ad.AdActivity;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ArticleDetailActivity extends AdActivity {
    @BindView(com.gaiaiwo.unoxabm.xnhiu.R.id.img)
    ImageView img;
    @BindView(comic.book.afour.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(comic.book.afour.R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The "model" extra must be present; without it, model is null and the title call on the
        // next line throws.
        manhuamodel model = (manhuamodel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        Glide.with(activity)
                .load(model.getImg())
                .into(img);
        getArticle(model.getContent());
    }

    private void getArticle(String str) {
        showLoading("加载中...");
        // Parsing runs off the main thread while the loading indicator shows. If anything throws,
        // the stack trace is printed and hideLoading is never reached.
        new Thread() {
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(str);
                    for (Element p : document.getElementsByTag("img")) {
                        // Drops inline styles and sets each image to full width with automatic
                        // height, so wide images fit the web view.
                        p.removeAttr("style");
                        p.attr("width", "100%").attr("height", "auto");
                    }
                    for (Element p : document.getElementsByTag("a")) {
                        // Removing href leaves each link as plain text that cannot navigate.
                        p.removeAttr("href");
                    }
                    String finalResult = document.toString();
                    // Posting through topBar moves the web view update back to the UI thread,
                    // which view methods require.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The HTML is loaded with a null base URL, so relative resource paths
                            // in the content have nothing to resolve against.
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void showDetail(Context context, manhuamodel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return comic.book.afour.R.layout.web_ui;
    }
}
