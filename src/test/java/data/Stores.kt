package data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/** Runs [block] on a store opened on its own scope, then closes the store, as a restart would. */
suspend fun <S, R> session(open: (CoroutineScope) -> S, block: suspend (S) -> R): R {
    val scope = CoroutineScope(Dispatchers.IO + Job())
    try {
        return block(open(scope))
    } finally {
        scope.coroutineContext.job.cancelAndJoin()
    }
}
