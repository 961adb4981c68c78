/*
 * Robolectric tests for the three jigsaw puzzle module views. Each view binds a HomePickData whose
 * moduleDataJsonStr holds a bannerItemList. Every item points at a blue PNG served by a local
 * ApiServer. Only the first item carries a jump, so tapping it must log exactly one ClickTracker
 * line and start an ACTION_VIEW intent, while an item without a jump does nothing. The last test
 * also expects binding an empty list to leave the earlier images and click handling in place.
 */
package com.wellelin.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.wellelin.shoppingguide.TestSupport;
import com.wellelin.shoppingguide.page.index.home.obj.HomePickData;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleViewsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started fresh before each test and stopped after it, so each test gets its own base URL.
     */
    private ApiServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.writePng(folder.getRoot(), "b.png", Color.BLUE);
        server = ApiServer.start(folder.getRoot());
        activity = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Module JSON of count items; the first jumps to a goods-less topic, the rest have no jump. */
    private HomePickData module(int count) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // The comma goes only before items after the first. For count 2 this builds
            // [{"bannerImgUrl":"<base>b.png","jumpBean":{...}},{"bannerImgUrl":"<base>b.png"}].
            items.append(i == 0 ? "" : ",").append("{\"bannerImgUrl\":\"").append(server.getBaseUrl()).append("b.png\"")
                    .append(i == 0 ? ",\"jumpBean\":{\"jump_type\":2,\"jump_value\":\"https://shop.example/topic/7\"}" : "")
                    .append("}");
        }
        String json = "{\"bannerItemList\":[" + items + "]}";
        // Gson's toJson on the String quotes and escapes it, so moduleDataJsonStr arrives as text
        // holding JSON rather than as a nested object.
        return new Gson().fromJson("{\"moduleTitle\":\"m\",\"moduleDataJsonStr\":" + new Gson().toJson(json) + "}", HomePickData.class);
    }

    /**
     * Depth-first and in child order, so index 0 is the first ImageView in layout order, however
     * deeply it is nested.
     */
    private static List<ImageView> images(View view) {
        List<ImageView> images = new ArrayList<>();
        if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                images.addAll(images(((ViewGroup) view).getChildAt(i)));
            }
        }
        return images;
    }

    /** Waits until count images are shown, taps the first and checks the click line and the jump. */
    private void assertImagesFilledAndFirstJumps(View view, int count) throws Exception {
        // Recollects the images on every poll, since the cells and their drawables appear
        // asynchronously after bindData.
        assertTrue(TestSupport.waitFor(() -> images(view).size() == count
                && images(view).stream().allMatch(image -> image.getDrawable() != null)));
        // Clears the log so only the tap's line is counted.
        ShadowLog.clear();

        images(view).get(0).performClick();

        assertEquals(1, ShadowLog.getLogsForTag("ClickTracker").size());
        String line = ShadowLog.getLogsForTag("ClickTracker").get(0).msg;
        // The line itself is the failure message, so a mismatch shows what was actually logged.
        assertTrue(line, line.contains("首页轮播banner1") && line.contains("type=normal") && line.contains("jump_value=https://shop.example/topic/7"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop.example/topic/7", intent.getDataString());
        // The same page_source is expected whether bindData got 2 (style 2) or 0 (styles 3 and 4)
        // as its second argument.
        assertEquals("首页/首页顶部分类1/首页轮播banner1", intent.getStringExtra("page_source"));
        // jump_type 2 from the item's jumpBean must reach the intent; -1 as the default shows when
        // the extra is missing.
        assertEquals(2, intent.getIntExtra("jump_type", -1));
    }

    @Test
    public void style2FillsItsGridAndJumps() throws Exception {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        activity.setContentView(view);
        view.bindData(module(2), 2);
        assertImagesFilledAndFirstJumps(view, 2);
    }

    @Test
    public void style3FillsItsImagesAndJumps() throws Exception {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        activity.setContentView(view);
        view.bindData(module(3), 0);
        assertImagesFilledAndFirstJumps(view, 3);
    }

    @Test
    public void style4FillsItsImagesAndJumps() throws Exception {
        JigsawPuzzleStyle4View view = new JigsawPuzzleStyle4View(activity);
        activity.setContentView(view);
        view.bindData(module(4), 0);
        assertImagesFilledAndFirstJumps(view, 4);
    }

    @Test
    public void itemWithoutJumpDoesNothingAndEmptyJsonKeepsContent() throws Exception {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        activity.setContentView(view);
        view.bindData(module(3), 0);
        // img2 shows the second item, which has no jumpBean.
        assertTrue(TestSupport.waitFor(() -> view.img2.getDrawable() != null));
        ShadowLog.clear();

        view.img2.performClick();
        // No jump means no log line and no started activity.
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("ClickTracker"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Drawable before = view.img1.getDrawable();
        // This JSON has an empty bannerItemList and no moduleTitle.
        view.bindData(new Gson().fromJson("{\"moduleDataJsonStr\":\"{\\\"bannerItemList\\\":[]}\"}", HomePickData.class), 0);
        // Runs any posted work before checking that img1 still holds the same drawable and still
        // logs on click.
        ShadowLooper.idleMainLooper();
        assertSame(before, view.img1.getDrawable());
        view.img1.performClick();
        assertEquals(1, ShadowLog.getLogsForTag("ClickTracker").size());
    }
}
