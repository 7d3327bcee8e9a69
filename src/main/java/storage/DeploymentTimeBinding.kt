package storage

import java.io.File

/**
 * The folder that the crash reporter's cached files (such as its settings file) are kept in.
 */
class DeploymentTimeBinding(@JvmField val rootDir: File)
