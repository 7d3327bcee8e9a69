// Stand-in for Flutter's PlatformChannel: the channel on which Dart code asks the platform for
// system things (the system bars' style among them). This build has no Flutter engine, so no
// message ever arrives on it; it carries only the style type that the platform plugin applies.
package io.flutter.embedding.engine.systemchannels;

public class PlatformChannel {

    /** The system bars' colours that a page asks for; null leaves a bar's colour as it is. */
    public static class SystemChromeStyle {
        public final Integer statusBarColor;
        public final Integer systemNavigationBarColor;

        public SystemChromeStyle(Integer statusBarColor, Integer systemNavigationBarColor) {
            this.statusBarColor = statusBarColor;
            this.systemNavigationBarColor = systemNavigationBarColor;
        }
    }
}
