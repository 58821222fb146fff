/*
 * Gives each grid item offsets based on its adapter position. The column, found as position modulo
 * spanCount, decides how columnSpace is split between neighbours, and every item after the first
 * row gets rowSpace on top.
 */
package comic.book.afour.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a grid's items: rowSpace between rows, columnSpace between columns, none at the edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpace;
    private final int columnSpace;

    public GridSpaceItemDecoration(int spanCount, int rowSpace, int columnSpace) {
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items being removed can have no position; they keep zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // With spanCount 3 and columnSpace 30: column 0 gets left 0 and right 20, column 1 gets 10
        // and 10, column 2 gets 20 and 0. Each gap totals 30 and every item loses 20 of its width.
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = rowSpace;
        }
    }
}
