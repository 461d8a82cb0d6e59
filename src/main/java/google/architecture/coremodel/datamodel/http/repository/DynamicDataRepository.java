/*
 * An empty class in the repository package, with no fields or methods.
 */
package google.architecture.coremodel.datamodel.http.repository;

public class DynamicDataRepository {
}
