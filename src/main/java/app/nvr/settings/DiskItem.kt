/*
 * Holds a disk name with a mutable selected flag.
 */
package app.nvr.settings

class DiskItem(val diskName: String, var selected: Boolean)
