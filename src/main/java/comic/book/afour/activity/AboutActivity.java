/*
 * Static about screen with a back button in the top bar that finishes the activity, and a version
 * label.
 */
package comic.book.afour.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.R;
import comic.book.afour.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        // The version text is a fixed string; it is not read from the installed package info.
        version.setText("V1.9");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
