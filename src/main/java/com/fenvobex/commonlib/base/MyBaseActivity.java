package com.fenvobex.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.mydialog.LoadingDialog;
import com.fenvobex.commonlib.utils.ActivityUtil;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout, binds the views, wires the title bar (tv_title,
 * iv_back, tv_title02) and offers the loading popup.
 */
public abstract class MyBaseActivity extends AppCompatActivity {
    public Activity mActivity;
    public Context mContext;
    public Intent intent;
    public String TAG = getClass().getSimpleName();
    public LoadingDialog pop;
    public TextView tv_title02;
    private Unbinder unbinder;

    public abstract int getLayout();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        ActivityUtil.activities.add(this);
        pop = new LoadingDialog(this);
        setContentView(getLayout());
        tv_title02 = findViewById(R.id.tv_title02);
        View back = findViewById(R.id.iv_back);
        // Set before binding, so a screen that binds its own iv_back click replaces this one.
        if (back != null) {
            back.setOnClickListener(v -> ActivityUtil.FinishAct(mActivity));
        }
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void SetTitle(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * Returns the entries as String extras with RESULT_OK and closes the screen.
     */
    public void FinishBack(Map<String, String> map) {
        Intent data = new Intent();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            data.putExtra(entry.getKey(), entry.getValue());
        }
        setResult(RESULT_OK, data);
        ActivityUtil.FinishAct(this);
    }

    @Override
    protected void onDestroy() {
        pop.dismiss();
        ActivityUtil.activities.remove(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
