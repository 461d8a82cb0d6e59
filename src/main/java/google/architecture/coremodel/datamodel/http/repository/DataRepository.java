/*
 * Static entry point to the HTTP interface: api() forwards every call to
 * ApiClient.getApiService().
 */
package google.architecture.coremodel.datamodel.http.repository;

import google.architecture.coremodel.datamodel.http.ApiClient;
import google.architecture.coremodel.datamodel.http.service.APIService;

public class DataRepository {
    public static APIService api(){
        return ApiClient.getApiService();
    }
}
