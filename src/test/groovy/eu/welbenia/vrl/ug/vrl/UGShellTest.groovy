/*
 * Checks through the plugin host's main entry point that a shell is installed under the temporary
 * folder and that the launcher's output comes back with the '>> UG: ' prefix. The host helper
 * swaps System.out and System.err for buffers around each main call and returns both texts. Tests
 * that edit installed files first call host with no shell arguments so the files exist, then run
 * it again.
 */
package eu.welbenia.vrl.ug.vrl

import eu.welbenia.vrl.system.InitPluginAPI
import eu.welbenia.vrl.system.PluginHost
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import org.junit.jupiter.api.io.TempDir

import java.nio.file.Path

import static org.junit.jupiter.api.Assertions.*

class UGShellTest {

    @TempDir
    Path folder

    // The folder always comes first and the shell arguments follow; restoring the streams in
    // finally keeps later tests printing normally even if main throws.
    private List<String> host(String... shellArgs) {
        def out = new ByteArrayOutputStream()
        def err = new ByteArrayOutputStream()
        def oldOut = System.out
        def oldErr = System.err
        System.setOut(new PrintStream(out, true))
        System.setErr(new PrintStream(err, true))
        try {
            PluginHost.main([folder.toString(), *shellArgs] as String[])
        } finally {
            System.setOut(oldOut)
            System.setErr(oldErr)
        }
        [out.toString(), err.toString()]
    }

    @Test
    void installsAndRunsTheShell() {
        def (out, err) = host('-v', '2')
        def ugcore = new File(folder.toFile(), 'bin/linux/ugcore')
        assertTrue(new File(ugcore, 'run.sh').canExecute())
        assertTrue(new File(ugcore, 'bin/ugshell').canExecute())
        // A line such as '>> UG: ugshell -v 2' passes, because the prefix must open the line and
        // the arguments must close it.
        assertTrue(out.readLines().any { it.startsWith('>> UG: ') && it.endsWith('-v 2') }, out)
    }

    @Test
    void missingScriptIsReportedOnStderr() {
        def (out, err) = host('-ex', 'none.lua')
        assertTrue(err.readLines().any { it.startsWith('>> UG: ') && it.contains('none.lua') }, err)
    }

    @Test
    void pathsWithSpacesArriveWhole() {
        // Resolving a child whose name has a space, before the first install, puts spaces in both
        // the install path and the script name.
        folder = folder.resolve('ug folder')
        host()
        new File(folder.toFile(), 'bin/linux/ugcore/my script.lua').createNewFile()
        def (out, err) = host('-ex', 'my script.lua')
        assertTrue(out.readLines().contains('>> UG: ugshell -ex my script.lua'), out)
        assertEquals('', err)
    }

    @Test
    @Timeout(value = 20, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void launcherKeepsTheEnvironmentWhileStderrIsFull() {
        host()
        // The replacement launcher writes 200000 bytes to stderr before echoing HOME; the timeout
        // fails the test if the host stalls while that much stderr is waiting.
        new File(folder.toFile(), 'bin/linux/ugcore/run.sh').text =
                '#!/bin/sh\nhead -c 200000 /dev/zero | tr "\\0" x >&2\necho "home $HOME"\n'
        def (out, err) = host()
        assertTrue(out.readLines().contains(">> UG: home ${System.getenv('HOME')}".toString()), out)
    }

    @Test
    void windowsExecutableIsTheBatchFile() {
        def os = System.getProperty('os.name')
        // Restored in finally so that later tests see the real platform name.
        System.setProperty('os.name', 'Windows 10')
        try {
            def c = new Configurator()
            c.setInitAPI(new InitPluginAPI(folder.toFile()))
            def m = Configurator.getDeclaredMethod('getExecutableFile')
            m.accessible = true
            // Backslashes become slashes so the suffix check holds for either separator.
            assertTrue(m.invoke(c).path.replace('\\', '/').endsWith('ugcore/run.bat'))
        } finally {
            System.setProperty('os.name', os)
        }
    }
}
