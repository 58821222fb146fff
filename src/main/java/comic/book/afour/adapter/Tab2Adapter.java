/*
 * A tab strip of strings that starts with row 0 selected. The selected tab gets white text on
 * b_check_sel, and each other tab gets text color #F08A4A on b_check_nor. updateCheckPosition
 * moves the highlight.
 */
package comic.book.afour.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;

import java.util.List;

public class Tab2Adapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public Tab2Adapter(List<String> list) {
        super(R.layout.tab2_item, list);
        baseCheckPosition = 0;

    }

    @Override
    protected void convert(BaseViewHolder holder, String model) {

        // The index comes from looking up the string in the data list, and is then compared with
        // baseCheckPosition.
        int modelPosition = getItemPosition(model);

        if (modelPosition == baseCheckPosition) {
            holder.setTextColor(R.id.tvname, Color.WHITE);
            holder.setBackgroundResource(R.id.tvname, R.mipmap.b_check_sel);
        } else {
            holder.setTextColor(R.id.tvname, Color.parseColor("#F08A4A"));
            holder.setBackgroundResource(R.id.tvname, R.mipmap.b_check_nor);
        }

        holder.setText(R.id.tvname, model);
    }

}
