// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed

/** MutableIntState (ji3 under its R8 name), as AnnotationToolJob names it. */
typealias IntState = ji3
