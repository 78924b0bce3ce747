// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, which no registry here serves).
// The binding compiler normally generates it per app; this app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
