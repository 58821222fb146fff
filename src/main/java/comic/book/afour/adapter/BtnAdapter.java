/*
 * Each Integer in the list is set as an image resource id on the img view of an item_btn row, so
 * every entry must be a valid resource id.
 */
package comic.book.afour.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;

import java.util.List;

public class BtnAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public BtnAdapter(List<Integer> list) {
        super(R.layout.item_btn, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer model) {
        holder.setImageResource(R.id.img,model);
    }
}
