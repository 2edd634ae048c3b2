/*
 * Lists past search keywords from the local search_records table, newest first, and opens
 * SearchResultActivity with a keyword that is typed or tapped. search stores a keyword only when
 * no row already has that name, so each keyword is listed once. Clear empties the table and
 * requeries at once, because onResume will not run then.
 */
package com.prilavan.biaoke.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.prilavan.biaoke.R;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.db.DatabaseHelper;

/**
 * 搜索界面一级页面: type a keyword or pick a past one, then open SearchResultActivity with it.
 */
public class SearchRecordActivity extends Activity implements View.OnClickListener {
    /**
     * Created when the field is initialised. The database file is opened only on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private DatabaseHelper dbHelper = new DatabaseHelper(this);
    private EditText searchInput;
    private ListView historyList;
    private SimpleCursorAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_record);
        searchInput = (EditText) findViewById(R.id.et_search);
        historyList = (ListView) findViewById(R.id.listView);
        // Starts with no cursor; loadHistory supplies one from onResume. CursorAdapter needs a _id
        // column, which is why the query renames id.
        historyAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null,
                new String[]{"name"}, new int[]{android.R.id.text1}, 0);
        historyList.setAdapter(historyAdapter);
        findViewById(R.id.iv_return).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the keyword from the row's visible text, so exactly what is shown gets
                // searched.
                search(((TextView) view.findViewById(android.R.id.text1)).getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The result page adds records too, so the history is reloaded on every return.
        loadHistory();
    }

    private void loadHistory() {
        // changeCursor closes the previous cursor.
        historyAdapter.changeCursor(dbHelper.getReadableDatabase().rawQuery(
                "select id as _id,name from search_records order by id desc", null));
    }

    /**
     * Keeps the keyword in the history once, then opens the result page with it.
     */
    private void search(String key) {
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "select id from search_records where name =?", new String[]{key});
        // An existing row with this exact name skips the insert. Either way the result page opens.
        if (!cursor.moveToNext()) {
            dbHelper.getWritableDatabase().execSQL("insert into search_records(name) values(?)", new Object[]{key});
        }
        cursor.close();
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("search_key", key);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_search:
                // Whitespace-only input is rejected. The trimmed text is what gets stored and
                // searched, so "  cat " becomes "cat".
                if (searchInput.getText().toString().trim().length() > 0) {
                    search(searchInput.getText().toString().trim());
                } else {
                    BaseApplication.showToast("请输入搜索条件");
                }
                break;
            case R.id.tv_clear:
                dbHelper.getWritableDatabase().execSQL("delete from search_records");
                loadHistory();
                break;
        }
    }
}
