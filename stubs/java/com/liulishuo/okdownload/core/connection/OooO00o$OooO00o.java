// Stands in for okdownload's connected-connection type (obfuscated name, imported as
// OooO00o$OooO00o): empty, as nothing uses it.
package com.liulishuo.okdownload.core.connection;

public interface OooO00o$OooO00o {
}
