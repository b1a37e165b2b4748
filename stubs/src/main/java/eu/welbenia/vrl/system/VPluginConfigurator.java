// Stand-in for the host program's plug-in base class: what the host hands in and calls.
package eu.welbenia.vrl.system;

import java.util.ArrayList;
import java.util.List;

public abstract class VPluginConfigurator {

    private PluginIdentifier identifier;
    private String description;
    private final List<PluginDependency> dependencies = new ArrayList<>();
    private InitPluginAPI initAPI;

    protected void setIdentifier(PluginIdentifier identifier) {
        this.identifier = identifier;
    }

    protected void setDescription(String description) {
        this.description = description;
    }

    protected void addDependency(PluginDependency dependency) {
        dependencies.add(dependency);
    }

    /** The host hands in the init API before it calls init or install. */
    public void setInitAPI(InitPluginAPI initAPI) {
        this.initAPI = initAPI;
    }

    public InitPluginAPI getInitAPI() {
        return initAPI;
    }

    public abstract void register(PluginAPI api);

    public abstract void unregister(PluginAPI api);

    public abstract void init(InitPluginAPI iApi);

    public abstract void install(InitPluginAPI iApi);
}
