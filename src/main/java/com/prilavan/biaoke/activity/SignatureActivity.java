/*
 * Collects a signature in a single text field and hands it back to the screen that opened this one
 * when the title-bar add view, labelled as save, is tapped. initData and onClick both read
 * etcontent, which the matching _ViewBinding class fills from et_content.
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

public class SignatureActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.et_content)
    EditText etcontent;

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the view is returned unattached.
        return inflater.inflate(R.layout.activity_signature,null);
    }

    @Override
    protected void initData() {
        etcontent.setFocusable(true);
        titleView.setText("个性签名");
        addTextView.setText("保存");
        addTextView.setVisibility(View.VISIBLE);
        // The back view is hidden, so save is the only title-bar action left.
        backView.setVisibility(View.GONE);
        //获取EditText的文本
        Editable etable = etcontent.getText();
        //把游标放置在最后
        Selection.setSelection(etable,etable.length());
    }

    @Override
    protected void initListeners() {
        addTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                String value = etcontent.getText().toString();

                Intent intent = new Intent();
                intent.putExtra("signature", value);
                // Result code 0 is Activity.RESULT_CANCELED, so the caller must read the
                // "signature" extra without checking for RESULT_OK. An empty field sends "".
                setResult(0,intent);
                finish();

                break;

            default:
                break;
        }
    }
}
