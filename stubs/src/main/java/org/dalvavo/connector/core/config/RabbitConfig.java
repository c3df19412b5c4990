// Stand-in for the connector framework's RabbitMQ configuration (served by no registry): it
// declares the request queue, receives each request from the broker, runs the command bean that
// the request's "command" header names, and replies with the JSON response.
package org.dalvavo.connector.core.config;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.common.beans.jackson.CustomJacksonMapper;
import org.dalvavo.connector.core.base.commands.AbstractCommandExecutor;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.ResolvableType;
import org.springframework.util.ClassUtils;

@Configuration
public class RabbitConfig {

    public static final String COMMAND_HEADER = "command";

    private static final Log log = LogFactory.getLog(RabbitConfig.class);

    private final CustomJacksonMapper mapper = new CustomJacksonMapper();

    @Autowired
    private ApplicationContext context;

    @Bean
    public Queue connectorQueue(@Value("${connector.rabbitmq.queue}") String name) {
        return new Queue(name);
    }

    /**
     * The returned JSON goes back to the request's reply-to address. A failing command is
     * answered as FAILURE with its error code and message, so the sender always gets a reply.
     */
    @RabbitListener(queues = "${connector.rabbitmq.queue}")
    public String receive(Message message) throws Exception {
        String command = message.getMessageProperties().getHeader(COMMAND_HEADER);
        log.info("Request for " + command);
        Map<String, Object> failure = new LinkedHashMap<>();
        failure.put("status", ResponseStatus.FAILURE);
        try {
            AbstractCommandExecutor executor = context.getBean(command, AbstractCommandExecutor.class);
            Class<?> requestType = ResolvableType.forClass(ClassUtils.getUserClass(executor))
                    .as(AbstractCommandExecutor.class).getGeneric(0).resolve();
            return mapper.writeValueAsString(executor.perform(mapper.readValue(message.getBody(), requestType)));
        } catch (ConnectorException e) {
            log.error(command + " failed", e);
            failure.put("errorCode", e.getErrorCode());
            failure.put("errorMessage", e.getMessage());
        } catch (Exception e) {
            log.error(command + " failed", e);
            failure.put("errorMessage", e.toString());
        }
        return mapper.writeValueAsString(failure);
    }
}
