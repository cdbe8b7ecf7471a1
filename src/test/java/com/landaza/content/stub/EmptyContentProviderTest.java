/*
 * Checks that the content provider behind this authority answers nothing. Query, type and insert
 * return null, and update and delete report zero rows.
 */
package com.landaza.content.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyContentProviderTest {

    @Test
    public void answersEmptyThroughItsAuthority() {
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        Uri uri = Uri.parse("content://android.adse.beaf.ctsfeg.empty/items");
        assertNull(resolver.query(uri, null, null, null, null));
        assertNull(resolver.getType(uri));
        assertNull(resolver.insert(uri, new ContentValues()));
        assertEquals(0, resolver.update(uri, new ContentValues(), null, null));
        assertEquals(0, resolver.delete(uri, null, null));
    }
}
