package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** kotlinx.coroutines SharedFlow under this tree's name: a hot flow of values (StateFlow, y45, is one). */
interface nc6 : SharedFlow<Any?>
