/*
 * Checks that a photo reaches HuoQingjiaAty's photo grid from MediaPickerActivity in two ways:
 * picked from storage, and taken through the picker's camera cell. The test writes a small JPEG
 * into DCIM/Camera so the picker has one image to list. It builds the picker from the intent the
 * form started, selects and confirms, then reads the form's ChoosePicAdapter. For the camera path
 * it registers an activity for the capture intent and grants camera permission before tapping. It
 * then passes a result into the picker by hand.
 */
package com.ixtetro.absf.library;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.huodong.HuoQingjiaAty;
import com.ixtetro.absf.adapter.ChoosePicAdapter;
import com.oblevex.mediapicker.ui.MediaPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photo chosen in the picker GalleryFinal opens reaches the screen that asked for it
 * (the leave form's photo grid).
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    @Test
    public void chosenPhotoReachesTheLeaveFormsGrid() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        // mkdirs returns false when the folder already exists, so isDirectory is checked first to
        // let an existing folder pass.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File photo = new File(dir, "IMG_20261201_090000.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // A 4x4 bitmap is enough to make a real JPEG file; its pixels are never checked.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        HuoQingjiaAty form = Robolectric.buildActivity(HuoQingjiaAty.class).setup().get();
        RecyclerView grid = form.findViewById(R.id.mRecycleView);
        assertEquals(1, grid.getChildCount()); // only the "add" tile
        // With the grid empty, the add tile is the only child, and clicking it opens the picker.
        grid.getChildAt(0).performClick();

        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaPickerActivity.class.getName(), open.getComponent().getClassName());
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, open).setup().get();
        final GridView cells = findGrid(picker.getWindow().getDecorView());
        // The count may still be below 2 right after setup, so the test waits before asserting on
        // it.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cells.getAdapter().getCount() >= 2;
            }
        });
        // the camera cell, then the photo on storage
        assertEquals(2, cells.getAdapter().getCount());

        // Position 1 is the storage photo because position 0 is the camera cell; performItemClick
        // accepts a null view.
        cells.performItemClick(null, 1, 1);
        // The label counts picks against a limit of 6, so one pick gives 完成(1/6); findText fails
        // unless exactly one view matches.
        TextView done = findText(picker.getWindow().getDecorView(), "完成(1/6)");
        done.performClick();
        // Idling the main looper runs the posted work that hands the pick back and finishes the
        // picker.
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());

        ChoosePicAdapter pics = (ChoosePicAdapter) grid.getAdapter();
        assertEquals(1, pics.getCount());
        // The adapter keeps the file's absolute path, not a content URI.
        assertEquals(photo.getAbsolutePath(), pics.getdata().get(0));
        assertEquals(2, grid.getChildCount()); // the photo, then the "add" tile

        // the picker's camera cell: the shot reaches the form through the event bus
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // With this ResolveInfo registered, the shadow package manager resolves
        // ACTION_IMAGE_CAPTURE to an activity.
        shadowOf(form.getPackageManager()).addResolveInfoForIntent(capture, camera);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After one photo, the add tile has moved to child 1.
        grid.getChildAt(1).performClick();
        // A fresh picker is built from the form's next intent; the earlier one has already
        // finished.
        picker = Robolectric.buildActivity(MediaPickerActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        // Position 0 is the camera cell, which starts the capture intent for a result.
        findGrid(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult shot = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        File taken = new File(dir, "shot.jpg");
        // Files.copy without a replace option throws if shot.jpg already exists, so this needs
        // storage without that file.
        Files.copy(photo.toPath(), taken.toPath());
        // The result's data is a file URI for the copied image, handed back for the capture
        // request the picker made.
        shadowOf(picker).receiveResult(shot.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(taken)));
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        assertEquals(2, pics.getCount());
        // The second entry only has to name a non-empty file; its path is not compared.
        assertTrue(new File(pics.getdata().get(1)).length() > 0);
    }

    /**
     * Searches depth-first in child order and returns the first GridView, or null when the tree
     * has none.
     */
    private static GridView findGrid(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    private static TextView findText(View v, String text) {
        List<View> found = new ArrayList<View>();
        // found is created as an ArrayList, which findViewsWithText takes; the single-match
        // assertion below rejects a second view showing the same label.
        v.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return (TextView) found.get(0);
    }
}
