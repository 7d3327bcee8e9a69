package chime

/**
 * Told when the user confirms; implemented by
 * com.dormelin.weeye.view.fragment.FragmentActionHandler.
 */
interface ChimeClickListener {
    fun onConfirm()
}
