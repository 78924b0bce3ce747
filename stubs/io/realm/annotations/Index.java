// Stand-in for io.realm.annotations.Index (Realm's native library is built for devices and can't
// load on this JVM). The stand-in store keeps no indexes; the annotation only marks the field.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
