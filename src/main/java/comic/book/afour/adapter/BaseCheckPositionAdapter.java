/*
 * A BaseQuickAdapter that keeps one selected row index in baseCheckPosition, which subclasses read
 * in convert to style that row. updateCheckPosition moves the selection and redraws only the old
 * and new rows. The read methods check the index against an item count and return null when it is
 * out of range.
 */
package comic.book.afour.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * 当前选中的列表数据position
     */
    protected int baseCheckPosition;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial item data.
     */
    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }


    /**
     * 更新当前选中的列表数据position，只通知当前选中的以及更新后选中的新item
     */
    public boolean updateCheckPosition(int position) {
        // Choosing the row that is already selected changes nothing and returns false.
        if (baseCheckPosition == position) {
            return false;
        }

        // With 5 items the last index is 4, so position 5 is rejected and returns false.
        if (position > getItemCount() - 1) {
            return false;
        }

        int lastCheckPosition = this.baseCheckPosition;
        this.baseCheckPosition = position;
        // Both rows rebind, so the old row loses its checked style and the new row gains it.
        notifyItemChanged(lastCheckPosition);
        notifyItemChanged(this.baseCheckPosition);
        return true;
    }

    /**
     * 更新绑定的check数据
     */
    public void updateCheckData(T t) {
        if (baseCheckPosition >= 0) {
            // Replaces the item at the selected index of the data list with t.
            setData(baseCheckPosition, t);
        }
    }

    /**
     * 获取当前选中项位置
     */
    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }


    /**
     * 获取当前绑定的数据
     */
    public T checkData() {
        // The bound here is getDefItemCount, the data items only, whereas getBaseCheckData uses
        // getItemCount, which also counts header and footer views.
        if (baseCheckPosition < 0 || baseCheckPosition >= getDefItemCount()) {
            return null;
        } else {
            return getItem(baseCheckPosition);
        }
    }

    /**
     * 获取绑定数据（带header的）
     */
    public T getBaseCheckData() {
        if (baseCheckPosition < 0 || baseCheckPosition >= getItemCount()) {
            return null;
        }
        return getItemOrNull(baseCheckPosition);
    }
}
