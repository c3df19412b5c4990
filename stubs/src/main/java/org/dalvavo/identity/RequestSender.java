// Stand-in for the identity server that sends requests to the connector: it sends one command
// with a JSON request file to the connector's queue and prints the reply.
package org.dalvavo.identity;

import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.dalvavo.connector.core.config.RabbitConfig;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

public class RequestSender {

    /**
     * Arguments: the connector's properties file (broker and queue), the command bean's name and
     * the JSON request file.
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("Usage: RequestSender <properties file> <command> <request.json>");
            System.exit(2);
        }
        Properties settings = new Properties();
        try (Reader reader = new FileReader(args[0], StandardCharsets.UTF_8)) {
            settings.load(reader);
        }
        CachingConnectionFactory factory = new CachingConnectionFactory(settings.getProperty("spring.rabbitmq.host"),
                Integer.parseInt(settings.getProperty("spring.rabbitmq.port")));
        factory.setUsername(settings.getProperty("spring.rabbitmq.username"));
        factory.setPassword(settings.getProperty("spring.rabbitmq.password"));
        RabbitTemplate template = new RabbitTemplate(factory);
        try {
            template.setReplyTimeout(60000);
            MessageProperties properties = new MessageProperties();
            properties.setHeader(RabbitConfig.COMMAND_HEADER, args[1]);
            properties.setContentType(MessageProperties.CONTENT_TYPE_JSON);
            Message reply = template.sendAndReceive("", settings.getProperty("connector.rabbitmq.queue"),
                    new Message(Files.readAllBytes(Path.of(args[2])), properties));
            System.out.println(reply == null ? "No reply within 60 seconds." : new String(reply.getBody(), StandardCharsets.UTF_8));
        } finally {
            template.destroy();
            factory.destroy();
        }
    }
}
