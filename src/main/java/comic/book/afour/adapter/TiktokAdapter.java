/*
 * Binds each TiktokBean to an item_tiktok row. Glide loads smallUrl into img with ic_empty as
 * placeholder. The title, authorName and statDataTypeKey fields fill three text views, and the
 * last two are each prefixed with a fixed label.
 */
package comic.book.afour.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;
import comic.book.afour.entity.TiktokBean;

import java.util.List;

public class TiktokAdapter extends BaseQuickAdapter<TiktokBean, BaseViewHolder> {
    public TiktokAdapter(List<TiktokBean> list) {
        super(R.layout.item_tiktok, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TiktokBean model) {
        Glide.with(getContext()).load(model.smallUrl).placeholder(R.mipmap.ic_empty).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, model.title);
        holder.setText(R.id.author, "作者：" + model.authorName);
        holder.setText(R.id.type,"类型" + model.statDataTypeKey);

    }
}
