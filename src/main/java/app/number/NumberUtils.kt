package app.number

/**
 * Checks on number text typed by the user.
 */
object NumberUtils {
    private val DECIMAL = Regex("-?[0-9]+(\\.[0-9]+)?")

    /**
     * True when the whole text is a plain decimal number: digits with an optional leading minus
     * and an optional fraction, such as "72", "72.5" or "-3". Empty text, "72." and exponents are
     * not numeric.
     */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = text != null && DECIMAL.matches(text)
}
