/*
 * Robolectric tests for HotProxyAreaView, a RecyclerView grid whose column count the tests expect
 * to follow the number of items. Each test builds the view in a bare activity and feeds it
 * PersonalTkConfigBean lists. It then idles the main looper so layout runs, and reads cells back
 * by child index. The tests cover label text, a lock that turns plain setNewData into a no-op,
 * item clicks, the empty list, and rebinding a cell whose image came from a local ApiServer.
 */
package com.wellelin.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1485015.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.wellelin.shoppingguide.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HotProxyAreaViewTest {
    /**
     * Holds the PNG that ApiServer serves in the image-rebind test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HotProxyAreaView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A fresh view per test; setContentView attaches it so it is measured and laid out when
        // the looper idles.
        view = new HotProxyAreaView(activity);
        activity.setContentView(view);
    }

    /**
     * Each bean gets "text of <name>" as its text only when the name starts with "t", else an
     * empty string, so tests can see the label fall back to the name. The third slot is null here,
     * where the rebind test passes an image URL.
     */
    private static List<PersonalTkConfigBean> items(String... names) {
        List<PersonalTkConfigBean> items = new ArrayList<>();
        for (String name : names) {
            items.add(new PersonalTkConfigBean(name, name.startsWith("t") ? "text of " + name : "", null, android.R.drawable.star_on));
        }
        return items;
    }

    private String label(int position) {
        // Idles first so layout queued by setNewData has run. getChildAt counts attached children,
        // which matches adapter positions only while every item fits and nothing is scrolled off.
        ShadowLooper.idleMainLooper();
        return ((TextView) view.getChildAt(position).findViewById(R.id.tv_label)).getText().toString();
    }

    @Test
    public void showsOneColumnPerItemWithLabelsFallingBackToName() {
        view.setNewData(items("a", "tb", "c"));
        ShadowLooper.idleMainLooper();

        // Three items give three spans, and the equal tops checked next confirm all three cells
        // share one row.
        assertEquals(3, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertEquals(3, view.getChildCount());
        assertEquals(view.getChildAt(0).getTop(), view.getChildAt(2).getTop());
        // "a" and "c" have empty text, so their labels show the name; "tb" shows its text "text of
        // tb".
        assertEquals(Arrays.asList("a", "text of tb", "c"), Arrays.asList(label(0), label(1), label(2)));
    }

    @Test
    public void setNewDataIsIgnoredWhileLockedAndSetNewDataLockedApplies() {
        // Passing true locks the data, so the four-item setNewData that follows is expected to be
        // dropped and the count stays 2.
        view.setNewDataLocked(items("a", "b"), true);
        view.setNewData(items("x", "y", "z", "w"));
        assertEquals(2, view.getAdapter().getItemCount());
        assertEquals("a", label(0));

        // While locked, setNewDataLocked itself still replaces the list.
        view.setNewDataLocked(items("c"), true);
        assertEquals("c", label(0));

        // Passing false releases the lock, so the next setNewData applies: 3 items, 3 spans, "f"
        // first.
        view.setNewDataLocked(items("d", "e"), false);
        view.setNewData(items("f", "g", "h"));
        assertEquals(3, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertEquals("f", label(0));
    }

    @Test
    public void itemClickHandsTheListenerTheItem() {
        view.setNewData(items("a", "b"));
        // A one-element array lets the lambda record the item, since a captured local must be
        // effectively final.
        final PersonalTkConfigBean[] clicked = new PersonalTkConfigBean[1];
        view.setOnItemClickListener((adapter, itemView, position) -> clicked[0] = view.getItem(position));
        // Lays out the cells so getChildAt(1) exists before the click.
        ShadowLooper.idleMainLooper();

        view.getChildAt(1).performClick();

        assertSame(view.getItem(1), clicked[0]);
        assertEquals("b", clicked[0].getName());
    }

    @Test
    public void anEmptyListKeepsOneColumn() {
        // Both entry points are tried with an empty list. The column count must stay 1 rather than
        // 0, because GridLayoutManager rejects a span count below 1.
        view.setNewData(new ArrayList<>());
        view.setNewDataLocked(new ArrayList<>(), false);
        ShadowLooper.idleMainLooper();

        assertEquals(1, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void aCellReboundToAnItemWithoutImageDropsTheLoadedImage() throws Exception {
        TestSupport.writePng(folder.getRoot(), "a.png", Color.RED);
        // Serves a red a.png from the temp folder; stopping it in finally keeps a failed wait from
        // leaving the server running.
        ApiServer server = ApiServer.start(folder.getRoot());
        AppCompatImageView imageView;
        try {
            view.setNewData(Arrays.asList(new PersonalTkConfigBean("a", "", server.getBaseUrl() + "a.png", 0)));
            ShadowLooper.idleMainLooper();
            imageView = view.getChildAt(0).findViewById(R.id.imageView);
            // Image loading is asynchronous, so the test polls until the drawable appears.
            assertTrue(TestSupport.waitFor(() -> imageView.getDrawable() != null));
        } finally {
            server.stop();
        }

        // Rebinds the same position with an item that has no image URL.
        view.setNewData(items("b"));
        ShadowLooper.idleMainLooper();

        // The same ImageView instance is reused. So the null drawable that follows shows the bind
        // cleared the old picture, rather than a new cell starting empty.
        assertSame(imageView, view.getChildAt(0).findViewById(R.id.imageView));
        assertNull(imageView.getDrawable());
    }
}
