/*
 * Tests the brand screen in Robolectric. Each test writes JSON and a red PNG into a temporary
 * folder, serves it with ApiServer, points api.base at it and opens BrandActivity with the title
 * extra. The files match the endpoints: brand/category lists the categories, brand/list/ plus an
 * id lists one category's brands, and share/content holds the share data. Results are checked by
 * waiting for visible texts.
 */
package com.wellelin.shoppingguide.page.brand;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1485015.R;
import com.wellelin.shoppingguide.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The temporary folder served by ApiServer; tests edit or delete files in it after setUp to
     * change what the next request returns.
     */
    private File data;
    private ApiServer server;
    private ActivityController<BrandActivity> controller;
    private BrandActivity activity;

    @Before
    public void setUp() throws Exception {
        data = folder.getRoot();
        TestSupport.writePng(data, "img/a.png", Color.RED);
        writeCategories("{\"id\":1,\"name\":\"Shoes\",\"url\":\"{host}/img/a.png\"},{\"id\":2,\"name\":\"Bags\",\"url\":\"{host}/img/a.png\"}");
        writeBrands(1, "Alpha", "Beta");
        writeBrands(2, "Gamma");
        TestSupport.write(data, "share/content", "{\"title\":\"T\",\"abs\":\"A\",\"img\":\"{host}/img/a.png\",\"shortUrl\":\"https://s.example/x\"}");
        // Every file is written before the server starts, and api.base is set before any activity
        // opens so that its requests go to this server.
        server = ApiServer.start(data);
        System.setProperty("api.base", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Stopped after every test, so each test gets its own server.
        server.stop();
    }

    private void writeCategories(String categories) throws Exception {
        // Every category and the top image point at the same PNG; an empty argument gives an empty
        // categories array.
        TestSupport.write(data, "brand/category", "{\"title\":\"Brands\",\"topImg\":\"{host}/img/a.png\",\"categories\":[" + categories + "]}");
    }

    private void writeBrands(int id, String... names) throws Exception {
        StringBuilder json = new StringBuilder();
        for (String name : names) {
            // The first name opens the array with [ and later names are joined by commas;
            // writeBrands(2, "Gamma") writes [{"name":"Gamma","logo":"{host}/img/a.png"}] to
            // brand/list/2.
            json.append(json.length() == 0 ? "[" : ",").append("{\"name\":\"").append(name).append("\",\"logo\":\"{host}/img/a.png\"}");
        }
        TestSupport.write(data, "brand/list/" + id, json + "]");
    }

    private void open() {
        // setup drives the activity through create, start and resume, so loading begins at once.
        controller = Robolectric.buildActivity(BrandActivity.class, new Intent().putExtra("intent_title", "Brands")).setup();
        activity = controller.get();
    }

    private RecyclerView list(int page) {
        // Assumes the fragment manager lists one BrandCategoryListFragment per page, in page
        // order.
        return ((BrandCategoryListFragment) activity.getSupportFragmentManager().getFragments().get(page)).getRecyclerView();
    }

    private boolean shows(String text) {
        return TestSupport.findByText(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void showsTheCategoriesAndTheFirstPageBrandsAndBackFinishesAndReleasesTheViews() throws Exception {
        open();
        // Beta is only in category 1's list, so seeing it shows that the first page's brands
        // loaded; the top bar image must also be set.
        assertTrue(TestSupport.waitFor(() -> shows("Beta") && activity.getTopBarImage().getDrawable() != null));

        assertEquals("Brands", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shows("Shoes") && shows("Bags") && shows("Alpha"));
        // The pager has one page per category.
        assertEquals(2, activity.getViewPager().getAdapter().getCount());

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
        // After the back click finishes the activity, the rest of the lifecycle is run so the test
        // can check that destroy clears the pager and the static float button layout.
        controller.pause().stop().destroy();
        assertNull(activity.getViewPager());
        assertNull(BrandActivity.getFloatBtnLayout());
    }

    @Test
    public void theSecondPageLoadsOnlyOnceSelected() throws Exception {
        open();
        assertTrue(TestSupport.waitFor(() -> shows("Beta")));
        // The second page's list has no adapter before its tab is chosen, which shows it is not
        // loaded in advance.
        assertNull(list(1).getAdapter());

        TestSupport.findByText(activity.getTabLayout(), "Bags").performClick();

        // Category 2 holds only Gamma, so one child shows that its list has loaded.
        assertTrue(TestSupport.waitFor(() -> list(1).getChildCount() == 1));
        assertEquals(1, activity.getViewPager().getCurrentItem());
    }

    @Test
    public void errorsOfThePageAndOfTheListThenRetryLoads() throws Exception {
        // Deleting both files makes the category request and the first list request fail.
        new File(data, "brand/category").delete();
        new File(data, "brand/list/1").delete();
        open();
        assertTrue(TestSupport.waitFor(() -> shows("Load failed, tap to retry")));

        writeCategories("{\"id\":1,\"name\":\"Shoes\",\"url\":\"{host}/img/a.png\"}");
        TestSupport.findByText(activity.getWindow().getDecorView(), "Load failed, tap to retry").performClick();
        // With the categories restored the page shows Shoes, but its list still fails, so a retry
        // text is visible again, now inside the list.
        assertTrue(TestSupport.waitFor(() -> shows("Shoes") && shows("Load failed, tap to retry")));

        writeBrands(1, "Alpha");
        // This click hits the list's own retry view; with its data written, it loads Alpha.
        TestSupport.findByText(activity.getWindow().getDecorView(), "Load failed, tap to retry").performClick();
        assertTrue(TestSupport.waitFor(() -> shows("Alpha")));
    }

    @Test
    public void anEmptyCategoryListShowsTheEmptyState() throws Exception {
        // An empty categories array must lead to the empty state rather than an error.
        writeCategories("");
        open();
        assertTrue(TestSupport.waitFor(() -> shows("Nothing here yet")));
    }

    @Test
    public void pullToRefreshLoadsAgainAndEndsTheRefresh() throws Exception {
        open();
        assertTrue(TestSupport.waitFor(() -> shows("Beta")));
        writeBrands(1, "Alpha", "Beta", "Delta");
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field, which ties the test to that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        // The spinner is switched on before the listener is called, as a real pull would do, so
        // the test can see the screen switch it off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        // Delta exists only in the rewritten file, so seeing it proves a fresh request was made.
        assertTrue(TestSupport.waitFor(() -> shows("Delta") && !swipe.isRefreshing()));
    }

    @Test
    public void floatButtonsFollowTheListAndToTopScrollsBack() throws Exception {
        String[] names = new String[30];
        for (int i = 0; i < names.length; i++) {
            names[i] = "Brand" + i;
        }
        writeBrands(1, names);
        open();
        assertTrue(TestSupport.waitFor(() -> shows("Brand1")));
        LinearLayoutManager layoutManager = (LinearLayoutManager) list(0).getLayoutManager();

        // With 30 brands, scrolling to index 20 moves far enough down the list for the float
        // buttons to appear.
        list(0).scrollToPosition(20);
        assertTrue(TestSupport.waitFor(() -> layoutManager.findLastVisibleItemPosition() == 20));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_float_btn).getVisibility());
        // The counter shows the last visible position plus one, 21 for index 20, over the total of
        // 30.
        assertEquals("21", ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertTrue(TestSupport.waitFor(() -> layoutManager.findFirstVisibleItemPosition() == 0));
        // Back at the top, the float buttons hide again.
        assertEquals(View.GONE, activity.findViewById(R.id.relative_float_btn).getVisibility());
    }

    /**
     * Opens the screen, taps share and returns the named target button from the dialog, which is
     * looked up by the tag CommonShareDialogFragment.
     */
    private View shareButton(String name) throws Exception {
        open();
        assertTrue(TestSupport.waitFor(() -> shows("Beta")));
        activity.findViewById(R.id.image_share).performClick();
        // The dialog may appear only after asynchronous work, so the test waits for it instead of
        // expecting it at once.
        assertTrue(TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
        return TestSupport.findByText(dialog.getView(), name);
    }

    @Test
    public void copyLinkPutsTheShortUrlOnTheClipboard() throws Exception {
        shareButton("Copy link").performClick();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must be the shortUrl written to share/content.
        assertEquals("https://s.example/x", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void weChatShareSendsTheShortUrlAndImageToWeChat() throws Exception {
        shareButton("WeChat").performClick();

        // The share activity starts asynchronously, so the test waits until it has been requested.
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The intent targets WeChat's package directly rather than going through a chooser, and it
        // carries the image as EXTRA_STREAM.
        assertEquals("com.tencent.mm", intent.getPackage());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("https://s.example/x"));
        assertNotNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
