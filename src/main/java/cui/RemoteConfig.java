package cui;

/** The app's remote config (JSON), cached by AppPrefs. */
public class RemoteConfig {
}
