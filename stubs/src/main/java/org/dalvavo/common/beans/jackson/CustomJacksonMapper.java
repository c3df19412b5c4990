// Stand-in for the connector framework's JSON mapper (served by no registry): a Jackson ObjectMapper that
// leaves out null values and skips unknown properties.
package org.dalvavo.common.beans.jackson;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class CustomJacksonMapper extends ObjectMapper {

    public CustomJacksonMapper() {
        setSerializationInclusion(JsonInclude.Include.NON_NULL);
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
