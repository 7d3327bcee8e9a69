package app.reading

/**
 * The state a read has reached, kept with the version (code) it was read at; a failed read is a
 * ReadFailure carrying its exception.
 */
abstract class ReadResult<T>(val version: Int)
