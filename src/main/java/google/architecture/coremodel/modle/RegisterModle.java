/*
 * Plain data holder for the fields sent in a registration request.
 */
package google.architecture.coremodel.modle;

public class RegisterModle {
    public String securityCode;
    public String password;
    public String mobile;
    public String userName;
}
