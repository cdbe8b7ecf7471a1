/*
 * Content provider that serves no data: every query, insert and type lookup returns null, and
 * every delete or update reports zero affected rows. The remaining members only build the class
 * name twice over or count through empty loops.
 */
package com.landaza.content.stub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyContentProvider extends ContentProvider {
    /**
     * Calls providerName() and drops its result, then builds the same doubled name again, e.g.
     * "EmptyContentProviderEmptyContentProvider".
     */
    private String doubledSimpleName() {
        providerName();
        String simpleName = getClass().getSimpleName();
        // getSimpleName() yields an empty string for anonymous subclasses, so that case returns
        // empty instead of doubling.
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void idleCycle() {
        // The body is empty, so the loop only counts to 77 before the name is built.
        for (int i = 0; i < 77; i++) {
        }
        doubledSimpleName();
    }

    public String providerName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override // android.content.ContentProvider
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    /**
     * Returning false tells Android the provider did not load successfully.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    @Nullable
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    public void idleSpin() {
        for (int i = 0; i < 30; i++) {
        }
    }

    public void idleHold() {
        for (int i = 0; i < 76; i++) {
        }
    }

    public void idleRest() {
        for (int i = 0; i < 46; i++) {
        }
    }
}
