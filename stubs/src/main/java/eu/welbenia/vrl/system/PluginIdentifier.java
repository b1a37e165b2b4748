// Stand-in for the host program's plug-in name and version.
package eu.welbenia.vrl.system;

public class PluginIdentifier {

    final String name;
    final String version;

    public PluginIdentifier(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
