/*
 * Handles redirects: handleRedirect gets the connection, its connected result and the response
 * headers and may throw IOException; getRedirectLocation may return null.
 */
package com.liulishuo.okdownload;

import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.connection.DownloadConnection;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface IRedirectHandler {
    void handleRedirect(final DownloadConnection connection, final DownloadConnection.Connected connected, final Map<String, List<String>> headerFields) throws IOException;

    @Nullable
    String getRedirectLocation();
}
