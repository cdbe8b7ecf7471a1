// Stands in for the Baidu TTS SDK's TtsError: an error the engine reports (no fields are read).
package com.baidu.tts.aop.tts;

public class TtsError {
}
