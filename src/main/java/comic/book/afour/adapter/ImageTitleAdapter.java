/*
 * Feeds a banner with manhuamodel items. Each page inflates banner_image_title and shows the
 * item's image and title through ImageTitleHolder, and updateData replaces the whole list and
 * redraws every page.
 */
package comic.book.afour.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import comic.book.afour.R;
import comic.book.afour.entity.manhuamodel;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<manhuamodel, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<manhuamodel> mDatas) {
        //设置数据
        super(mDatas);
    }


    //更新数据
    public void updateData(List<manhuamodel> data) {
        //清除之前所有的数据，更新新的数据
        mDatas.clear();
        // mDatas is cleared and refilled, not replaced, so the banner keeps the same list object
        // it was built with.
        mDatas.addAll(data);
        // Every page rebinds because any item may have changed.
        notifyDataSetChanged();
    }


    //创建viewholder，跟正常使用一样
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, manhuamodel data, int position, int size) {
        //图片加载，不使用缓存
        Glide.with(holder.itemView).load(data.getImg())
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).
                into(holder.imageView);
        holder.title.setText(data.getTitle());
    }

    /**
     * Stores the image and title views, found once when the holder is created, so binding does not
     * look them up again.
     */
    class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;

        public ImageTitleHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.image);
            this.title = view.findViewById(R.id.bannerTitle);
        }
    }
}
