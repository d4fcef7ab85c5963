/*
 * Robolectric tests that drive the whole flow: picking an image in AddBg, editing in SecondEdit,
 * and sharing from ActivityShare. The image view keeps the last filter it was given, which the
 * tests read through getFilter. Static state such as AddBg.edit_bitmap and
 * Constants.editedImagePath is shared across tests. Each test sets what it needs before it starts
 * an activity.
 */
package com.dradetor.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradetor.backgroundremover.Activity.ActivityShare;
import com.dradetor.backgroundremover.Activity.AddBg;
import com.dradetor.backgroundremover.Activity.SecondEdit;
import com.dradetor.backgroundremover.SupportClass.Constants;
import com.dradetor.backgroundremover.SupportClass.DataBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The six editor panels, in the same order as the six buttons in eachButtonShowsItsOwnPanel,
     * so index i pairs a button with the panel it must show.
     */
    static final int[] PANELS = {R.id.filterLayout, R.id.brightness, R.id.contrastlayout, R.id.blurly, R.id.saturation_layout, R.id.ll_hue};

    /**
     * Writes a blank 8x6 ARGB image in the given format into the app cache dir. Tests then get a
     * real file whose width of 8 they can check after decoding.
     */
    static File writeImage(String name, Bitmap.CompressFormat format) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(format, 100, out);
        }
        return file;
    }

    /**
     * Sets the static bitmap that SecondEdit reads, as AddBg does after a pick. setupActivity then
     * drives the editor through create, start and resume.
     */
    static SecondEdit openEditor() {
        AddBg.edit_bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        return Robolectric.setupActivity(SecondEdit.class);
    }

    /**
     * Passes only when exactly the given panel is VISIBLE and every other one is GONE.
     */
    static void assertShown(Activity activity, int panel) {
        for (int id : PANELS) {
            assertEquals(id == panel ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void startOpensEditorOnChosenImageOrFinishes() throws Exception {
        File png = writeImage("in.png", Bitmap.CompressFormat.PNG);
        AddBg activity = Robolectric.setupActivity(AddBg.class);
        ShadowActivity shadow = shadowOf(activity);
        // The pick request is the first intent queued, by onCreate.
        Intent ask = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        assertEquals("image/*", ask.getType());
        // receiveResult hands the result straight to onActivityResult for the given request.
        shadow.receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(8, AddBg.edit_bitmap.getWidth());
        // For a file Uri, getPath equals the file's own path, so the recorded path matches
        // exactly.
        assertEquals(png.getPath(), Constants.editedImagePath);
        assertEquals(SecondEdit.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        AddBg cancelled = Robolectric.setupActivity(AddBg.class);
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void editorOpensOnPresets() {
        SecondEdit activity = openEditor();
        assertEquals("Edit Image", ((TextView) activity.findViewById(R.id.tvtoolbar)).getText().toString());
        // One row item per preset, five with the current list.
        assertEquals(DataBinder.fetchFilters().size(), ((RecyclerView) activity.findViewById(R.id.FilterView)).getAdapter().getItemCount());
        assertShown(activity, R.id.filterLayout);
    }

    @Test
    public void eachButtonShowsItsOwnPanel() {
        SecondEdit activity = openEditor();
        int[] buttons = {R.id.filteriv, R.id.brightnessiv, R.id.contrastiv, R.id.bluriv, R.id.saturationiv, R.id.sharpiv};
        // Clicks in reverse, ending on the filter button. Each check then follows a switch away
        // from a different panel, not the start state where filterLayout is already shown and
        // would pass trivially.
        for (int i = buttons.length - 1; i >= 0; i--) {
            activity.findViewById(buttons[i]).performClick();
            assertShown(activity, PANELS[i]);
        }
    }

    @Test
    public void tappedPresetPutsItsFilterOnImage() {
        SecondEdit activity = openEditor();
        RecyclerView row = activity.findViewById(R.id.FilterView);
        GPUImageView image = activity.findViewById(R.id.GPUImageView);
        HashSet<Class<?>> applied = new HashSet<>();
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so every
            // preset must fit in the row.
            row.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(DataBinder.applyFilter(i, activity).getClass(), image.getFilter().getClass());
            applied.add(image.getFilter().getClass());
        }
        // Five presets must give five distinct classes: plain, brightness, contrast, saturation
        // and blur.
        assertEquals(row.getAdapter().getItemCount(), applied.size());
    }

    @Test
    public void slidersPutTheirFilterAndShowProgress() {
        SecondEdit activity = openEditor();
        GPUImageView image = activity.findViewById(R.id.GPUImageView);
        int[] seekBars = {R.id.brightnessseek, R.id.contrast, R.id.blurSeekbar, R.id.saturation, R.id.hueSeekbar};
        int[] labels = {R.id.txt_Brightness, R.id.txtcontrast, R.id.txtblur, R.id.txt_saturation, R.id.tv_hue};
        Class<?>[] filters = {GPUImageBrightnessFilter.class, GPUImageContrastFilter.class, GPUImageGaussianBlurFilter.class, GPUImageSaturationFilter.class, GPUImageHueFilter.class};
        for (int i = 0; i < seekBars.length; i++) {
            ((SeekBar) activity.findViewById(seekBars[i])).setProgress(30 + i);
            assertEquals(filters[i], image.getFilter().getClass());
            assertEquals(String.valueOf(30 + i), ((TextView) activity.findViewById(labels[i])).getText().toString());
        }
    }

    @Test
    public void upAndBackCloseEditor() {
        SecondEdit up = openEditor();
        // clickMenuItem routes the id through onOptionsItemSelected, as the toolbar's up arrow
        // would.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        SecondEdit back = openEditor();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void doneSavesImageThenOpensShareScreen() {
        SecondEdit activity = openEditor();
        shadowOf(activity).clickMenuItem(R.id.menu_done);
        // Decoding the new path gives width 8, which shows it holds the editor's 8x6 image.
        assertEquals(8, BitmapFactory.decodeFile(Constants.editedImagePath).getWidth());
        // Runs the work posted to the main looper, such as the picture-saved callback; the share
        // screen is expected only after this.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityShare.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing "key" extra fail.
        assertEquals(1, next.getIntExtra("key", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsSavedImageThroughChooser() throws Exception {
        File jpeg = writeImage("saved.jpg", Bitmap.CompressFormat.JPEG);
        // Set before creation, because onCreate decodes this path.
        Constants.editedImagePath = jpeg.getPath();
        ActivityShare activity = Robolectric.setupActivity(ActivityShare.class);
        assertNotNull(((ImageView) activity.findViewById(R.id.shareImage)).getDrawable());
        // The share view must be wired to btnShare for this click to start the chooser.
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(jpeg), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
