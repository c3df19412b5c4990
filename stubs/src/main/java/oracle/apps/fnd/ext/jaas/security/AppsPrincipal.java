// Stand-in for EBS's JAAS principal: a principal named by a user or role name, equal to another of
// the same name.
package oracle.apps.fnd.ext.jaas.security;

import java.security.Principal;
import java.util.Objects;

public class AppsPrincipal implements Principal {

    private final String name;

    public AppsPrincipal(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppsPrincipal && Objects.equals(name, ((AppsPrincipal) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
