/*
 * Installs and locates the UG shell launcher for VRL and registers UGShellExecutor as a component.
 * install copies the platform's ugcore.zip from the classpath into the plugin's system binary
 * folder, unzips it there and, off Windows, marks the launcher script and bin/ugshell as
 * executable. Both init and install store the launcher path in a static field, which
 * UGShellExecutor reads to start the process. So one of them must run before any executor call.
 */
package eu.welbenia.vrl.ug.vrl;

import eu.welbenia.vrl.io.IOUtil;
import eu.welbenia.vrl.system.InitPluginAPI;
import eu.welbenia.vrl.system.PluginAPI;
import eu.welbenia.vrl.system.PluginDependency;
import eu.welbenia.vrl.system.PluginIdentifier;
import eu.welbenia.vrl.system.VPluginAPI;
import eu.welbenia.vrl.system.VPluginConfigurator;
import eu.welbenia.vrl.system.VSysUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides VRL interface classes for UG4.
 * 
 */
public class Configurator extends VPluginConfigurator {

    /**
     * @return the ugShellExecutable
     */
    public static File getUgShellExecutable() {
        // Stays null until init or install has run in this class loader.
        return ugShellExecutable;
    }

    private String archiveName = "ugcore.zip";
    private String executableName = "run";

    /**
     * Static, so the path set by the plugin lifecycle is visible to every UGShellExecutor instance
     * without a reference to this configurator.
     */
    private static File ugShellExecutable;

    public Configurator() {
        setIdentifier(new PluginIdentifier("UGShell", "0.1"));
        setDescription("UGShell Integration Plugin");
        // Declares that VRL 0.4.3 is required, with any 0.4.x release accepted.
        addDependency(new PluginDependency("VRL", "0.4.3", "0.4.x"));

    }

    @Override
    public void register(PluginAPI api) {

        // register the executor component
        VPluginAPI vapi = (VPluginAPI) api;

        // Only the class is registered, and VRL creates the executor instances from it.
        vapi.addComponent(UGShellExecutor.class);
    }

    @Override
    public void init(InitPluginAPI iApi) {

        File executableArchive = new File(getInitAPI().getResourceFolder(),
                VSysUtil.getSystemBinaryPath() + "/" + archiveName);

        File executableFile = getExecutableFile();

        // Resolves the path on every start, so executors also work after an install done in an
        // earlier session.
        ugShellExecutable = executableFile;
    }

    @Override
    public void install(InitPluginAPI iApi) {

        File executableArchive = new File(getInitAPI().getResourceFolder(),
                VSysUtil.getSystemBinaryPath() + "/" + archiveName);

        File executableFile = getExecutableFile();
        ugShellExecutable = executableFile;

        // Classpath location of the zip bundled for the current platform.
        String resourceName = "/eu/welbenia/vrl/ug/ugcore/"
                + VSysUtil.getPlatformSpecificPath() + "/" + archiveName;

        // collapse duplicate slashes
        resourceName = resourceName.replace("//", "/");

        System.out.println("UGSHELL RES: " + resourceName);

        InputStream in
                = Configurator.class.getResourceAsStream(resourceName);

        try {
            // Creates the binary folder and its ugcore subfolder, so the archive can be written
            // and later extracted.
            executableFile.getParentFile().mkdirs();
            // copy archive from resource subdir to system binary path
            IOUtil.saveStreamToFile(in, executableArchive);

            // extract executable file
            IOUtil.unzip(executableArchive,
                    executableArchive.getParentFile());
        } catch (FileNotFoundException ex) {
            // Copy and unzip failures are only logged, and install still goes on to the chmod
            // step.
            Logger.getLogger(Configurator.class.getName()).
                    log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Configurator.class.getName()).
                    log(Level.SEVERE, null, ex);
        }

        // we need to set execute rights to the executable file
        try {
            // The Windows .bat needs no execute bit. On other systems both the launcher script and
            // the ugshell binary under ugcore/bin need u+x; both are waited for.
            if (!VSysUtil.isWindows()) {
                // Array form of exec, so a path with spaces stays one argument.
                Runtime.getRuntime().
                        exec(new String[]{"chmod", "u+x", executableFile.getAbsolutePath()}).waitFor();
                Runtime.getRuntime().
                        exec(new String[]{"chmod", "u+x",
                                executableFile.getParentFile()
                                        .getAbsolutePath() + "/bin/ugshell"}).waitFor();
            }
        } catch (IOException | InterruptedException ex) {
            Logger.getLogger(Configurator.class.getName()).
                    log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void unregister(PluginAPI api) {
    }

    /**
     * Picks the launcher by OS. On Linux this gives "<resource folder>/<binary
     * path>/ugcore/run.sh". On any other OS the default "<binary path>/run" is kept, outside
     * ugcore.
     */
    private File getExecutableFile() {
        File executableFile = new File(getInitAPI().getResourceFolder(),
                VSysUtil.getSystemBinaryPath() + "/"
                + executableName);

        if (VSysUtil.isMacOSX() || VSysUtil.isLinux()) {
            executableFile = new File(getInitAPI().getResourceFolder(),
                    VSysUtil.getSystemBinaryPath() + "/"
                    + "ugcore/" + executableName + ".sh");
        } else if (VSysUtil.isWindows()) {
            executableFile = new File(getInitAPI().getResourceFolder(),
                    VSysUtil.getSystemBinaryPath() + "/"
                    + "ugcore/" + executableName + ".bat");
        }

        return executableFile;
    }

}
