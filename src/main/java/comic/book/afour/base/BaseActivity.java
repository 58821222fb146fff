/*
 * Base for the app's screens. onCreate runs the content view, view binding and init() in that
 * order, so subclasses can use bound views inside init(). It also keeps at most one loading tip in
 * loadingDialog and shows short info or error tips that close by themselves.
 */
package comic.book.afour.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the content view from getContentViewId(), binds the views with ButterKnife, then calls
 * init().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and mContext are set before init() so subclasses can use them there.
        activity = this;
        mContext = this;
        setContentView(getContentViewId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this);
        init();
    }

    /** A loading tip that the back key closes. */
    protected void showLoading(String message) {
        showLoading(message, true);
    }

    /** A loading tip that stays until hideLoading(). */
    protected void showLoadingC(String message) {
        showLoading(message, false);
    }

    private void showLoading(String message, boolean cancelable) {
        // Closes any tip already open, so only one is kept and no open tip is left without a
        // reference.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(cancelable);
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so a second hideLoading() does nothing.
            loadingDialog = null;
        }
    }

    protected void showNormalTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    protected void showErrorTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    private void showTip(View view, int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        tip.show();
        // The view's handler closes the tip after 1500 ms; any attached view will do.
        view.postDelayed(tip::dismiss, 1500);
    }
}
