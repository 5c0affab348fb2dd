// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here).
package androidx.databinding;

/**
 * Marker handed to the generated bindings; this app binds no adapters through it.
 */
public interface DataBindingComponent {
}
