// Stand-in for the connector framework's request object (served by no registry): the target's connection
// metadata, the object's identity and its attributes.
package org.dalvavo.api.connector.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class ConnectorObject {
    private ConnectorObjectMetaData metaData;
    private List<StringConnectorAttribute> attributes;
    private String identityName;
    private String identityValue;
    private String originalIdentityValue;
}
