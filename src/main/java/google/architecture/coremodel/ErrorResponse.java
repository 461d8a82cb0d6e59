/*
 * Error payload: an error string and its matching description text.
 */
package google.architecture.coremodel;

public class ErrorResponse {
    public String error;
    public String error_description;
}
