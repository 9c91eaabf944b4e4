/*
 * Runs a keyword search screen with two fragments stacked in one container: a history list shown
 * while the field is empty and a result list shown once a search runs. doSearch is the single
 * search path, used by the search button and by setKeyword; it trims the keyword, switches to
 * results, passes the keyword to the result fragment and stores it in preferences. Clearing the
 * text, by typing or by the clear icon, switches back to history and refreshes it through the text
 * watcher. A tap outside the focused text field hides the soft keyboard.
 */
package com.ralranex.jkzx.act;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.ralranex.jkzx.R;
import com.ralranex.jkzx.fragment.SearchHistoryFragment;
import com.ralranex.jkzx.fragment.SearchResultFragment;
import com.ralranex.jkzx.util.PreferenceUtils;
import com.ralranex.jkzx.util.UiUtils;

public class SearchActivity extends FragmentActivity {
    private static final String TAG = SearchActivity.class.getSimpleName();

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_del)
    ImageView iv_del;

    private SearchHistoryFragment historyFragment;
    private SearchResultFragment resultFragment;
    private FragmentManager fragmentManager;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initInputMethod();
        initViews();
        initFragments();
    }

    private void initInputMethod() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    private void initViews() {
        UiUtils.setTranslucentStatusBar(this);
        ButterKnife.bind(this);
        // Focus goes to the field as soon as the screen opens, ready for typing.
        et_search.setFocusable(true);
        et_search.requestFocus();
        et_search.addTextChangedListener(new SearchTextWatcher());
        et_search.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        // A recreated screen gets its fragments back from the FragmentManager and keeps them
        historyFragment = (SearchHistoryFragment) fragmentManager.findFragmentByTag("history");
        resultFragment = (SearchResultFragment) fragmentManager.findFragmentByTag("result");
        // On first creation both fragments are added with results hidden, so history is what the
        // user sees; when the screen is recreated the lookups above return the existing fragments
        // and nothing is added again.
        if (historyFragment == null) {
            historyFragment = new SearchHistoryFragment();
            resultFragment = new SearchResultFragment();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fl_content, historyFragment, "history");
            ft.add(R.id.fl_content, resultFragment, "result");
            ft.hide(resultFragment).show(historyFragment);
            ft.commit();
        }
    }

    @OnClick(R.id.iv_del)
    void clearEditText() {
        // Setting empty text fires the watcher, which hides the clear icon and brings history
        // back; when the field is already empty nothing happens.
        if (!TextUtils.isEmpty(et_search.getText())) {
            et_search.setText("");
        }
    }

    @OnClick(R.id.tv_search)
    void doSearch() {
        String keyword = et_search.getText().toString().trim();
        // An empty or whitespace-only keyword only shows a prompt; the keyboard is still hidden
        // below in either case.
        if (TextUtils.isEmpty(keyword)) {
            UiUtils.showShortToast(getString(R.string.input_search));
        } else {
            // The isVisible check avoids committing a redundant show or hide transaction when
            // results are already on screen.
            if (!resultFragment.isVisible()) {
                fragmentManager.beginTransaction().hide(historyFragment).show(resultFragment).commit();
            }
            resultFragment.search(keyword, 1);
            // The trimmed keyword is saved after the search is started, so history stores it
            // without surrounding spaces.
            PreferenceUtils.addSearchKeyword(keyword);
        }
        hideKeyboard(et_search.getWindowToken());
    }

    /**
     * setText fires the watcher first, which shows the clear icon for non-empty text, and doSearch
     * then runs with the new text.
     */
    public void setKeyword(String text) {
        et_search.setText(text);
        doSearch();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN, so the keyboard is hidden once per tap; the event always goes
        // on to super, so views still receive the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isOutsideEditText(View view, MotionEvent event) {
        if ((view != null && (view instanceof EditText))) {
            // getLocationInWindow gives the field's top-left corner in window pixels, and the
            // touch is tested against that box: a field at (0,100) sized 300x80 spans y 100 to
            // 180, so a touch at (150,140) is inside and one at (150,200) is outside. The bounds
            // are exclusive, so a touch exactly on an edge counts as outside.
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // With nothing focused, or focus on a view that is not an EditText, this returns false, so
        // the keyboard is left alone.
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED; a null
            // token is ignored.
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
        overridePendingTransition(R.anim.scale_big_in, R.anim.tran_right_out);
    }

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
     */
    private class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateClearButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * Empty text hides the clear icon and, unless history is already visible, swaps results
         * for history and refreshes it; non-empty text only makes sure the icon is visible, so
         * typing alone never switches fragments.
         */
        private void updateClearButton() {
            if (TextUtils.isEmpty(et_search.getText())) {
                iv_del.setVisibility(View.GONE);
                if (!historyFragment.isVisible()) {
                    fragmentManager.beginTransaction().hide(resultFragment).show(historyFragment).commit();
                    historyFragment.refresh();
                }
            } else {
                if (iv_del.getVisibility() != View.VISIBLE) {
                    iv_del.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
