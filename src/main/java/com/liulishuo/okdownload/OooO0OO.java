package com.liulishuo.okdownload;

import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.connection.OooO00o;
import com.liulishuo.okdownload.core.connection.OooO00o$OooO00o;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface OooO0OO {
    void OooO0O0(final OooO00o connection, final OooO00o$OooO00o callback, final Map<String, List<String>> headerFields) throws IOException;

    @Nullable
    String OooO00o();
}
