// Stand-in for the host program's plug-in API: records the components a plug-in registers.
package eu.welbenia.vrl.system;

import java.util.ArrayList;
import java.util.List;

public class VPluginAPI implements PluginAPI {

    private final List<Class<?>> components = new ArrayList<>();

    public void addComponent(Class<?> component) {
        components.add(component);
    }

    public List<Class<?>> getComponents() {
        return components;
    }
}
