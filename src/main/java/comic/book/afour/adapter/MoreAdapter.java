/*
 * Binds each AudioModel to an item_more row the same way ImageAdapter does. Glide loads img into
 * the img view with ic_empty as placeholder, title goes to title and title2 goes to type.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;
import comic.book.afour.entity.AudioModel;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    public MoreAdapter(List<AudioModel> list) {
        super(R.layout.item_more, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioModel model) {
        Glide.with(getContext()).load(model.img).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title,model.title);
        holder.setText(R.id.type,model.title2);

    }
}
