/*
 * Binds FeedbackActivity's top bar and text field by id, wires the submit button to onViewClick,
 * and undoes all of this on unbind. Clicks pass through DebouncingOnClickListener, which ignores
 * further clicks until it re-enables itself on a later main-thread pass, so a quick double tap
 * submits only once.
 */
package comic.book.afour.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View btnSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;

    // Removing the listener stops later clicks from reaching the released activity; a second
    // unbind throws before reaching this point because target is already null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
