// Stand-in for the host program's session runner: creates the Main component and runs it.
package eu.welbenia.vrl.system

import eu.welbenia.vrl.user.Main

class VSessionRunner {

    void run(String[] args) {
        new Main().run()
    }
}
