// Stand-in for the data-binding runtime's DataBindingComponent: this app declares no binding-adapter instances, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}
