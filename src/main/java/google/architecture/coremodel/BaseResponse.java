/*
 * Generic response envelope: a code string, a description, and a typed payload.
 */
package google.architecture.coremodel;

public class BaseResponse<T> {
    public String code;
    public String description;
    public T data;
}
