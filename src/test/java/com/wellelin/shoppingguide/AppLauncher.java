/*
 * Opens one app screen inside Robolectric, with api.base pointed at a local ApiServer that serves
 * files from stubs/server/data. It then waits for the content, prints every visible text and saves
 * a PNG screenshot under target/screens. The screen system property picks the activity. The server
 * must be started and api.base set before the activity is built so that its requests reach the
 * server, and the finally block stops the server on every path. ComponentsActivity is the default
 * screen and renders several home components from a single home/modules response.
 */
package com.wellelin.shoppingguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1485015.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.net.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.wellelin.shoppingguide.page.brand.BrandActivity;
import com.wellelin.shoppingguide.page.index.home.obj.HomePickData;
import com.wellelin.shoppingguide.page.index.personal.components.HotProxyAreaView;
import com.wellelin.shoppingguide.page.index.personal.components.JigsawPuzzleStyle2View;
import com.wellelin.shoppingguide.page.index.personal.components.JigsawPuzzleStyle3View;
import com.wellelin.shoppingguide.page.index.personal.components.JigsawPuzzleStyle4View;
import com.wellelin.shoppingguide.page.personal.invite.InviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** The start: `mvn -q test -Dtest=AppLauncher -Dscreen=NAME` opens a screen over stubs/server/data. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Runs as a JUnit test only to get Robolectric's Android environment. It asserts nothing, so
     * slow or failed loading shows up in the printed output rather than as a test failure.
     */
    @Test
    public void launch() throws Exception {
        // Without -Dscreen the components screen opens. Any name other than components, brand or
        // invite throws before anything is drawn, and the server is still stopped.
        String screen = System.getProperty("screen", "components");
        ApiServer server = ApiServer.start(new File("stubs/server/data"));
        System.setProperty("api.base", server.getBaseUrl());
        try {
            Activity activity;
            if ("components".equals(screen)) {
                activity = Robolectric.setupActivity(ComponentsActivity.class);
            } else if ("brand".equals(screen)) {
                activity = Robolectric.buildActivity(BrandActivity.class,
                        new Intent().putExtra("intent_title", "Brand Picks")).setup().get();
            } else if ("invite".equals(screen)) {
                activity = Robolectric.setupActivity(InviteActivity.class);
            } else {
                throw new IllegalArgumentException("unknown screen " + screen);
            }
            View root = activity.getWindow().getDecorView();
            // The brand screen's list has the id swipe_target and the others use recycerview. If
            // no such view exists, list is null and only images are awaited.
            View list = root.findViewById("brand".equals(screen) ? R.id.swipe_target : R.id.recycerview);
            // Ready means at least one image is shown, none is still empty, and the list has a
            // child. After 15 s the run goes on and captures whatever is there.
            if (!TestSupport.waitFor(() -> imagesLoaded(root) && (list == null || ((ViewGroup) list).getChildCount() > 0))) {
                System.out.println("(content still loading after 15 s)");
            }
            // settled is a real-time deadline, so waitFor keeps running the looper for about one
            // more second whatever the screen does, letting late layout and posted work finish.
            long settled = System.currentTimeMillis() + 1000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > settled);
            printTexts(root);
            File png = new File("target/screens/" + screen + ".png");
            png.getParentFile().mkdirs();
            // The bitmap takes the decor view's laid-out size, so the view must have been
            // measured; a zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Robolectric draws no frames: a first draw starts the image crossfades, the second shows them done.
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            // Stopping the server in finally releases it even when building the activity or
            // writing the file throws.
            server.stop();
        }
    }

    /** True when some image is shown and every shown image has its picture. */
    private static boolean imagesLoaded(View root) {
        // counts[0] collects image views that have a picture, and counts[1] those still empty.
        int[] counts = new int[2];
        countImages(root, counts);
        // Requiring counts[0] > 0 keeps a screen that has no images yet from passing as loaded.
        return counts[0] > 0 && counts[1] == 0;
    }

    private static void countImages(View view, int[] counts) {
        // A hidden view and its whole subtree are skipped, so invisible placeholders never hold up
        // the wait or appear in the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ImageView) {
            // An ImageView counts as loaded when it has either a drawable or a background; the
            // condition picks index 1 for empty and 0 for loaded.
            counts[((ImageView) view).getDrawable() == null && view.getBackground() == null ? 1 : 0]++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                countImages(((ViewGroup) view).getChildAt(i), counts);
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so only real content is printed, in depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The components screen: the hot area and one view of each jigsaw style, from home/modules. */
    public static class ComponentsActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The components are stacked in one vertical column inside a ScrollView, so each can
            // take its full height and the whole stack is drawn.
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            HotProxyAreaView hotArea = new HotProxyAreaView(this);
            JigsawPuzzleStyle2View style2 = new JigsawPuzzleStyle2View(this);
            JigsawPuzzleStyle3View style3 = new JigsawPuzzleStyle3View(this);
            JigsawPuzzleStyle4View style4 = new JigsawPuzzleStyle4View(this);
            for (View view : new View[]{hotArea, style2, style3, style4}) {
                column.addView(view);
            }
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(column);
            setContentView(scrollView);
            // One home/modules request feeds every component. Nothing is bound until it answers,
            // and an error is only printed.
            ApiClient.<JsonObject>get("home/modules", JsonObject.class).subscribe(json -> {
                Gson gson = new Gson();
                // The hotArea array is read as a list of PersonalTkConfigBean; the anonymous
                // TypeToken subclass keeps the generic element type for Gson.
                List<PersonalTkConfigBean> items = gson.fromJson(json.get("hotArea"),
                        new TypeToken<List<PersonalTkConfigBean>>() {
                        }.getType());
                // Appends one more entry, built locally with a framework star drawable, after the
                // server's items.
                items.add(new PersonalTkConfigBean("Local", null, null, android.R.drawable.star_big_on));
                hotArea.setNewData(items);
                List<HomePickData> modules = gson.fromJson(json.get("modules"),
                        new TypeToken<List<HomePickData>>() {
                        }.getType());
                // The response must list at least three modules, which are used in order for
                // styles 2, 3 and 4.
                style2.bindData(modules.get(0), 2);
                style3.bindData(modules.get(1), 1);
                style4.bindData(modules.get(2), 2);
            }, Throwable::printStackTrace);
        }
    }
}
