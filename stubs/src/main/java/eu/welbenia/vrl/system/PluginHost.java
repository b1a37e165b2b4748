// Stand-in for the host program's part in loading the UGShell plug-in: args[0] is the resource
// folder, the rest are handed to each registered component's run(String[]).
package eu.welbenia.vrl.system;

import eu.welbenia.vrl.ug.vrl.Configurator;

import java.io.File;
import java.util.Arrays;

public class PluginHost {

    public static void main(String[] args) throws Exception {
        File folder = new File(args[0]);
        String[] held = folder.list();

        Configurator plugin = new Configurator();
        InitPluginAPI iApi = new InitPluginAPI(folder);
        plugin.setInitAPI(iApi);
        if (held == null || held.length == 0) {
            plugin.install(iApi);
        }
        plugin.init(iApi);

        VPluginAPI api = new VPluginAPI();
        plugin.register(api);
        String[] shellArgs = Arrays.copyOfRange(args, 1, args.length);
        for (Class<?> c : api.getComponents()) {
            Object component = c.getDeclaredConstructor().newInstance();
            c.getMethod("run", String[].class).invoke(component, (Object) shellArgs);
        }
    }
}
