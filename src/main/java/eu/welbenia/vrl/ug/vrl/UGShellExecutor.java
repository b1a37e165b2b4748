/*
 * Runs the UG shell launcher as a VRL component and streams its output into this JVM's console.
 * Each output line gets a ">> UG: " prefix. The launcher path comes from Configurator, so that
 * class must have run init or install first.
 */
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

    /**
     * Blocks until the process ends and both of its streams are fully read.
     */
    public void run(
            @ParamInfo(name = "Arguments:", style = "array") String[] args) {

        try {

            // Each argument is handed on whole; the process inherits this environment.
            // The script's folder is the working directory.
            String[] command = new String[args.length + 1];
            // A null launcher path, before Configurator has initialised, makes this throw a
            // NullPointerException that is not caught below.
            command[0] = Configurator.getUgShellExecutable().getAbsolutePath();
            // For args {"-ex", "a.lua"} the command becomes {launcher, "-ex", "a.lua"}, and an
            // empty array runs the launcher with no arguments.
            System.arraycopy(args, 0, command, 1, args.length);
            Process p = Runtime.getRuntime().exec(
                    command,
                    null,
                    Configurator.getUgShellExecutable().getParentFile()
            );

            String line;

            InputStream stderr = p.getErrorStream();
            BufferedReader readerErr
                    = new BufferedReader(new InputStreamReader(stderr));
            // stderr is read in its own thread while stdout is read here, so neither pipe fills.
            Thread errPrinter = new Thread(() -> readerErr.lines()
                    .forEach(errLine -> System.err.println(">> UG: " + errLine)));
            errPrinter.start();

            InputStream stdout = p.getInputStream();
            BufferedReader reader
                    = new BufferedReader(new InputStreamReader(stdout));
            while ((line = reader.readLine()) != null) {
                System.out.println(">> UG: " + line);
            }
            // Joined after stdout ends, so every stderr line is printed before run returns.
            errPrinter.join();

            p.waitFor();

        } catch (IOException ex) {
            Logger.getLogger(Configurator.class.getName()).
                    log(Level.SEVERE, null, ex);
            // Rethrown as unchecked, so the VRL caller sees the failure and it isn't just logged.
            throw new IllegalStateException("UG shell could not be run", ex);
        } catch (InterruptedException ex) {
            Logger.getLogger(UGShellExecutor.class.getName()).
                    log(Level.SEVERE, null, ex);
            throw new IllegalStateException("UG shell was interrupted", ex);
        }
    }

}
