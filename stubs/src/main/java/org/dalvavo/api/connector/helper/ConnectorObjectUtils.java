// Stand-in for the connector framework's helpers for reading request attributes (served by no registry).
package org.dalvavo.api.connector.helper;

import java.util.List;

import org.dalvavo.api.connector.model.ConnectorObject;
import org.dalvavo.api.connector.model.ConnectorObjectMetaData;
import org.dalvavo.api.connector.model.OperationalConnectorValue;
import org.dalvavo.api.connector.model.StringConnectorAttribute;
import org.dalvavo.connector.core.base.utils.AttributeUtil;

public class ConnectorObjectUtils {

    /**
     * The first value of the named metadata attribute as a string, or null when there is none.
     */
    public static String readMetadataAttributeValue(ConnectorObjectMetaData metaData, String name) {
        return AttributeUtil.getAttrVal(metaData.getAttributes(), name);
    }

    /**
     * All values of the named attribute of the object, or null when the object has no such
     * attribute.
     */
    public static List<OperationalConnectorValue> readAttributeOperationalValues(ConnectorObject object, String name) {
        StringConnectorAttribute attribute = AttributeUtil.getAttr(object.getAttributes(), name);
        return attribute == null ? null : attribute.getValues();
    }
}
