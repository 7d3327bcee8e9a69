package app.bravorio

import app.device.FileLogger

open class TestCaseManagerHolder {

    @Volatile
    private var instance: TestCaseManager? = null


    /**
     * Unlocked fast path once created; the lock only guards construction.
     */
    fun getInstance(): TestCaseManager {
        if (instance != null) {
            return instance as TestCaseManager
        }
        synchronized(this) {
            if (instance == null) {
                FileLogger.logWarn("TestCaseManager", "TestCaseManager create")
                // Rechecked inside the lock, so threads racing on first use share a single
                // manager.
                instance = TestCaseManager()
            }
        }
        return instance as TestCaseManager
    }
}
