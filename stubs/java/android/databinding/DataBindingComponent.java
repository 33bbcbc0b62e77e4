// Stand-in for android.databinding.DataBindingComponent of the Android data-binding runtime, which no
// registry here serves. Written from this app's calls (the generated binding classes and
// DataBinderMapperImpl only use it as a type), not from the library's source.
package android.databinding;

/**
 * Carries the binding adapters a layout may need. This app has no instance adapters, so the
 * default component is null and the interface is only a type.
 */
public interface DataBindingComponent {
}
