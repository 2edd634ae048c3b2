/*
 * Lets the user edit their occupation and returns it to the calling activity. The title-bar text
 * becomes a submit button. Its click sends the field's text back in the "job" extra and closes the
 * screen.
 */
package com.prilavan.biaoke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

public class JobsActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.et_content)
    EditText editText;
    private String jobText;
    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_jobs,null);
    }

    @Override
    protected void initData() {
        titleView.setText("修改职业");
        addTextView.setText("提交");
        addTextView.setVisibility(View.VISIBLE);
        // Places the cursor after any text already in the field, so typing appends instead of
        // inserting at the start.
        Editable text = editText.getText();
        Selection.setSelection(text, text.length());
    }
    @Override
    protected void initListeners() {
        addTextView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                jobText = editText.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("job",jobText);
                // The result code is 0, which equals Activity.RESULT_CANCELED, so the caller must
                // read the "job" extra and not check for RESULT_OK.
                setResult(0,intent);
                finish();
                break;
        }
    }
}
