// Stand-in for the host program's component annotation: only the values this project sets.
package eu.welbenia.vrl.annotation;

public @interface ComponentInfo {
    String name() default "";
    String description() default "";
    String category() default "";
    boolean ignore() default false;
}
