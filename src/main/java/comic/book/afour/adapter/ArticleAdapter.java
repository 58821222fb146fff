/*
 * Binds each manhuamodel to one row of item_article. Glide loads its image into img, and two text
 * views get its title and a fixed label joined to getAuthor().
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;
import comic.book.afour.entity.manhuamodel;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<manhuamodel, BaseViewHolder> {
    public ArticleAdapter(List<manhuamodel> list) {
        super(R.layout.item_article, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, manhuamodel model) {
        // The ic_empty placeholder shows until Glide finishes loading the image, and in its place
        // if the load fails.
        Glide.with(getContext()).load(model.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, model.getTitle());
        holder.setText(R.id.title2,"作者:" + model.getAuthor());

    }
}
