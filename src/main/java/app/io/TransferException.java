/*
 * Final IOException subtype whose only content is the detail message given at construction.
 */
package app.io;

import java.io.IOException;

public final class TransferException extends IOException {
	public TransferException(String str) {
		super(str);
	}
}
