package app.device.ui

import java.io.BufferedInputStream
import java.io.InputStream

/**
 * Buffered stream over an opened file or content stream; it supports mark and reset, so a reader
 * can look at the head of the data and start again from the beginning.
 */
class MarkableInputStream(input: InputStream?) : BufferedInputStream(input)
