/*
 * Helpers shared by the Robolectric tests: a polling wait that advances the main looper, a text
 * lookup in a view tree, and writers that lay out files under a data directory. The tests write
 * these files, then start ApiServer on that directory, then wait on the UI with waitFor.
 */
package com.wellelin.shoppingguide;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waits for async work on the main looper, and writes the stand-in server's files. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper, its clock following real time, until condition holds, for 15 s at most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 750 rounds of 20 ms of looper time give the 15 s limit. Each round also sleeps 20 ms of
        // real time, so work on other threads can post its results before the next check.
        for (int i = 0; i < 750; i++) {
            // Idling before the check lets posted callbacks run first, so a condition that becomes
            // true after one step returns at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The first view under root that shows text, or null. */
    public static View findByText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitively and as a substring, so the first hit may
        // show more than the given text.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    public static void write(File root, String path, String text) throws IOException {
        File file = new File(root, path);
        // Parent directories are created so nested paths such as brand/list/1 can be written
        // directly.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static void writePng(File root, String path, int color) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // A 16 by 16 solid bitmap is enough for an image load to succeed; PNG is lossless, so the
        // quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
