package com.dormelin.weeye.view.fragment

/**
 * The task of FragmentTaskRunnable (src/main/java) that only HomeFragmentEventListener constructs,
 * which nothing in the tree constructs: 10, with the function only it calls; kept here, outside the
 * build. Same fields and task switch as the class in src/main/java.
 */
class FragmentTaskRunnable(
    val target: Any,
    val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {
            10 -> (target as HomeFragmentEventListener).runRepeatCallDialog()
        }
    }

    // Throws while the activity is still running; does nothing once it is finishing.
    private fun HomeFragmentEventListener.runRepeatCallDialog() {
        val activity = fragment.requireActivity()
        if (activity.isFinishing) return
        throw NullPointerException()
    }
}
