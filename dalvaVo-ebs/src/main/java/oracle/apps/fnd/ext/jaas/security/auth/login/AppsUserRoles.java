/*
 * Carries an Oracle Applications user name and password, inherited from UserPwd, together with an
 * array of role names. It can add the user and each role as AppsPrincipal entries to a JAAS
 * Subject.
 */
package oracle.apps.fnd.ext.jaas.security.auth.login;

import javax.security.auth.Subject;

import oracle.apps.fnd.common.VersionInfo;
import oracle.apps.fnd.ext.jaas.security.AppsPrincipal;
import oracle.apps.fnd.security.UserPwd;

/*
 * Holds a user name and password together with the user's role names.
 */
class AppsUserRoles extends UserPwd {
    public static final String RCS_ID = "$Header: AppsUserRoles.java 120.6 2011/12/27 12:35:54 jdoe ship $";

    /**
     * Evaluated once when the class is initialised, so the version is recorded as a side effect of
     * loading the class.
     */
    public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion(RCS_ID, " oracle.apps.fnd.ext.jaas.security.auth.login");

    // store principal names.
    private String[] userRoles;


    AppsUserRoles(String user, String password) {
        super(user, password);
    }

    AppsUserRoles(String user, String password, String[] userRoles) {
        this(user, password);
        // Stores the caller's array itself, not a copy, and getUserRoles hands back that same
        // array.
        this.userRoles = userRoles;
    }

    @Override
    public String getUsername() {
        // Every read of the name is upper-cased, e.g. "sysadmin" gives "SYSADMIN", including the
        // user principal built in addPrincipals.
        return super.getUsername().toUpperCase();
    }

    String[] getUserRoles() {
        return userRoles;
    }

    void setUserRoles(String[] userRoles) {
        this.userRoles = userRoles;
    }

    @Deprecated
    void addPrincipals(Subject subject, boolean addUser) {
        if (addUser)
            subject.getPrincipals().add(new AppsPrincipal(getUsername()));

        // With a null role array, only the user principal, if requested, is added.
        if (userRoles != null)
            for (int i = 0; i < userRoles.length; i++)
                subject.getPrincipals().add(new AppsPrincipal(userRoles[i]));
    }
}
