/*
 * Checks which principals AppsUserRoles.addPrincipals puts into a Subject, comparing the whole
 * principal set by AppsPrincipal equality.
 */
package oracle.apps.fnd.ext.jaas.security.auth.login;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;

import javax.security.auth.Subject;

import oracle.apps.fnd.ext.jaas.security.AppsPrincipal;
import org.junit.jupiter.api.Test;

class AppsUserRolesTest {

    @Test
    void addsUpperCasedUserAndEachRole() {
        Subject subject = new Subject();
        // With the flag true, the user name is added upper-cased, and each role is added as given.
        new AppsUserRoles("jdoe", "pw", new String[] {"Payables", "GL"}).addPrincipals(subject, true);
        assertEquals(Set.of(new AppsPrincipal("JDOE"), new AppsPrincipal("Payables"), new AppsPrincipal("GL")), subject.getPrincipals());
    }

    @Test
    void addsOnlyWhatIsGiven() {
        Subject rolesOnly = new Subject();
        // A false flag leaves the user out, and the two-argument constructor below adds no roles.
        new AppsUserRoles("jdoe", "pw", new String[] {"GL"}).addPrincipals(rolesOnly, false);
        assertEquals(Set.of(new AppsPrincipal("GL")), rolesOnly.getPrincipals());

        Subject userOnly = new Subject();
        new AppsUserRoles("jdoe", "pw").addPrincipals(userOnly, true);
        assertEquals(Set.of(new AppsPrincipal("JDOE")), userOnly.getPrincipals());
    }
}
