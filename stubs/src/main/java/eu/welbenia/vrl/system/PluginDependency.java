// Stand-in for the host program's plug-in dependency: a name and a version range.
package eu.welbenia.vrl.system;

public class PluginDependency {

    final String name;
    final String minVersion;
    final String maxVersion;

    public PluginDependency(String name, String minVersion, String maxVersion) {
        this.name = name;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }
}
