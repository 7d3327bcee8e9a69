/*
 * A ReadResult that pairs its code with the Throwable the read raised.
 */
package app.reading

class ReadFailure(code : Int, val readException : Throwable) : ReadResult<Any?>(code)
