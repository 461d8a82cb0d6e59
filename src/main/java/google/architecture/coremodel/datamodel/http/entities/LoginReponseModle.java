package google.architecture.coremodel.datamodel.http.entities;

public class LoginReponseModle {

    /**
     * Answer of the sign-in paths; the login screen keeps access_token as the bearer token.
     * Field names follow the server's keys, underscores included.
     */
    public String access_token;
    /**
     * Gson fills these by field name, so renaming a field drops its value.
     */
    public String token_type;
    public String refresh_token;
    public long expires_in;
    public String scope;
}
