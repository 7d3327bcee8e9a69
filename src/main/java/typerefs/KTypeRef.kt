package typerefs

import app.model.node.KTypeBase

/**
 * A type node that stands for another one (wrapped) and answers every question with the wrapped
 * node's answer.
 */
class KTypeRef(@JvmField val wrapped: KTypeBase) : KTypeBase by wrapped
