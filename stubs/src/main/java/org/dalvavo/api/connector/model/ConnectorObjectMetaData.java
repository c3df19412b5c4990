// Stand-in for the connector framework's request metadata (served by no registry): the target's login, password
// and url, and settings such as OBJECT_TYPE and SEARCH_QUERY as attributes.
package org.dalvavo.api.connector.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConnectorObjectMetaData {
    private String login;
    private String password;
    private String url;
    private List<StringConnectorAttribute> attributes;
}
