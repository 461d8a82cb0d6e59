/*
 * Holds the backend's root address as one shared string constant.
 */
package google.architecture.coremodel.datamodel.http;

/**
 * 请求接口地址
 */
public class ApiConstants {

    public static final String baseUrl = "https://api.school.example";

}
