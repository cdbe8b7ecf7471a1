/*
 * The test expects the wrapper c to return null from a() and b() before any b is set. After a(b)
 * is called, it expects c(), d(), e(), a(1, 2) and a(error) to reach the stub as g, h, i, "1/2"
 * and that same error, in that order. It also expects the wrapper's a() and b() to return the
 * stub's c() and b(), with the names crossed over.
 */
package com.baidu.tts.d.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.d.b.b;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DelegateWrapperTest {

    @Test
    public void forwardsEachCallToItsDelegate() {
        c wrapper = new c();
        assertNull(wrapper.a());
        assertNull(wrapper.b());
        List<Object> calls = new ArrayList<>();
        TtsError error = new TtsError();
        wrapper.a(new b() {
            @Override
            public String b() {
                return "b";
            }

            @Override
            public String c() {
                return "c";
            }

            @Override
            public void g() {
                calls.add("g");
            }

            @Override
            public void h() {
                calls.add("h");
            }

            @Override
            public void i() {
                calls.add("i");
            }

            @Override
            public void a(long progress, long total) {
                // The two longs are recorded as "progress/total", so a(1, 2) appears as "1/2".
                calls.add(progress + "/" + total);
            }

            @Override
            public void a(TtsError ttsError) {
                calls.add(ttsError);
            }
        });
        wrapper.c();
        wrapper.d();
        wrapper.e();
        wrapper.a(1, 2);
        wrapper.a(error);
        assertEquals("b", wrapper.b());
        assertEquals("c", wrapper.a());
        assertEquals(List.of("g", "h", "i", "1/2", error), calls);
    }
}
