package model

/**
 * One selectable room type of the add-room screen: its name, its icon, whether it is the chosen
 * one and whether a room of this name already exists.
 */
class RoomItem(var name: String, var iconRes: Int) {
    var selected: Boolean = false
    var used: Boolean = false

    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected") set(value) {
            selected = value
        }
}
