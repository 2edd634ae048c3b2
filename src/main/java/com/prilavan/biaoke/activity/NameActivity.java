/*
 * Edits a nickname with a live remaining-character count and hands the text back to the caller
 * when the save label in the title bar is tapped. initData puts the cursor at the end of any
 * existing text. The TextWatcher keeps tvnum and the length cap current as the user types. onClick
 * packs the text into the result Intent under "name".
 */
package com.prilavan.biaoke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseActivity;

public class NameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_content)
    EditText etcontent;
    @BindView(R.id.tv_num)
    TextView tvnum;

    /**
     * Character cap. tvnum shows MAX_NUM minus the current length, e.g. 3 characters typed shows
     * 7.
     */
    int MAX_NUM = 10;//最大字数

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_name, null);
    }

    @Override
    protected void initData() {
        etcontent.setFocusable(true);
        titleView.setText("更改昵称");
        addTextView.setText("保存");
        addTextView.setVisibility(View.VISIBLE);
        Editable etext = etcontent.getText();
        // Moves the cursor after any existing text so typing appends to it.
        Selection.setSelection(etext, etext.length());
    }

    @Override
    protected void initListeners() {
        addTextView.setOnClickListener(this);
        etcontent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Kept so afterTextChanged can compare the new length against MAX_NUM.
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 得到剩余字数 */
                int number = MAX_NUM - s.length();
                tvnum.setText("" + number);
                editStart = etcontent.getSelectionStart();
                editEnd = etcontent.getSelectionEnd();
                // When the text passes MAX_NUM, the character just before the cursor is removed:
                // an 11th character typed at the end is deleted from index editStart - 1. setText
                // then fires this watcher again, which redraws the count from the shortened text.
                if (temp.length() > MAX_NUM) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    etcontent.setText(s);
                    etcontent.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                String name= etcontent.getText().toString();
                Intent intent=new Intent();
                intent.putExtra("name",name);
                // Returns result code 0 with the nickname under the "name" extra, then closes.
                setResult(0,intent);
                finish();
                break;
        }
    }

}
