/*
 * Home screen that loads all records from SQLdm when the fragment is constructed, shows the first
 * one as a header and the next thirty in a three-column grid. Tapping the header image or a grid
 * item stores that record and shows a video ad. When the ad closes, fragmentAdClose opens the
 * record's detail page and clears the stored record.
 */
package comic.book.afour.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import comic.book.afour.R;
import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.adapter.ArticleAdapter2;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.util.SQLdm;

import java.util.List;

public class HomeFrament extends AdFragment {
      private manhuamodel model;
      @BindView(R.id.rv2)
      RecyclerView rv2;
      @BindView(com.quexin.pickmedialib.R.id.tv_title)
      TextView tvTitle;
      @BindView(R.id.tv_content)
      TextView tvContent;
      @BindView(R.id.bg)
      ImageView bg;
      @BindView(R.id.fl)
      FrameLayout fl;

      private ArticleAdapter2 adapter2;
      /**
       * Queried at field initialisation, before init runs, so the database read happens when the
       * fragment object is created.
       */
      private List<manhuamodel> models = SQLdm.queryData();
      @Override
      protected int getLayoutId() {
            return R.layout.fragment_home_ui;
      }

      @Override
      protected void init() {
            showFeedAd(fl);
            tvTitle.setText(models.get(0).getTitle());
            tvContent.setText(models.get(0).getContent());
            bg.setOnClickListener(v -> {
                  model = models.get(0);
                  showVideoAd();
            });

            rv2.setLayoutManager(new GridLayoutManager(mContext,3));
            adapter2 = new ArticleAdapter2();
            rv2.setAdapter(adapter2);
            // subList(1,31) takes indices 1 to 30, so the query must return at least 31 records;
            // index 0 is already shown in the header.
            adapter2.setNewInstance(models.subList(1,31));
            adapter2.setOnItemClickListener((adapter, view, position) -> {
                  model = adapter2.getItem(position);
                  showVideoAd();
            });
      }


      @Override
      protected void fragmentAdClose() {
            rv2.post(() -> {
                  if (model != null) {
                        ArticleDetailActivity.showDetail(mContext, model);
                  }
                  model = null;
            });
      }
}
