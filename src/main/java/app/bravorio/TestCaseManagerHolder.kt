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
            FileLogger.logWarn("TestCaseManager", "TestCaseManager create")
            // Not rechecked inside the lock, so two threads racing on first use may each create a
            // manager, and the last one stays.
            instance = TestCaseManager()
        }
        return instance as TestCaseManager
    }
}
