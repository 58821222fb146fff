/*
 * Category browser: a four-column category grid drives a three-column comic grid that is filled
 * page by page from SQLdm. getdata queries the checked category for the current page, replacing
 * the list on page 0 and appending otherwise, then advances page. A category tap resets page to 0,
 * and a bottom pull loads the next page after 500 ms. Tapping a comic or the top image stores the
 * choice and shows a video ad, and fragmentAdClose opens the comic's detail page or BdActivity
 * once the ad closes.
 */
package comic.book.afour.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import comic.book.afour.R;
import comic.book.afour.activity.ArticleDetailActivity;
import comic.book.afour.activity.BdActivity;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.adapter.ArticleAdapter2;
import comic.book.afour.adapter.Tab2Adapter;
import comic.book.afour.decoration.GridSpaceItemDecoration;
import comic.book.afour.entity.manhuamodel;
import comic.book.afour.util.SQLdm;
import comic.book.afour.util.Util;

public class TabFrament extends AdFragment {

      @BindView(R.id.rv2)
      RecyclerView rv2;
      @BindView(R.id.rv3)
      RecyclerView rv3;

      @BindView(R.id.pull_layout)
      QMUIPullLayout pull_layout;
      @BindView(R.id.iv_top)
      ImageView ivTop;
      @BindView(R.id.fl)
      FrameLayout fl;
      private Tab2Adapter categoryAdapter;
      private ArticleAdapter2 comicAdapter;
      /**
       * Next page to request; 0 means the next load replaces the list instead of appending to it.
       */
      private int page = 0;
      private manhuamodel model;
      /**
       * -1 means the top image was not tapped; a tap sets it to 0, which is then passed to
       * BdActivity.
       */
      private int clickPos = -1;
      @Override
      protected int getLayoutId() {
            return R.layout.fragment_tab;
      }

      @Override
      protected void init() {
            showFeedAd(fl);
            rv2.setLayoutManager(new GridLayoutManager(mActivity, 4));
            rv2.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mContext,8),QMUIDisplayHelper.dp2px(mContext,14)));

            rv3.setLayoutManager(new GridLayoutManager(mActivity, 3));
            categoryAdapter = new Tab2Adapter(Util.getCategories());
            rv2.setAdapter(categoryAdapter);
            comicAdapter = new ArticleAdapter2();
            rv3.setAdapter(comicAdapter);

            // The first load uses the category adapter's initial check position, so
            // categoryAdapter must be set before this call.
            getdata();

            categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
                  page = 0;
                  // Updated before getdata, because getdata reads the checked category from the
                  // adapter.
                  categoryAdapter.updateCheckPosition(position);
                  getdata();
            });

            pull_layout.setActionListener(action -> {
                  if (action.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                        // After the delay, the next page is appended and then the pull is
                        // finished; pulls from other edges are just finished in a posted run.
                        pull_layout.postDelayed(new Runnable() {
                              @Override
                              public void run() {
                                    getdata();
                                    pull_layout.finishActionRun(action);
                              }
                        },500);

                  } else {
                        pull_layout.post(new Runnable() {
                              @Override
                              public void run() {
                                    pull_layout.finishActionRun(action);
                              }
                        });
                  }
            });
            comicAdapter.setOnItemClickListener((adapter, view, position) -> {
                  model = comicAdapter.getItem(position);
                  showVideoAd();
            });
            ivTop.setOnClickListener(view -> {
                  clickPos = 0;
                  showVideoAd();
            });
      }

      /**
       * Example: after a category tap page is 0, so the list is replaced and page becomes 1; a
       * bottom pull then appends page 1 and sets page to 2.
       */
      final void getdata() {
            if (page == 0) {
                  comicAdapter.setNewInstance(SQLdm.queryData(categoryAdapter.getItem(categoryAdapter.getBaseCheckPosition()), page));
            } else {
                  comicAdapter.addData(SQLdm.queryData(categoryAdapter.getItem(categoryAdapter.getBaseCheckPosition()), page));
            }
            page++;
      }

      @Override
      protected void fragmentAdClose() {
            super.fragmentAdClose();
            // A stored comic is checked before clickPos, and both are reset after each posted run.
            pull_layout.post(() -> {
                  if (model != null) {
                        ArticleDetailActivity.showDetail(mContext, model);
                  } else if (clickPos != -1) {
                        BdActivity.show(mContext, clickPos);
                  }
                  clickPos = -1;
                  model = null;
            });
      }
}
