/*
 * A single-choice list of strings that starts with row 0 selected. The selected row's title is
 * marked selected and its check view is shown, and every other row clears both.
 */
package comic.book.afour.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import comic.book.afour.R;

import java.util.List;

public class ChoiceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public ChoiceAdapter(List<String> list) {
        super(R.layout.item_choice, list);
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, String model) {
        holder.setText(R.id.title, model);
        // The row's index is found by looking up the string in the data list and is then compared
        // with the selected index.
        if (baseCheckPosition == getItemPosition(model)) {
            holder.getView(R.id.title).setSelected(true);
            holder.setVisible(R.id.check, true);
        } else {
            holder.getView(R.id.title).setSelected(false);
            holder.setVisible(R.id.check, false);
        }
    }
}
