package imageconfig;

/** How decoded images are scaled down: AUTO lets the pipeline pick, by resize options. */
public enum SampleMode {
    AUTO,
    NEVER
}
