package control;

/**
 * The type of LiveFragment's controlHelper field. Nothing assigns or reads that field, so no member
 * is stated.
 */
public final class ControlHelper {
}
