/*
 * Shows a feed ad above two grids, a four-button grid and a music grid, and puts a video ad in
 * front of each tap. Tapping a button stores its position in clickType and tapping a track stores
 * its AudioModel in model; both then call showVideoAd. When the ad closes, fragmentAdClose opens
 * AudioActivity for a stored track or MoreActivity for a stored button. It then clears both
 * fields, so a later ad close opens nothing unless a new tap happened.
 */
package comic.book.afour.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import comic.book.afour.R;
import comic.book.afour.activity.AudioActivity;
import comic.book.afour.activity.MoreActivity;
import comic.book.afour.ad.AdFragment;
import comic.book.afour.adapter.BtnAdapter;
import comic.book.afour.adapter.ImageAdapter;
import comic.book.afour.decoration.GridSpaceItemDecoration;
import comic.book.afour.entity.AudioModel;

import java.util.Arrays;

public class DubFrament extends AdFragment {
      /**
       * -1 means no button was tapped; otherwise it holds the grid position, 0 to 3, of the tapped
       * button.
       */
      private int clickType = -1;
      @BindView(R.id.list1)
      RecyclerView list1;
      @BindView(R.id.btnList)
      RecyclerView btnList;
      @BindView(R.id.fl)
      FrameLayout fl;
      private ImageAdapter adapter1;
      private AudioModel model;
      private Integer[] btnIcons = {R.mipmap.c_btn01,R.mipmap.c_btn02,R.mipmap.c_btn03,R.mipmap.c_btn04};
      private BtnAdapter btnAdapter;
      @Override
      protected int getLayoutId() {
            return R.layout.fragment_dub;
      }

      @Override
      protected void init() {
            showFeedAd(fl);
            btnAdapter = new BtnAdapter(Arrays.asList(btnIcons));
            btnList.setAdapter(btnAdapter);
            btnList.setLayoutManager(new GridLayoutManager(getContext(),2));
            btnList.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext,10),QMUIDisplayHelper.dp2px(mContext,15)));
            // Only records the choice here; navigation waits until the ad closes.
            btnAdapter.setOnItemClickListener((adapter, view, position) -> {
                  clickType = position;
                  showVideoAd();
            });

            list1.setLayoutManager(new GridLayoutManager(mContext,2));
            list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext,12),QMUIDisplayHelper.dp2px(mContext,20)));
            adapter1 = new ImageAdapter(AudioModel.getMusic());
            list1.setAdapter(adapter1);
            adapter1.setOnItemClickListener((adapter, view, position) -> {
                  model = adapter1.getItem(position);
                  showVideoAd();
            });
      }



      @Override
      protected void fragmentAdClose() {
            // Queued on the view so navigation runs after the ad callback; a stored track is
            // checked first and wins over a stored button.
            btnList.post(() -> {
                  if (model != null) {
                        AudioActivity.Companion.show(mContext, model);
                  }else if (clickType!=-1){
                        MoreActivity.show(mContext,clickType);
                  }
                  clickType = -1;
                  model = null;
            });
      }
}
