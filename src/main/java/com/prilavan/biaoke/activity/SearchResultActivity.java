/*
 * Shows search results for a key passed in the intent and keeps a local history of searched terms
 * in the search_records table. onCreate binds the views, sends the first request and wires up the
 * input. Typing filters the history list through loadHistory. The search button, the Enter key or
 * a tapped history item go through performSearch, which records a new term and calls
 * requestSearch. The response fills the shared results list, and showResults rebuilds both
 * RecyclerViews from it. The text watcher sets fr and the tip label from the input text, so any
 * setText on the input also refilters the history.
 */
package com.prilavan.biaoke.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.JsonCallBack;
import com.prilavan.biaoke.AppConfig;
import com.prilavan.biaoke.R;
import com.prilavan.biaoke.adapter.HotVideoAdapter;
import com.prilavan.biaoke.adapter.SearchAuthorAdapter;
import com.prilavan.biaoke.base.BaseApplication;
import com.prilavan.biaoke.db.DatabaseHelper;
import com.prilavan.biaoke.model.HotFraDataBean;
import com.prilavan.biaoke.model.ResultBean;
import com.prilavan.biaoke.widget.MyListView;

import java.util.ArrayList;

/**
 * 搜索界面二级页面
 */

public class SearchResultActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Built when the activity is constructed, with the activity as its context; each query method
     * below opens its own database from it.
     */
    private DatabaseHelper dbHelper = new DatabaseHelper(this);
    private SQLiteDatabase database;
    private EditText searchInput;
    private TextView tipText, searchButton;
    private MyListView historyList;
    ImageView returnIcon;
    String searchKey;
    private TextView clearButton;
    private BaseAdapter listAdapter;
    /**
     * Shared by both result adapters. performSearch swaps it for an empty list before each
     * request, and a 200 response replaces it.
     */
    ArrayList<HotFraDataBean> results;

    @BindView(R.id.rv_horizental)
    RecyclerView rvHorizental;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.fr)
    FrameLayout fr;


    /**
     * The term is passed as a bound parameter, so quotes in it need no escaping. The only caller,
     * performSearch, checks hasRecord first, so a term is stored once.
     */
    private void saveRecord(String name) {
        database = dbHelper.getWritableDatabase();
        database.execSQL("insert into search_records(name) values(?)", new Object[]{name});
        database.close();
    }

    /**
     * Matches the key anywhere in a name, newest first. An empty key matches every record. The id
     * is aliased to _id because CursorAdapter needs a column with that name. Called on every text
     * change, and a new adapter is built each time; the previous adapter's cursor is closed.
     */
    private void loadHistory(String key) {
        // listAdapter is only ever assigned a SimpleCursorAdapter below, so the cast holds.
        // Closing its cursor before the swap keeps a single history cursor open at a time.
        if (listAdapter != null) ((CursorAdapter) listAdapter).getCursor().close();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "select id as _id,name from search_records where name like ? order by id desc ",
                new String[]{"%" + key + "%"});
        listAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor, new String[]{"name"},
                new int[]{android.R.id.text1}, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        historyList.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Uses = rather than the LIKE filter of loadHistory, so only the whole name matches; a single
     * row is enough to return true.
     */
    private boolean hasRecord(String name) {
        boolean hasRecord = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id as _id,name from search_records where name =?", new String[]{name});
        if (cursor.moveToNext()) {
            hasRecord = true;
        }
        cursor.close();
        return hasRecord;
    }

    /**
     * Asks the server for the first page of results whose title matches the text. Only codes 200
     * and 105 are handled; any other code leaves the results and views as they were.
     */
    private void requestSearch(String search) {
        OkHttpUtils.post("http://203.0.113.10/userapi/biaoke")
                .params("type", "1")
                .params("userid", AppConfig.userId)
                .params("page", "1")
                .params("title", search)
                .execute(new JsonCallBack<ResultBean<ArrayList<HotFraDataBean>>>() {
                    @Override
                    public void onResponse(ResultBean<ArrayList<HotFraDataBean>> response) {
                        // On 200 the list is replaced and the input shows the searched text. That
                        // fires the text watcher, which shows fr and sets the tip to results.
                        if (response.getSuccess() == 200) {
                            results = response.getData();
                            showResults();
                            // Besides the fr and tip changes, this also reruns loadHistory with
                            // the searched text, so the history list narrows to matching terms.
                            searchInput.setText(search);
                        } else if (response.getSuccess() == 105) {
                            // On a 105 code the list is emptied in place, so the rebuilt adapters
                            // show nothing.
                            if (results != null)
                                results.clear();
                            showResults();
                            BaseApplication.showToast("找不到相关信息");
                        }
                    }
                });
    }

    private void clearHistory() {
        database = dbHelper.getWritableDatabase();
        database.execSQL("delete from search_records");
        database.close();
    }


    private void initViews() {
        searchInput = (EditText) findViewById(R.id.et_search);
        tipText = (TextView) findViewById(R.id.tv_tip);
        historyList = (MyListView) findViewById(R.id.listView);
        clearButton = (TextView) findViewById(R.id.tv_clear);
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchButton.setOnClickListener(this);
        returnIcon = (ImageView) findViewById(R.id.iv_return);
        // setCompoundDrawables draws with the drawable's own bounds, which are empty for a freshly
        // loaded drawable, so the icon is sized to 35 by 35 pixels first.
        Drawable searchIcon = this.getResources().getDrawable(R.mipmap.small_serch);
        searchIcon.setBounds(0, 0, 35, 35);
        searchInput.setCompoundDrawables(searchIcon, null, null, null);
        returnIcon.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
    }

    private void performSearch() {
        // History is matched on the trimmed text while the request gets the raw text: typing "
        // tea " stores or finds "tea" but searches for "  tea ".
        if (!hasRecord(searchInput.getText().toString().trim())) {
            saveRecord(searchInput.getText().toString().trim());
            // After a new term is stored, the history is reloaded with an empty key, so it shows
            // every record, newest first.
            loadHistory("");
        }
        results = null;
        // A fresh empty list before the request means a 105 response clears a real list rather
        // than skipping a null one.
        results = new ArrayList<>();
        requestSearch(searchInput.getText().toString());

    }

    /**
     * Builds new layout managers and adapters on every call rather than updating the old ones. The
     * author row is a one-line horizontal strip and the videos a two-column grid, both reading the
     * same results list.
     */
    private void showResults() {
        rvHorizental.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        rvHorizental.setAdapter(new SearchAuthorAdapter(this, results));
        rvVideo.setLayoutManager(new GridLayoutManager(SearchResultActivity.this, 2));
        rvVideo.setAdapter(new HotVideoAdapter(SearchResultActivity.this, results));
    }

    private void setListeners() {
        returnIcon.setOnClickListener(this);
        searchInput.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_search:
                // Checks the untrimmed length, so only a completely empty field is refused with a
                // toast.
                if (searchInput.getText().length() > 0) {
                    performSearch();
                } else {
                    BaseApplication.showToast("请输入搜索条件");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Both branches draw under the status bar, then set fitsSystemWindows on the layout root
        // so its content is padded below it. From Android M on, the light status bar flag also
        // switches the status icons to dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            ViewGroup contentView = (ViewGroup) this.findViewById(Window.ID_ANDROID_CONTENT);
            ViewGroup childView = (ViewGroup) contentView.getChildAt(0);
            childView.setFitsSystemWindows(true);
            childView.setClipToPadding(true);
        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) this.findViewById(Window.ID_ANDROID_CONTENT);
            ViewGroup childView = (ViewGroup) contentView.getChildAt(0);
            childView.setFitsSystemWindows(true);
            childView.setClipToPadding(true);
        }
        // Binding must come before requestSearch, since its response touches rvHorizental, rvVideo
        // and, through the text watcher, fr.
        ButterKnife.bind(this);
        initViews();
        searchKey = getIntent().getStringExtra("search_key");
        // The first search uses the extra directly rather than performSearch, so the incoming key
        // is not written to the history.
        requestSearch(searchKey);
        setListeners();
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
                loadHistory("");
            }
        });
        searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN runs the search once per Enter press instead of again on
                // key up. Returning false leaves the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (searchInput.getText().length() > 0) {
                        performSearch();
                    } else {
                        BaseApplication.showToast("请输入搜索条件");
                    }
                }
                return false;
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    fr.setVisibility(View.VISIBLE);
                } else {
                    fr.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() == 0) {
                    tipText.setText("搜索历史");
                } else {
                    tipText.setText("搜索结果");
                }
                String key = searchInput.getText().toString();
                loadHistory(key);
            }
        });
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's text is a stored name. Setting it refilters the history, and since
                // that name already has a record, performSearch only resends the request.
                String key = ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
                searchInput.setText(key);
                performSearch();
            }
        });
        // Shows the whole history once the list and its listeners are set up.
        loadHistory("");
    }
}
