// Stand-in for EBS's class version registry: it records each class's version string by package.
package oracle.apps.fnd.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VersionInfo {

    private static final Map<String, String> versions = new ConcurrentHashMap<>();

    public static boolean recordClassVersion(String version, String packageName) {
        versions.put(packageName.trim(), version);
        return true;
    }
}
