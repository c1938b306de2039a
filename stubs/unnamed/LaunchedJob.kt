// Stand-in for the job ConfigHolder keeps for a running zoom animation: a JobHandle.
package unnamed

import kotlinx.coroutines.CompletableJob

class LaunchedJob(job: CompletableJob) : JobHandle(job)
