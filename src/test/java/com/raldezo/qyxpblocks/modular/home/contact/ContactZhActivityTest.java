/*
 * Checks that the download button on the Chinese contact screen writes one JPEG into the shared
 * image store and shows the bccg toast, then that back closes the screen.
 */
package com.raldezo.qyxpblocks.modular.home.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;

import com.raldezo.qyxpblocks.R;
import com.raldezo.qyxpblocks.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

/** The Chinese contact screen saves its QR image to the gallery; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ContactZhActivityTest {

    @Test
    public void downloadSavesQrImageToGallery() {
        ContactZhActivity activity = Robolectric.buildActivity(ContactZhActivity.class).setup().get();
        activity.findViewById(R.id.ivDownload).performClick();
        assertEquals(activity.getString(R.string.bccg), TestApp.toast());
        // Exactly one insert is recorded, and it targets MediaStore's external images URI with
        // MIME type image/jpeg.
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(TestApp.tapBack(activity));
    }
}
