/*
 * ButterKnife binder: the constructor looks up the three required views in source and assigns them
 * to the fragment's fields, and unbind sets them back to null.
 */
package comic.book.afour.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import comic.book.afour.R;

public class DubFrament_ViewBinding implements Unbinder {
  private DubFrament target;

  public DubFrament_ViewBinding(DubFrament target, View source) {
    this.target = target;

    // Fails with the quoted field name if the view is missing or has another type.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DubFrament target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.btnList = null;
    target.fl = null;
  }
}
