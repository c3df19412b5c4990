// Stand-in for the connector framework's metadata attribute names (served by no registry).
package org.dalvavo.constants;

public class ProvisionConnectorConstant {
    public static final String OBJECT_TYPE = "OBJECT_TYPE";
    public static final String SEARCH_QUERY = "SEARCH_QUERY";
}
