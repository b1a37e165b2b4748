// Stand-in for the host program's system helpers: the platform from the os.name property.
package eu.welbenia.vrl.system;

public class VSysUtil {

    private static String os() {
        return System.getProperty("os.name").toLowerCase();
    }

    public static boolean isWindows() {
        return os().startsWith("windows");
    }

    public static boolean isMacOSX() {
        return os().startsWith("mac");
    }

    public static boolean isLinux() {
        return os().startsWith("linux");
    }

    /** The platform folder: "linux/", "osx/" or "windows/". */
    public static String getPlatformSpecificPath() {
        return isWindows() ? "windows/" : isMacOSX() ? "osx/" : "linux/";
    }

    public static String getSystemBinaryPath() {
        return "bin/" + getPlatformSpecificPath();
    }
}
