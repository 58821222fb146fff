/*
 * ButterKnife binder for the category fragment: the constructor assigns five required views from
 * source, including the pull layout that drives paging, and unbind nulls them and forgets the
 * fragment.
 */
package comic.book.afour.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;

import comic.book.afour.R;

public class TabFrament_ViewBinding implements Unbinder {
  private TabFrament target;

  public TabFrament_ViewBinding(TabFrament target, View source) {
    this.target = target;

    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
    // Type-checked lookup: a view with this id that is not a QMUIPullLayout fails the bind here
    // instead of failing later when it is used.
    target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", QMUIPullLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabFrament target = this.target;
    // After the first unbind target is null, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv2 = null;
    target.rv3 = null;
    target.pull_layout = null;
    target.ivTop = null;
    target.fl = null;
  }
}
