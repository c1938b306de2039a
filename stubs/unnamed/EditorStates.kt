// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed

/** The state types AnnotationToolJob names without imports. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias FloatState = androidx.compose.runtime.MutableFloatState
typealias IntState = ji3
