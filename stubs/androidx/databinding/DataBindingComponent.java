// Stand-in for the unserved androidx.databinding runtime (androidx.databinding:databinding-runtime):
// only the members this project calls, under their real names.
package androidx.databinding;

/**
 * Carries the binding adapters of a binding; this project's bindings use none.
 */
public interface DataBindingComponent {
}
