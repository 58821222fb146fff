/*
 * Works like ArticleAdapter but uses item_article2 rows, which show only the image and title. No
 * list is passed to the constructor, so the data has to be supplied later through the base
 * adapter.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;
import comic.book.afour.entity.manhuamodel;

public class ArticleAdapter2 extends BaseQuickAdapter<manhuamodel, BaseViewHolder> {
    public ArticleAdapter2() {
        super(R.layout.item_article2);
    }

    @Override
    protected void convert(BaseViewHolder holder, manhuamodel model) {
        Glide.with(getContext()).load(model.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, model.getTitle());

    }
}
