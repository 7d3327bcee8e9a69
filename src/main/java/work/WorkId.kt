package work

/**
 * Key of a work request in ActionDispatcher's token map (kind 16). Two keys with the same
 * workSpecId are equal, so the map finds the stored token again.
 */
data class WorkId(val workSpecId: String)
