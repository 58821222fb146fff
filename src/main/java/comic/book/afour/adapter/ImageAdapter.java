/*
 * Binds AudioModel fields straight to an item_image row. Glide loads img with ic_empty shown
 * meanwhile, title goes to the title view and title2 to the type view.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;
import comic.book.afour.entity.AudioModel;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    public ImageAdapter(List<AudioModel> list) {
        super(R.layout.item_image, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioModel model) {
        Glide.with(getContext()).load(model.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, model.title);
        holder.setText(R.id.type, model.title2);

    }
}
