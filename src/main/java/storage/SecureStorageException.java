package storage;

/** The encrypted key-value store could not be opened. */
public class SecureStorageException extends RuntimeException {
}
