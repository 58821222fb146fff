/*
 * Binds each manhuamodel to an item_types row. The row shows the image, the title, a line joining
 * a label with getAuthor() and getRenqi(), and the content text, and the bgv background image
 * alternates by row.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;
import comic.book.afour.entity.manhuamodel;

import java.util.List;

public class TypesAdapter extends BaseQuickAdapter<manhuamodel, BaseViewHolder> {
    public TypesAdapter(List<manhuamodel> list) {
        super(R.layout.item_types, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, manhuamodel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.title2,"作者：" + item.getAuthor() + "  " + item.getRenqi());
        holder.setText(R.id.content, item.getContent());
        // Even positions (0, 2, 4) get bg_b1 and odd positions get bg_b2, so the backgrounds
        // alternate down the list.
        if(holder.getAdapterPosition()%2==0){
            holder.setImageResource(R.id.bgv,R.mipmap.bg_b1);
        }else {
            holder.setImageResource(R.id.bgv,R.mipmap.bg_b2);
        }
    }
}
