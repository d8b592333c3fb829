/*
 * A one-field text editor screen: it puts the text passed in into the field, and the title bar's
 * right button sends the current field text back with RESULT_OK and closes the screen.
 */
package com.fenvobex.commonlib.activity;

import android.view.View;
import android.widget.EditText;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.base.MyBaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits a text (the order's remark): extra "edit" in, and back as "edit" on 确定.
 */
public class EditAc extends MyBaseActivity {

    @Override
    public int getLayout() {
        return R.layout.ac_edit;
    }

    @Override
    public void initView() {
        SetTitle("备注");
        EditText et_edit = findViewById(R.id.et_edit);
        // A missing extra gives null, which setText shows as an empty field.
        et_edit.setText(getIntent().getStringExtra("edit"));
        tv_title02.setText("确定");
        tv_title02.setVisibility(View.VISIBLE);
        // The text goes back even when unchanged, under the same key it came in with.
        tv_title02.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("edit", et_edit.getText().toString());
            FinishBack(map);
        });
    }
}
