// Stand-in for the owner of the two pieces of work SuspendAction runs; only the members it uses.
package unnamed

import kotlinx.coroutines.Deferred

class WorkOwner(val controller: Controller) {
    class Controller(val primaryWork: Deferred<*>, val secondaryWork: Runnable)
}
