// Stand-in for the host program's plug-in API handed to register and unregister.
package eu.welbenia.vrl.system;

public interface PluginAPI {
}
