/*
 * Final IOException subtype whose only content is the detail message passed to its constructor.
 */
package app.io;

import java.io.IOException;

public final class StorageException extends IOException {
	public StorageException(String str) {
		super(str);
	}
}
