// Stand-in for EBS's JAAS support class that holds a user name and password.
package oracle.apps.fnd.security;

public class UserPwd {

    private final String username;
    private final String password;

    public UserPwd(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }
}
