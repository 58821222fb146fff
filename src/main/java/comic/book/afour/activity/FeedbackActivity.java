package comic.book.afour.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import comic.book.afour.R;
import comic.book.afour.base.BaseActivity;

/**
 * Feedback form with a back button and a text field. On submit, the input length is checked on the
 * device; if the check passes, the screen shows a success toast, clears the field and closes. The
 * shown code does not send the text anywhere.
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    @Override
    protected void init() {
        topBar.setTitle("建议反馈").setTextColor(Color.WHITE);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /**
     * Empty text gets the "please enter" prompt, and 1 to 9 characters get the minimum-length
     * prompt. For example, "hello" (5 characters) fails and "hello world" (11 characters) passes.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        final int id = v.getId();
        if (id == R.id.btnSubmit) {
            if (TextUtils.isEmpty(etContent.getText().toString())) {
                Toast.makeText(activity, "请输入您的反馈建议", Toast.LENGTH_SHORT).show();
            } else {
                // Text of 10 characters or more passes. Success shows a toast, clears the field and
                // closes the screen.
                boolean isOK = etContent.getText().toString().length() >= 10;
                if (isOK) {
                    Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                    etContent.setText("");
                    finish();
                } else {
                    Toast.makeText(activity, "请输入不少于10个字的反馈建议", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
