/*
 * Command-line entry point that hands all arguments unchanged to a VSessionRunner's run method.
 */
package eu.welbenia.vrl.user

import eu.welbenia.vrl.annotation.ComponentInfo
import eu.welbenia.vrl.system.VSessionRunner

@ComponentInfo(ignore=true)
public class VSessionMainClass {

    public static void main(String... args) {
        VSessionRunner r = new VSessionRunner()
        r.run(args)
    }
}
