package token

import work.WorkId

/** The token handed out for one work key by a [TokenStore]. */
class StartToken(val id: WorkId)
