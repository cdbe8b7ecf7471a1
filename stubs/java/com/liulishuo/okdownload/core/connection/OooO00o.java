// Stands in for okdownload's download connection type (obfuscated name): empty, as nothing uses it.
package com.liulishuo.okdownload.core.connection;

public interface OooO00o {
}
