// Stand-in for the kotlin.collections.builders base class (most likely a MapBuilder iterator, internal in
// the Kotlin standard library) that ui/transition/ViewFadeIn and ViewFadeOut extend; its body is lost
// and the subclasses add nothing, so it is empty.
package F6;

public abstract class f_2 {
}
