/*
 * Robolectric tests for InviteActivity, backed by a local ApiServer that serves files from a
 * temporary folder. The invite/poster file is the JSON reply with the invite code, a download
 * address and the poster list, and p0/p1 are red and green PNGs. Each test writes the reply it
 * needs, points api.base at the server, and only then starts the activity. The tests cover
 * loading, switching posters, the empty and error states, copying the code, and sharing. With
 * sharing on, the card goes out through a chooser; with it off, the card is saved to Pictures when
 * storage permissions are granted.
 */
package com.wellelin.shoppingguide.page.personal.invite;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File data;
    private ApiServer server;
    private InviteActivity activity;

    @Before
    public void setUp() throws Exception {
        data = folder.getRoot();
        TestSupport.writePng(data, "p0.png", Color.RED);
        TestSupport.writePng(data, "p1.png", Color.GREEN);
        // The default reply has code C0DE42 and two posters, p0 (red) first, then p1 (green).
        writePosters("C0DE42", "\"{host}/p0.png\",\"{host}/p1.png\"");
        server = ApiServer.start(data);
        // Set only after start, since the base URL is known only then; every test starts its
        // activity after this.
        System.setProperty("api.base", server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * posters is the raw inside of the JSON array, so an empty string gives an empty posterList.
     */
    private void writePosters(String code, String posters) throws Exception {
        TestSupport.write(data, "invite/poster", "{\"inviteCode\":\"" + code + "\",\"downloadAddress\":\"https://app.example/d\",\"posterList\":[" + posters + "]}");
    }

    private void openLoaded() throws Exception {
        activity = Robolectric.setupActivity(InviteActivity.class);
        RecyclerView posters = activity.findViewById(R.id.recycerview);
        // Counts as loaded once both poster cells are laid out and the card shows red, the first
        // poster.
        assertTrue(TestSupport.waitFor(() -> posters.getChildCount() == 2 && cardColor() == Color.RED));
    }

    /** The colour of the poster in the card, whose crossfade may still run. */
    private int cardColor() {
        // Returns 0 when no drawable is set, which never equals RED or GREEN. A TransitionDrawable
        // fades from layer 0 to layer 1, so layer 1 is the incoming poster. Drawing into a 1x1
        // bitmap reads one pixel, which is exact because the PNGs are a single solid colour.
        Drawable drawable = ((ImageView) activity.findViewById(R.id.image)).getDrawable();
        if (drawable == null) {
            return 0;
        }
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(pixel));
        return pixel.getPixel(0, 0);
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs work the click posted to the main thread before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheCodePostersAndQrCodeAndBackFinishes() throws Exception {
        openLoaded();

        assertEquals("C0DE42", ((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_action).getVisibility());
        // The QR image is awaited, since it fills in asynchronously; img_item_qr is then checked
        // directly.
        assertTrue(TestSupport.waitFor(() -> ((ImageView) activity.findViewById(R.id.qr_img)).getDrawable() != null));
        assertNotNull(((ImageView) activity.findViewById(R.id.img_item_qr)).getDrawable());

        // The top bar's first child acts as the back button here.
        activity.topBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectingAnotherPosterPutsItInTheCard() throws Exception {
        openLoaded();

        ((RecyclerView) activity.findViewById(R.id.recycerview)).smoothScrollToPosition(1);

        // Scrolling to position 1 should move the green p1 into the card; the scroll and image
        // load are asynchronous, hence the wait.
        assertTrue(TestSupport.waitFor(() -> cardColor() == Color.GREEN));
    }

    @Test
    public void anEmptyPosterListHidesTheActionsAndCopyDoesNothingWithoutACode() throws Exception {
        // Empty code and empty poster list.
        writePosters("", "");
        activity = Robolectric.setupActivity(InviteActivity.class);
        // The "Loading…" text disappearing marks the request as finished.
        assertTrue(TestSupport.waitFor(() -> TestSupport.findByText(activity.getWindow().getDecorView(), "Loading…") == null));

        assertEquals(View.GONE, activity.findViewById(R.id.layout_action).getVisibility());
        click(R.id.tv_copy1);
        // With no code, copy must leave the clipboard without any clip.
        assertFalse(clipboard().hasPrimaryClip());
    }

    @Test
    public void errorThenRetryLoads() throws Exception {
        // With the reply file gone, the first request is expected to fail and show the retry text.
        new File(data, "invite/poster").delete();
        activity = Robolectric.setupActivity(InviteActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.findByText(activity.getWindow().getDecorView(), "Load failed, tap to retry") != null));

        // A one-poster reply is written before the retry tap so that the retry succeeds.
        writePosters("C0DE42", "\"{host}/p0.png\"");
        TestSupport.findByText(activity.getWindow().getDecorView(), "Load failed, tap to retry").performClick();

        assertTrue(TestSupport.waitFor(() -> "C0DE42".equals(((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString())));
    }

    @Test
    public void bothCopyButtonsPutTheCodeOnTheClipboard() throws Exception {
        openLoaded();
        for (int id : new int[]{R.id.tv_copy, R.id.tv_copy1}) {
            // Clearing between buttons keeps the second check from passing on the first button's
            // clip.
            clipboard().clearPrimaryClip();
            click(id);
            assertEquals("C0DE42", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void shareWithSharingOnSendsTheCardAsAnImage() throws Exception {
        openLoaded();

        click(R.id.tv_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's path is read as a local file, so a file URI for a non-empty image is expected.
        assertTrue(new File(image.getPath()).length() > 0);
    }

    private int savedCards() {
        // listFiles returns null when the folder does not exist, which counts as 0.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.startsWith("dtk_invite_") && name.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }

    private void openWithSharingOff() throws Exception {
        // commit writes synchronously, so the activity reads share_enabled as false when it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putBoolean("share_enabled", false).commit();
        openLoaded();
    }

    @Test
    public void withSharingOffAndPermissionsGrantedTheCardIsSavedInPictures() throws Exception {
        // Granted before opening; the share path checks the current grant state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openWithSharingOff();
        // A baseline, so the check counts only the file this click adds.
        int before = savedCards();

        click(R.id.tv_share);

        assertTrue(TestSupport.waitFor(() -> savedCards() == before + 1));
        // Saving must not start any activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withSharingOffAndPermissionsRefusedNothingIsSaved() throws Exception {
        openWithSharingOff();
        int before = savedCards();

        click(R.id.tv_share);

        // Nothing is saved without permission, and a toast is expected instead.
        assertEquals(before, savedCards());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
