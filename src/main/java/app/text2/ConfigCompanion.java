package app.text2;

/* Companion object of Config. */
public final class ConfigCompanion {
}
