/*
 * Forwards each call to one delegate held in a field, so the delegate set last through a(b)
 * receives every later call.
 */
package com.baidu.tts.d.a;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.d.b.b;

public class c {

    private b a;

    public void a(b delegate) {
        this.a = delegate;
    }

    /**
     * Returns null rather than failing when no delegate has been set yet.
     */
    public String b() {
        if (this.a != null) {
            return this.a.b();
        }
        return null;
    }

    /**
     * No null check here or in the other void forwarders, so calling them before a(b) throws
     * NullPointerException.
     */
    public void c() {
        this.a.g();
    }

    public void d() {
        this.a.h();
    }

    public void e() {
        this.a.i();
    }

    public String a() {
        if (this.a != null) {
            return this.a.c();
        }
        return null;
    }

    public void a(long progress, long total) {
        this.a.a(progress, total);
    }

    public void a(TtsError ttsError) {
        this.a.a(ttsError);
    }
}
