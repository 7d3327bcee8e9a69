package event

/**
 * Posted when a scene list changed (a scene was deleted); sceneType names the list (0 = tap-to-run).
 */
class SceneListChangedEvent(val sceneType: Int)
