// Stand-in for the host program's init API: the plug-in's resource folder.
package eu.welbenia.vrl.system;

import java.io.File;

public class InitPluginAPI {

    private final File resourceFolder;

    public InitPluginAPI(File resourceFolder) {
        this.resourceFolder = resourceFolder;
    }

    public File getResourceFolder() {
        return resourceFolder;
    }
}
