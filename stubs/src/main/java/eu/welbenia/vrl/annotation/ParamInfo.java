// Stand-in for the host program's parameter annotation: only the values this project sets.
package eu.welbenia.vrl.annotation;

public @interface ParamInfo {
    String name() default "";
    String style() default "";
}
