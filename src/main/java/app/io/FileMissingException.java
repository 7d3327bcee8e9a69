/*
 * Final FileNotFoundException subtype whose only content is the detail message passed to its
 * constructor.
 */
package app.io;

import java.io.FileNotFoundException;

public final class FileMissingException extends FileNotFoundException {
	public FileMissingException(String str) {
		super(str);
	}
}
