package eu.welbenia.vrl.ug.vrl;

import eu.welbenia.vrl.annotation.ComponentInfo;
import eu.welbenia.vrl.annotation.ParamInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Executes UG shell.
 *
 */
@ComponentInfo(name = "UGShell Executor", category = "UG4/VRL")
public class UGShellExecutor implements Serializable {

    private static final long serialVersionUID = 1L;

    public void run(
            @ParamInfo(name = "Arguments:", style = "array") String[] args) {

        try {

            // exec(String) splits on whitespace, so an argument that contains spaces arrives as
            // several arguments. The empty array starts the process with no environment variables.
            // The script's folder is the working directory.
            Process p = Runtime.getRuntime().exec(
                    Configurator.getUgShellExecutable().getAbsolutePath()
                    + " " + String.join(" ", args),
                    new String[0],
                    Configurator.getUgShellExecutable().getParentFile()
            );

            String line;

            InputStream stdout = p.getInputStream();
            BufferedReader reader
                    = new BufferedReader(new InputStreamReader(stdout));
            // All of stdout is read before stderr, so error lines print only after stdout closes.
            while ((line = reader.readLine()) != null) {
                System.out.println(">> UG: " + line);
            }

            InputStream stderr = p.getErrorStream();
            BufferedReader readerErr
                    = new BufferedReader(new InputStreamReader(stderr));
            while ((line = readerErr.readLine()) != null) {
                System.err.println(">> UG: " + line);
            }

            // Blocks until UG exits; the exit code is ignored.
            p.waitFor();

        } catch (IOException ex) {
            Logger.getLogger(Configurator.class.getName()).
                    log(Level.SEVERE, null, ex);
        } catch (InterruptedException ex) {
            Logger.getLogger(UGShellExecutor.class.getName()).
                    log(Level.SEVERE, null, ex);
        }
    }

}
