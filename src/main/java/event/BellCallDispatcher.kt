package event

import app.TextHolderG

/**
 * Takes the raw bellInfo text of a bell call, wrapped in a TextHolderG, from
 * app.zaldavo.ActionReceiver (kind 27).
 */
interface BellCallDispatcher {
    fun dispatch(event: TextHolderG)
}
