// Stands in for the Baidu TTS SDK's engine class that com.baidu.tts.d.a.c delegates to: a plain
// stand-in that speaks nothing, with only the members c calls.
package com.baidu.tts.d.b;

import com.baidu.tts.aop.tts.TtsError;

public class b {

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }

    public void a(long progress, long total) {
    }

    public void a(TtsError ttsError) {
    }
}
