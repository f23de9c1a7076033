/*
 * Robolectric tests of GoodsSearchProActivity, which is always reached the way a user reaches it.
 * open builds IndexActivity, switches to tab 1 and clicks either R.id.ql or the parent of a sub
 * class text. It then builds the search activity from the Intent that click started and keeps it
 * in a. texts reads a tag row, the related words list or the results out of a, and
 * TestUtil.waitUntil polls for each server answer. The tests cover tags and related words, history
 * and the empty-box hint, an immediate sub class search, and the whole-web search URL.
 */
package com.pelsanix.shoppingguide;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app863741.R;
import com.pelsanix.shoppingguide.model.NormGoodsBean;
import com.pelsanix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.pelsanix.shoppingguide.page.index.aindex.IndexActivity;
import com.pelsanix.shoppingguide.page.search.GoodsSearchProActivity;
import com.pelsanix.shoppingguide.ui.adapter.GoodsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set only by open, so every test must call open before texts or any lookup, or those calls
     * fail on null.
     */
    private GoodsSearchProActivity a;

    /** Opens the search screen from the super category page: its search box, or a sub class. */
    private void open(String subClass) throws Exception {
        // Sets api.base.url before any activity is built.
        TestUtil.server();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) index.findViewById(R.id.index_tab_bar)).getChildAt(1).performClick();
        View page = index.getPage(1).getView();
        ArrayList<View> found = new ArrayList<>();
        View pages = page.findViewById(R.id.a3a);
        // With a null subClass there is nothing to wait for, because the search box is clicked
        // instead. Otherwise the sub class text must be on screen before it can be found.
        TestUtil.waitUntil(() -> subClass == null || TestUtil.shownTexts(pages).contains(subClass));
        pages.findViewsWithText(found, subClass, View.FIND_VIEWS_WITH_TEXT);
        ((View) (subClass == null ? page.findViewById(R.id.ql) : found.get(0).getParent())).performClick();
        // Under Robolectric the click only records the Intent, so the activity is built from it
        // and receives the extras, such as intent_search_data_from, that the index put in.
        a = Robolectric.buildActivity(GoodsSearchProActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
    }

    /** The texts of a tag row's tags, of the related words list or of the results list. */
    private List<String> texts(int id) {
        // The view's type decides how the texts are read. A ListView gives its adapter items cast
        // to String, and a RecyclerView gives the titles of its GoodsListAdapter goods. Any other
        // group gives the text of each direct child, and every child must be a TextView or the
        // cast fails. Unlike TestUtil.shownTexts, visibility is not checked.
        List<String> texts = new ArrayList<>();
        ViewGroup group = (ViewGroup) a.findViewById(id);
        if (group instanceof ListView) {
            for (int i = 0; i < ((ListView) group).getCount(); i++) {
                texts.add((String) ((ListView) group).getItemAtPosition(i));
            }
        } else if (group instanceof RecyclerView) {
            for (NormGoodsBean goods : ((GoodsListAdapter) ((RecyclerView) group).getAdapter()).getGoods()) {
                texts.add(goods.getTitle());
            }
        } else {
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void tagsComeFromServerAndTypingShowsRelatedWords() throws Exception {
        open(null);
        // Both tag rows fill from server answers, so the test waits until neither is empty before
        // comparing.
        TestUtil.waitUntil(() -> texts(R.id.dh).size() > 0 && texts(R.id.df).size() > 0);
        assertEquals(asList("连衣裙", "面膜", "耳机", "零食"), TestUtil.shownTexts(a.findViewById(R.id.dh)));
        assertEquals(asList("女装", "美食", "美妆", "居家", "数码"), TestUtil.shownTexts(a.findViewById(R.id.df)));
        ((EditText) a.findViewById(R.id.cq)).setText("连衣");
        // Typing alone triggers the related words; R.id.rj appears when they arrive, and R.id.ul
        // must be hidden while it is shown.
        TestUtil.waitUntil(() -> a.findViewById(R.id.rj).isShown());
        assertFalse(a.findViewById(R.id.ul).isShown());
        assertEquals(asList("连衣裙", "夏季新款碎花连衣裙", "冰丝防晒连衣裙"), texts(R.id.rj));
        ((ListView) a.findViewById(R.id.rj)).performItemClick(null, 2, 0);
        // The click at position 2 searches the third related word, so the results are the single
        // good with that title and the related list hides.
        TestUtil.waitUntil(() -> texts(R.id.search_result_list).equals(asList("冰丝防晒连衣裙")));
        assertFalse(a.findViewById(R.id.rj).isShown());
        // R.id.ns must close the screen.
        a.findViewById(R.id.ns).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchShowsGoodsKeepsHistoryAndEmptyBoxSearchesHint() throws Exception {
        open(null);
        // The hint object the index put into the Intent: its describe is the box hint, and its
        // name is what an empty-box search uses.
        Goods_Search_Hot_New hint = (Goods_Search_Hot_New) a.getIntent().getSerializableExtra("intent_search_data_from");
        EditText box = (EditText) a.findViewById(R.id.cq);
        assertEquals(hint.getDescribe(), box.getHint().toString());
        box.setText("面膜");
        // IME_ACTION_SEARCH through onEditorAction acts as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestUtil.waitUntil(() -> texts(R.id.search_result_list).equals(asList("补水保湿面膜 10片")));
        // The tags may still be loading after the first search, so they are awaited before child 2
        // is clicked; that tag's search must return four goods.
        TestUtil.waitUntil(() -> texts(R.id.df).size() > 0);
        ((ViewGroup) a.findViewById(R.id.df)).getChildAt(2).performClick();
        TestUtil.waitUntil(() -> texts(R.id.search_result_list).size() == 4);
        box.setText("面膜");
        // History holds no duplicates and puts the latest first. The box word, then the tag, then
        // the box word again leave the box word first and the tag second.
        a.findViewById(R.id.pm).performClick();
        assertEquals(asList("面膜", "美妆"), texts(R.id.dg));
        // R.id.lh empties the history.
        a.findViewById(R.id.lh).performClick();
        assertEquals(asList(), texts(R.id.dg));
        // An empty box falls back to the hint: its name is searched, written into the box and
        // becomes the only history entry.
        box.setText("");
        a.findViewById(R.id.pm).performClick();
        assertEquals(asList(hint.getName()), texts(R.id.dg));
        assertEquals(hint.getName(), box.getText().toString());
    }

    @Test
    public void subClassIsSearchedAtOnce() throws Exception {
        open("连衣裙");
        // Opening from a sub class runs its search at once, and that name becomes the only history
        // entry.
        TestUtil.waitUntil(() -> texts(R.id.search_result_list).equals(asList("夏季新款碎花连衣裙", "冰丝防晒连衣裙")));
        assertEquals(asList("连衣裙"), texts(R.id.dg));
    }

    @Test
    public void wholeWebSearchOpensServerPageOfMatches() throws Exception {
        open(null);
        a.findViewById(R.id.search_tab_all).performClick();
        // The whole-web tab's box is taken from the fragment at index 1, because another view in
        // the activity uses the same id R.id.cq.
        EditText box = (EditText) a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.cq);
        box.setText("连衣裙");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // This search starts a screen with a url extra instead of searching in place, and the
        // keyword in it must be URI-encoded.
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("url");
        assertEquals(TestUtil.server().baseUrl() + "search?keyword=" + Uri.encode("连衣裙"), url);
        // The \A delimiter makes Scanner return the whole stream as one token, so the full page is
        // fetched from the server and checked for the matches in order.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("<li>夏季新款碎花连衣裙 ¥59.9</li><li>冰丝防晒连衣裙 ¥"));
    }
}
