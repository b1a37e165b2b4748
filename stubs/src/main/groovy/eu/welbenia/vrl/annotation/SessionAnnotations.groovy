// Stand-ins for the host program's method and object annotations used by session components.
package eu.welbenia.vrl.annotation

@interface MethodInfo {
}

@interface ObjectInfo {
    String name() default ""
}
